/*
 * Holds a reference to every view of one dashboard layout as a final field, so code that fills the
 * screen reaches the views without lookups. The views fall into groups: three shortcut buttons; a
 * state overlay with progress, icon, title, subtitle and action button; a planning section; a
 * report section with its own progress, error card, retry button and content; two charts, each
 * inside its container; and a nested binding for the today card. Nothing here changes after
 * construction, and showing or hiding the groups is left to the code using them.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.patrykandpatrick.vico.views.cartesian.CartesianChartView;

/** The dashboard's views. */
public final class HandlerHolder {

    public final FrameLayout root;
    public final MaterialButton firstShortcutButton;
    public final MaterialButton secondShortcutButton;
    public final MaterialButton thirdShortcutButton;
    public final MaterialButton reportRetryButton;
    public final MaterialCardView gradeNoticeCard;
    public final MaterialButton stateActionButton;
    public final TextView stateSubtitleText;
    public final ImageView stateIcon;
    public final FrameLayout stateOverlay;
    public final ProgressBar stateProgress;
    public final TextView stateTitleText;
    public final LinearLayout planningContent;
    public final ProgressBar reportProgress;
    public final MaterialCardView reportErrorCard;
    public final TextView reportErrorSubtitleText;
    public final TextView reportErrorTitleText;
    public final LinearLayout reportContent;
    public final CartesianChartView primaryChart;
    public final LinearLayout primaryChartContainer;
    public final CartesianChartView secondaryChart;
    public final LinearLayout secondaryChartContainer;
    /**
     * This field is a binding, not a view; the today card's own views are reached through it.
     */
    public final FragmentBinding todayCard;

    /**
     * Parameters follow the field order exactly. Many share a type, so swapping two of them, such
     * as the state title and subtitle TextViews, still compiles and just puts text in the wrong
     * place.
     */
    public HandlerHolder(FrameLayout root, MaterialButton firstShortcutButton, MaterialButton secondShortcutButton,
                         MaterialButton thirdShortcutButton, MaterialButton reportRetryButton, MaterialCardView gradeNoticeCard,
                         MaterialButton stateActionButton, TextView stateSubtitleText, ImageView stateIcon,
                         FrameLayout stateOverlay, ProgressBar stateProgress, TextView stateTitleText,
                         LinearLayout planningContent, ProgressBar reportProgress, MaterialCardView reportErrorCard,
                         TextView reportErrorSubtitleText, TextView reportErrorTitleText, LinearLayout reportContent,
                         CartesianChartView primaryChart, LinearLayout primaryChartContainer,
                         CartesianChartView secondaryChart, LinearLayout secondaryChartContainer, FragmentBinding todayCard) {
        this.root = root;
        this.firstShortcutButton = firstShortcutButton;
        this.secondShortcutButton = secondShortcutButton;
        this.thirdShortcutButton = thirdShortcutButton;
        this.reportRetryButton = reportRetryButton;
        this.gradeNoticeCard = gradeNoticeCard;
        this.stateActionButton = stateActionButton;
        this.stateSubtitleText = stateSubtitleText;
        this.stateIcon = stateIcon;
        this.stateOverlay = stateOverlay;
        this.stateProgress = stateProgress;
        this.stateTitleText = stateTitleText;
        this.planningContent = planningContent;
        this.reportProgress = reportProgress;
        this.reportErrorCard = reportErrorCard;
        this.reportErrorSubtitleText = reportErrorSubtitleText;
        this.reportErrorTitleText = reportErrorTitleText;
        this.reportContent = reportContent;
        this.primaryChart = primaryChart;
        this.primaryChartContainer = primaryChartContainer;
        this.secondaryChart = secondaryChart;
        this.secondaryChartContainer = secondaryChartContainer;
        this.todayCard = todayCard;
    }
}
