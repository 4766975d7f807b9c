/*
 * Routes the clicks of many screens through one listener: the action number chosen at construction
 * picks a branch of onClick, and that branch casts owner and closeAction to the objects it
 * expects. The branches dismiss an in-app message, confirm a phone change, validate a phone number
 * and send the login SMS request, clear a word note, open exam pages, retry or act on support
 * messages, forward a toolbar menu item and grade a quiz answer. The two generic constructors rely
 * on the caller to pair the action with matching objects; a mismatch shows up as a
 * ClassCastException in onClick.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.Base;
import ir.privitra.app.LoginCheckFragment;
import ir.privitra.app.LoginFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.SupportFragment;
import ir.privitra.app.WordsQuizFragment;
import ir.privitra.app.model.req.LoginSmsReq;
import ir.privitra.app.model.res.LoginSmsRes;
import ir.privitra.app.model.res.SupportMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public final class OnClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 7 each have their own case; any other value, including negatives, runs the
     * quiz-answer default branch.
     */
    public final int action; // selects which click behaviour runs
    /**
     * Its type depends on the branch: an Activity, a fragment, an adapter, a view holder, a Button
     * or the menu item data built by the toolbar constructor.
     */
    public final Object closeAction;
    public final Object owner;

    // Builds the menu item that is handed to the toolbar's window callback on click
    public OnClickDispatcher(ToolbarState holder) {
        // Fixing the action at 7 sends onClick down the toolbar branch, which reads the
        // MenuItemData kept in closeAction.
        action = 7;
        this.owner = holder;
        Context context = holder.view.getContext();
        CharSequence title = holder.title;
        MenuItemData data = new MenuItemData();
        data.numericModifiers = 4096;
        data.alphaModifiers = 4096;
        data.iconTintList = null;
        data.iconTintMode = null;
        data.hasIconTintList = false;
        data.hasIconTintMode = false;
        data.showAsAction = 16;
        data.context = context;
        data.title = title;

        this.closeAction = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Listeners are told about a CLICK dismissal before the view is removed. Nulling
                // activity and callbacks afterwards means a repeated click no longer reports a
                // dismissal.
                InAppMessageDisplay impressionData = (InAppMessageDisplay) owner;
                MessageCallbacks callback = impressionData.callbacks;
                if (callback != null) {
                    ((MessageCallbacksImpl) callback).messageDismissed(DismissType.CLICK);
                }
                Activity activity = (Activity) closeAction;
                Logging.logd("Dismissing fiam");
                impressionData.removeDisplayed(activity);
                impressionData.activity = null;
                impressionData.callbacks = null;
                return;
            }
            case 1: {
                LoginCheckFragment loginCheckFragment = (LoginCheckFragment) closeAction;
                Context context = loginCheckFragment.S();
                // The dialog message puts a '0' in front of the stored number, so 9121234567 is
                // shown as 09121234567.
                String phone = (String) owner;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context, 2132082692);
                AlertParams alertParams = alertDialogBuilder.params;
                alertParams.iconId = 2131231032;

                DialogClickListener listenerYes = new DialogClickListener(4);
                DialogClickListener listenerNo = new DialogClickListener(5);
                alertDialogBuilder.setTitle("تغییر شماره؟")
                        .setMessage("شماره فعلی: 0" + phone + "\nآیا از اشتباه بودن شماره فوق اطمینان دارید؟")
                        .setCancelable(true)
                        .setPositiveButton("بله، تغییر شماره", listenerYes)
                        .setNegativeButton("خیر، بستن", listenerNo)
                        .show();

                return;
            }
            case 2: {
                LoginFragment loginFragment = (LoginFragment) closeAction;
                Lazy lazyPhone = loginFragment.lazyTopic;
                // The flag is set before any validation, so it is true even when the input is then
                // rejected.
                loginFragment.hasAttemptedLogin = true;
                LoginBinding binding = (LoginBinding) owner;
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                MaterialButton materialButton = (MaterialButton) binding.button;
                TextInputLayout textInputLayout = (TextInputLayout) binding.inputLayout;
                // While the layout already shows an error, the click only repeats that error in a
                // snackbar and sends nothing.
                if (textInputLayout.isErrorEnabled()) {
                    CharSequence errorText = textInputLayout.getError();
                    String errorMessage = String.valueOf(errorText);
                    SnackbarHelper.show(errorMessage, materialButton, constraintLayout);
                    return;
                }
                String phoneText = ((EditText) binding.editText).getText().toString();
                char[] validChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                char[] phoneChars = phoneText.toCharArray();
                int i = 0;
                int length = phoneChars.length;

                // The loop leaves only through a return, so this case never falls through into
                // case 3.
                while (true) {
                    if (i >= length) {
                        // Only digit-only input reaches this check, and it must be exactly 11
                        // characters long.
                        if (phoneText.length() != 11 || phoneText.equals("9999999999") || phoneText.equals("1111111111") || phoneText.equals("1234567891")) {
                            SnackbarHelper.show("لطفاً شماره موبایل را صحیح وارد نمایید.", materialButton, constraintLayout);
                            return;
                        }
                        // The first character is dropped before sending, e.g. 09121234567 becomes
                        // 9121234567.
                        String substring = phoneText.substring(1);
                        ViewUtils.setLoading((MaterialButton) loginFragment.getBinding().button, true);
                        MainActivity mainActivity = MainActivity.instance;
                        CallRegistry logger4 = AppContainer.getCallRegistry();
                        String userKey = (String) lazyPhone.getValue();
                        ApiClient apiClient = AppContainer.getApiClient();
                        LoginSmsReq loginSmsReq = new LoginSmsReq(substring, 9);
                        Call<LoginSmsRes> call = apiClient.service.login(loginSmsReq);
                        // The call is registered under the lazily computed key before it is
                        // enqueued, so the registry holds it while the request runs.
                        logger4.register(userKey, call);
                        String userKey1 = (String) lazyPhone.getValue();
                        SupportDialogCallback supportDialogCallback = new SupportDialogCallback(loginFragment, 1);
                        call.enqueue(new ApiCallback2(loginFragment, substring, userKey1, supportDialogCallback));
                        return;
                    }
                    char currentChar = phoneChars[i];
                    boolean containsChar = false;
                    // Every character is tested against all ten digits; a single match marks it
                    // valid.
                    for (int j = 0; j < 10; j++) {
                        if (currentChar == validChars[j]) {
                            containsChar = true;
                        }
                    }

                    if (containsChar) {
                        i++;
                        continue;
                    }

                    // A non-digit character was entered
                    if (!textInputLayout.isErrorEnabled()) {
                        textInputLayout.setErrorEnabled(true);
                    }
                    textInputLayout.setError("لطفاً شماره موبایل را به صورت صحیح وارد نمایید!!");
                    CharSequence errorText = textInputLayout.getError();
                    String errorMessage2 = String.valueOf(errorText);
                    SnackbarHelper.show(errorMessage2, materialButton, constraintLayout);
                    return;
                }
            }
            case 3: {
                ReviewSheet reviewSheet = (ReviewSheet) owner;
                ClickTag clickTag = reviewSheet.clickTag;
                boolean noteCleared = false;
                // Type 10 means the sheet was opened from the quiz screen. Every other type comes
                // from the result list adapter, and there holder, viewHolder and target are read
                // as different objects.
                switch (clickTag.type) {
                    case 10: {
                        WordsQuizFragment quizFragment = (WordsQuizFragment) clickTag.target;
                        ArrayList<WordItem> itemsw = quizFragment.words;
                        Ref.ObjectRef stringHolder = (Ref.ObjectRef) clickTag.holder;
                        // A note exists only while the holder's element is non-null. The database
                        // row, the icon, the cached item and the holder are all cleared together
                        // so they stay consistent.
                        if (stringHolder.element != null) {
                            Base base = Base.instance;
                            // The word id is joined straight into the SQL text, and the row is
                            // picked by the fragment's currentIndex.
                            AppSettings.getDatabase().execSQL("UPDATE words SET note = NULL WHERE word_id = "
                                    + itemsw.get(quizFragment.currentIndex).id);

                            ((ImageView) ((ShapeAppearanceBuilder) clickTag.viewHolder).topRightCorner).setImageResource(2131231021);
                            itemsw.get(quizFragment.currentIndex).note = null;
                            stringHolder.element = null;
                            noteCleared = true;
                        }
                        break;
                    }
                    default: {
                        ResultAdapter adapterr = (ResultAdapter) clickTag.holder;
                        ArrayList<WordItem> items = adapterr.items;
                        WordViewHolder holder = (WordViewHolder) clickTag.viewHolder;

                        // The id in the UPDATE comes from clickTag.target, not from the item. The
                        // note is nulled before removeAt so that the item at the holder's current
                        // position is updated before it leaves the list.
                        if (items.get(holder.getPosition()).note != null) {
                            Base base = Base.instance;
                            AppSettings.getDatabase().execSQL("UPDATE words SET note = NULL WHERE word_id = "
                                    + (Integer) clickTag.target);

                            items.get(holder.getPosition()).note = null;
                            adapterr.removeAt(holder.getPosition());
                            noteCleared = true;
                        } else {
                            adapterr.removeAt(holder.getPosition());
                            noteCleared = false;
                        }

                        break;
                    }
                }
                // The sheet closes only after a note was cleared; otherwise a short snackbar
                // (duration -1) anchored inside the clicked view says the note must be saved
                // first.
                if (noteCleared) {
                    reviewSheet.close(false, false);
                } else {
                    Snackbar snackbar = Snackbar.make(reviewSheet.context, (Button) closeAction, "یادداشت ابتدا باید ذخیره شود!", -1);
                    snackbar.setAnchorView(view.findViewById(2131362498));

                    View snackbarView = snackbar.getView();
                    View textView = snackbarView.findViewById(2131362847);
                    ViewGroup.LayoutParams layoutParams = ((TextView) textView).getLayoutParams();
                    // Width -1 is MATCH_PARENT, so the snackbar text uses the full width of its
                    // container.
                    layoutParams.width = -1;
                    snackbar.show();
                }
                return;
            }
            case 4: {
                PurchaseAdapter viewHolder = (PurchaseAdapter) closeAction;
                ArrayList<ExamBook> items = viewHolder.items;
                // The holder's position is read again for each field, so all three reads give the
                // same book as long as the list does not change in between.
                ExamBook examBook = items.get(((BookViewHolder) owner).getPosition());
                int bookId = examBook.id;
                ExamBook examBook2 = items.get(((BookViewHolder) owner).getPosition());
                String bookName = examBook2.title;
                ExamBook examBook3 = items.get(((BookViewHolder) owner).getPosition());
                // The title and the image URL are packed into one string, joined by '*' after a
                // zero-width non-joiner prefix. For example, title Math with URL u gives the
                // prefix followed by "Math*u".
                String name = "بارم\u200cبندی " + bookName + "*" + examBook3.baromImageUrl;
                FinalExamArgs finalExamArgs = new FinalExamArgs(bookId, name);
                MainActivity mainActivity = MainActivity.instance;
                MainActivity mainActivity2 = AppContainer.getMainActivity();
                NavController navController = mainActivity2.navController;
                navController.navigate(finalExamArgs);
                return;
            }
            case 5: {
                Bundle bundle = new Bundle();
                BookAdapter adapter = (BookAdapter) closeAction;
                ArrayList<ExamBook> items = adapter.items;
                BookViewHolder viewHolder = (BookViewHolder) owner;
                ExamBook examBook = items.get(viewHolder.getPosition());
                int bookId = examBook.id;
                // The destination receives the book as two bundle entries, book_id and book_name,
                // both read from the item at the holder's current position.
                bundle.putInt("book_id", bookId);
                ArrayList<ExamBook> items2 = adapter.items;
                BookViewHolder viewHolder2 = (BookViewHolder) owner;
                ExamBook examBook2 = items2.get(viewHolder2.getPosition());
                String bookName = examBook2.title;
                bundle.putString("book_name", bookName);

                MainActivity mainActivity = MainActivity.instance;
                MainActivity mainActivity2 = AppContainer.getMainActivity();
                NavController navController = mainActivity2.navController;
                navController.navigate(2131361896, bundle, null);
                return;
            }
            case 6: {
                SupportMessageAdapter holder = (SupportMessageAdapter) owner;
                ArrayList<SupportMessage> messages = holder.messages;
                SupportFragment fragment = holder.fragment;
                CheckMessageViewHolder viewHolder = (CheckMessageViewHolder) closeAction;
                int position = viewHolder.getPosition();
                // A position of -1 means the holder is not bound to a row, so the click does
                // nothing.
                if (position != -1) {
                    SupportMessage message = messages.get(position);
                    if (message != null) {
                        if (message.getStatus() == 40) {
                            // This reads the element at index 1, not the one before position. If
                            // it has status 30, the user is asked to wait and nothing is resent.
                            SupportMessage previousMessage = (SupportMessage) CollectionUtils.getOrNull(1, messages);
                            if (previousMessage != null && previousMessage.getStatus() == 30) {
                                MaterialButton materialButton = fragment.getBinding().actionButton;

                                ConstraintLayout coordinatorLayout = fragment.getBinding().root;

                                SnackbarHelper.show("اندکی صبر نمایید، سپس مجدداً تلاش کنید.", materialButton, coordinatorLayout);
                                return;
                            }
                            // Any requiredLength other than 11 is shown as the number of seconds
                            // to wait, e.g. 5 gives "5 ثانیه صبر نمایید، سپس مجدداً تلاش کنید.".
                            int i = fragment.requiredLength;
                            if (i != 11) {
                                String str = i + " ثانیه صبر نمایید، سپس مجدداً تلاش کنید.";
                                MaterialButton materialButton2 = fragment.getBinding().actionButton;
                                ConstraintLayout coordinatorLayout2 = fragment.getBinding().root;
                                SnackbarHelper.show(str, materialButton2, coordinatorLayout2);
                                return;
                            } else {
                                // The text and the reply target are restored into the input before
                                // the action button is clicked, so the resend uses them. The old
                                // entry is removed so the message is not listed twice.
                                fragment.getBinding().messageInput.setText(message.getMessage());
                                Long parentId = message.getParent_id();
                                if (parentId != null) {
                                    // Look up the message being replied to
                                    SupportMessage replyToMessage = null;
                                    Iterator iterator = fragment.getMessages().iterator();
                                    while (iterator.hasNext()) {
                                        SupportMessage candidate = (SupportMessage) iterator.next();
                                        // A null candidate is compared as a null id, so it never
                                        // matches a non-null parentId. The first message whose id
                                        // matches becomes the reply target.
                                        if (PlanningAlarmUtils.safeEquals(candidate != null ? candidate.getId() : null, parentId)) {
                                            replyToMessage = candidate;
                                            break;
                                        }
                                    }
                                    if (replyToMessage != null) {
                                        fragment.showReply(replyToMessage);
                                    } else {
                                        // When the parent is no longer loaded, only its id is kept
                                        // and placeholder texts are shown; visibility 0 is
                                        // View.VISIBLE.
                                        fragment.replyToId = parentId;
                                        fragment.getBinding().replyTitle.setText("پاسخ به پیام قبلی");
                                        fragment.getBinding().replyMessage.setText("پیام مرجع");
                                        fragment.getBinding().replyLayout.setVisibility(0);
                                    }
                                }
                                messages.remove(position);
                                holder.notifyItemRangeRemoved(position, 1);
                                fragment.getBinding().actionButton.callOnClick();
                                return;
                            }
                        } else if (message.getStatus() == 50) {
                            // Reply and Copy are always offered. Users with role 1 also get
                            // Delete, and Edit only on the last message. Close is always the last
                            // entry.
                            ArrayList<MenuAction> actionmessages = new ArrayList<>();
                            actionmessages.add(new MenuAction("پاسخ", 2131231060, 2131099779, new ReplyListener(12, holder, message)));
                            actionmessages.add(new MenuAction("کپی", 2131231041, 2131099771, new CopyListener(22, message)));
                            if (message.getRole_id() == 1) {
                                if (position == CollectionUtils.lastIndex(messages)) {
                                    actionmessages.add(new MenuAction("ویرایش", 2131231011, 2131099794, new SupportMessageAction(holder, message, position, 0)));
                                }
                                actionmessages.add(new MenuAction("حذف", 2131231042, 2131100528, new SupportMessageAction(holder, message, position, 1)));
                            }
                            actionmessages.add(new MenuAction("بستن", 2131231010, 2131099781, new ErrorPolicy(20)));
                            ActionMenuAdapter actionMenuAdapter = new ActionMenuAdapter(actionmessages);
                            MainActivity mainActivity = MainActivity.instance;
                            MainActivity mainActivity2 = AppContainer.getMainActivity();
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity2, 2132083166);
                            String msg = message.getMessage();
                            if (msg == null) {
                                msg = "";
                            }
                            // The dialog title is the first 80 characters of the message, or empty
                            // when the message is null. The same action list goes both to the
                            // adapter and to the row click handler.
                            alertDialogBuilder.setTitle(StringUtils.take(80, msg))
                                    .setAdapter(actionMenuAdapter, new DialogClickAction(5, actionmessages))
                                    .show();
                        }
                    }
                }

                return;
            }
            case 7: {
                ToolbarState toolbarState = (ToolbarState) owner;
                Window.Callback callback = toolbarState.callback;
                // The menu item is forwarded with feature id 0, and only while a callback is set
                // and enabled.
                if (callback != null && toolbarState.callbackEnabled) {
                    MenuItemData menuItemData = (MenuItemData) closeAction;

                    callback.onMenuItemSelected(0, menuItemData);
                }
                return;
            }
            default: {
                ShapeAppearanceBuilder holder2 = (ShapeAppearanceBuilder) owner;
                TextView optionTextView = (TextView) view;
                WordsQuizFragment fragment = (WordsQuizFragment) closeAction;
                ArrayList<WordItem> words = fragment.words;
                // The chosen option is correct only when its text equals the current word's meaning exactly.
                if (optionTextView.getText().equals(words.get(fragment.currentIndex).meaning)) {
                    optionTextView.setBackgroundResource(2131231249);
                    optionTextView.setTextColor(fragment.S().getColor(2131100538));
                    fragment.correctCount++;
                } else {
                    optionTextView.setBackgroundResource(2131231250);
                    optionTextView.setTextColor(fragment.S().getColor(2131100529));
                    fragment.wrongCount++;
                    WordItem wordItem = words.get(fragment.currentIndex);
                    fragment.missedWords.add(wordItem);

                    // Highlight the correct option
                    List<TextView> optionViews = (List<TextView>) fragment.getOptionsList();
                    // After a wrong answer, every option whose text equals the meaning is marked
                    // correct, so the right choice is shown beside the wrong one.
                    for (TextView optionTextView2 : optionViews) {
                        WordItem wordItem2 = words.get(fragment.currentIndex);
                        if (optionTextView2.getText().equals(wordItem2.meaning)) {
                            optionTextView2.setBackgroundResource(2131231249);
                            optionTextView2.setTextColor(fragment.S().getColor(2131100538));
                        }
                    }
                }
                TextView textView = (TextView) holder2.topEdge;
                // The counters are redrawn after every answer, e.g. a correctCount of 3 gives "3
                // درست".
                String str = fragment.correctCount + " درست";
                textView.setText(str);
                TextView textView2 = (TextView) holder2.leftEdge;
                String str2 = fragment.wrongCount + " غلط";
                textView2.setText(str2);
                List<TextView> optionViews2 = (List<TextView>) fragment.getOptionsList();
                // Removing every option's listener allows only one answer per question; the
                // options need new listeners before the next word.
                for (TextView optionTextView3 : optionViews2) {
                    optionTextView3.setOnClickListener(null);
                }
                int size = fragment.getOptionsList().size();
                // Each option gets margins of 12 and 8 dp and padding of 10 and 16 dp, converted
                // to pixels through the app's dpToPx.
                for (int i = 0; i < size; i++) {
                    TextView optionTextView4 = (TextView) fragment.getOptionsList().get(i);
                    View optionTextView5 = (View) fragment.getOptionsList().get(i);
                    int left = AppSettings.getApp().dpToPx(12.0f);
                    int top = AppSettings.getApp().dpToPx(8.0f);
                    int right = AppSettings.getApp().dpToPx(12.0f);
                    int bottom = AppSettings.getApp().dpToPx(8.0f);
                    ViewUtils2.setViewMargins(optionTextView4, optionTextView5, left, top, right, bottom);
                    ((TextView) fragment.getOptionsList().get(i)).setPadding(AppSettings.getApp().dpToPx(10.0f), AppSettings.getApp().dpToPx(16.0f), AppSettings.getApp().dpToPx(10.0f), AppSettings.getApp().dpToPx(16.0f));
                }
                return;
            }
        }
    }

    /**
     * Stores the key-event callback as closeAction beside the owner; the action is taken from the
     * last argument.
     */
    public OnClickDispatcher(Object owner, KeyEvent.Callback callback, int action) {
        this.action = action;
        this.owner = owner;
        this.closeAction = callback;
    }

    public OnClickDispatcher(int action, Object closeAction, Object owner) {
        this.action = action;
        this.closeAction = closeAction;
        this.owner = owner;
    }
}
