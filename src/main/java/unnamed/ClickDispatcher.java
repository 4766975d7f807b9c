/*
 * Routes a view click to one of thirteen behaviours chosen by an integer action code fixed at
 * construction, acting on a single target object whose type depends on that code. Each case casts
 * the target to the type it expects, so pairing a code with a target of another type fails with a
 * ClassCastException on the first click. The cases range from dismissing dialogs, snackbars and
 * action modes to starting a purchase request through the shared API client. One case adjusts the
 * grade of the current exam question. Codes with no case return without doing anything.
 */
package unnamed;

import androidx.navigation.NavController;

import retrofit2.Call;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.snackbar.Snackbar;

import ir.privitra.app.Base;
import ir.privitra.app.DirectPaymentRes;
import ir.privitra.app.FinalExamFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.ShowFinalExamFragment;
import ir.privitra.app.model.req.ActivateProductReq;
import ir.privitra.app.model.req.Item;
import ir.privitra.app.model.res.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves as the listener for one view; action and target are final and never change
 * after construction.
 */
public final /* synthetic */ class ClickDispatcher implements View.OnClickListener
{
    /**
     * Selects the case in onClick: 0 to 12 have behaviour, and any other value falls to the
     * default.
     */
    public final int action;
    /**
     * The object the chosen case acts on; its required type is fixed by action, e.g. code 9 needs
     * an AlertDialog and code 10 a ShowFinalExamFragment.
     */
    public final Object target;

    /**
     * Always sets action 9, so a click dismisses the given picker dialog.
     */
    public ClickDispatcher(ir.hamsaa.persiandatepicker.f picker, AlertDialog target) {
        this.action = 9;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        MenuItemImpl expandedItem = null;
        // Stays null and becomes the amount passed to the purchase callback when no matching
        // discount applies.
        Long noAmount = null;
        // Filled in by case 1 only when the clicked view is a button with a stored message.
        Message message = null;
        int enabled = 1;
        final Object target = this.target;
        switch (action) {
            case 0:
                ((androidx.appcompat.view.ActionMode) target).finish();
                return;
            // Dialog buttons: the clicked view is matched against the positive, negative and
            // neutral buttons in that order. A copy of that button's stored message is sent, so
            // the stored template is left intact for later clicks.
            case 1: {
                final DialogButtonController controller = (DialogButtonController) target;
                Message positiveMessage;
                if (view == controller.positiveButton && (positiveMessage = controller.positiveMessage) != null) {
                    message = Message.obtain(positiveMessage);
                } else {
                    Message negativeMessage;
                    if (view == controller.negativeButton && (negativeMessage = controller.negativeMessage) != null) {
                        message = Message.obtain(negativeMessage);
                    } else if (view == controller.neutralButton) {
                        Message neutralMessage = controller.neutralMessage;
                        if (neutralMessage != null) {
                            message = Message.obtain(neutralMessage);
                        }
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after any button message, and also for clicks that match no button, so the
                // handler receives code 1 with the dialog as its object on every click.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            // Tap outside a cancelable sheet: the theme's windowCloseOnTouchOutside attribute is
            // read once and cached, defaulting to true when unset. Later clicks reuse the cached
            // value.
            case 2: {
                final CancelableSheetDialog dialog = (CancelableSheetDialog) target;
                if (dialog.cancelable && dialog.isShowing()) {
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray array = dialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        // The typed array must be recycled only after getBoolean has read it;
                        // nothing reads it afterwards.
                        array.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            }
            // A tag of force or UpdateProfile marks a dialog that must not close on this click; it
            // is marked not dismissable and shows a snackbar prompt instead. Any other tag
            // dismisses it.
            case 3: {
                final GradeSelectionDialog selectionDialog = (GradeSelectionDialog) target;
                if (!selectionDialog.getTag().equals("force") && !selectionDialog.getTag().equals("UpdateProfile")) {
                    selectionDialog.dismiss();
                } else {
                    selectionDialog.dismissable = false;
                    int selectedIndex = selectionDialog.userGrade;
                    if (selectedIndex != -1 && selectedIndex > 9) {
                        selectionDialog.showSnackbar("\u0645\u0648\u0627\u0631\u062f \u062e\u0648\u0627\u0633\u062a\u0647 \u0634\u062f\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0648 \u0633\u067e\u0633 \u0648\u0631\u0648\u062f \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f!");
                    } else {
                        selectionDialog.showSnackbar("\u0645\u0648\u0627\u0631\u062f \u062e\u0648\u0627\u0633\u062a\u0647 \u0634\u062f\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0648 \u0633\u067e\u0633 \u0648\u0631\u0648\u062f \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f!");
                    }
                }
                return;
            }
            // Purchase button: without a network connection, the sheet closes and navigation moves
            // to a fixed destination with mustShowSnackbar set to 1 in its arguments. With a
            // connection, the clicked view's tag is parsed into a product entry and a purchase
            // request may start.
            case 4: {
                Base app = Base.instance;
                boolean connected = AppSettings.isNetworkAvailable();
                final DiscountCodeDialog sheet = (DiscountCodeDialog) target;
                if (!connected) {
                    sheet.dismiss();
                    MainActivity activity = MainActivity.instance;
                    NavController navController = AppContainer.getMainActivity().navController;
                    HashMap map = new HashMap<>();
                    map.put("mustShowSnackbar", 1);
                    Bundle bundle = new Bundle();
                    if (map.containsKey("mustShowSnackbar")) {
                        bundle.putInt("mustShowSnackbar", (Integer) map.get("mustShowSnackbar"));
                    }
                    navController.navigate(2131361877, bundle, null);
                } else {
                    PurchaseTag item = DiscountCodeDialog.parseCodeTag(view.getTag());
                    if (item != null) {
                        int productId = item.ppId;
                        String selectedProductId = String.valueOf(productId);
                        AppliedDiscount info = sheet.appliedDiscount;
                        // A stored discount counts only for the product that was clicked: with a
                        // discount saved for ppId 5 and a click on ppId 7, info becomes null and
                        // the callback gets a null amount.
                        if (info == null || info.ppId != productId) {
                            info = null;
                        }
                        String.valueOf(AppSettings.getPrefs().getLong("student_id", -1L));
                        ProductFragmentBinding binding = sheet.binding;
                        MaterialButton button = binding.continueButton;
                        Long amount = info != null ? Long.valueOf(info.finalPrice) : noAmount;
                        PurchaseHost screen = sheet.host;
                        // The request starts only for a non-empty product id and when checkOnline
                        // returns false; otherwise the click ends here.
                        if (!PlanningAlarmUtils.areEqual(selectedProductId, "") && selectedProductId.length() != 0 && !AppSettings.checkOnline()) {
                            // The button enters its loading state before the call and is handed to
                            // the callback together with the sheet and the amount.
                            ViewUtils.setLoading(button, true);
                            MainActivity activity = MainActivity.instance;
                            CallRegistry registry = AppContainer.getCallRegistry();
                            // The host is cast to FinalExamFragment, so this path needs the sheet
                            // to be hosted by that fragment. Its lazily produced tag keys the call
                            // in the registry.
                            LazyValue requestTag = ((FinalExamFragment) screen).requestTag;
                            String tagValue = (String) requestTag.getValue();
                            ApiClient client = AppContainer.getApiClient();
                            String token = AppSettings.getAuthorizationHeader();
                            int parseInt = Integer.parseInt(selectedProductId);
                            ActivateProductReq req = new ActivateProductReq(9, 3, "");
                            Call<DirectPaymentRes> call = client.service.purchaseProduct(token, parseInt, req);
                            // Registering before enqueue means the call is already recorded under
                            // the tag by the time any response arrives.
                            registry.register(tagValue, call);
                            String callbackTag = (String) requestTag.getValue();
                            call.enqueue(new ApiCallback2(button, sheet, amount, callbackTag, null));
                        }
                    }
                }
                return;
            }
            // Toggles the panel between modes 1 and 2; any other mode is left as it is, e.g. mode
            // 0 stays 0.
            case 5: {
                final ModePanel panel = (ModePanel) target;
                int mode = panel.mode;
                if (mode == 2) {
                    panel.setMode(1);
                } else if (mode == 1) {
                    panel.setMode(2);
                }
                return;
            }
            case 6:
                ((DialogFragment) target).dismiss();
                return;
            // Writes ZoomSnackbar as false before dismissing. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            case 7: {
                Base app = Base.instance;
                SharedPreferences.Editor editor = AppSettings.getPrefs().edit();
                editor.putBoolean("ZoomSnackbar", false);
                editor.apply();
                ((Snackbar) target).dismiss();
                return;
            }
            // Bottom navigation click: the clicked view must be a NavigationBarItemView. When the
            // menu does not handle the item action, the item is marked checked directly.
            case 8: {
                MenuItemImpl itemData = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenu menuView = (NavigationBarMenu) target;
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
            case 9:
                ((AlertDialog) target).dismiss();
                return;
            // Score buttons for the question at index lastStatus: the view tag names the step.
            // grade0 resets the score to zero, and the other known tags add 0.25, 0.5, 0.75 or
            // 1.0. With no questions loaded the click is ignored.
            case 10: {
                final ShowFinalExamFragment fragment = (ShowFinalExamFragment) target;
                if (fragment.questions == null || fragment.questions.isEmpty()) {
                    return;
                }
                Object tag = view.getTag();
                String grade = (String) tag;
                double step = 0.0;
                switch (grade) {
                    case "grade0": {
                        List list = fragment.getStudentGrades();
                        int index = fragment.lastStatus;
                        ((Item) ((ArrayList) list).get(index)).setId2(0.0);
                        TextView scoreText = fragment.getBinding().scoreText;
                        List list1 = fragment.getStudentGrades();
                        int index1 = fragment.lastStatus;
                        double id2 = ((Item) ((ArrayList) list1).get(index1)).getId2();
                        Object question = fragment.getQuestions().get(fragment.lastStatus);
                        // The label shows the score, a fixed separator word and the question's
                        // point, with every ".0" removed, so a score of 0.0 out of 2.0 shows as 0
                        // and 2.
                        scoreText.setText(StringUtilsKt.replaceString(id2 + " \u0627\u0632 " + ((Question) question).getPoint(), ".0", ""));
                        Object question1 = fragment.getQuestions().get(fragment.lastStatus);
                        Double point = ((Question) question1).getPoint();
                        double doubleValue = point;
                        List list2 = fragment.getStudentGrades();
                        int index2 = fragment.lastStatus;
                        // After a reset, the stars receive the full gap: the question's point
                        // minus zero.
                        fragment.updateProgressStars(doubleValue - ((Item) ((ArrayList) list2).get(index2)).getId2());
                        return;
                    }
                    case "grade025":
                        step = 0.25;
                        break;
                    case "grade050":
                        step = 0.5;
                        break;
                    case "grade075":
                        step = 0.75;
                        break;
                    case "grade100":
                        step = 1.0;
                        break;
                    // An unknown tag keeps step at 0.0, so the score is unchanged but the label
                    // check and the star refresh below still run.
                    default:
                        break;
                }
                // Worked example: with point 2.0 and score 1.5, step 0.75 gives 2.25, which
                // exceeds 2.0, so the score stays 1.5. Step 0.5 gives exactly 2.0 and is accepted,
                // because only a strict excess is refused.
                Object question = fragment.getQuestions().get(fragment.lastStatus);
                Double point = ((Question) question).getPoint();
                double doubleValue = point;
                List list = fragment.getStudentGrades();
                int index = fragment.lastStatus;
                // only add the step while the score stays within the question's point
                if (!(((Item) ((ArrayList) list).get(index)).getId2() + step > doubleValue)) {
                    List list1 = fragment.getStudentGrades();
                    int index1 = fragment.lastStatus;
                    Item item = (Item) ((ArrayList) list1).get(index1);
                    item.setId2(item.getId2() + step);
                    TextView scoreText = fragment.getBinding().scoreText;
                    List list2 = fragment.getStudentGrades();
                    int index2 = fragment.lastStatus;
                    double id2 = ((Item) ((ArrayList) list2).get(index2)).getId2();
                    Object question1 = fragment.getQuestions().get(fragment.lastStatus);
                    scoreText.setText(StringUtilsKt.replaceString(id2 + " \u0627\u0632 " + ((Question) question1).getPoint(), ".0", ""));
                }
                Object question1 = fragment.getQuestions().get(fragment.lastStatus);
                Double point1 = ((Question) question1).getPoint();
                double doubleValue1 = point1;
                List list1 = fragment.getStudentGrades();
                int index1 = fragment.lastStatus;
                // The stars always get point minus the current score, whether or not the step was
                // added; with point 2.0 and score 1.5 this passes 0.5.
                fragment.updateProgressStars(doubleValue1 - ((Item) ((ArrayList) list1).get(index1)).getId2());
                return;
            }
            // Visibility 8 is View.GONE, so the reply layout is hidden and takes no space in the
            // layout.
            case 11:
                ((FragmentSupportBinding) target).replyLayout.setVisibility(8);
                return;
            case 12: {
                ((Toolbar) target).collapseActionView();
                return;
            }
            default: {
                // Every action code with no case above, including 13 and higher, lands here: a
                // click on a row of a media3 TrackSelectionView. That view keeps its rows, its
                // overrides and its flags private and handles these clicks itself.
                return;
            }
        }
    }

    /**
     * General constructor: pairs any action code with any target, and does not check that the
     * target's type matches the code.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
