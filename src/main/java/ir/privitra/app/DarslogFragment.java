/*
 * Runs a report screen whose main content (two column charts, a weekday row and a message card)
 * stays dimmed and blocked until a planning-access check unlocks it, while an overlay shows
 * loading, login, product, failure or active-status panels. onCreateView binds the views into
 * DarslogBinding and AccessBinding. onViewCreated wires listeners, charts, a toolbar item and
 * swipe refresh, may offer to resume a stored draft, and then starts either loadPlanningData or,
 * when an argument forces it, loadStudentToday. Access is decided from PlanningAccessStore when
 * possible and refreshed by network calls tagged with getStudentKey, which onDestroyView cancels
 * together. disableContent and enableContent switch between the locked and unlocked states and
 * keep the menu item and swipe gesture in step, and the first unlock per view loads the
 * current-week report; looping animators and the ExoPlayer live in fields and are stopped or
 * released on pause, on panel changes and when the view is destroyed.
 */
package ir.privitra.app;

import unnamed.AccountStore;
import unnamed.SavedNavState;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.patrykandpatrick.vico.views.cartesian.CartesianChartView;

import ir.privitra.app.model.res.CurrentWeekReportDay;
import ir.privitra.app.model.res.CurrentWeekReportItem;
import ir.privitra.app.model.res.PlanningAccessData;
import ir.privitra.app.model.res.PlanningAccessRes;
import ir.privitra.app.model.res.StudentTodayRes;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.CollectionUtils;
import unnamed.ActionClickListener;
import unnamed.StringUtils;
import unnamed.EmojiInitCallback;
import unnamed.DarslogClickListener;
import unnamed.RefreshCallback;
import androidx.navigation.NavController;
import unnamed.FragmentCallback;
import unnamed.ViewUtils;
import unnamed.TaggedHolder;
import unnamed.Logger2;
import unnamed.MenuClickListener;
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer;
import unnamed.ColorFill;
import unnamed.DraftConfirmListener;
import unnamed.RenderableBase;
import unnamed.ConcurrencyUtils;
import unnamed.AutoSizeCompat;
import unnamed.PulseUpdateListener;
import unnamed.AlertDialogBuilder;
import unnamed.PlanningAccessCallback;
import unnamed.PlanningProductToken;
import retrofit2.Call;
import unnamed.StringUtilsKt;
import unnamed.TaggedWrapper;
import unnamed.CachedCall;
import unnamed.ColumnEntry;
import unnamed.ErrorPolicy;
import unnamed.SeriesModel;
import unnamed.ApiCallback;
import unnamed.CallRegistry;
import unnamed.TextAutoSizeConfigurable;
import unnamed.AppContainer;
import unnamed.Action;
import unnamed.StringUtils2;
import unnamed.PlanningDataCallback;
import unnamed.CachedLoader;
import unnamed.PlanningAccessStore;
import unnamed.Controller;
import unnamed.ChartLayer;
import unnamed.BaseFragment;
import unnamed.Encodings;
import unnamed.Encoder2;
import unnamed.DialogClickAction;
import unnamed.PlanningAlarmUtils;
import unnamed.CartesianChart;
import unnamed.Defaults;
import unnamed.AccessBinding;
import unnamed.ViewFinder;
import unnamed.TaskRunnable2;
import unnamed.EdgeInsets;
import unnamed.ApiClient;
import unnamed.NeverFresh;
import unnamed.AppSettings;
import unnamed.ValueFormatter;
import unnamed.CurrentWeekToken;
import unnamed.HashUtils;
import unnamed.LazyValue;
import kotlin.collections.EmptyList;
import unnamed.AnimatorUpdater;
import androidx.media3.exoplayer.ExoPlayer;
import unnamed.BlurEffects;
import unnamed.ByteTransform;
import androidx.appcompat.app.AlertDialog;
import unnamed.CachePolicy;
import unnamed.CacheFirst;
import unnamed.DarslogBinding;

/**
 * Instance state lives in public fields that the listener and callback objects constructed with
 * this can read and change. onViewCreated resets the per-view flags so that a recreated view
 * starts from the same state as a new one.
 */
public final class DarslogFragment extends BaseFragment {
    /**
     * Fixed list of seven day labels. populateWeekdayRow takes entry i when the i-th report item
     * has no usable day name of its own and i is between 0 and 6.
     */
    public static final List weekdayNames = CollectionUtils.listOf(new String[]{"\u0634\u0646\u0628\u0647", "\u06cc\u06a9\u0634\u0646\u0628\u0647",
            "\u062f\u0648\u0634\u0646\u0628\u0647", "\u0633\u0647\u200c\u0634\u0646\u0628\u0647",
            "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", "\u067e\u0646\u062c\u200c\u0634\u0646\u0628\u0647",
            "\u062c\u0645\u0639\u0647"});

    /**
     * Main-screen views, assigned in onCreateView and set to null in onDestroyView. Methods that
     * dereference it through getClass() throw a NullPointerException if they run after the view is
     * gone.
     */
    public DarslogBinding viewHolder;
    /**
     * Overlay views, assigned at the end of onCreateView and not cleared in onDestroyView. The
     * reset methods that null-check it therefore still find the old views after the view is
     * destroyed.
     */
    public AccessBinding accessBinding;
    /**
     * The single alert held by the fragment. Code dismisses the previous dialog before storing a
     * new one, and onDestroyView and openDraftDestination dismiss it and drop the reference.
     */
    public AlertDialog dialog;
    /**
     * Player for the overlay's video view. onPause only pauses it; releaseVideoPlayer is the one
     * place that releases it and clears this field.
     */
    public ExoPlayer playerController;
    /**
     * True while a reload started by loadStudentToday is running. stopRefreshing clears it
     * together with the spinner, but only while viewHolder still exists.
     */
    public boolean isRefreshing = false;
    public boolean isResumed = true;
    /**
     * Makes enableContent start the week report at most once per view. onViewCreated and
     * showLoginPrompt set it back to false, so the next unlock loads the report again.
     */
    public boolean accessChecked = false;
    /**
     * Whether the main content is unlocked; startHeaderAnimation refuses to run while it is false.
     * loadPlanningData and disableContent clear it, and enableContent sets it.
     */
    public boolean contentEnabled = false;

    /**
     * Lazily created PlanningAccessStore, read through getPlanningCache. It is built on first use,
     * not when the fragment is constructed.
     */
    public final LazyValue planningCacheHolder = new LazyValue(new ErrorPolicy(3));
    /**
     * Guards loadPlanningProduct against overlapping requests. It is set there and is not cleared
     * anywhere in this class.
     */
    public boolean loadingInProgress = false;
    /**
     * Emptied whenever a product load starts or the disabled state is shown, so entries from an
     * earlier response do not outlive a new request.
     */
    public List pendingEntries = EmptyList.INSTANCE;
    public boolean pendingRetry = false;
    /**
     * Trial flag from the last access decision: showPlanningOffer stores it and showLoginPrompt
     * clears it.
     */
    public boolean isTrial = false;
    public String playbackUrl;
    /**
     * Lazily computed tag under which every network call of this fragment is registered, so
     * onDestroyView can cancel them all with one key.
     */
    public final LazyValue studentKeyHolder = new LazyValue(new FragmentCallback(this, 2));
    /**
     * Set when a login panel is shown. onResume then reloads through loadPlanningData once the
     * user is logged in, and loadPlanningData clears the flag itself.
     */
    public boolean needsLogin = false;
    /**
     * One-shot request consumed by onResume. When the user is logged in and the view exists,
     * onResume clears it and then runs refreshOrLoad.
     */
    public boolean pendingRefresh = false;
    public boolean shouldReload = false;
    /**
     * Looping glow-and-float set for the card. startHeaderAnimation creates it only when it is
     * absent or not started, and stopHeaderAnimation cancels it and drops the reference.
     */
    public AnimatorSet headerAnimator;
    /**
     * Looping pulse on the message panel's action area, owned by updateActionPulse and
     * stopActionPulse.
     */
    public AnimatorSet pulseAnimator;
    /**
     * Looping pulse behind the refresh button, owned by startButtonAnimation and
     * resetButtonAnimations.
     */
    public AnimatorSet buttonAnimator;
    /**
     * Copied from showStatePanel's flags: it is false when bit 256 is set. updateActionPulse
     * pulses only while it is true.
     */
    public boolean showActionButton = false;
    /**
     * Makes the card's fade-and-slide intro play once per view; onViewCreated resets it.
     */
    public boolean cardIntroPlayed = false;
    /** Set when the planning purchase should start by itself once its button is enabled (once). */
    public boolean autoStartPending = false;

    /**
     * Model producers attached to the week and trend charts in onViewCreated. They belong to the
     * fragment rather than the view, so a recreated chart is attached to the same producer again.
     */
    public final CartesianChartModelProducer weekChartProducer = new CartesianChartModelProducer();
    public final CartesianChartModelProducer trendChartProducer = new CartesianChartModelProducer();
    /**
     * Reset to an empty list on each onViewCreated.
     */
    public List chartData = EmptyList.INSTANCE;

    /**
     * Inflates the layout and resolves each required child by id in a fixed order. missingId (and
     * later playerMissing) holds the id being looked up, so the first null lookup falls through to
     * the log line that names that id, and null is returned instead of a view. The main-screen
     * children are gathered first; the overlay's children are then found under one container
     * inside the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Throws a NullPointerException on a null inflater before anything is inflated.
        inflater.getClass();
        View inflated = inflater.inflate(2131558488, container, false);
        int missingId = 2131362100;
        MaterialButton primaryBtn = (MaterialButton) ViewFinder.find(inflated, 2131362100);
        if (primaryBtn != null) {
            missingId = 2131362101;
            MaterialButton secondaryBtn = (MaterialButton) ViewFinder.find(inflated, 2131362101);
            if (secondaryBtn != null) {
                missingId = 2131362365;
                View accessView = ViewFinder.find(inflated, 2131362365);
                if (accessView != null) {
                    // The card's four children have their own id variable, and each failure logs
                    // and returns at once instead of falling through to the outer log line.
                    int accessMissing = 2131362066;
                    MaterialButton subEnrollButton = (MaterialButton) ViewFinder.find(accessView, 2131362066);
                    if (subEnrollButton == null) {
                        String resourceName = accessView.getResources().getResourceName(accessMissing);
                        Logger2.error("Missing required view with ID: ".concat(resourceName));
                        return null;
                    }
                    accessMissing = 2131362067;
                    MaterialButton subRefreshButton = (MaterialButton) ViewFinder.find(accessView, 2131362067);
                    if (subRefreshButton == null) {
                        String resourceName = accessView.getResources().getResourceName(accessMissing);
                        Logger2.error("Missing required view with ID: ".concat(resourceName));
                        return null;
                    }
                    // The card found above is itself the first member of the Encoder2 group. The
                    // code later reads the group as first = card, second and third = buttons,
                    // fourth = glow and fifth = icon.
                    MaterialCardView subCardView = (MaterialCardView) accessView;
                    accessMissing = 2131362671;
                    View subGlowView = ViewFinder.find(accessView, 2131362671);
                    if (subGlowView == null) {
                        String resourceName = accessView.getResources().getResourceName(accessMissing);
                        Logger2.error("Missing required view with ID: ".concat(resourceName));
                        return null;
                    }
                    accessMissing = 2131362672;
                    AppCompatImageView subIconView = (AppCompatImageView) ViewFinder.find(accessView, 2131362672);
                    if (subIconView == null) {
                        String resourceName = accessView.getResources().getResourceName(accessMissing);
                        Logger2.error("Missing required view with ID: ".concat(resourceName));
                        return null;
                    }
                    Encoder2 subCardGroup = new Encoder2(subCardView, subEnrollButton, subRefreshButton, subGlowView, subIconView);
                    missingId = 2131362669;
                    NestedScrollView contentScroll = (NestedScrollView) ViewFinder.find(inflated, 2131362669);
                    if (contentScroll != null) {
                        // The inflated root is itself the SwipeRefreshLayout. It is passed twice
                        // to DarslogBinding, so root and refreshLayout refer to the same view.
                        SwipeRefreshLayout swipeRoot = (SwipeRefreshLayout) inflated;
                        missingId = 2131362717;
                        CartesianChartView trendChart = (CartesianChartView) ViewFinder.find(inflated, 2131362717);
                        if (trendChart != null) {
                            missingId = 2131362719;
                            LinearLayout weekdayRow = (LinearLayout) ViewFinder.find(inflated, 2131362719);
                            if (weekdayRow != null) {
                                missingId = 2131362878;
                                CartesianChartView weekChart = (CartesianChartView) ViewFinder.find(inflated, 2131362878);
                                if (weekChart != null) {
                                    missingId = 2131362879;
                                    LinearLayout trendLegend = (LinearLayout) ViewFinder.find(inflated, 2131362879);
                                    if (trendLegend != null) {
                                        missingId = 2131362984;
                                        TextView chartTitle = (TextView) ViewFinder.find(inflated, 2131362984);
                                        if (chartTitle != null) {
                                            missingId = 2131362985;
                                            TextView chartSubtitle = (TextView) ViewFinder.find(inflated, 2131362985);
                                            if (chartSubtitle != null) {
                                                missingId = 2131363206;
                                                LinearLayout weekSection = (LinearLayout) ViewFinder.find(inflated, 2131363206);
                                                if (weekSection != null) {
                                                    missingId = 2131363207;
                                                    TextView loadingText = (TextView) ViewFinder.find(inflated, 2131363207);
                                                    if (loadingText != null) {
                                                        missingId = 2131363208;
                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.find(inflated, 2131363208);
                                                        if (progressBar != null) {
                                                            missingId = 2131363209;
                                                            MaterialCardView messageCard = (MaterialCardView) ViewFinder.find(inflated, 2131363209);
                                                            if (messageCard != null) {
                                                                missingId = 2131363210;
                                                                TextView messageBody = (TextView) ViewFinder.find(inflated, 2131363210);
                                                                if (messageBody != null) {
                                                                    missingId = 2131363211;
                                                                    TextView messageTitle = (TextView) ViewFinder.find(inflated, 2131363211);
                                                                    if (messageTitle != null) {
                                                                        // The binding is stored before the overlay children
                                                                        // are resolved, so it is already assigned even on
                                                                        // the path that later returns null.
                                                                        this.viewHolder = new DarslogBinding(
                                                                                swipeRoot, primaryBtn, secondaryBtn, subCardGroup,
                                                                                contentScroll, swipeRoot, trendChart, weekdayRow,
                                                                                weekChart, trendLegend, chartTitle, chartSubtitle,
                                                                                weekSection, loadingText, progressBar,
                                                                                messageCard, messageBody, messageTitle
                                                                        );
                                                                        // The overlay container is found on the root with
                                                                        // plain findViewById, and its children are then
                                                                        // resolved under it while playerMissing tracks the
                                                                        // id being looked up.
                                                                        View accessLayoutView = swipeRoot.findViewById(2131361811);
                                                                        FrameLayout planningRoot = (FrameLayout) accessLayoutView;
                                                                        int playerMissing = 2131361812;
                                                                        MaterialButton refreshButton = (MaterialButton) ViewFinder.find(accessLayoutView, 2131361812);
                                                                        if (refreshButton != null) {
                                                                            playerMissing = 2131361813;
                                                                            View headerLayout = ViewFinder.find(accessLayoutView, 2131361813);
                                                                            if (headerLayout != null) {
                                                                                playerMissing = 2131361814;
                                                                                View progressLayout = ViewFinder.find(accessLayoutView, 2131361814);
                                                                                if (progressLayout != null) {
                                                                                    playerMissing = 2131361815;
                                                                                    FrameLayout progressContainer = (FrameLayout) ViewFinder.find(accessLayoutView, 2131361815);
                                                                                    if (progressContainer != null) {
                                                                                        playerMissing = 2131361816;
                                                                                        ProgressBar progressView = (ProgressBar) ViewFinder.find(accessLayoutView, 2131361816);
                                                                                        if (progressView != null) {
                                                                                            playerMissing = 2131361817;
                                                                                            MaterialButton enrollButton = (MaterialButton) ViewFinder.find(accessLayoutView, 2131361817);
                                                                                            if (enrollButton != null) {
                                                                                                playerMissing = 2131361818;
                                                                                                MaterialCardView errorCard = (MaterialCardView) ViewFinder.find(accessLayoutView, 2131361818);
                                                                                                if (errorCard != null) {
                                                                                                    playerMissing = 2131361819;
                                                                                                    TextView errorTitle = (TextView) ViewFinder.find(accessLayoutView, 2131361819);
                                                                                                    if (errorTitle != null) {
                                                                                                        playerMissing = 2131361820;
                                                                                                        ImageView errorIcon = (ImageView) ViewFinder.find(accessLayoutView, 2131361820);
                                                                                                        if (errorIcon != null) {
                                                                                                            playerMissing = 2131361821;
                                                                                                            TextView errorMessage = (TextView) ViewFinder.find(accessLayoutView, 2131361821);
                                                                                                            if (errorMessage != null) {
                                                                                                                playerMissing = 2131361975;
                                                                                                                // This child, and the FrameLayout checked further
                                                                                                                // down, must exist for the layout to be accepted,
                                                                                                                // but neither is kept in the binding.
                                                                                                                if ((MaterialCardView) ViewFinder.find(accessLayoutView, 2131361975) != null) {
                                                                                                                    playerMissing = 2131362062;
                                                                                                                    MaterialButton actionButton = (MaterialButton) ViewFinder.find(accessLayoutView, 2131362062);
                                                                                                                    if (actionButton != null) {
                                                                                                                        playerMissing = 2131362069;
                                                                                                                        MaterialButton sendBeaconButton = (MaterialButton) ViewFinder.find(accessLayoutView, 2131362069);
                                                                                                                        if (sendBeaconButton != null) {
                                                                                                                            playerMissing = 2131362075;
                                                                                                                            MaterialButton locationDialogButton = (MaterialButton) ViewFinder.find(accessLayoutView, 2131362075);
                                                                                                                            if (locationDialogButton != null) {
                                                                                                                                playerMissing = 2131362608;
                                                                                                                                LinearLayout actionButtonsRow = (LinearLayout) ViewFinder.find(accessLayoutView, 2131362608);
                                                                                                                                if (actionButtonsRow != null) {
                                                                                                                                    playerMissing = 2131362690;
                                                                                                                                    NestedScrollView metaScroll = (NestedScrollView) ViewFinder.find(accessLayoutView, 2131362690);
                                                                                                                                    if (metaScroll != null) {
                                                                                                                                        playerMissing = 2131362691;
                                                                                                                                        TextView metaText = (TextView) ViewFinder.find(accessLayoutView, 2131362691);
                                                                                                                                        if (metaText != null) {
                                                                                                                                            playerMissing = 2131362692;
                                                                                                                                            MaterialCardView trialBadge = (MaterialCardView) ViewFinder.find(accessLayoutView, 2131362692);
                                                                                                                                            if (trialBadge != null) {
                                                                                                                                                playerMissing = 2131362693;
                                                                                                                                                ImageView trialIcon = (ImageView) ViewFinder.find(accessLayoutView, 2131362693);
                                                                                                                                                if (trialIcon != null) {
                                                                                                                                                    playerMissing = 2131362694;
                                                                                                                                                    TextView trialTitle = (TextView) ViewFinder.find(accessLayoutView, 2131362694);
                                                                                                                                                    if (trialTitle != null) {
                                                                                                                                                        playerMissing = 2131362695;
                                                                                                                                                        TextView trialDescription = (TextView) ViewFinder.find(accessLayoutView, 2131362695);
                                                                                                                                                        if (trialDescription != null) {
                                                                                                                                                            playerMissing = 2131362696;
                                                                                                                                                            PlayerView videoPlayer = (PlayerView) ViewFinder.find(accessLayoutView, 2131362696);
                                                                                                                                                            if (videoPlayer != null) {
                                                                                                                                                                playerMissing = 2131362697;
                                                                                                                                                                ProgressBar playerProgress = (ProgressBar) ViewFinder.find(accessLayoutView, 2131362697);
                                                                                                                                                                if (playerProgress != null) {
                                                                                                                                                                    playerMissing = 2131362698;
                                                                                                                                                                    ConstraintLayout playerOverlay = (ConstraintLayout) ViewFinder.find(accessLayoutView, 2131362698);
                                                                                                                                                                    if (playerOverlay != null) {
                                                                                                                                                                        playerMissing = 2131362699;
                                                                                                                                                                        MaterialCardView playerCard = (MaterialCardView) ViewFinder.find(accessLayoutView, 2131362699);
                                                                                                                                                                        if (playerCard != null) {
                                                                                                                                                                            playerMissing = 2131362712;
                                                                                                                                                                            View statusIndicator = ViewFinder.find(accessLayoutView, 2131362712);
                                                                                                                                                                            if (statusIndicator != null) {
                                                                                                                                                                                playerMissing = 2131362713;
                                                                                                                                                                                View statusBorder = ViewFinder.find(accessLayoutView, 2131362713);
                                                                                                                                                                                if (statusBorder != null) {
                                                                                                                                                                                    playerMissing = 2131362714;
                                                                                                                                                                                    if ((FrameLayout) ViewFinder.find(accessLayoutView, 2131362714) != null) {
                                                                                                                                                                                        playerMissing = 2131362715;
                                                                                                                                                                                        TextView refreshStatusText = (TextView) ViewFinder.find(accessLayoutView, 2131362715);
                                                                                                                                                                                        if (refreshStatusText != null) {
                                                                                                                                                                                            // Every overlay child was found: the binding is
                                                                                                                                                                                            // built and the shared root is returned as the
                                                                                                                                                                                            // fragment's view.
                                                                                                                                                                                            this.accessBinding = new AccessBinding(
                                                                                                                                                                                                    planningRoot, refreshButton, headerLayout, progressLayout,
                                                                                                                                                                                                    progressContainer, progressView, enrollButton,
                                                                                                                                                                                                    errorCard, errorTitle, errorIcon, errorMessage,
                                                                                                                                                                                                    actionButton, sendBeaconButton,
                                                                                                                                                                                                    locationDialogButton, actionButtonsRow, metaScroll,
                                                                                                                                                                                                    metaText, trialBadge, trialIcon, trialTitle,
                                                                                                                                                                                                    trialDescription, videoPlayer, playerProgress,
                                                                                                                                                                                                    playerOverlay, playerCard, statusIndicator,
                                                                                                                                                                                                    statusBorder, refreshStatusText
                                                                                                                                                                                            );
                                                                                                                                                                                            DarslogBinding darslogBinding = this.viewHolder;
                                                                                                                                                                                            darslogBinding.getClass();
                                                                                                                                                                                            SwipeRefreshLayout viewRoot = darslogBinding.root;
                                                                                                                                                                                            viewRoot.getClass();
                                                                                                                                                                                            return viewRoot;
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached only when an overlay child was missing;
                                                                        // the resource name comes from playerMissing.
                                                                        Logger2.error("Missing required view with ID: ".concat(accessLayoutView.getResources().getResourceName(playerMissing)));
                                                                        return null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a main-layout child was missing; missingId still holds the id that failed.
        String notFound = inflated.getResources().getResourceName(missingId);
        Logger2.error("Missing required view with ID: ".concat(notFound));
        return null;
    }

    /**
     * Resets per-view flags, wires listeners, handles a stored draft, prepares both charts,
     * installs the toolbar item and swipe gesture, and only then starts the access flow. That
     * order matters because loadPlanningData and loadStudentToday change the overlay's visibility
     * and may start the week report, which both need the charts and overlay listeners in place.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // i is zero here and is used below as both the group and the order of the added menu item.
        int i = 0;
        isResumed = true;
        accessChecked = false;
        chartData = EmptyList.INSTANCE;
        cardIntroPlayed = false;

        DarslogBinding vh = viewHolder;
        vh.getClass();
        // Listener index 0 goes to the primary button, and indexes 1 and 2 go to the card's second
        // and third members; indexes 3 and 4 are used for the overlay buttons further down.
        vh.primaryButton.setOnClickListener(new DarslogClickListener(this, 0));
        Encoder2 cardGroup = vh.cardGroup;
        ((MaterialButton) cardGroup.second).setOnClickListener(new DarslogClickListener(this, 1));
        ((MaterialButton) cardGroup.third).setOnClickListener(new DarslogClickListener(this, 2));

        BaseBundle bundle = getArguments();
        // The flag is put back to false in the arguments before the draft is read. A recreated
        // view receives the same arguments, so this keeps the draft from resuming a second time.
        if (bundle != null && bundle.getBoolean("autoResumeDarslogDraft")) {
            BaseBundle b2 = getArguments();
            if (b2 != null) {
                b2.putBoolean("autoResumeDarslogDraft", false);
            }
            Context context = hostContext();
            Base base = Base.instance;
            JSONObject draft;
            // A draft is accepted only when the user is logged in, the stored JSON parses, its
            // version is 1 and its account field equals the current account. Any failure leaves
            // draft null, and nothing is posted.
            if (AppSettings.isLoggedIn()) {
                String saved = context.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null);
                if (saved != null) {
                    try {
                        draft = new JSONObject(saved);
                        // optInt gives 0 for a missing version, so such drafts are dropped as
                        // well.
                        if (draft.optInt("version") != 1
                                || !PlanningAlarmUtils.safeEquals(draft.optString("account"), AccountStore.currentAccount())) {
                            draft = null;
                        }
                    } catch (Exception e) {
                        draft = null;
                    }
                } else {
                    draft = null;
                }
            } else {
                draft = null;
            }
            if (draft != null) {
                // Posting queues the resume task on the view's message queue, so it runs after
                // onViewCreated has returned.
                TaskRunnable2 task = new TaskRunnable2(16, this, draft);
                view.post(task);
            }
        } else {
            // Without the auto-resume flag, the same stored draft is checked against an account
            // key computed here. A matching draft for one of four known destinations leads to a
            // confirmation dialog instead of resuming directly.
            Context context = hostContext();
            Base base = Base.instance;
            JSONObject localDraft;
            if (AppSettings.isLoggedIn()) {
                String saved = context.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null);
                if (saved != null) {
                    try {
                        localDraft = new JSONObject(saved);
                        if (localDraft.optInt("version") == 1) {
                            String account = localDraft.optString("account");
                            // The draft belongs to the student id, or else to a SHA-256 hex of the auth token
                            long studentId = AppSettings.getPrefs().getLong("student_id", -1L);
                            String accountKey;
                            // Example: a stored id of 42 gives the key student:42, while an id of
                            // 0 or the -1 default uses the hash branch instead.
                            if (studentId > 0L) {
                                accountKey = "student:" + studentId;
                            } else {
                                // An exception from the digest or the encoding lands in the catch
                                // below and discards the draft.
                                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                byte[] tokenBytes = AppSettings.getAuthorizationHeader().getBytes(Encodings.UTF_8);
                                tokenBytes.getClass();
                                byte[] hash = digest.digest(tokenBytes);
                                hash.getClass();
                                accountKey = CollectionUtils.joinToString(hash, "", new ByteTransform(3), 30);
                            }
                            if (!PlanningAlarmUtils.safeEquals(account, accountKey)) {
                                localDraft = null;
                            }
                        } else {
                            localDraft = null;
                        }
                    } catch (Exception e) {
                        localDraft = null;
                    }
                } else {
                    localDraft = null;
                }
            } else {
                localDraft = null;
            }
            if (localDraft != null) {
                // optInt returns 0 when destination is absent; 0 is not in the allowed set, so
                // such a draft shows no dialog.
                int destId = localDraft.optInt("destination");
                Integer[] safeDestIds = new Integer[] {
                    2131361921, 2131362133, 2131362839, 2131362720
                };
                // These four ids are the ones openDraftDestination navigates for. Any other value
                // shows no dialog, and this code leaves the stored draft untouched.
                if (ViewFinder.setOf(safeDestIds).contains(destId)) {
                    String kind = localDraft.optString("kind");
                    String typeLabel = "\u0641\u0639\u0627\u0644\u06cc\u062a";
                    if (kind != null) {
                        // The string switch works as hashCode followed by equals. A hash match
                        // with different text keeps the default label, as does any unknown kind.
                        int hash = kind.hashCode();
                        switch (hash) {
                            case -1024445732:
                                if (kind.equals("analysis")) {
                                    typeLabel = "\u062a\u062d\u0644\u06cc\u0644 \u0622\u0632\u0645\u0648\u0646/\u0622\u0632\u0645\u0648\u0646\u06a9";
                                }
                                break;
                            case 109776329:
                                if (kind.equals("study")) {
                                    typeLabel = "\u0645\u0637\u0627\u0644\u0639\u0647";
                                }
                                break;
                            case 3127327:
                                if (kind.equals("exam")) {
                                    typeLabel = "\u0622\u0632\u0645\u0648\u0646/\u0622\u0632\u0645\u0648\u0646\u06a9";
                                }
                                break;
                        }
                    }
                    String draftTypeMsg = "\u0622\u062e\u0631\u06cc\u0646 \u0641\u0639\u0627\u0644\u06cc\u062a \u0634\u0645\u0627 ("
                            + typeLabel
                            + ") \u0647\u0646\u0648\u0632 \u062b\u0628\u062a \u0646\u0647\u0627\u06cc\u06cc \u0646\u0634\u062f\u0647 \u0627\u0633\u062a. \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0622\u0646 \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0648 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f\u061f\n\u062f\u0631 \u0635\u0648\u0631\u062a \u0635\u0631\u0641\u200c\u0646\u0638\u0631\u060c \u0627\u0632 \u0628\u06cc\u0646 \u062e\u0648\u0627\u0647\u062f \u0631\u0641\u062a.";
                    // Dismissing first means the field holds at most one dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context ctx = hostContext();
                    // The dialog cannot be cancelled, so the user must choose a button. The
                    // positive button hands the draft and its destination id to
                    // DraftConfirmListener.
                    dialog = new AlertDialogBuilder(ctx, 2132082692)
                            .setTitle("\u0641\u0639\u0627\u0644\u06cc\u062a \u0646\u0627\u062a\u0645\u0627\u0645")
                            .setMessage(draftTypeMsg)
                            .setCancelable(false)
                            .setPositiveButton("\u0627\u062f\u0627\u0645\u0647 \u0648 \u062b\u0628\u062a",
                                    new DraftConfirmListener(this, localDraft, destId, 0))
                            .setNegativeButton("\u0635\u0631\u0641\u200c\u0646\u0638\u0631", new DialogClickAction(2, this))
                            .show();
                }
            }
        }

        DarslogBinding chartHolder = viewHolder;
        chartHolder.getClass();
        CartesianChartView weekChart = chartHolder.weekChart;
        // Each chart gets its own theme, built from a colour resource, and is bound to the
        // producer field that feeds it.
        weekChart.setChart(createChartTheme(2131100502));
        weekChart.setModelProducer(weekChartProducer);
        CartesianChartView trendChart = chartHolder.trendChart;
        trendChart.setChart(createChartTheme(2131100501));
        trendChart.setModelProducer(trendChartProducer);

        // A null accessBinding means onCreateView returned early. throwUninitialized is called,
        // and the throw makes sure execution does not continue past this check; the same guard
        // repeats throughout the class.
        AccessBinding accessHolder = accessBinding;
        if (accessHolder == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder.enrollButton.setOnClickListener(new DarslogClickListener(this, 3));
        AccessBinding accessHolder2 = accessBinding;
        if (accessHolder2 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder2.refreshButton.setOnClickListener(new DarslogClickListener(this, 4));

        MainActivity activity = MainActivity.instance;
        MaterialToolbar toolbar = (MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth;
        // Id 43021 is removed before the item is added, so repeated view creation leaves exactly
        // one copy on the activity's shared toolbar.
        toolbar.getMenu().removeItem(43021);
        MenuItem menuItem = toolbar.getMenu().add(i, 43021, i,
                "\u0628\u0631\u0631\u0633\u06cc \u0648\u0636\u0639\u06cc\u062a \u0627\u0634\u062a\u0631\u0627\u06a9");
        menuItem.setIcon(2131231244);
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so the item sits on the toolbar rather than in the
        // overflow menu.
        menuItem.setShowAsAction(2);
        AccessBinding accessHolder3 = accessBinding;
        if (accessHolder3 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        // 0 is View.VISIBLE: the item is shown only while the overlay is not visible, the same
        // rule that updateMenuItemVisibility applies later.
        boolean vis = accessHolder3.root.getVisibility() != 0;
        menuItem.setVisible(vis);
        menuItem.setOnMenuItemClickListener(new MenuClickListener(this));

        DarslogBinding swipeHolder = viewHolder;
        swipeHolder.getClass();
        SwipeRefreshLayout swipe = swipeHolder.refreshLayout;
        AccessBinding accessHolder4 = accessBinding;
        if (accessHolder4 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        int visibility = accessHolder4.root.getVisibility();
        // Swipe refresh is enabled only while the overlay is visible; disableContent and
        // enableContent keep this in step afterwards.
        boolean enableSwipe = visibility == 0;
        swipe.setEnabled(enableSwipe);
        swipe.setColorSchemeResources(2131100515, 2131099779);
        swipe.setProgressBackgroundColorSchemeResource(2131099780);
        // One RefreshCallback instance serves as the scroll-up check and another as the refresh
        // listener.
        swipe.setOnChildScrollUpCallback(new RefreshCallback(this));
        swipe.setOnRefreshListener(new RefreshCallback(this));

        BaseBundle forceArgs = getArguments();
        // A forced refresh skips the cached access decision. The flag is cleared so it applies
        // only once, the spinner is shown and the today request is sent directly.
        if (forceArgs != null && forceArgs.getBoolean("forceSubscriptionRefresh", false)) {
            BaseBundle clearBundle = getArguments();
            if (clearBundle != null) {
                clearBundle.putBoolean("forceSubscriptionRefresh", false);
            }
            DarslogBinding activeHolder = viewHolder;
            if (activeHolder != null) {
                activeHolder.refreshLayout.setRefreshing(true);
                loadStudentToday();
            }
        } else {
            // Normal entry: access is decided from stored data when possible and fetched
            // otherwise.
            loadPlanningData();
        }
    }

    /**
     * Restarts the animations that onPause stopped, each checking its own visibility rules, and
     * then handles deferred reloads: first a pending login retry if the user is now logged in,
     * then the one-shot pendingRefresh.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        if (viewHolder != null) {
            startButtonAnimation();
            updateActionPulse();
            startHeaderAnimation();
        }
        // needsLogin is not cleared here; loadPlanningData clears it itself once it sees a
        // logged-in user.
        if (needsLogin) {
            Base base1 = Base.instance;
            boolean isLogged = AppSettings.isLoggedIn();
            if (isLogged && viewHolder != null) {
                loadPlanningData();
            }
        }
        if (pendingRefresh) {
            Base base2 = Base.instance;
            boolean isLogged = AppSettings.isLoggedIn();
            // The flag is cleared only when the reload can actually run, so a logged-out resume
            // keeps it for the next one.
            if (isLogged && viewHolder != null) {
                pendingRefresh = false;
                refreshOrLoad();
            }
        }
    }

    /**
     * Stops every looping animator and pauses the player without releasing it, so a resume keeps
     * the loaded media. Release happens only in releaseVideoPlayer.
     */
    @Override
    public final void onPause() {
        stopHeaderAnimation();
        resetButtonAnimations();
        stopActionPulse();
        ExoPlayer ctrl = playerController;
        if (ctrl != null) {
            ctrl.setPlayWhenReady(false);
        }
        super.onPause();
    }

    /**
     * Tears down everything tied to the view: the dialog, in-flight calls, the toolbar item, the
     * animators and the player. viewHolder is cleared only after the methods above that still read
     * it have run.
     */
    @Override
    public final void onDestroyView() {
        stopHeaderAnimation();
        AlertDialog dlg = dialog;
        if (dlg != null) {
            dlg.dismiss();
        }
        dialog = null;
        isResumed = false;
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        // Cancels every call registered under this key, including those from loadPlanningData,
        // checkPlanningAccess, loadCurrentWeekReport, loadPlanningProduct and loadStudentToday.
        logger.cancel(getStudentKey());
        ((MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth).getMenu().removeItem(43021);
        resetButtonAnimations();
        stopActionPulse();
        releaseVideoPlayer();
        viewHolder = null;
        super.onDestroyView();
    }

    /**
     * Builds, but does not start, an endless 1250 ms linear animator from 0 to 1. Repeat mode 1 is
     * RESTART, so each cycle jumps back to 0. PulseUpdateListener receives the scale range and
     * peak alpha and applies them to the given view on each frame.
     */
    public static ValueAnimator createPulseAnimator(float fromScale, float toScale, float maxAlpha, View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(1250L);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new PulseUpdateListener(fromScale, toScale, maxAlpha, view));
        return animator;
    }

    /**
     * Turns a count of seconds into text with converted digits, dropping leftover seconds under a
     * minute. Examples: 5400 gives hours 1 and minutes 30, so both parts are joined; 3600 gives
     * only the hour part; 120 gives only the 2-minute part; 59 gives 0 and 0 and returns the fixed
     * zero text.
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600L;
        // Whole minutes left after the whole hours. Example: 3725 % 3600 = 125, and 125 / 60 = 2.
        long minutes = seconds % 3600L / 60L;
        if (hours == 0L && minutes == 0L) {
            return "\u06f0 \u0633\u0627\u0639\u062a";
        }
        if (hours == 0L) {
            return toPersianDigits(Long.valueOf(minutes).toString()).concat(" \u062f\u0642\u06cc\u0642\u0647");
        }
        if (minutes == 0L) {
            return toPersianDigits(Long.valueOf(hours).toString()).concat(" \u0633\u0627\u0639\u062a");
        }
        String hoursText = toPersianDigits(Long.valueOf(hours).toString());
        String minutesText = toPersianDigits(Long.valueOf(minutes).toString());
        return new StringBuilder(hoursText).append(" \u0633\u0627\u0639\u062a \u0648 ").append(minutesText)
                .append(" \u062f\u0642\u06cc\u0642\u0647").toString();
    }

    /**
     * Cancels the header set and puts the card, glow and icon back at their resting values, so the
     * next start begins from a known state. It can be called without a view: the reset is skipped
     * when viewHolder is null.
     */
    public final void stopHeaderAnimation() {
        AnimatorSet set = headerAnimator;
        if (set != null) {
            set.cancel();
        }
        headerAnimator = null;
        DarslogBinding vh = viewHolder;
        if (vh != null) {
            Encoder2 cardGroup = vh.cardGroup;
            View glow = (View) cardGroup.fourth;
            View card = (MaterialCardView) cardGroup.first;
            card.animate().cancel();
            card.setAlpha(1.0F);
            card.setTranslationY(0.0F);
            // The glow rests at alpha 0.2 rather than 0, so it stays faintly visible after
            // stopping.
            glow.setAlpha(0.2F);
            glow.setScaleX(1.0F);
            glow.setScaleY(1.0F);
            ((AppCompatImageView) cardGroup.fifth).setTranslationY(0.0F);
        }
    }

    /**
     * Runs the card animations only while the fragment is added, the content is unlocked and
     * system animations are on. In every other case it calls stopHeaderAnimation, which leaves the
     * card at its resting values.
     */
    public final void startHeaderAnimation() {
        DarslogBinding vh = viewHolder;
        if (vh != null) {
            Encoder2 cardGroup = vh.cardGroup;
            if (!isAdded() || !contentEnabled) {
                stopHeaderAnimation();
                return;
            }
            // API 26 and later ask ValueAnimator directly; older versions read the global animator
            // duration scale, where 0 means animations are turned off.
            if (Build.VERSION.SDK_INT >= 26 ? !ValueAnimator.areAnimatorsEnabled()
                    : Settings.Global.getFloat(hostContext().getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F) {
                stopHeaderAnimation();
                return;
            }
            // The intro starts the card fully transparent and 16 dp lower, then animates it back
            // over 450 ms. At a density of 2.75 the offset is 44 px.
            if (!cardIntroPlayed) {
                cardIntroPlayed = true;
                View card = (MaterialCardView) cardGroup.first;
                card.setAlpha(0.0F);
                card.setTranslationY(card.getResources().getDisplayMetrics().density * 16.0F);
                card.animate().alpha(1.0F).translationY(0.0F).setDuration(450L)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }
            AnimatorSet set = headerAnimator;
            // A running set is kept, so repeated resumes do not stack extra loops.
            if (set == null || !set.isStarted()) {
                ValueAnimator glowAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                glowAnimator.setDuration(3200L);
                glowAnimator.setRepeatCount(-1);
                glowAnimator.setInterpolator(new LinearInterpolator());
                // The glow follows a 0-to-1 fraction repeated every 3200 ms; AnimatorUpdater
                // applies it to the binding's views.
                glowAnimator.addUpdateListener(new AnimatorUpdater(1, vh));
                // The icon floats from 0 to -4 dp, that is upwards, and back. Repeat mode 2 is
                // REVERSE, so each 2400 ms leg alternates direction; at density 2.75 the peak is
                // -11 px.
                ObjectAnimator floatAnimator = ObjectAnimator.ofFloat((AppCompatImageView) cardGroup.fifth, View.TRANSLATION_Y,
                        new float[]{0.0F, getResources().getDisplayMetrics().density * -4.0F});
                floatAnimator.setDuration(2400L);
                floatAnimator.setRepeatCount(-1);
                floatAnimator.setRepeatMode(2);
                floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet newSet = new AnimatorSet();
                newSet.playTogether(glowAnimator, floatAnimator);
                newSet.start();
                headerAnimator = newSet;
            }
        }
    }

    /**
     * Cancels the refresh-button pulse and returns both pulse views to invisible at normal scale.
     * Without a binding the view reset is skipped.
     */
    public final void resetButtonAnimations() {
        AnimatorSet set = buttonAnimator;
        if (set != null) {
            set.cancel();
        }
        buttonAnimator = null;
        AccessBinding accessVh = accessBinding;
        if (accessVh != null) {
            accessVh.refreshPulseInner.setAlpha(0.0F);
            accessVh.refreshPulseInner.setScaleX(1.0F);
            accessVh.refreshPulseInner.setScaleY(1.0F);
            accessVh.refreshPulseOuter.setAlpha(0.0F);
            accessVh.refreshPulseOuter.setScaleX(1.0F);
            accessVh.refreshPulseOuter.setScaleY(1.0F);
        }
    }

    /**
     * Pulses behind the refresh button only when the status and action panels are both visible and
     * the button is enabled; in any other case it resets. loadPlanningProduct and
     * showDisabledState disable the button just before calling this, so those calls stop the
     * pulse.
     */
    public final void startButtonAnimation() {
        if (isAdded()) {
            AccessBinding accessVh = accessBinding;
            if (accessVh == null) {
                PlanningAlarmUtils.throwUninitialized("accessBinding");
                throw null;
            }
            if (accessVh.statusPanel.getVisibility() == 0
                    && accessVh.actionPanel.getVisibility() == 0
                    && accessVh.refreshButton.isEnabled()) {
                AnimatorSet set = buttonAnimator;
                if (set != null && set.isStarted()) {
                    return;
                }
                // The inner pulse gets the scale range 1.06 to 1.35 and a peak alpha of 0.3
                // through createPulseAnimator.
                ValueAnimator animator = createPulseAnimator(1.06F, 1.35F, 0.3F, accessVh.refreshPulseInner);
                createPulseAnimator(1.04F, 1.32F, 0.23F, accessVh.refreshPulseOuter).setStartDelay(2200L);
                AnimatorSet newSet = new AnimatorSet();
                newSet.playTogether(animator);
                newSet.start();
                buttonAnimator = newSet;
                return;
            }
        }
        resetButtonAnimations();
    }

    /**
     * Pulses the message panel's action area while showActionButton is set and both the panel and
     * its action container are visible; otherwise it stops the pulse. showStatePanel calls this
     * after setting both conditions, so a panel without action text never pulses.
     */
    public final void updateActionPulse() {
        if (showActionButton && isAdded()) {
            AccessBinding accessVh = accessBinding;
            if (accessVh == null) {
                PlanningAlarmUtils.throwUninitialized("accessBinding");
                throw null;
            }
            if (accessVh.messagePanel.getVisibility() == 0 && accessVh.actionContainer.getVisibility() == 0) {
                AnimatorSet set = pulseAnimator;
                if (set != null && set.isStarted()) {
                    return;
                }
                ValueAnimator animator = createPulseAnimator(1.06F, 1.35F, 0.3F, accessVh.actionPulseInner);
                AnimatorSet newSet = new AnimatorSet();
                newSet.playTogether(animator);
                newSet.start();
                pulseAnimator = newSet;
                return;
            }
        }
        stopActionPulse();
    }

    /**
     * Counterpart of resetButtonAnimations for the action pulse: cancels the set and returns both
     * action pulse views to invisible at normal scale.
     */
    public final void stopActionPulse() {
        AnimatorSet set = pulseAnimator;
        if (set != null) {
            set.cancel();
        }
        pulseAnimator = null;
        AccessBinding accessVh = accessBinding;
        if (accessVh != null) {
            accessVh.actionPulseInner.setAlpha(0.0F);
            accessVh.actionPulseInner.setScaleX(1.0F);
            accessVh.actionPulseInner.setScaleY(1.0F);
            accessVh.actionPulseOuter.setAlpha(0.0F);
            accessVh.actionPulseOuter.setScaleX(1.0F);
            accessVh.actionPulseOuter.setScaleY(1.0F);
        }
    }

    /**
     * Restores the stored draft and rebuilds a back stack for it by navigating first to a parent
     * screen and then to the draft's screen, so going back from the restored screen lands on its
     * parent. The four ids handled here match the allowed set in onViewCreated; for any other id
     * the draft is restored but nothing navigates.
     */
    public final void openDraftDestination(JSONObject draft, int destinationId) {
        AlertDialog dlg = dialog;
        if (dlg != null) {
            dlg.dismiss();
        }
        dialog = null;
        EmojiInitCallback.restoreDraft(hostContext(), draft);
        NavController navigator = ViewUtils.findController(this);
        Bundle draftArgs = SavedNavState.getBundle(draft);
        if (destinationId == 2131361921) {
            navigator.navigate(2131361872, null, null);
            navigator.navigate(2131361896, draftArgs, null);
            return;
        }
        // The book case needs three levels: the parent, then the book screen with only book_id and
        // a display name, then the draft screen with the full arguments. A missing book_id reads
        // as 0, the display name falls back to a fixed text, and pendingBookRestore is set before
        // any navigation happens.
        if (destinationId == 2131362133) {
            int bookId = draftArgs.getInt("book_id");
            Bundle bookArgs = new Bundle();
            bookArgs.putInt("book_id", bookId);
            bookArgs.putString("book_name", draftArgs.getString("recovery_book_name", "\u06a9\u062a\u0627\u0628"));
            EmojiInitCallback.pendingBookRestore = true;
            navigator.navigate(2131361872, null, null);
            navigator.navigate(2131361896, bookArgs, null);
            navigator.navigate(2131361861, draftArgs, null);
            return;
        }
        if (destinationId == 2131362839) {
            navigator.navigate(2131361871, null, null);
            navigator.navigate(2131361895, draftArgs, null);
            return;
        }
        if (destinationId == 2131362720) {
            navigator.navigate(2131361873, null, null);
            navigator.navigate(2131361898, draftArgs, null);
        }
    }

    /**
     * Computed lazily on the first call and reused afterwards, so every request registered under
     * it can be cancelled together in onDestroyView.
     */
    public final String getStudentKey() {
        return (String) studentKeyHolder.getValue();
    }

    /**
     * Resets the access state, locks the content and shows the overlay's login panel. Flags 456 =
     * 256 + 128 + 64 + 8: the icon replaces the spinner, the OK button and its handler are dropped
     * and the action does not pulse, while the login action text and its callback stay.
     */
    public final void showLoginPrompt() {
        stopRefreshing();
        needsLogin = true;
        accessChecked = false;
        isTrial = false;
        pendingRetry = false;
        resetButtonAnimations();
        releaseVideoPlayer();
        disableContent();
        AccessBinding accessHolder = accessBinding;
        if (accessHolder == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder.statusPanel.setVisibility(8);
        FragmentCallback loginCallback = new FragmentCallback(this, 3);
        showStatePanel(this, 2131231018,
                "\u0648\u0631\u0648\u062f \u0628\u0647 \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc",
                "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc\u060c \u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f.",
                "\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645", loginCallback, null, 456);
    }

    /**
     * Entry point of the access flow. A logged-out user gets the login prompt. For a logged-in
     * user, a stored check time for this auth header lets checkPlanningAccess decide; without one,
     * the overlay shows loading and the today request is sent with refresh flag false, whereas
     * loadStudentToday sends true.
     */
    public final void loadPlanningData() {
        Base base = Base.instance;
        boolean loggedIn = AppSettings.isLoggedIn();
        if (!loggedIn) {
            showLoginPrompt();
            return;
        }
        needsLogin = false;
        // Content counts as locked until an access decision unlocks it, which also keeps the
        // header animation off.
        contentEnabled = false;
        String authHeader = AppSettings.getAuthorizationHeader();
        PlanningAccessStore cache = getPlanningCache();
        cache.getClass();
        // The stored time is looked up by the auth header passed in, so each account has its own
        // entry.
        Long cacheTs = PlanningAccessStore.getCheckedAt(authHeader);
        if (cacheTs != null) {
            long ts = cacheTs;
            checkPlanningAccess(ts, authHeader);
        } else {
            showLoading();
            MainActivity activity = MainActivity.instance;
            CallRegistry logger = AppContainer.getCallRegistry();
            String studentKey = getStudentKey();
            ApiClient client = AppContainer.getApiClient();
            Call<StudentTodayRes> call = client.service.getToday(authHeader);
            logger.register(studentKey, call);
            call.enqueue(new TaggedHolder(4, this, authHeader, false));
        }
    }

    /**
     * Decides access from stored data when it exists and refreshes that data in the background at
     * most once per calendar day. Without stored data it shows loading and waits for the network
     * answer. Both requests use PlanningAccessCallback, given the stored data or null, and both
     * are tagged with the student key.
     */
    public final void checkPlanningAccess(long nowMs, String authHeader) {
        long nowMs2 = nowMs;
        String authHeader2 = authHeader;
        PlanningAccessStore cache = getPlanningCache();
        PlanningAccessData cached = cache.get(authHeader2);
        if (cached == null) {
            showLoading();
            MainActivity activity = MainActivity.instance;
            CallRegistry logger = AppContainer.getCallRegistry();
            String studentKey = getStudentKey();
            ApiClient client = AppContainer.getApiClient();
            int queryType = 1;
            Call<PlanningAccessRes> call = client.service.checkPlanningAccess(authHeader2, queryType);
            logger.register(studentKey, call);
            call.enqueue(new PlanningAccessCallback(this, null, false, authHeader2, nowMs2));
        } else {
            PlanningAccessData cachedData = cached;
            Number activeTo = cachedData.getActive_to();
            // Active means an expiry exists and nowMs has not passed it; the bound is inclusive.
            // Example: with an expiry of 1000, nowMs 1000 unlocks and nowMs 1001 shows the product
            // panel. A missing expiry always leads to the product panel.
            boolean isActive = activeTo != null && nowMs2 <= activeTo.longValue();
            if (isActive) {
                enableContent();
            } else {
                int trailVal = cachedData.getTrail();
                // A trail value of 1 marks a trial; any other value is treated as not a trial.
                boolean isTrial = trailVal == 1;
                showPlanningOffer(authHeader2, isTrial);
            }
            PlanningAccessStore cache2 = getPlanningCache();
            cache2.getClass();
            Base base = Base.instance;
            SharedPreferences prefs = AppSettings.getPrefs();
            String cacheKey = "planning_access_checked_date_".concat(PlanningAccessStore.getAccessKey(authHeader2));
            String defValue = null;
            String prevDate = prefs.getString(cacheKey, defValue);
            String todayKey = PlanningAccessStore.todayKey();
            // The stored check date is compared with today's key. A match means today's background
            // check has already run, so the cached decision stands without a request; this method
            // only reads that date and never writes it.
            if (!PlanningAlarmUtils.safeEquals(prevDate, todayKey)) {
                MainActivity activity2 = MainActivity.instance;
                CallRegistry logger2 = AppContainer.getCallRegistry();
                String studentKey2 = getStudentKey();
                ApiClient client2 = AppContainer.getApiClient();
                int queryType2 = 1;
                Call<PlanningAccessRes> call2 = client2.service.checkPlanningAccess(authHeader2, queryType2);
                logger2.register(studentKey2, call2);
                call2.enqueue(new PlanningAccessCallback(this, cachedData, false, authHeader2, nowMs2));
            }
        }
    }

    /**
     * Locks the content and shows a spinner-only panel. Flags 496 = 256 + 128 + 64 + 32 + 16 with
     * bit 8 clear: the spinner shows, the icon hides, and there is no action, no OK button and no
     * pulse.
     */
    public final void showLoading() {
        resetButtonAnimations();
        disableContent();
        AccessBinding accessHolder = accessBinding;
        if (accessHolder != null) {
            accessHolder.statusPanel.setVisibility(8);
            showStatePanel(this, 2131231016,
                    "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9",
                    "\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f.",
                    null, null, null, 496);
        } else {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
    }

    /**
     * Loads the current week's report into the main content. When logged out, it shows a login
     * message in the main card instead and sets needsLogin so that onResume retries. When logged
     * in, the progress bar replaces the message card and week section, and a cached request keyed
     * by the auth header plus a fixed name is sent with the default policy.
     */
    public final void loadCurrentWeekReport() {
        Base base = Base.instance;
        boolean loggedIn = AppSettings.isLoggedIn();
        if (!loggedIn) {
            needsLogin = true;
            String msg = "\u06af\u0632\u0627\u0631\u0634 \u0645\u0637\u0627\u0644\u0639\u0647 \u0648 \u0633\u0624\u0627\u0644\u200c\u0647\u0627\u06cc \u0647\u0641\u062a\u0647 \u062c\u0627\u0631\u06cc \u067e\u0633 \u0627\u0632 \u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.";
            FragmentCallback loginCallback = new FragmentCallback(this, 1);
            showMessagePanel("\u0628\u0631\u0627\u06cc \u062f\u06cc\u062f\u0646 \u06af\u0632\u0627\u0631\u0634 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f",
                    msg, "\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645", loginCallback);
            return;
        }
        needsLogin = false;
        DarslogBinding vh = viewHolder;
        vh.getClass();
        ProgressBar progress = vh.progressBar;
        progress.setVisibility(0);
        MaterialCardView messageCard = vh.messageCard;
        messageCard.setVisibility(8);
        LinearLayout weekSection = vh.weekSection;
        weekSection.setVisibility(8);
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        String studentKey = getStudentKey();
        ApiClient client = AppContainer.getApiClient();
        String authHeader = AppSettings.getAuthorizationHeader();
        client.getClass();
        NeverFresh spring = Defaults.DEFAULT_SPRING;
        spring.getClass();
        String cacheKey = ApiClient.cacheKey(authHeader, "current-week-report");
        CurrentWeekToken token = new CurrentWeekToken();
        Type type = token.type;
        type.getClass();
        // CachedLoader is given the client, the auth header and a number that differs per request:
        // 9 here and 7 in loadPlanningProduct.
        CachedLoader loader = new CachedLoader(client, authHeader, 9);
        CachedCall call = client.cachedCall(cacheKey, type, spring, loader);
        logger.register(studentKey, call);
        String key = getStudentKey();
        // The result reaches FragmentCallback with code 0 through ApiCallback, which also receives
        // the student key.
        FragmentCallback callback = new FragmentCallback(this, 0);
        ApiCallback wrapped = new ApiCallback(this, key, callback, 2);
        call.enqueue(wrapped);
    }

    public final PlanningAccessStore getPlanningCache() {
        return (PlanningAccessStore) planningCacheHolder.getValue();
    }

    /**
     * Loads the planning product for the overlay and returns at once while loadingInProgress is
     * set. Otherwise it frees the video player, clears old entries and disables refresh, which
     * also stops that button's pulse through startButtonAnimation. It then shows progress and
     * hides the error and action panels before sending the cached request.
     */
    public final void loadPlanningProduct(String authHeader, boolean forceRefresh) {
        boolean isLoading = loadingInProgress;
        if (isLoading) return;

        loadingInProgress = true;
        releaseVideoPlayer();
        pendingEntries = EmptyList.INSTANCE;

        AccessBinding accessHolder = accessBinding;
        if (accessHolder == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder.refreshButton.setEnabled(false);
        startButtonAnimation();

        AccessBinding accessHolder2 = accessBinding;
        if (accessHolder2 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder2.progressView.setVisibility(0);

        AccessBinding accessHolder3 = accessBinding;
        if (accessHolder3 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder3.errorView.setVisibility(8);

        AccessBinding accessHolder4 = accessBinding;
        if (accessHolder4 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder4.actionPanel.setVisibility(8);

        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        String studentKey = getStudentKey();
        ApiClient client = AppContainer.getApiClient();
        CachePolicy policy = Defaults.DEFAULT_SPRING;
        client.getClass();
        policy.getClass();
        String cacheKey = ApiClient.cacheKey(authHeader, "planning-product:1:1");
        PlanningProductToken token = new PlanningProductToken();
        Type type = token.type;
        type.getClass();
        CachedLoader loader = new CachedLoader(client, authHeader, 7);
        // forceRefresh swaps the cache policy for CacheFirst.INSTANCE. The cache key stays the same,
        // so a forced result lands in the same cache slot.
        CachedCall call = client.cachedCall(cacheKey, type, forceRefresh ? CacheFirst.INSTANCE : policy, loader);
        logger.register(studentKey, call);
        call.enqueue(new TaggedWrapper(0, this));
    }

    /**
     * Replaces each ASCII digit with the character at the same index in a ten-character table and
     * copies every other character unchanged, so the length is preserved. Example: in 3-4, the 3
     * and the 4 become table entries 3 and 4 and the hyphen is kept.
     */
    public static String toPersianDigits(String str) {
        int len = str.length();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            char digit;
            // 48 to 57 are the code points of ASCII 0 to 9, so idx runs from 0 to 9.
            if (48 <= c && c < 58) {
                int idx = c - 48;
                digit = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".charAt(idx);
            } else {
                digit = c;
            }
            sb.append(digit);
        }
        return sb.toString();
    }

    /**
     * Shows the active-status panel when the expiry has not passed and falls back to the product
     * panel otherwise; the content stays locked while this panel shows. The message joins the
     * normalised expiry day and date, with the date's digits converted, or uses a fixed text when
     * that join is blank, and adds an optional remaining count.
     */
    public final void showAccessStatus(String authHeader, long today, PlanningAccessData data) {
        Number expiryNum = data.getActive_to();
        boolean activeString = expiryNum != null && today <= expiryNum.longValue();
        if (activeString) {
            resetButtonAnimations();
            releaseVideoPlayer();
            disableContent();

            AccessBinding accessHolder = accessBinding;
            if (accessHolder == null) {
                PlanningAlarmUtils.throwUninitialized("accessBinding");
                throw null;
            }
            accessHolder.statusPanel.setVisibility(8);

            String safeExpiryDay = normalizeSpaces(data.getActive_day());
            String safeExpiryDate = normalizeSpaces(data.getActive_date());

            String activeDateStr = safeExpiryDate;
            if (safeExpiryDate != null) {
                activeDateStr = toPersianDigits(safeExpiryDate);
            }
            // normalizeSpaces has already turned blank parts into null before they are joined.
            List dateParts = CollectionUtils.listOf(new String[]{safeExpiryDay, activeDateStr});
            String joinedDate = CollectionUtils.joinToString(dateParts, "\u060c ", null, null, null, 62);

            String activeDate;
            if (!StringUtils.isBlank(joinedDate)) {
                activeDate = joinedDate;
            } else {
                activeDate = "\u062a\u0627\u0631\u06cc\u062e \u062b\u0628\u062a\u200c\u0634\u062f\u0647 \u062f\u0631 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627";
            }

            String remainingStr = null;
            Number endTime = data.getActive_to();
            if (endTime != null) {
                // Remaining is the expiry minus today, floored at 0, in the same units as both
                // inputs. Example: expiry 20 and today 17 give 3; expiry 17 and today 17 give 0,
                // which still counts as active above.
                long diff = endTime.longValue() - today;
                if (diff < 0) {
                    diff = 0;
                }
                long remaining = diff;
                String remVal = Long.valueOf(remaining).toString();
                remainingStr = toPersianDigits(remVal);
            }

            Controller actionStub = new Controller(0, this, DarslogFragment.class, "unlockPlanning", "unlockPlanning()V", 0, 6);
            String msgBody = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc \u062a\u0627 " + activeDate + "\n"
                + (remainingStr != null ? StringUtils2.concat(" (\u06cc\u0639\u0646\u06cc \u0627\u0645\u0631\u0648\u0632 \u0648 ", remainingStr, " \u0631\u0648\u0632 \u062f\u06cc\u06af\u0647)") : "")
                + " \u0641\u0639\u0627\u0644 \u0627\u0633\u062a.";

            PlanningDataCallback statusCallback = new PlanningDataCallback(this, data, authHeader, 1);

            // Flags 8: the icon replaces the spinner, and the renewal action with
            // PlanningDataCallback, the OK button bound to the unlockPlanning reference and the
            // action pulse all stay.
            showStatePanel(this, 2131231244, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0634\u0645\u0627 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a",
                    msgBody, "\u062a\u0645\u062f\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9", statusCallback, actionStub, 8);
        } else {
            boolean isTrial = data.getTrail() == 1;
            showPlanningOffer(authHeader, isTrial);
        }
    }

    /**
     * Switches the overlay to the product panel. It stops the action pulse, hides the message
     * panel, shows the status panel with the trial badge only for non-trial users, and starts the
     * product load without forcing the cache.
     */
    public final void showPlanningOffer(String authHeader, boolean isTrial) {
        stopActionPulse();
        showActionButton = false;
        this.isTrial = isTrial;
        pendingRetry = false;
        disableContent();

        AccessBinding accessHolder = accessBinding;
        if (accessHolder == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder.messagePanel.setVisibility(8);

        AccessBinding accessHolder2 = accessBinding;
        if (accessHolder2 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessHolder2.statusPanel.setVisibility(0);

        AccessBinding accessHolder3 = accessBinding;
        if (accessHolder3 == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        // 8 is GONE and 0 is VISIBLE, so the badge is hidden when isTrial is true.
        accessHolder3.trialBadge.setVisibility(isTrial ? 8 : 0);

        loadPlanningProduct(authHeader, false);
    }

    /**
     * Shows the error view in the status panel in place of progress and actions. The refresh
     * button is disabled first, so startButtonAnimation resets its pulse.
     */
    public final void showDisabledState() {
        AccessBinding accessHolder = accessBinding;
        if (accessHolder == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        pendingEntries = EmptyList.INSTANCE;
        accessHolder.refreshButton.setEnabled(false);
        startButtonAnimation();
        accessHolder.progressView.setVisibility(8);
        accessHolder.actionPanel.setVisibility(8);
        accessHolder.errorView.setVisibility(0);
    }

    /**
     * Locks the main content behind the overlay: scrolling stops, descendants cannot take focus
     * (393216 is FOCUS_BLOCK_DESCENDANTS), the content is dimmed and on API 31+ also blurred, the
     * overlay is shown and swipe refresh is turned on.
     */
    public final void disableContent() {
        contentEnabled = false;
        stopHeaderAnimation();

        DarslogBinding vh = viewHolder;
        vh.getClass();
        vh.contentScroll.setEnabled(false);
        vh.contentScroll.setDescendantFocusability(393216);

        int sdk = Build.VERSION.SDK_INT;
        float alpha = 0.82f;
        // Below API 31 no blur is applied and the content is dimmed harder: alpha 0.48 instead of
        // 0.82.
        if (sdk < 31) {
            alpha = 0.48f;
        }
        vh.contentScroll.setAlpha(alpha);

        if (sdk >= 31) {
            FrameLayout scroll = vh.contentScroll;
            Shader.TileMode tile = Shader.TileMode.CLAMP;
            scroll.setRenderEffect(BlurEffects.createBlur());
        }

        AccessBinding accessVh = accessBinding;
        if (accessVh == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessVh.root.setVisibility(0);
        updateMenuItemVisibility();
        vh.refreshLayout.setEnabled(true);
    }

    /**
     * Unlocks the content and hides the overlay. Overlay animations and the player are stopped
     * first. contentEnabled is set before startHeaderAnimation so the header can run, focus
     * returns (262144 is FOCUS_AFTER_DESCENDANTS), and swipe refresh is stopped and disabled. The
     * week report is loaded only on the first unlock per view.
     */
    public final void enableContent() {
        resetButtonAnimations();
        stopActionPulse();
        releaseVideoPlayer();
        contentEnabled = true;
        startHeaderAnimation();

        DarslogBinding vh = viewHolder;
        vh.getClass();
        vh.contentScroll.setEnabled(true);
        vh.contentScroll.setDescendantFocusability(262144);
        vh.contentScroll.setAlpha(1.0f);

        if (Build.VERSION.SDK_INT >= 31) {
            BlurEffects.clearBlur(vh.contentScroll);
        }

        AccessBinding accessVh = accessBinding;
        if (accessVh == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessVh.root.setVisibility(8);
        updateMenuItemVisibility();
        vh.refreshLayout.setRefreshing(false);
        vh.refreshLayout.setEnabled(false);

        if (accessChecked) return;

        accessChecked = true;
        Base base = Base.instance;
        boolean loggedIn = AppSettings.isLoggedIn();
        if (loggedIn) {
            needsLogin = false;
            loadCurrentWeekReport();
        } else {
            needsLogin = true;
            String loginMsg = "\u06af\u0632\u0627\u0631\u0634 \u0645\u0637\u0627\u0644\u0639\u0647 \u0648 \u0633\u0624\u0627\u0644\u200c\u0647\u0627\u06cc \u0647\u0641\u062a\u0647 \u062c\u0627\u0631\u06cc \u067e\u0633 \u0627\u0632 \u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.";
            FragmentCallback loginCallback = new FragmentCallback(this, 1);
            showMessagePanel("\u0628\u0631\u0627\u06cc \u062f\u06cc\u062f\u0646 \u06af\u0632\u0627\u0631\u0634 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f",
                    loginMsg, "\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645", loginCallback);
        }
    }

    // flags: bit 8 shows the icon instead of the spinner; 16, 32, 64, 128 drop the action text,
    // the action, the OK button text and the OK handler; 256 turns the action pulse off
    public static void showStatePanel(DarslogFragment fragment, int iconRes, String titleText, String messageText, String actionText, Action action, Controller controlStub, int flags) {
        boolean showLoading = (flags & 8) == 0;
        if ((flags & 16) != 0) {
            actionText = null;
        }
        Action safeAction = (flags & 32) != 0 ? null : action;
        String okText = (flags & 64) != 0 ? null : "\u0628\u0633\u06cc\u0627\u0631 \u062e\u0648\u0628";
        Controller safeControl = (flags & 128) != 0 ? null : controlStub;
        boolean showAction = (flags & 256) == 0;

        AccessBinding accessVh = fragment.accessBinding;
        if (accessVh == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }

        MaterialButton primaryBtn = accessVh.primaryButton;
        MaterialButton okBtn = accessVh.secondaryButton;
        ImageView iconView = accessVh.icon;
        accessVh.messagePanel.setVisibility(0);

        iconView.setImageResource(iconRes);
        // Only this icon gets an explicit tint here; the tint is not reset for other icons, so
        // they keep whatever tint the view already had.
        if (iconRes == 2131231244) {
            Context iconCtx = iconView.getContext();
            ColorStateList tintList = ColorStateList.valueOf(iconCtx.getColor(2131099760));
            iconView.setImageTintList(tintList);
        }

        iconView.setVisibility(showLoading ? 8 : 0);
        accessVh.spinner.setVisibility(showLoading ? 0 : 8);
        accessVh.title.setText(titleText);
        accessVh.message.setText(messageText);

        // The action container is hidden when actionText is null, yet the click listener is still
        // replaced, with a null action when bit 32 is set.
        accessVh.actionContainer.setVisibility(actionText == null ? 8 : 0);
        primaryBtn.setText(actionText != null ? actionText : "");
        primaryBtn.setOnClickListener(new ActionClickListener(2, safeAction));

        okBtn.setVisibility(okText != null ? 0 : 8);
        okBtn.setText(okText != null ? okText : "");
        okBtn.setOnClickListener(new ActionClickListener(0, safeControl));

        // showActionButton is updated before updateActionPulse, so the pulse decision sees this
        // panel's setting.
        fragment.showActionButton = showAction;
        fragment.updateActionPulse();
    }

    /**
     * Shows the main-area message card in place of the progress bar and the week section, with one
     * action button. It changes nothing in the overlay.
     */
    public final void showMessagePanel(String titleText, String primaryText, String actionText, Action action) {
        DarslogBinding vh = viewHolder;
        vh.getClass();
        vh.progressBar.setVisibility(8);
        vh.weekSection.setVisibility(8);
        vh.messageCard.setVisibility(0);
        vh.messageTitle.setText(titleText);
        vh.messageBody.setText(primaryText);
        MaterialButton button = vh.actionButton;
        button.setText(actionText);
        button.setOnClickListener(new ActionClickListener(1, action));
    }

    /**
     * Keeps the toolbar item shown only while the overlay is not visible. If the item was never
     * added or has already been removed, it does nothing.
     */
    public final void updateMenuItemVisibility() {
        MainActivity activity = MainActivity.instance;
        MaterialToolbar matToolbar = (MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth;
        MenuItem menuItem = matToolbar.getMenu().findItem(43021);
        if (menuItem == null) return;

        AccessBinding accessVh = accessBinding;
        if (accessVh == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        int visibility = accessVh.root.getVisibility();
        boolean shouldHide = visibility != 0;
        menuItem.setVisible(shouldHide);
    }

    /**
     * Refresh handler: it reloads access only while the overlay is visible; with the content
     * unlocked it just stops the spinner.
     */
    public final void refreshOrLoad() {
        AccessBinding accessVh = accessBinding;
        if (accessVh == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        int visibility = accessVh.root.getVisibility();
        if (visibility == 0) {
            loadStudentToday();
            return;
        }
        DarslogBinding vh = viewHolder;
        vh.getClass();
        vh.refreshLayout.setRefreshing(false);
    }

    /**
     * Forced access reload that bypasses the cached decision. When logged out, the spinner stops
     * and the login prompt shows. When logged in, isRefreshing is set so that stopRefreshing can
     * end the spinner later, the overlay shows loading, and the today request is sent with refresh
     * flag true.
     */
    public final void loadStudentToday() {
        Base base = Base.instance;
        boolean loggedIn = AppSettings.isLoggedIn();
        if (!loggedIn) {
            DarslogBinding vh = viewHolder;
            vh.getClass();
            vh.refreshLayout.setRefreshing(false);
            showLoginPrompt();
            return;
        }
        isRefreshing = true;
        String authHeader = AppSettings.getAuthorizationHeader();
        showLoading();
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        String studentKey = getStudentKey();
        ApiClient client = AppContainer.getApiClient();
        Call<StudentTodayRes> call = client.service.getToday(authHeader);
        logger.register(studentKey, call);
        call.enqueue(new TaggedHolder(4, this, authHeader, true));
    }

    /**
     * Ends the swipe spinner only for a refresh this fragment started. Without a view the flag
     * stays set.
     */
    public final void stopRefreshing() {
        boolean refreshing = isRefreshing;
        if (refreshing) {
            DarslogBinding vh = viewHolder;
            if (vh != null) {
                isRefreshing = false;
                vh.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Trims the text and collapses each whitespace run to one space; null or blank text gives
     * null. Example: leading spaces are dropped, and a newline with spaces between two words
     * becomes a single space.
     */
    public static String normalizeSpaces(String text) {
        if (text == null) return null;

        String trimmed = StringUtils.trim(text).toString();
        Pattern pattern = Pattern.compile("\\s+");
        pattern.getClass();
        String replaced = pattern.matcher(trimmed).replaceAll(" ");
        replaced.getClass();

        if (replaced.length() > 0) return replaced;
        return null;
    }

    /**
     * Detaches the player from the view before releasing it, then clears both the player and its
     * URL so that the next product load starts without one.
     */
    public final void releaseVideoPlayer() {
        AccessBinding accessVh = accessBinding;
        if (accessVh == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessVh.playerView.setPlayer(null);

        ExoPlayer ctrl = playerController;
        if (ctrl != null) {
            ctrl.release();
        }
        playerController = null;
        playbackUrl = null;
    }

    /**
     * Removes the stored student_token with apply, which writes asynchronously, shows a long toast
     * (1 is LENGTH_LONG) and returns to the login prompt.
     */
    public final void logout() {
        stopRefreshing();
        Base base = Base.instance;
        SharedPreferences prefs = AppSettings.getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("student_token");
        editor.apply();

        Context ctx = hostContext();
        String msg = "\u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f.";
        Toast.makeText(ctx, msg, 1).show();
        showLoginPrompt();
    }

    /**
     * Locks the content and shows the failure panel, whose retry action is bound to
     * refreshPlanningAccess. Flags 456: the icon shows, and there is no OK button and no pulse.
     */
    public final void showAccessFailure() {
        stopRefreshing();
        resetButtonAnimations();
        disableContent();

        AccessBinding accessVh = accessBinding;
        if (accessVh == null) {
            PlanningAlarmUtils.throwUninitialized("accessBinding");
            throw null;
        }
        accessVh.statusPanel.setVisibility(8);

        String errorMsg = "\u0644\u0637\u0641\u0627\u064b \u0627\u0632 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u062e\u0627\u0645\u0648\u0634 \u0628\u0648\u062f\u0646 VPN \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f \u0648 \u0633\u067e\u0633 \u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.";
        Controller retryStub = new Controller(0, this, DarslogFragment.class, "refreshPlanningAccess", "refreshPlanningAccess()V", 0, 5);
        showStatePanel(this, 2131231174,
                "\u0628\u0631\u0631\u0633\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
                errorMsg, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f", retryStub, null, 456);
    }

    /**
     * Builds a single-layer column chart whose only column style uses a solid fill of the resolved
     * colour and a corner radius of 18. The remaining numeric arguments are passed through to the
     * chart types unchanged.
     */
    public final CartesianChart createChartTheme(int colorRes) {
        Context ctx = hostContext();
        int tintColor = ctx.getColor(colorRes);
        ColorFill fill = new ColorFill(tintColor);
        float cornerRadius = 18.0f;
        int insetFill = EdgeInsets.UNSET;
        EdgeInsets paddings = ConcurrencyUtils.createFourStops(35, 35, 35, 35);

        ColumnEntry entry = new ColumnEntry(fill, cornerRadius, paddings, null, 0.0f, 120);
        List entries = CollectionUtils.listOf(new ColumnEntry[]{entry});
        SeriesModel series = new SeriesModel(entries);

        ValueFormatter labelRenderer = new ValueFormatter(25);

        ChartLayer[] layers = new ChartLayer[] {
            new ChartLayer(series, cornerRadius, null, null, null, 0.0f, labelRenderer, 892)
        };

        ByteTransform transition = new ByteTransform(4);
        return new CartesianChart(layers, null, null, null, null, transition, null, 16254);
    }

    /**
     * Rebuilds the weekday row as one equal-width column per report item, with a day label above a
     * bold value; the container is emptied first, so repeated calls replace the columns rather
     * than add to them. values is read by the same index as days, so it must hold at least as many
     * entries, or ArrayList.get throws.
     */
    public final void populateWeekdayRow(LinearLayout container, List days, ArrayList values, int valueColorRes) {
        List reportItems = days;
        int listSize = CollectionUtils.collectionSizeOrDefault(reportItems, 10);
        ArrayList dayLabels = new ArrayList<>(listSize);

        Iterator itemIter = reportItems.iterator();
        int counter = 0;

        while (true) {
            boolean hasNext = itemIter.hasNext();
            if (!hasNext) break;

            Object item = itemIter.next();
            int cur = counter;
            int nextCounter = cur + 1;

            // counter can go negative only after int overflow; this is the standard guard of
            // indexed iteration.
            if (cur < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }

            CurrentWeekReportItem reportInfo = (CurrentWeekReportItem) item;
            // A day's own name wins when it is present. All whitespace is removed from it, and two
            // compound names get U+200C put back between their parts, which gives the same
            // character sequences as the matching weekdayNames entries.
            CurrentWeekReportDay dayData = reportInfo.getDay();
            String rawLabel = dayData != null ? dayData.getFaName() : null;

            String cleanLabel = null;
            if (rawLabel != null) {
                String trimmedLabel = StringUtils.trim(rawLabel).toString();
                Pattern spacePattern = Pattern.compile("\\s+");
                spacePattern.getClass();
                String noSpaces = spacePattern.matcher(trimmedLabel).replaceAll("");
                noSpaces.getClass();
                String fixedJoint = StringUtilsKt.replaceString(noSpaces, "\u0633\u0647\u0634\u0646\u0628\u0647",
                        "\u0633\u0647\u200c\u0634\u0646\u0628\u0647");
                String fixedP5 = StringUtilsKt.replaceString(fixedJoint, "\u067e\u0646\u062c\u0634\u0646\u0628\u0647",
                        "\u067e\u0646\u062c\u200c\u0634\u0646\u0628\u0647");
                cleanLabel = fixedP5;
            }

            String finalLabel = null;
            if (cleanLabel != null && cleanLabel.length() > 0) {
                finalLabel = cleanLabel;
            }

            // Fallback by position: indexes 0 to 6 take weekdayNames, and beyond that the label is
            // a prefix plus the 1-based position, so the item at index 8 gets 9.
            if (finalLabel == null) {
                int bounds = cur;
                int sizeLimit = weekdayNames.size();
                boolean inRange = false;

                if (bounds >= 0) {
                    if (bounds < sizeLimit) {
                        inRange = true;
                    }
                }

                if (inRange) {
                    List wKdays = weekdayNames;
                    finalLabel = (String) wKdays.get(bounds);
                } else {
                    int defDay = nextCounter;
                    String prefix = "\u0631\u0648\u0632 ";
                    finalLabel = HashUtils.withPrefix(defDay, prefix);
                }
            }

            dayLabels.add(finalLabel);
            counter = nextCounter;
        }

        // Clear Weekday Layout row items
        container.removeAllViews();

        int rowIndex = 0;
        Iterator labelsIter = dayLabels.iterator();
        while (true) {
            boolean hasLabel = labelsIter.hasNext();
            if (!hasLabel) break;

            Object lbl = labelsIter.next();
            int curRow = rowIndex;
            int nextRow = curRow + 1;

            if (curRow < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }

            String finalLbl = (String) lbl;
            // Week item container columns
            LinearLayout rowItem = new LinearLayout(hostContext());
            int wrapContent = -2;
            // A width of 0 with weight 1 gives every column an equal share of the row.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(0, wrapContent, 1.0f);
            rowItem.setLayoutParams(rowParams);

            // 17 is Gravity.CENTER; orientation 1 is VERTICAL.
            int gravCenter = 17;
            rowItem.setGravity(gravCenter);
            rowItem.setOrientation(1);

            // Text view weekday title label
            TextView titleView = new TextView(hostContext());
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(-1, -2);
            titleView.setLayoutParams(cellParams);

            titleView.setGravity(gravCenter);
            int oneLine = 1;
            titleView.setMaxLines(oneLine);
            titleView.setText(finalLbl);

            Context tincCtx = hostContext();
            int titleColor = tincCtx.getColor(2131099781);
            titleView.setTextColor(titleColor);

            // API 27+ sets uniform auto-size from 8 to 10 through AutoSizeCompat. Older versions
            // get it only if the view implements TextAutoSizeConfigurable, with type 1 (uniform)
            // and unit 2 (sp).
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 27) {
                AutoSizeCompat.setUniform(titleView, 8, 10);
            } else {
                boolean isFormatter = titleView instanceof TextAutoSizeConfigurable;
                if (isFormatter) {
                    int autoSizeType = 1;
                    int autoSizeUnit = 2;
                    ((TextAutoSizeConfigurable) titleView).setAutoSizeTextTypeUniformWithConfiguration(8, 10, autoSizeType, autoSizeUnit);
                }
            }
            rowItem.addView(titleView);

            // Value text view row element
            String cellVal = (String) values.get(curRow);
            TextView gradeView = new TextView(hostContext());
            LinearLayout.LayoutParams gradeParams = new LinearLayout.LayoutParams(-1, -2);
            gradeView.setLayoutParams(gradeParams);

            gradeView.setGravity(gravCenter);
            gradeView.setMaxLines(oneLine);
            gradeView.setText(cellVal);

            Context tinctCtx2 = hostContext();
            int gradeColor = tinctCtx2.getColor(valueColorRes);
            gradeView.setTextColor(gradeColor);

            float sizeSp = 11.0f;
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the value text is 11 sp regardless of the
            // title's auto-size.
            gradeView.setTextSize(2, sizeSp);

            // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
            int bolds = 1;
            gradeView.setTypeface(gradeView.getTypeface(), bolds);
            rowItem.addView(gradeView);

            // Add cell item to the weekdays layout view
            container.addView(rowItem);
            rowIndex = nextRow;
        }
    }
}
