/*
 * Holds direct references to one inflated Darslog layout, so the fragment reads its views without
 * lookups. Every field is final and set by the constructor in parameter order; nothing is checked
 * for null, so a binding is only as complete as the views passed in.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.patrykandpatrick.vico.views.cartesian.CartesianChartView;

/**
 * The views of the Darslog screen: the pull-to-refresh root, the header buttons and access card,
 * the scrolling content, and the current week's report: its two charts (questions, study time)
 * each with a row of per-day values, the totals and the week's dates, and the loading spinner and
 * message card shown in its place.
 */
public final class DarslogBinding {
    /**
     * root is the layout's top view, typed as a SwipeRefreshLayout just like refreshLayout.
     */
    public final SwipeRefreshLayout root;
    public final MaterialButton primaryButton;
    /** The message card's button. */
    public final MaterialButton actionButton;
    public final Encoder2 cardGroup;
    public final NestedScrollView contentScroll;
    public final SwipeRefreshLayout refreshLayout;
    /** The questions chart and its row of per-day counts. */
    public final CartesianChartView trendChart;
    public final LinearLayout questionChart;
    /** The study-time chart and its row of per-day times. */
    public final CartesianChartView weekChart;
    public final LinearLayout timeChart;
    public final TextView totalQuestionsText;
    public final TextView totalTimeText;
    /** The report, hidden while it loads or when the message card stands in for it. */
    public final LinearLayout weekSection;
    /**
     * dateRangeText shows the dates of the reported week.
     */
    public final TextView dateRangeText;
    /**
     * progressBar and messageCard take the report's place: the spinner while it loads, and the
     * card with its title, body and actionButton when a message is shown instead.
     */
    public final ProgressBar progressBar;
    public final MaterialCardView messageCard;
    public final TextView messageBody;
    public final TextView messageTitle;

    /**
     * Eighteen views come in a fixed order. Swapping two of the same type, such as the two charts
     * or the two SwipeRefreshLayouts, still compiles but wires the wrong view.
     */
    public DarslogBinding(SwipeRefreshLayout root, MaterialButton primaryButton, MaterialButton actionButton,
            Encoder2 cardGroup, NestedScrollView contentScroll, SwipeRefreshLayout refreshLayout,
            CartesianChartView trendChart, LinearLayout questionChart, CartesianChartView weekChart,
            LinearLayout timeChart, TextView totalQuestionsText, TextView totalTimeText, LinearLayout weekSection,
            TextView dateRangeText, ProgressBar progressBar, MaterialCardView messageCard, TextView messageBody,
            TextView messageTitle) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.actionButton = actionButton;
        this.cardGroup = cardGroup;
        this.contentScroll = contentScroll;
        this.refreshLayout = refreshLayout;
        this.trendChart = trendChart;
        this.questionChart = questionChart;
        this.weekChart = weekChart;
        this.timeChart = timeChart;
        this.totalQuestionsText = totalQuestionsText;
        this.totalTimeText = totalTimeText;
        this.weekSection = weekSection;
        this.dateRangeText = dateRangeText;
        this.progressBar = progressBar;
        this.messageCard = messageCard;
        this.messageBody = messageBody;
        this.messageTitle = messageTitle;
    }
}
