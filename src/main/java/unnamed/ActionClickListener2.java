/*
 * Turns one integer code, fixed at construction, into a single click behavior: navigating,
 * sharing, showing a dialog or changing orientation on the activity from
 * AppContainer.getMainActivity(). Cases 1, 9 and 10 open a screen only when online and logged in.
 * When logged out, they show a snackbar whose action is another instance of this class with code
 * 6, 5 or 4. Those three codes navigate to one shared destination with a mustShowSnackbar argument
 * of 0.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;

import java.util.HashMap;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 11 have their own case, and any other value
     * reaches the orientation branch in default.
     */
    public final int action;

    public ActionClickListener2(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                MainActivity activity = MainActivity.instance;
                NavBackStackEntry currentDestination = AppContainer.getMainActivity().navController.getCurrentBackStackEntry();
                // Navigates only when there is no current entry or the current screen differs, so
                // clicking while already on that destination shows a toast instead of stacking
                // another copy.
                if (currentDestination == null || currentDestination.getDestination().getId() != 2131362507) {
                    AppContainer.getMainActivity().navController.navigate(2131362507, null, null);
                } else {
                    Toast.makeText(AppContainer.getMainActivity().getApplicationContext(), "اکنون در صفحه ورود/ثبت‌نام قرار دارید!", 0).show();
                }
                return;
            }
            case 1: {
                Base base = Base.instance;
                // While offline the click is dropped silently, with no navigation and no snackbar.
                if (!AppSettings.isOffline()) {
                    if (AppSettings.isLoggedIn()) {
                        MainActivity activity = MainActivity.instance;
                        AppContainer.getMainActivity().navController.navigate(2131361899, null, null);
                    } else {
                        MainActivity activity = MainActivity.instance;
                        // A logged-out user gets a snackbar on the root coordinator layout,
                        // anchored to the bottom navigation so it sits above it. Its action reuses
                        // this class with code 6 to reach the shared destination.
                        Snackbar make = Snackbar.make(null, (CoordinatorLayout) AppContainer.getMainActivity().getBinding().first, "ابتدا وارد شوید!", 0);
                        make.setAnchorView((BottomNavigationView) AppContainer.getMainActivity().getBinding().third);
                        make.setAction("ورود/ثبت‌نام", new ActionClickListener2(6));
                        make.show();
                    }
                }
                return;
            }
            case 2: {
                Base base = Base.instance;
                // Unlike cases 1, 9 and 10, this path checks only connectivity, not login state.
                if (!AppSettings.isOffline()) {
                    MainActivity activity = MainActivity.instance;
                    NavController navController = AppContainer.getMainActivity().navController;
                    HashMap<String, Integer> arguments = new HashMap<>();
                    arguments.put("mustShowSnackbar", 0);
                    Bundle bundle = new Bundle();
                    // The map was just filled, so the key is always present and the bundle always
                    // carries mustShowSnackbar set to 0. Cases 4, 5 and 6 build the identical
                    // bundle.
                    if (arguments.containsKey("mustShowSnackbar")) {
                        bundle.putInt("mustShowSnackbar", arguments.get("mustShowSnackbar"));
                    }
                    navController.navigate(2131361901, bundle, null);
                }
                return;
            }
            // Code 3 breaks out of the switch and does nothing.
            case 3:
                break;
            case 4: {
                MainActivity activity = MainActivity.instance;
                NavController navController = AppContainer.getMainActivity().navController;
                HashMap<String, Integer> arguments = new HashMap<>();
                arguments.put("mustShowSnackbar", 0);
                Bundle bundle = new Bundle();
                if (arguments.containsKey("mustShowSnackbar")) {
                    bundle.putInt("mustShowSnackbar", arguments.get("mustShowSnackbar"));
                }
                navController.navigate(2131361901, bundle, null);
                break;
            }
            case 5: {
                MainActivity activity = MainActivity.instance;
                NavController navController = AppContainer.getMainActivity().navController;
                HashMap<String, Integer> arguments = new HashMap<>();
                arguments.put("mustShowSnackbar", 0);
                Bundle bundle = new Bundle();
                if (arguments.containsKey("mustShowSnackbar")) {
                    bundle.putInt("mustShowSnackbar", arguments.get("mustShowSnackbar"));
                }
                navController.navigate(2131361901, bundle, null);
                return;
            }
            case 6: {
                MainActivity activity = MainActivity.instance;
                NavController navController = AppContainer.getMainActivity().navController;
                HashMap<String, Integer> arguments = new HashMap<>();
                arguments.put("mustShowSnackbar", 0);
                Bundle bundle = new Bundle();
                if (arguments.containsKey("mustShowSnackbar")) {
                    bundle.putInt("mustShowSnackbar", arguments.get("mustShowSnackbar"));
                }
                navController.navigate(2131361901, bundle, null);
                return;
            }
            case 7: {
                MainActivity activity = MainActivity.instance;
                MarketApiImplementation marketApiImplementation = AppContainer.getMainActivity().marketApiImplementation;
                // A null field ends the click by throwing here, so the share intent is built only
                // once the field is set.
                if (marketApiImplementation == null) {
                    PlanningAlarmUtils.throwUninitialized("marketApiImplementation");
                    throw null;
                }
                // Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the user
                // picks the target app. The chooser title reuses the subject text.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "ارسال لینک دانلود «کلاسینو» از طریق:");
                intent.putExtra("android.intent.extra.TEXT", "دانلود اپلیکیشن «کلاسینو»:\nhttps://download.example/app");
                ((MainActivity) marketApiImplementation.host).startActivity(Intent.createChooser(intent, "ارسال لینک دانلود «کلاسینو» از طریق:"));
                return;
            }
            case 8: {
                MainActivity activity = MainActivity.instance;
                MainActivity mainActivity = AppContainer.getMainActivity();
                // Shows a themed alert with a fixed title and message. Its single positive button
                // is handled by DialogDismissListener with code 2.
                new AlertDialogBuilder(mainActivity, 2132082692).setTitle("منابع مورد استفاده").setMessage("تمام محتوای این نرم افزار، برگرفته کتب درسی و وب‌سایت‌های رسمی مربوطه می‌باشد:\nhttp://aee.medu.ir").setPositiveButton("بسیار خوب", new DialogDismissListener(2)).show();
                return;
            }
            case 9: {
                Base base = Base.instance;
                if (!AppSettings.isOffline()) {
                    if (AppSettings.isLoggedIn()) {
                        MainActivity activity = MainActivity.instance;
                        AppContainer.getMainActivity().navController.navigate(2131361903, null, null);
                    } else {
                        MainActivity activity = MainActivity.instance;
                        Snackbar make = Snackbar.make(null, (CoordinatorLayout) AppContainer.getMainActivity().getBinding().first, "ابتدا وارد شوید!", 0);
                        make.setAnchorView((BottomNavigationView) AppContainer.getMainActivity().getBinding().third);
                        // Same login gate as case 1, but the snackbar action uses code 5. Only the
                        // logged-in destination differs.
                        make.setAction("ورود/ثبت‌نام", new ActionClickListener2(5));
                        make.show();
                    }
                }
                return;
            }
            case 10: {
                Base base = Base.instance;
                if (!AppSettings.isOffline()) {
                    if (AppSettings.isLoggedIn()) {
                        MainActivity activity = MainActivity.instance;
                        AppContainer.getMainActivity().navController.navigate(2131361902, null, null);
                    } else {
                        MainActivity activity = MainActivity.instance;
                        Snackbar make = Snackbar.make(null, (CoordinatorLayout) AppContainer.getMainActivity().getBinding().first, "ابتدا وارد شوید!", 0);
                        make.setAnchorView((BottomNavigationView) AppContainer.getMainActivity().getBinding().third);
                        make.setAction("ورود/ثبت‌نام", new ActionClickListener2(4));
                        make.show();
                    }
                }
                return;
            }
            case 11: {
                MainActivity activity = MainActivity.instance;
                // Pops one level of the navigation back stack rather than jumping to a fixed
                // destination.
                AppContainer.getMainActivity().navController.navigateUp();
                return;
            }
            default: {
                MainActivity activity = MainActivity.instance;
                MainActivity mainActivity = AppContainer.getMainActivity();
                // Configuration orientation 2 is landscape, so a landscape screen requests 7 and
                // any other orientation requests 6.
                if (mainActivity.getResources().getConfiguration().orientation == 2) {
                    mainActivity.setScreenOrientation(7);
                } else {
                    mainActivity.setScreenOrientation(6);
                }
                return;
            }
        }
    }
}
