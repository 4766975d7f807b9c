/*
 * One binding type stands in for several layouts: the nine-argument constructor stores each of
 * eight views under every name any layout uses for that slot, so each group of names is one
 * object. The five-argument constructor passes nulls to it, then fills its own four fields; no
 * constructor sets the analytics fields.
 */
package unnamed;

import android.view.View;

/**
 * View holder of a root and eight views, shared by three layouts; each layout reads the views
 * under its own names (the help video dialog has its own constructor, below):
 * the exam-or-quiz screen (start, reset, grade list, general list, dedicated list, the two
 * toggles, the selected count), a payment row (action, title, amount, code, date, status,
 * discount, gateway) and the quiz result dialog (close button, close icon, list, correct,
 * unanswered, message, score, wrong).
 */
public final class PaymentItemBinding {
    /**
     * root is the only field both constructors set from an argument.
     */
    public final View root;

    public final Object startButton;
    public final Object actionButton;
    public final Object button;
    public final Object closeButton;

    public final Object retryButton;
    public final Object titleView;
    public final Object label;
    public final Object closeIcon;

    public final Object gradeList;
    public final Object amountView;
    public final Object recyclerView;

    public final Object generalList;
    public final Object firstRecycler;
    public final Object codeView;
    public final Object correctLabel;

    public final Object dedicatedList;
    public final Object secondRecycler;
    public final Object dateView;
    public final Object unansweredLabel;

    public final Object generalToggle;
    public final Object statusView;
    public final Object messageLabel;

    public final Object dedicatedToggle;
    public final Object discountView;
    public final Object scoreLabel;

    public final Object selectedCountText;
    public final Object gatewayView;
    public final Object wrongLabel;

    /**
     * The first argument becomes startButton, actionButton, button and closeButton at once, so any
     * of those names reads the same view.
     */
    public PaymentItemBinding(View root, Object first, Object second, Object third, Object fourth,
                              Object fifth, Object sixth, Object seventh, Object eighth) {
        this.root = root;
        this.startButton = first;
        this.actionButton = first;
        this.button = first;
        this.closeButton = first;
        this.retryButton = second;
        this.titleView = second;
        this.label = second;
        this.closeIcon = second;
        this.gradeList = third;
        this.amountView = third;
        this.recyclerView = third;
        this.generalList = fourth;
        this.firstRecycler = fourth;
        this.codeView = fourth;
        this.correctLabel = fourth;
        this.dedicatedList = fifth;
        this.secondRecycler = fifth;
        this.dateView = fifth;
        this.unansweredLabel = fifth;
        this.generalToggle = sixth;
        this.statusView = sixth;
        this.messageLabel = sixth;
        this.dedicatedToggle = seventh;
        this.discountView = seventh;
        this.scoreLabel = seventh;
        this.selectedCountText = eighth;
        this.gatewayView = eighth;
        this.wrongLabel = eighth;
    }

    /**
     * The help video dialog (FilterFragment): its root, the "don't show again" check box, the hint
     * icon and the button that open the details, and the details (closed at first).
     */
    public PaymentItemBinding(View root, Object checkBox, Object icon, Object expandButton, Object detailsLayout) {
        // Chaining sets every slot field to null, so for this dialog only checkBox, icon,
        // expandButton and detailsLayout hold views.
        this(root, null, null, null, null, null, null, null, null);
        this.checkBox = checkBox;
        this.icon = icon;
        this.expandButton = expandButton;
        this.detailsLayout = detailsLayout;
    }

    /**
     * Non-final so the second constructor can assign them after chaining; the first leaves them
     * null.
     */
    public Object checkBox;
    public Object icon;
    public Object expandButton;
    public Object detailsLayout;

    /**
     * Where the same merged type serves the analytics uploader: its event store (eventStore),
     * its clock, and the store of upload health (store). Null in the view layouts.
     */
    public Object eventStore;
    /**
     * Like eventStore, set by no constructor here, so null until assigned.
     */
    public Object clock;
    public Object store;
}
