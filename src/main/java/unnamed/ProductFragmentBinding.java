/*
 * Holds every view of the product sheet under two sets of names: the constructor stores the 39
 * views it receives, then points a second set of fields at the same objects, and finally builds
 * three TextViews of its own. Changing a view through one name changes it under the other, since
 * no view is copied. All fields are final, so a binding stays tied to one inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.privitra.app.KeyboardDismissFrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** Views of the product purchase sheet: the product cards, the discount code box and the totals. */
public final class ProductFragmentBinding {
    /**
     * Also supplies the Context for the three period TextViews, so it must not be null.
     */
    public final KeyboardDismissFrameLayout rootLayout;
    public final TextView finalPriceText;
    public final TextView originalPriceText;
    /**
     * Each of the four product cards gets a second name below (allBooksItem and so on) that points
     * to the same MaterialCardView.
     */
    public final MaterialCardView allBooksCard;
    public final MaterialButton applyButton;
    public final AppCompatImageButton clearCodeButton;
    public final MaterialCardView specialBooksCard;
    public final MaterialCardView publicBooksCard;
    /**
     * The three summary texts, like the header, title and grade texts, have no second name.
     */
    public final TextView summaryTitleText;
    public final TextView summarySubtitleText;
    public final TextView summaryNoteText;
    public final MaterialCardView examsCard;
    public final LinearLayout contentArea;
    public final LinearLayout appliedDiscountLayout;
    public final TextView discountInfoText;
    public final TextInputEditText codeInput;
    /**
     * loadingIndicator has no alias; loadingView below points at productsLoadingLayout instead.
     */
    public final View loadingIndicator;
    public final TextView addCodeButton;
    /**
     * Same card as payButton, so a listener or animation set through payButton lands here.
     */
    public final MaterialCardView contentLayout;
    /**
     * Same TextView as discountGroup: hiding one hides the other.
     */
    public final TextView errorText;
    public final AppCompatImageButton closeButton;
    public final LinearLayout productsLoadingLayout;
    public final LinearLayout headerLayout;
    /**
     * continueButton and applyButton are the sheet's two MaterialButtons; neither has an alias.
     */
    public final MaterialButton continueButton;
    public final TextView titleText;
    public final TextView allBooksCaption;
    public final TextView publicBooksCaption;
    public final TextView specialBooksCaption;
    public final TextView examsCaption;
    public final TextView gradeText;
    public final TextView allBooksNote;
    public final TextView publicBooksNote;
    public final TextView specialBooksNote;
    public final TextView examsNote;
    public final TextView allBooksTitle;
    public final TextView examsSubtitle;
    public final TextView specialBooksTitle;
    public final TextView publicBooksTitle;
    public final TextView examsTitle;

    // ProductCallback's names for the same views: each card (item) with its price, description and
    // book-list (info) views, the exams card's period line and the products' loading view.
    public final MaterialCardView allBooksItem;
    public final MaterialCardView publicBooksItem;
    public final MaterialCardView specialBooksItem;
    public final MaterialCardView examsItem;
    public final TextView allBooksPrice;
    public final TextView publicBooksPrice;
    public final TextView specialBooksPrice;
    public final TextView examsPrice;
    public final TextView allBooksDescription;
    public final TextView publicBooksDescription;
    public final TextView specialBooksDescription;
    public final TextView examsDescription;
    public final TextView allBooksInfo;
    public final TextView publicBooksInfo;
    public final TextView specialBooksInfo;
    public final TextView examsPeriod;
    public final View loadingView;
    // The discount answer's names: the code's error line (discountGroup) and the code card that
    // slides away once the code is applied (payButton).
    public final TextView discountGroup;
    public final MaterialCardView payButton;
    // The layout has no views for the three exam-period lines; these stand outside the hierarchy.
    public final TextView firstPeriod;
    public final TextView secondPeriod;
    public final TextView thirdPeriod;

    /**
     * Stores each argument as given, null included; rootLayout is the only one used beyond
     * storing, for its Context.
     */
    public ProductFragmentBinding(KeyboardDismissFrameLayout rootLayout, TextView finalPriceText, TextView originalPriceText, MaterialCardView allBooksCard, MaterialButton applyButton, AppCompatImageButton clearCodeButton, MaterialCardView specialBooksCard, MaterialCardView publicBooksCard, TextView summaryTitleText, TextView summarySubtitleText, TextView summaryNoteText, MaterialCardView examsCard, LinearLayout contentArea, LinearLayout appliedDiscountLayout, TextView discountInfoText, TextInputEditText codeInput, View loadingIndicator, TextView addCodeButton, MaterialCardView contentLayout, TextView errorText, AppCompatImageButton closeButton, LinearLayout productsLoadingLayout, LinearLayout headerLayout, MaterialButton continueButton, TextView titleText, TextView allBooksCaption, TextView publicBooksCaption, TextView specialBooksCaption, TextView examsCaption, TextView gradeText, TextView allBooksNote, TextView publicBooksNote, TextView specialBooksNote, TextView examsNote, TextView allBooksTitle, TextView examsSubtitle, TextView specialBooksTitle, TextView publicBooksTitle, TextView examsTitle) {
        this.rootLayout = rootLayout;
        this.finalPriceText = finalPriceText;
        this.originalPriceText = originalPriceText;
        this.allBooksCard = allBooksCard;
        this.applyButton = applyButton;
        this.clearCodeButton = clearCodeButton;
        this.specialBooksCard = specialBooksCard;
        this.publicBooksCard = publicBooksCard;
        this.summaryTitleText = summaryTitleText;
        this.summarySubtitleText = summarySubtitleText;
        this.summaryNoteText = summaryNoteText;
        this.examsCard = examsCard;
        this.contentArea = contentArea;
        this.appliedDiscountLayout = appliedDiscountLayout;
        this.discountInfoText = discountInfoText;
        this.codeInput = codeInput;
        this.loadingIndicator = loadingIndicator;
        this.addCodeButton = addCodeButton;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.closeButton = closeButton;
        this.productsLoadingLayout = productsLoadingLayout;
        this.headerLayout = headerLayout;
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.allBooksCaption = allBooksCaption;
        this.publicBooksCaption = publicBooksCaption;
        this.specialBooksCaption = specialBooksCaption;
        this.examsCaption = examsCaption;
        this.gradeText = gradeText;
        this.allBooksNote = allBooksNote;
        this.publicBooksNote = publicBooksNote;
        this.specialBooksNote = specialBooksNote;
        this.examsNote = examsNote;
        this.allBooksTitle = allBooksTitle;
        this.examsSubtitle = examsSubtitle;
        this.specialBooksTitle = specialBooksTitle;
        this.publicBooksTitle = publicBooksTitle;
        this.examsTitle = examsTitle;
        // From here on each assignment copies a reference to a view already stored above; nothing
        // is looked up or inflated.
        this.allBooksItem = allBooksCard;
        this.publicBooksItem = publicBooksCard;
        this.specialBooksItem = specialBooksCard;
        this.examsItem = examsCard;
        // Each card's price alias is its title view: text set through allBooksPrice, say a
        // formatted price, replaces what allBooksTitle shows, since both name one TextView.
        this.allBooksPrice = allBooksTitle;
        this.publicBooksPrice = publicBooksTitle;
        this.specialBooksPrice = specialBooksTitle;
        this.examsPrice = examsTitle;
        // The description aliases point at the caption views, one per card.
        this.allBooksDescription = allBooksCaption;
        this.publicBooksDescription = publicBooksCaption;
        this.specialBooksDescription = specialBooksCaption;
        this.examsDescription = examsCaption;
        // Only three cards get an info alias, on their note views; examsNote is reached only under
        // its own name.
        this.allBooksInfo = allBooksNote;
        this.publicBooksInfo = publicBooksNote;
        this.specialBooksInfo = specialBooksNote;
        // The exams card's period line is its subtitle view.
        this.examsPeriod = examsSubtitle;
        // loadingView is the LinearLayout productsLoadingLayout, typed as View, not
        // loadingIndicator.
        this.loadingView = productsLoadingLayout;
        this.discountGroup = errorText;
        // payButton is the MaterialCardView contentLayout, not continueButton.
        this.payButton = contentLayout;
        // Three new views per binding, built from rootLayout's context and added to no parent
        // here; text set on them is kept on these objects only.
        this.firstPeriod = new TextView(rootLayout.getContext());
        this.secondPeriod = new TextView(rootLayout.getContext());
        this.thirdPeriod = new TextView(rootLayout.getContext());
    }
}
