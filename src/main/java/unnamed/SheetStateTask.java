/*
 * Bundles what opening the sheet needs: the Options flag that allows it and the Parent whose
 * Behavior takes the state. 3 is the expanded state of Material's BottomSheetBehavior.
 */
package unnamed;

/**
 * Opens a sheet fully (state 3, without animation) when its options allow it.
 */
public final class SheetStateTask {
    /** Whether the sheet may be opened this way. */
    public static final class Options {
        public boolean enabled;
    }

    /** The sheet's behaviour: its state, with or without animation. */
    public interface Behavior {
        /**
         * With animate false the sheet jumps straight to the state, with no transition.
         */
        void setState(int state, boolean animate);
    }

    /** The sheet the task opens. */
    public static final class Parent {
        public final Behavior behavior;

        public Parent(Behavior behavior) {
            this.behavior = behavior;
        }
    }

    public final Options options;
    public final Parent parent;

    public SheetStateTask(Options options, Parent parent) {
        this.options = options;
        this.parent = parent;
    }
}
