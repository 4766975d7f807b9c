/*
 * Plain mutable record that groups a view, its name, transition values, window id, animator and a
 * TaskGroup listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public View view;
    public String name;
    public TransitionRecord values;
    public WindowId windowId;
    public Animator animator;
    public TaskGroup listener;
}
