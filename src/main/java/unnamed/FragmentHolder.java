/*
 * Pairs an owner with arguments, so the open can run later through the owner's navigator.
 */
package unnamed;

/**
 * A pending open request (RunnableTask2 kind 3): the arguments to open and the owner whose
 * navigator opens them.
 */
public final class FragmentHolder {
    public final Owner owner;
    public final ArgsHolder args;

    public FragmentHolder(Owner owner, ArgsHolder args) {
        this.owner = owner;
        this.args = args;
    }

    /** What holds the navigator that opens the request. */
    public static class Owner {
        /**
         * Typed as Object, so the caller must cast it to its navigator type.
         */
        public Object navigator;
    }
}
