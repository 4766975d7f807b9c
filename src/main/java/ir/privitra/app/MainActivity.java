/*
 * Sets up the app's main screen: one navigation host with a bottom navigation bar, a drawer layout
 * and a toolbar, all tied to one NavController during onCreate. onCreate styles the system bars,
 * builds the view holder from the inflated layout, and registers the listeners. It then sends the
 * FCM token, checks for an app update, and finally runs device and package checks that can close
 * the activity. The static instance, toolbarMenu and dialogHelper fields are set here for other
 * code to reach. onStart and onStop report foreground state and the current destination to
 * DraftNotifier, and openPendingDarslogDraft uses the draft-completion intent flag.
 */
package ir.privitra.app;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import unnamed.AccountStore;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.privitra.app.model.req.UpdateFcmReq;
import ir.privitra.app.model.res.LoginSmsRes;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.NavItemSelectedListener;
import unnamed.TypedHolder;
import unnamed.EmojiInitCallback;
import unnamed.CollectionUtils;
import unnamed.ViewModelProducer;
import unnamed.ViewModelClasses;
import androidx.navigation.NavController;
import unnamed.UpdateFcmTokenCallback;
import kotlin.io.FilesKt;
import unnamed.Logger2;
import unnamed.WindowConstants;
import androidx.navigation.NavOptions;
import unnamed.WindowHelper;
import unnamed.ApiCallback;
import unnamed.MultiActionClickListener;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.OreoWindowConfigurator;
import unnamed.UpdateDialogFragment;
import retrofit2.Call;
import unnamed.PieWindowConfigurator;
import unnamed.ViewCompatInsets;
import unnamed.CachedCall;
import unnamed.WindowInsetsStyler;
import unnamed.ErrorPolicy;
import unnamed.CallRegistry;
import unnamed.AppContainer;
import unnamed.SystemBarStyler;
import unnamed.InsetsControllerLegacy;
import unnamed.InsetsControllerApi26;
import androidx.activity.result.ActivityResultRegistry;
import unnamed.InsetsControllerApi30;
import unnamed.BooleanResourceReader;
import unnamed.BaseBackPressedCallback;
import unnamed.InsetsControllerApi35;
import unnamed.WindowConfigurator;
import unnamed.BaseFragment;
import unnamed.InsetsControllerImpl;
import unnamed.LazyHolder;
import unnamed.MenuItemListener;
import unnamed.PlanningAlarmUtils;
import unnamed.PdfStorage;
import unnamed.ViewFinder;
import unnamed.ApiClient;
import unnamed.AppSettings;
import androidx.navigation.NavDestination;
import unnamed.ActionCallback;
import unnamed.MainViewModel;
import unnamed.DestinationListener;
import unnamed.AppActivity;
import unnamed.SnackbarHelper;
import com.google.android.material.navigation.NavigationBarView;
import unnamed.MainActivityInsetsListener;
import unnamed.RegisteredLauncher;
import unnamed.WeakNavigationListener;
import unnamed.WindowInsetsParams;
import unnamed.StudentEduPreferenceListener;
import unnamed.DraftNotifier;
import unnamed.MarketApiImplementation;

public final class MainActivity extends AppActivity {
    /**
     * Assigned in every onCreate that gets past the view lookups and never cleared here, so it
     * points at the most recently created activity.
     */
    public static MainActivity instance;
    /**
     * Filled by setupToolbarMenu with the toolbar's Menu.
     */
    public static Menu toolbarMenu;

    /**
     * Launches the runtime permission request; registerForActivityResult must be called before the
     * activity is started, which is why it is done in the constructor.
     */
    public final ActivityResultLauncher permissionLauncher;
    public boolean firstLaunch = true;
    /**
     * Null until onCreate reads it from the NavHostFragment; onStart and openPendingDarslogDraft
     * check for null before using it.
     */
    public NavController navController;
    public ActionCallback updateListener;
    /**
     * Filled in onCreate: first and second hold the root CoordinatorLayout, third the bottom
     * navigation, fourth the drawer LinearLayout and fifth the toolbar. Read it through
     * getBinding, which throws while it is unset.
     */
    public LazyHolder binding;
    public static CallRegistry dialogHelper;
    public boolean cachedBooleanFlag;
    /**
     * True when the launching or redelivered intent carries the draft-completion action;
     * openPendingDarslogDraft clears it once it acts.
     */
    public boolean openDarslogDraft;
    /**
     * Loaded in onCreate from AppSettings.getDeviceBBs() when that is not -1, with 1 meaning true.
     */
    public boolean fitsSystemWindows;
    /**
     * Bottom padding used by updateBottomPadding when fitsSystemWindows and bottomNavVisibleFlag
     * are both true.
     */
    public int bottomNavOffsetFull;
    /**
     * Bottom padding used when the bottom navigation is GONE, and used negated on the splash
     * destination.
     */
    public int bottomNavOffset;
    public boolean bottomNavVisibleFlag;
    public Boolean storedFlag;
    /**
     * Makes sure the root's setFitsSystemWindows(true) is applied at most once.
     */
    public boolean systemWindowsApplied;
    /**
     * Registered with AppSettings' preferences in onCreate and unregistered in onDestroy. The
     * field keeps the same instance reachable for both calls, because SharedPreferences holds its
     * listeners weakly.
     */
    public final StudentEduPreferenceListener preferenceChangeListener;
    /**
     * Supplies MainViewModel lazily, built from its class and three ViewModelProducer instances
     * with modes 1, 0 and 2 in the order LazyHolder receives them.
     */
    public final LazyHolder viewModelDelegate;
    /** The store and share links start from this activity. */
    public final MarketApiImplementation marketApiImplementation = new MarketApiImplementation(this);
    /**
     * All three final fields are set here because they cannot be assigned later.
     */
    public MainActivity() {
        // AppCompatActivity's constructor registers its "androidx:appcompat" state provider and
        // the context listener that installs its delegate; registering them again would throw.
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Receives the grant result of the permission request; the same listener type is installed
        // again in onCreate as the drawer's insets listener.
        MainActivityInsetsListener callback = new MainActivityInsetsListener(this);
        permissionLauncher = registerForActivityResult(
                contract,
                callback
        );
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);

        this.viewModelDelegate = new LazyHolder(
                ViewModelClasses.of(MainViewModel.class),

                new ViewModelProducer(this, 1),
                factoryProducer,
                new ViewModelProducer(this, 2)
        );

        this.preferenceChangeListener =
                new StudentEduPreferenceListener();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Status bar parameters use 0 for both scrims, while the navigation bar below uses the
        // light and dark scrims from WindowConstants.
        WindowInsetsParams statusBarParams = new WindowInsetsParams(
                0, 0, BooleanResourceReader.INSTANCE
        );

        int lightScrim = WindowConstants.lightScrim;
        int darkScrim = WindowConstants.darkScrim;

        WindowInsetsParams navBarParams = new WindowInsetsParams(
                lightScrim, darkScrim, BooleanResourceReader.INSTANCE
        );

        View decor = getWindow().getDecorView();
        // Both flags come from the same reader on the same resources, so isLightTheme and
        // isLightNav always have the same value.
        boolean isLightTheme = (Boolean) BooleanResourceReader.INSTANCE.invoke(decor.getResources());
        boolean isLightNav = (Boolean) BooleanResourceReader.INSTANCE.invoke(decor.getResources());

        Object windowInsetsCompat2;
        // Picks a system bar styler by API level: 30 and up, 29, 28, 26, and the base
        // SystemBarStyler below that. Each one is cast to SystemBarStyler next, so every choice
        // must be a subtype of it.
        if (Build.VERSION.SDK_INT >= 30) {
            windowInsetsCompat2 = new WindowConfigurator();
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                windowInsetsCompat2 = new WindowInsetsStyler();
            } else if (Build.VERSION.SDK_INT >= 28) {
                windowInsetsCompat2 = new PieWindowConfigurator();
            } else if (Build.VERSION.SDK_INT >= 26) {
                windowInsetsCompat2 = new OreoWindowConfigurator();
            } else {
                windowInsetsCompat2 = new SystemBarStyler();
            }
        }

        ((SystemBarStyler)windowInsetsCompat2).apply(
                statusBarParams,
                navBarParams,
                getWindow(),
                decor,
                isLightTheme,
                isLightNav
        );
        ((SystemBarStyler)windowInsetsCompat2).configureWindow(getWindow());
        // The window is styled above before the superclass creation runs.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null intent yields a null action, so the flag stays false in that case.
        openDarslogDraft = PlanningAlarmUtils.areEqual(intent != null ? intent.getAction() : null, "ir.privitra.app.COMPLETE_DARSLOG_DRAFT");

        // Inflated with no parent; the root CoordinatorLayout becomes the content view below.
        View view = getLayoutInflater().inflate(2131558428, null, false);
        // Each nested lookup first records the id it is about to look for, so when a view is
        // missing, missingId names the first absent one, for example the drawer when the bottom
        // nav and host are present.
        int missingId = 2131361973;
        LazyHolder newBinding = null;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewFinder.findChildViewById(view, 2131361973);
        if (bottomNav != null) {
            missingId = R.id.mainNavHostFragment;
            if ((FragmentContainerView) ViewFinder.findChildViewById(view, R.id.mainNavHostFragment) != null) {
                LinearLayout drawerLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.mainDrawer);
                if (drawerLayout != null) {
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    MaterialToolbar mainToolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362519);
                    if (mainToolbar != null) {
                        newBinding = new LazyHolder(0);
                        newBinding.first = root;
                        newBinding.third = bottomNav;
                        newBinding.fourth = drawerLayout;
                        newBinding.second = root;
                        newBinding.fifth = mainToolbar;
                    } else {
                        missingId = 2131362519;
                    }
                } else {
                    missingId = R.id.mainDrawer;
                }
            }
        }
        // A missing view leaves newBinding null. The resource name is passed to Logger2.fail and
        // onCreate returns before setContentView, so none of the setup below runs.
        if (newBinding == null) {
            Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        binding = newBinding;
        // This has to come after binding is assigned, since setupToolbarMenu reads the toolbar
        // through getBinding().
        setupToolbarMenu();
        setContentView((CoordinatorLayout) getBinding().first);

        getWindow().setStatusBarColor(getColor(R.color.more_background));

        // A stored value of -1 means nothing is stored, and fitsSystemWindows then keeps its
        // default false.
        if (AppSettings.getDeviceBBs() != -1) {
            fitsSystemWindows = (AppSettings.getDeviceBBs() == 1);
        }
        View drawer = findViewById(R.id.mainDrawer);

        MainActivityInsetsListener listener = new MainActivityInsetsListener(this);
        // Window insets reaching the drawer are handled by MainActivityInsetsListener.
        ViewCompatInsets.setOnApplyWindowInsetsListener(drawer, listener);

        // Consumes the pending setup flag once. The root fits system windows only when the stored
        // setting is not 1 (the -1 test is already covered by that) and it has not been applied
        // yet, and the flag is reset either way.
        if (Base.pendingWindowSetup) {
            if ((AppSettings.getDeviceBBs() == -1 || AppSettings.getDeviceBBs() != 1) && !systemWindowsApplied) {
                ((CoordinatorLayout) getBinding().first).setFitsSystemWindows(true);
                SnackbarHelper.setDecorFitsSystemWindows(getWindow(), true);
                systemWindowsApplied = true;
            }
            Base.pendingWindowSetup = false;
        }

            instance = this;

        // Each creation replaces the shared static registry with a new, empty one.
        MainActivity.dialogHelper = new CallRegistry();


        AppSettings.getPrefs().registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        Window window = getWindow();
        SoftwareKeyboardControllerCompat decorViewHelper = new SoftwareKeyboardControllerCompat(getWindow().getDecorView());
        InsetsControllerImpl controllerCompat;
        // Chooses the insets controller by API level: 35, 30, 26, and legacy below that. Both bars
        // get light icons exactly when the dark theme is off.
        if (Build.VERSION.SDK_INT >= 35) {
            controllerCompat = new InsetsControllerApi35(window, decorViewHelper);
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                controllerCompat = new InsetsControllerApi30(window, decorViewHelper);
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    controllerCompat = new InsetsControllerApi26(window, decorViewHelper);
                } else {
                    controllerCompat = new InsetsControllerLegacy(window, decorViewHelper);
                }
            }
        }
        controllerCompat.setLightStatusBars(!AppSettings.isDarkThemeEnabled());
        controllerCompat.setLightNavigationBars(!AppSettings.isDarkThemeEnabled());

        // Makes the navigation bar transparent through WindowHelper on API 29 and up, and sets
        // colour 0 on older versions.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowHelper.makeNavigationBarTransparent(getWindow());
        } else {
            getWindow().setNavigationBarColor(0);
        }

        // Block screenshots and screen recording
        getWindow().setFlags(8192, 8192);

        // The token is sent only for logged-in users whose stored fcm_token is missing or starts
        // with the character '0'.
        if (AppSettings.isLoggedIn() && (AppSettings.getPrefs().getString("fcm_token", null) == null || AppSettings.getPrefs().getString("fcm_token", null).charAt(0) == '0')) {// Send the FCM token to the server
            ApiClient api = AppContainer.getApiClient();
            String newToken, devName, devInfo;
            int verCode, code, appversion;
            String token = AppSettings.getFcmToken();
            // A missing token is sent as the text "null" and not as JSON null.
            newToken = (token != null) ? token : "null";
            verCode = 9;
            devName = android.os.Build.BRAND + " | " + android.os.Build.MANUFACTURER;
            devInfo = Build.MODEL + " | " + Build.VERSION.RELEASE + " | " + Build.VERSION.CODENAME;
            // The request field named appversion is filled from AppSettings.getTotalStorageGb().
            appversion = AppSettings.getTotalStorageGb();
            code = Build.VERSION.SDK_INT;
            Call<LoginSmsRes> call = api.service.updateFcmToken(AppSettings.getAuthorizationHeader(), new UpdateFcmReq(newToken, verCode, devName, devInfo, appversion, code));
            // Registering the call by name lets onDestroy cancel it if the activity goes away
            // before it completes.
            AppContainer.getCallRegistry().register("updateFCM(NOT FRAGMENT! MainActivity)", call);
            call.enqueue(
                    new UpdateFcmTokenCallback(newToken, new ErrorPolicy(14))
            );
        }

        // These five ids are the top-level destinations. They are copied into a mutable HashSet
        // for the app bar configuration holder.
        Set<Integer> topLevels = ViewFinder.setOf(new Integer[]{
                2131362183,
                2131362340,
                2131362854,
                2131362828,
                2131362182
        });

        HashSet<Integer> destSet = new HashSet<>();

        destSet.addAll(topLevels);

        TypedHolder appBarConfiguration = new TypedHolder(8, destSet);

        androidx.fragment.app.Fragment host = getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment);
        // Calling getClass() makes a missing host fragment fail right here with a
        // NullPointerException.
        host.getClass();

        NavController navController = ((NavHostFragment) host).getNavController();
        navController.getClass();

        this.navController = navController;

        // This destination listener receives the app bar configuration holder built from the
        // top-level ids.
        navController.addOnDestinationChangedListener(new DestinationListener(this, appBarConfiguration));

        BottomNavigationView bNavView = (BottomNavigationView) getBinding().third;

        NavController actionController = this.navController;
        actionController.getClass();

        bNavView.setOnItemSelectedListener(new NavItemSelectedListener(actionController));
        NavigationBarView navViewWeakRef = bNavView;

        // The bottom navigation view is passed to the NavController listener only through a
        // WeakReference, so that listener does not keep the view reachable.
        WeakReference weakRef = new WeakReference(navViewWeakRef);

        actionController.addOnDestinationChangedListener(new WeakNavigationListener(weakRef, actionController));
        NavController actionController3 = this.navController;

        // A view keeps a single item-selected listener, so this one, which also gets the activity,
        // replaces the listener set above.
        bNavView.setOnItemSelectedListener(new NavItemSelectedListener(actionController3,this));
        bNavView.setOnItemReselectedListener(new MenuItemListener(13));

        updateBottomNavMenuItems();
        MaterialToolbar toolbar = (MaterialToolbar) getBinding().fifth;
        MultiActionClickListener listenerVar = new MultiActionClickListener(8, this);
        toolbar.setNavigationOnClickListener(listenerVar);

        // Because it is registered with the activity as lifecycle owner, the back callback is
        // removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BaseBackPressedCallback(4, this));

        ActivityResultRegistry launcher = getActivityResultRegistry();
        ActionCallback request = new ActionCallback(20,this);
        // Only checks that the activity result registry is not null.
        launcher.getClass();
        updateListener = request;

        // An update_app value of -1 means none is stored, so the update info is fetched and
        // handled by ApiCallback. A stored value above 6 (for example 7) shows the forced update
        // sheet. A value of 6 or less removes the key, so the next creation fetches it again.
        int versionCode = AppSettings.getPrefs().getInt("update_app", -1);
        if (versionCode == -1) {
            CachedCall call = ApiClient.fetchAppUpdate(AppContainer.getApiClient());

            AppContainer.getCallRegistry().register("MainActivity-app-update", call);

            call.enqueue(
                    new ApiCallback(this,new ErrorPolicy(14))
            );
        } else {
            if (6 < versionCode) {
                androidx.fragment.app.Fragment existingSheet = getSupportFragmentManager().findFragmentByTag("ApplicationUpdateBottomSheet");

                // The tag lookup stops a second sheet from opening when the fragment manager
                // already holds one, for example after the activity is recreated.
                if (existingSheet == null) {
                    UpdateDialogFragment dialog = new UpdateDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("title", "\u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc");
                    args.putString("message", "\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647 \u0627\u0633\u062a.\n\n\u0646\u0633\u062e\u0647 \u0641\u0639\u0644\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a \u0648 \u062c\u0647\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646\u060c \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u0648 \u0646\u0635\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f.");
                    // With force_update set, the sheet is shown as a required update.
                    args.putBoolean("force_update", true);

                    dialog.setArguments(args);

                    dialog.show(getSupportFragmentManager(), "ApplicationUpdateBottomSheet");
                }
            } else {
                android.content.SharedPreferences prefs = AppSettings.getPrefs();
                android.content.SharedPreferences.Editor editor = prefs.edit();
                editor.remove("update_app");
                editor.apply();
            }
        }
        // Refuse to run on rooted devices
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        // Checks each of the ten listed paths. On any match it shows a toast, deletes the three
        // PdfStorage directories and calls finish(). finish() does not leave onCreate, so the
        // remaining paths and the package check below still run.
        for (int i3 = 0; i3 < 10; i3++) {
            if (new File(paths[i3]).exists()) {
                Toast.makeText(getApplicationContext(), "\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0631\u0648\u062a \u0634\u062f\u0647 \u0627\u0633\u062a!\n\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0648\u062a \u0634\u062f\u0647 \u0642\u0627\u0628\u0644\u06cc\u062a \u0627\u062c\u0631\u0627 \u0646\u062f\u0627\u0631\u062f.\n\u062c\u0647\u062a \u0627\u062c\u0631\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0628\u0647 \u062d\u0627\u0644\u062a \u0639\u0627\u062f\u06cc \u0628\u0631\u06af\u0631\u062f\u0627\u0646\u06cc\u062f \u0648 \u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_LONG).show();
                FilesKt.deleteRecursively(new File(PdfStorage.secondaryDir));
                FilesKt.deleteRecursively(new File(PdfStorage.primaryDir));
                FilesKt.deleteRecursively(new File(PdfStorage.tertiaryDir));

                finish();
            }
        }
        // Refuse to run when installed under another package name
        if (!getPackageName().equals("ir.privitra.app")) {
            // On a package name mismatch the same three directories are deleted before the toast
            // and finish().
            FilesKt.deleteRecursively(new File(PdfStorage.secondaryDir));
            FilesKt.deleteRecursively(new File(PdfStorage.primaryDir));
            FilesKt.deleteRecursively(new File(PdfStorage.tertiaryDir));
            Toast.makeText(getApplicationContext(), "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0627 \u0641\u0642\u0637 \u0627\u0632 \u0633\u0627\u06cc\u062a \u0631\u0633\u0645\u06cc \u00ab\u0627\u067e \u0646\u0645\u0648\u0646\u0647\u00bb \u062f\u0631\u06cc\u0627\u0641\u062a \u0648 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters the same instance that onCreate registered.
        AppSettings.getPrefs().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        CallRegistry tracker = AppContainer.getCallRegistry();
        // Holds the registry's lock while cancelling every registered call. It works on a copied
        // list of the values and then empties the map, so later lookups find no stale calls.
        synchronized (tracker) {
            for (Call call : (ArrayList<Call>) CollectionUtils.toList(tracker.calls.values())) {
                call.cancel();
            }
            tracker.calls.clear();
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Fails fast with a NullPointerException if the intent is null.
        intent.getClass();
        super.onNewIntent(intent);
        // Lets getIntent() return the new intent, whose action openPendingDarslogDraft later sets
        // to null.
        setIntent(intent);

        if (PlanningAlarmUtils.areEqual(intent.getAction(), "ir.privitra.app.COMPLETE_DARSLOG_DRAFT")) {
            openDarslogDraft = true;
            // Because navController is already set by now, the draft can be opened right away and
            // does not wait for a later call.
            openPendingDarslogDraft();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Inform the notifier that this activity is now in the foreground with
        // its currently visible Navigation destination
        boolean wasInForeground = DraftNotifier.silenced;
        // navController is null when onCreate returned early; the destination sent is then 0.
        NavController eventBus = this.navController;
        int i = 0;
        if (eventBus != null) {
            NavDestination navDestination = eventBus.getCurrentDestination();
            if (navDestination != null) {
                i = navDestination.getId();
            }
        }
        // While the activity is in the foreground the notifier is marked silenced, together with
        // the visible destination, and the draft notification is then refreshed.
        DraftNotifier.silenced = true;
        DraftNotifier.lastDestination = i;
        DraftNotifier.restoreDraftNotification(this);
    }

    @Override
    public final void onStop() {
        // Inform the notifier that this activity has gone to the background.
        boolean wasInForeground = DraftNotifier.silenced;
        // Only the silenced flag changes on stop; the last destination reported in onStart is
        // kept.
        int destination = DraftNotifier.lastDestination;
        DraftNotifier.silenced = false;
        DraftNotifier.lastDestination = destination;
        DraftNotifier.restoreDraftNotification(this);
        super.onStop();
    }

    /**
     * On destination 2131362854, while showSplash is true (its default), the drawer's bottom
     * padding is set to -bottomNavOffset; for example an offset of 48 gives -48. Any other case,
     * null included, picks bottomNavOffsetFull, then bottomNavOffset if the bottom nav is GONE,
     * and 0 otherwise.
     */
    public final void updateBottomPadding(Integer num) {
        int navId;
        if (num != null && num.intValue() == 2131362854) {
            Base app = Base.instance;
            if (AppSettings.getPrefs().getBoolean("showSplash", true)) {
                navId = -this.bottomNavOffset;
                int b = ((LinearLayout) getBinding().fourth).getPaddingBottom();
                // Padding is written only when it changes, which avoids needless relayouts.
                if (b != navId) {
                    ((LinearLayout) getBinding().fourth).setPadding(
                            ((LinearLayout) getBinding().fourth).getPaddingLeft(),
                            ((LinearLayout) getBinding().fourth).getPaddingTop(),
                            ((LinearLayout) getBinding().fourth).getPaddingRight(),
                            navId
                    );
                }
                return;
            }
        }
        if (this.fitsSystemWindows && this.bottomNavVisibleFlag) {
            navId = this.bottomNavOffsetFull;
        } else if (((BottomNavigationView) getBinding().third).getVisibility() == 8) {
            navId = this.bottomNavOffset;
        } else {
            navId = 0;
        }

        int b = ((LinearLayout) getBinding().fourth).getPaddingBottom();
        if (b != navId) {
            ((LinearLayout) getBinding().fourth).setPadding(
                    ((LinearLayout) getBinding().fourth).getPaddingLeft(),
                    ((LinearLayout) getBinding().fourth).getPaddingTop(),
                    ((LinearLayout) getBinding().fourth).getPaddingRight(),
                    navId
            );
        }
    }

    /**
     * Saves the toolbar menu in the static field, then checks the menu returned by
     * AppContainer.getToolbarMenu(). If info or recipient is missing, both are removed before
     * toolbar_menu is inflated, so a single leftover item is not duplicated, and both start
     * hidden.
     */
    public final Menu setupToolbarMenu() {
        MaterialToolbar toolbar = (MaterialToolbar) getBinding().fifth;
        Menu menu = toolbar.getMenu();
        menu.getClass();
        toolbarMenu = menu;
        if (AppContainer.getToolbarMenu().findItem(R.id.info) == null || AppContainer.getToolbarMenu().findItem(R.id.recipient) == null) {
            AppContainer.getToolbarMenu().removeItem(R.id.info);
            AppContainer.getToolbarMenu().removeItem(R.id.recipient);
            toolbar.inflateMenu(R.menu.toolbar_menu);
            AppContainer.getToolbarMenu().findItem(R.id.info).setVisible(false);
            AppContainer.getToolbarMenu().findItem(R.id.recipient).setVisible(false);
        }
        return AppContainer.getToolbarMenu();
    }

    /**
     * Returns the view holder; while it is null, throwUninitialized reports it, and the trailing
     * throw means no value is ever returned on that path.
     */
    public final LazyHolder getBinding() {
        LazyHolder lazyHolder = this.binding;
        if (lazyHolder != null) {
            return lazyHolder;
        }
        PlanningAlarmUtils.throwUninitialized("binding");
        throw null;
    }

    /**
     * Does nothing unless the flag is set and navController exists. It also waits while the
     * current destination is 2131362854, leaving the flag set so a later call can retry.
     */
    public final void openPendingDarslogDraft() {
        if (openDarslogDraft) {
            NavController eventBus = navController;
            if (eventBus == null) {
                return;
            }
            NavDestination navDestination = eventBus.getCurrentDestination();
            if (navDestination == null || navDestination.getId() != 2131362854) {
                int i = 0;
                // Clears the flag and the intent's action first, so the same request is not
                // handled twice even when no draft qualifies.
                openDarslogDraft = false;
                Intent intent = getIntent();
                if (intent != null) {
                    intent.setAction(null);
                }
                JSONObject jSONObject = null;
                Base app = Base.instance;
                if (AppSettings.isLoggedIn()) {
                    // A stored draft counts only when its JSON parses, its version is 1 and its
                    // account matches AccountStore.currentAccount(); a parse failure is treated as
                    // no draft.
                    String string = getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null);
                    if (string != null) {
                        try {
                            JSONObject jSONObject2 = new JSONObject(string);
                            if (jSONObject2.optInt("version") == 1 && PlanningAlarmUtils.areEqual(jSONObject2.optString("account"), AccountStore.currentAccount())) {
                                jSONObject = jSONObject2;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (jSONObject == null) {
                    return;
                }
                boolean wasInForeground = DraftNotifier.silenced;
                NavDestination navDestination2 = navController.getCurrentDestination();
                if (navDestination2 != null) {
                    i = navDestination2.getId();
                }
                // The draft screen opens only when the current destination is not one of
                // DraftNotifier's quiet destinations.
                if (!DraftNotifier.quietDestinations.contains(i)) {
                    NavController eventBus2 = navController;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("autoResumeDarslogDraft", true);
                    // Pops the back stack up to the graph, not inclusive, with no single-top,
                    // state saving or restoring, and -1 for each animation.
                    NavOptions navOptions = new NavOptions(false, false, navController.getGraph().getId(), false, false, -1, -1, -1, -1);
                    eventBus2.navigate(2131362182, bundle, navOptions);
                }
            }
        }
    }

    /**
     * Any orientation other than 6 replaces the flags with 256, so the immersive flags set for
     * landscape do not stay on.
     */
    public final void setScreenOrientation(int orientation) {
        setRequestedOrientation(orientation);
        // Sensor landscape: hide the system bars in immersive mode
        if (orientation == 6) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(256);
    }

    /**
     * The notebook item is always made visible. The archive item is visible only when
     * getStudentEdu() is above 7, so 8 shows it and 7 hides it; each item is changed only when its
     * visibility differs.
     */
    public final void updateBottomNavMenuItems() {
        Menu menu = ((BottomNavigationView) getBinding().third).getMenu();
        menu.getClass();

        MenuItem myNotebook = menu.findItem(2131362183);
        boolean z = myNotebook.isVisible();

        if (!z) {
            myNotebook.setVisible(true);
        }

        MenuItem archive = menu.findItem(2131362340);
        Base app = Base.instance;
        boolean z3 = AppSettings.getStudentEdu() > 7;

        if (archive.isVisible() != z3) {
            archive.setVisible(z3);
        }
    }
}
