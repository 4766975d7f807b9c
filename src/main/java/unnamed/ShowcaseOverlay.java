/*
 * Puts a help overlay above the activity's content and ties its lifetime to one navigation
 * destination. show() takes the window's root view group as container, posts the attach work to it
 * and registers a destination listener. startEnterAnimation and hide hand the fade to the
 * TextStyler and report to the config's DismissCallback; hide detaches the view only in the
 * fade-out's end callback, so the overlay stays visible while it fades.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * A help overlay over the whole window: it dims the screen except for the highlighted rectangle
 * of its config and shows the config's title. show() attaches it on the window's next pass (the
 * attaching and drawing are done by TaskDispatcher kind 11), once per window; a touch hides it, and
 * leaving the screen it was shown on takes it away.
 */
public final class ShowcaseOverlay extends FrameLayout {
    public final Activity activity;
    public final ShowcaseConfig props;
    public final ShowcasePresenter presenter;
    public final TextStyler animationPresenter;
    public ViewGroup container;
    public int focusX;
    public int focusY;

    public ShowcaseOverlay(Activity activity, ShowcaseConfig props, TextStyler animationPresenter) {
        super(activity);
        this.activity = activity;
        this.props = props;
        this.animationPresenter = animationPresenter;
        this.presenter = new ShowcasePresenter(props);
        // The focus starts at the screen centre: on a 1080 × 2340 display that is (540, 1170).
        this.focusX = activity.getResources().getDisplayMetrics().widthPixels / 2;
        this.focusY = activity.getResources().getDisplayMetrics().heightPixels / 2;
    }

    public void show() {
        // A finishing activity gets nothing attached, and container then stays null.
        if (this.activity.isFinishing()) {
            return;
        }
        this.container = ConcurrencyUtils.getRootGroup(this.activity);
        this.container.post(new TaskDispatcher(11, this));
        // The help belongs to the screen it is shown on: leaving that screen takes it away.
        NavController navController = AppContainer.getMainActivity().navController;
        // Taken now so the listener can tell this destination from later ones; the comparison is
        // by reference.
        NavDestination shownOn = navController.getCurrentDestination();
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                // Leaving removes the overlay at once, with no fade-out and no onDismiss call, and
                // unregisters the listener so it acts only this once.
                if (destination != shownOn) {
                    controller.removeOnDestinationChangedListener(this);
                    setOnTouchListener(null);
                    container.removeView(ShowcaseOverlay.this);
                }
            }
        });
    }

    /** Fades the overlay in and tells the listener it is shown. */
    public void startEnterAnimation() {
        this.animationPresenter.animateIn(this);
        DismissCallback listener = this.props.helper;
        if (listener != null) {
            listener.onShown();
        }
    }

    /** Fades the overlay out, takes it off the window and tells the listener. */
    public void hide() {
        // Dropping the touch handler first means touches during the fade-out cannot start a second
        // hide.
        setOnTouchListener(null);
        this.animationPresenter.animateOut(this, () -> {
            ViewGroup parent = this.container;
            if (parent != null) {
                parent.removeView(this);
            }
            DismissCallback listener = this.props.helper;
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }
}
