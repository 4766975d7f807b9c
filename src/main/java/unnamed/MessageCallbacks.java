package unnamed;

/** The callbacks of one shown in-app message (its impression, clicks and dismissal). */
public interface MessageCallbacks {
}
