/*
 * When invoked, it unregisters the stored pre-draw listener and returns Unit; its argument is
 * ignored. It removes the listener from the observer it was registered on, or from the view's
 * current observer if that one is no longer alive.
 */
package unnamed;

import kotlin.Unit;

import android.view.ViewTreeObserver;

public final class PreDrawRemover implements QuestionCountListener {
  public PreDrawRemover(ViewWrapper v, ViewTreeObserver observer, PreDrawListener preDrawListener) {
    this.v = v;
    this.observer = observer;
    this.preDrawListener = preDrawListener;
  }

  @Override
  public Object invoke(Object error) {
    ViewTreeObserver observer = this.observer;
    // A dead observer can no longer be used; fall back to the view's current one.
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(preDrawListener);
    } else {
      v.view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }
    return Unit.INSTANCE;
  }

  /**
   * Used only to reach a live observer when the stored one has died.
   */
  public final ViewWrapper v;
  public final ViewTreeObserver observer;
  public final PreDrawListener preDrawListener;
}
