/*
 * Runs on every navigation change. It takes the toolbar from the activity's binding, sets the
 * title when the destination has a label, and chooses the navigation icon from the top-level set
 * in appBarConfiguration. It then lets the activity open any pending draft.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.MaterialToolbar;

import ir.privitra.app.MainActivity;

import java.util.Set;

/**
 * Keeps the toolbar in step with the destination: its label as title, and the up arrow on every
 * destination that is not top-level. A draft asked for by the draft notification at launch waits
 * out the splash and opens on the first destination after it.
 */
public class DestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;
    public final TypedHolder appBarConfiguration;

    public DestinationListener(MainActivity activity, TypedHolder appBarConfiguration) {
        this.activity = activity;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MaterialToolbar toolbar = (MaterialToolbar) activity.getBinding().fifth;
        CharSequence label = destination.getLabel();
        // A destination without a label keeps the previous title.
        if (label != null) {
            toolbar.setTitle(label);
        }
        // value is read as a Set of destination ids, and destination.getId() is boxed to Integer
        // for contains.
        Set topLevel = (Set) appBarConfiguration.value;
        if (topLevel.contains(destination.getId())) {
            toolbar.setNavigationIcon(null);
        } else {
            DrawerArrowDrawable upArrow = new DrawerArrowDrawable(toolbar.getContext());
            // Progress 1 draws the drawer icon fully turned into an arrow.
            upArrow.setProgress(1f);
            toolbar.setNavigationIcon(upArrow);
        }
        // Called on every change, so a pending draft opens on the first destination where the
        // activity allows it.
        activity.openPendingDarslogDraft();
    }
}
