package unnamed;

/** Callbacks of one shown in-app message (its impression, clicks and dismissal). */
public interface DisplayCallbacks {
}
