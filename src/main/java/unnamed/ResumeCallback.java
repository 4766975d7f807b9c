package unnamed;

/** Waits for a view's size: resumed once, with the size measured before the view is drawn. */
public interface ResumeCallback {
    void resume(ViewSize size);
}
