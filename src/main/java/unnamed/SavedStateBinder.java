package unnamed;

public final class SavedStateBinder implements LifecycleEventListener, AutoCloseable {
    public final String key;
    public final StateHandle holder;
    public boolean attached;

    public SavedStateBinder(String key, StateHandle holder) {
        this.key = key;
        this.holder = holder;
    }

    public final void attach(StateRegistry registry, LifecycleHandle lifecycle) {
        registry.getClass();
        lifecycle.getClass();

        // Attaching twice is an error. The flag is cleared only on ON_DESTROY, so the binder can
        // be attached again once that lifecycle ends.
        if (this.attached) {
            ErrorReporter2.throwIllegalStateMessage("Already attached to lifecycleOwner");
            return;
        }
        this.attached = true;
        lifecycle.addObserver(this);

        StateProvider provider = (StateProvider) this.holder.state.provider;
        registry.registerProvider(this.key, provider);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            // Removing the observer here stops the finished lifecycle from keeping this binder.
            source.getLifecycle().removeObserver(this);
        }
    }
}
