/*
 * A plain holder of view references for two different screens, filled once by one of two
 * constructors and then read field by field. The constructors take 25 and 24 arguments, and the
 * settings one's second is an ImageButton, so the overloads are told apart by count and type.
 * Inside each, arguments are copied by position into fields whose names often differ from the
 * parameter names.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * View holder of two screens: the settings screen (its grade search field, theme, splash and
 * option buttons) and the final exam screen (pdf, answer options, timer and action buttons). Each
 * constructor fills the fields of its screen; the other screen's fields stay null.
 */
public final class SearchFieldHolder {
    /**
     * The top view of whichever screen was bound, and the only final field.
     */
    public final View root;

    // ---- settings screen ----
    public ImageButton themeIcon;
    public View infoTitle;
    public View themeButton;
    public View profileButton;
    public View button10;
    public View infoTitleText;
    public View button7;
    public View button8;
    public View button9;
    public View button81;
    public View button82;
    public View searchField;
    public View accountRow;
    public View infoCard;
    public View infoText;
    public View splashRow;
    public View materialSwitchSplash;
    public View searchLayout;
    public View themeToggle;
    public View autoPanelButton;
    public View autoPanel;
    public View themeLabel;
    public View titleText;

    // ---- both screens ----
    public View closeButton;

    // ---- final exam screen ----
    public View option1;
    public View option2;
    public View option3;
    public View option4;
    public View option5;
    public View submitButton;
    public View reviewButton;
    public View helpIcon;
    public View skipButton;
    public View loadingLayout;
    public View infoLayout;
    public View helpView;
    public View pdfView;
    public TextView messageText;
    public TextView questionText;
    public TextView timerText;
    public TextView scoreText;
    public View retryButton;
    public View topBar;
    /** The final exam screen's hint that the answer sheet follows the last question. */
    public View answerHint;

    /** The settings screen. */
    public SearchFieldHolder(View root, ImageButton manualPanel, View optionButton1, View cancelButton,
            View closeButton, View accountButton, View optionButton10, View optionButton11,
            View optionButton7, View optionButton8, View optionButton9, View optionButton91,
            View optionButton92, View gradeField, View closeLabel, View themeHintCard,
            View infoLabel, View infoTitleLabel, View splashSwitch, View gradeLayout,
            View themeText, View themeHint, View themeIconText, View themeLabelText,
            View titleLabel) {
        // Every argument but the second is a View, so swapping two of them still compiles and
        // quietly binds the wrong view; caller and parameter order must stay in step.
        this.root = root;
        // Kept as an ImageButton, unlike the rest, so ImageButton methods need no cast.
        this.themeIcon = manualPanel;
        this.infoTitle = optionButton1;
        // Names change across the copy: cancelButton goes into themeButton, accountButton into
        // profileButton, and optionButton91 and 92 into button81 and button82.
        this.themeButton = cancelButton;
        this.closeButton = closeButton;
        this.profileButton = accountButton;
        this.button10 = optionButton10;
        this.infoTitleText = optionButton11;
        this.button7 = optionButton7;
        this.button8 = optionButton8;
        this.button9 = optionButton9;
        this.button81 = optionButton91;
        this.button82 = optionButton92;
        // The grade field is what searchField holds, and gradeLayout goes into searchLayout.
        this.searchField = gradeField;
        // closeLabel goes into accountRow, themeHintCard into infoCard and infoTitleLabel into
        // splashRow.
        this.accountRow = closeLabel;
        this.infoCard = themeHintCard;
        this.infoText = infoLabel;
        this.splashRow = infoTitleLabel;
        this.materialSwitchSplash = splashSwitch;
        this.searchLayout = gradeLayout;
        // themeText, themeHint and themeIconText go into themeToggle, autoPanelButton and
        // autoPanel.
        this.themeToggle = themeText;
        this.autoPanelButton = themeHint;
        this.autoPanel = themeIconText;
        this.themeLabel = themeLabelText;
        this.titleText = titleLabel;
    }

    /** The final exam screen. */
    public SearchFieldHolder(View root, View closeImageButton, View button1, View button2,
            View button3, View button4, View button5, View button6, View button7,
            View helpButton, View button8, View menuButton, View resetButton, View contentLayout,
            View topBar, View actionsRow, View answersRow, View footerRow, View pdfView,
            TextView messageText, TextView titleText, TextView timerText, TextView hintText,
            TextView statusText) {
        // Only the exam screen's fields and the shared root and closeButton are set; every
        // settings field stays null, so code that serves both screens must check for null.
        this.root = root;
        this.closeButton = closeImageButton;
        // button1 to button5 fill option1 to option5, button6 submitButton, button7 reviewButton
        // and button8 skipButton.
        this.option1 = button1;
        this.option2 = button2;
        this.option3 = button3;
        this.option4 = button4;
        this.option5 = button5;
        this.submitButton = button6;
        this.reviewButton = button7;
        this.helpIcon = helpButton;
        this.skipButton = button8;
        // contentLayout becomes loadingLayout, answersRow infoLayout and footerRow helpView.
        this.loadingLayout = contentLayout;
        this.infoLayout = answersRow;
        this.helpView = footerRow;
        this.pdfView = pdfView;
        this.messageText = messageText;
        // titleText lands in questionText, hintText in scoreText and statusText in answerHint.
        this.questionText = titleText;
        this.timerText = timerText;
        this.scoreText = hintText;
        // resetButton is kept as retryButton.
        this.retryButton = resetButton;
        this.topBar = topBar;
        this.answerHint = statusText;
    }
}
