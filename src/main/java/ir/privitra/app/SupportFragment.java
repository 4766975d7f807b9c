/*
 * Support chat screen: it fetches the support messages when the view is created, shows them in a
 * list, and lets the user pick a message to reply to before sending text. onCreateView looks up
 * each required view and builds the binding only when all are present; otherwise it logs the
 * missing resource name and returns null. onViewCreated registers the message request in the
 * shared call registry under userKey, enqueues it and wires the click and scroll listeners.
 * onDestroyView cancels by the same key. showReply fills the reply bar and sets replyToId, which
 * holds the reply target.
 */
package ir.privitra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.privitra.app.model.res.SupportMessage;

import java.util.ArrayList;

import unnamed.AppActivity;
import unnamed.ViewUtils;
import unnamed.Logger2;
import unnamed.MultiActionClickListener;
import unnamed.SupportAction;
import unnamed.CachedCall;
import unnamed.SupportClickListener;
import unnamed.ClickDispatcher;
import unnamed.ApiCallback;
import unnamed.CallRegistry;
import unnamed.AppContainer;
import unnamed.SupportScrollListener;
import unnamed.FragmentSupportBinding;
import unnamed.BaseFragment;
import unnamed.PlanningAlarmUtils;
import unnamed.ViewUtils2;
import unnamed.ViewFinder;
import unnamed.ApiClient;
import unnamed.AppSettings;
import unnamed.SupportMessageAdapter;
import unnamed.LazyValue;

public final class SupportFragment extends BaseFragment {
   public FragmentSupportBinding binding;
   public SupportMessageAdapter adapter;
   /**
    * Null when no reply target is set; showReply assigns only positive ids.
    */
   public Long replyToId;
   /**
    * Read through getMessages, which fails while this is still null.
    */
   public ArrayList messages;
   public boolean isActive = true;
   /**
    * Passed as the type argument of the support-message request.
    */
   public final int supportType = 1;
   /**
    * Lazily computed key shared by call registration in onViewCreated and cancellation in
    * onDestroyView.
    */
   public final LazyValue userKey = new LazyValue(new SupportAction(this, 0));
   public boolean isLoading;
   public boolean isSending;
   /** Whether the last message is on screen, and whether messages came in while it was not. */
   public boolean atBottom;
   public boolean hasNewMessages;
   public int maxLength = 100;
   public int requiredLength = 11;

   public SupportFragment() {
   }

   /**
    * Strips '\n' characters from both ends, one per recursive call: trailing ones first, then
    * leading ones. Example: "\nhi\n\n" becomes "\nhi\n", then "\nhi", then "hi". Other whitespace,
    * such as '\r' or spaces, is kept; empty input returns "", and null input throws from length().
    */
   public static String trimNewlines(String text) {
      if (text.length() == 0) {
         return "";
      }
      if (text.charAt(text.length() - 1) == '\n') {
         return trimNewlines(text.substring(0, text.length() - 1));
      }
      // After a leading newline is removed, the recursive call checks the ends again, so runs of
      // leading newlines are removed too.
      if (text.charAt(0) == '\n') {
         text = trimNewlines(text.substring(1, text.length()));
      }
      return text;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // Inflated without attaching to the container; the binding below holds the root.
      View view = inflater.inflate(2131558515, container, false);
      // Tracks the id being looked up, so the error message below names the first view that is
      // missing.
      int id = 2131361931;
      MaterialCardView inputCard = (MaterialCardView) ViewFinder.findById(view, 2131361931);
      if (inputCard != null) {
         id = 2131362093;
         MaterialButton actionButton = (MaterialButton) ViewFinder.findById(view, 2131362093);
         if (actionButton != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            id = 2131362245;
            EditText messageInput = (EditText) ViewFinder.findById(view, 2131362245);
            if (messageInput != null) {
               id = 2131362329;
               FloatingActionButton fab = (FloatingActionButton) ViewFinder.findById(view, 2131362329);
               if (fab != null) {
                  id = 2131362410;
                  ImageView backIcon = (ImageView) ViewFinder.findById(view, 2131362410);
                  if (backIcon != null) {
                     id = 2131362412;
                     ImageView closeReplyIcon = (ImageView) ViewFinder.findById(view, 2131362412);
                     if (closeReplyIcon != null) {
                        id = 2131362705;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findById(view, 2131362705);
                        if (progressBar != null) {
                           id = 2131362708;
                           RelativeLayout progressLayout = (RelativeLayout) ViewFinder.findById(view, 2131362708);
                           if (progressLayout != null) {
                              id = 2131362710;
                              TextView statusText = (TextView) ViewFinder.findById(view, 2131362710);
                              if (statusText != null) {
                                 id = 2131362755;
                                 RecyclerView messageList = (RecyclerView) ViewFinder.findById(view, 2131362755);
                                 if (messageList != null) {
                                    id = 2131362759;
                                    ConstraintLayout replyLayout = (ConstraintLayout) ViewFinder.findById(view, 2131362759);
                                    if (replyLayout != null) {
                                       id = 2131362887;
                                       // This card and the TextView checked next must exist, but
                                       // neither is stored in the binding.
                                       if ((MaterialCardView) ViewFinder.findById(view, 2131362887) != null) {
                                          id = 2131363117;
                                          if ((TextView) ViewFinder.findById(view, 2131363117) != null) {
                                             id = 2131363156;
                                             TextView replyMessage = (TextView) ViewFinder.findById(view, 2131363156);
                                             if (replyMessage != null) {
                                                id = 2131363157;
                                                TextView replyTitle = (TextView) ViewFinder.findById(view, 2131363157);
                                                if (replyTitle != null) {
                                                   this.binding = new FragmentSupportBinding(
                                                      root,
                                                      inputCard,
                                                      actionButton,
                                                      messageInput,
                                                      fab,
                                                      backIcon,
                                                      closeReplyIcon,
                                                      progressBar,
                                                      progressLayout,
                                                      statusText,
                                                      messageList,
                                                      replyLayout,
                                                      replyMessage,
                                                      replyTitle
                                                   );
                                                   return this.getBinding().root;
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

      // Reached when any lookup returns null; the binding stays unset and no view is returned.
      Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.isActive = false;
      MainActivity activity = MainActivity.instance;
      // Cancels any call registered under this fragment's key, such as the message request started
      // in onViewCreated.
      AppContainer.getCallRegistry().cancel(this.getUserKey());
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Only reactivates the flag; unlike creation, resuming does not refetch messages.
      this.isActive = true;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Fails early through getBinding if onCreateView did not build the binding.
      this.getBinding();
      ViewUtils.setupList(this.getBinding().messageList, true);
      MainActivity activity = MainActivity.instance;
      CallRegistry calls = AppContainer.getCallRegistry();
      String key = this.getUserKey();
      ApiClient client = AppContainer.getApiClient();
      Base app = Base.instance;
      // Requests messages for supportType with the user's authorization header; the request is not
      // sent until enqueue below.
      CachedCall call = ApiClient.getSupportMessages(client, AppSettings.getAuthorizationHeader(), this.supportType, 8);
      // Registered before enqueue so that onDestroyView's cancel can always find it.
      calls.register(key, call);
      String callKey = this.getUserKey();
      SupportAction onLoaded = new SupportAction(this, 1);
      call.enqueue(new ApiCallback(this, callKey, onLoaded, 10));
      FragmentSupportBinding binding = this.getBinding();
      // The close icon's handler receives only the binding, while the back icon's handler receives
      // the fragment.
      binding.closeReplyIcon.setOnClickListener(new ClickDispatcher(11, binding));
      binding.backIcon.setOnClickListener(new MultiActionClickListener(22, this));
      FloatingActionButton fab = binding.fab;
      // The fab starts hidden; its click handler and the list's scroll listener both get the
      // binding and the fragment.
      fab.hide();
      fab.setOnClickListener(new SupportClickListener(binding, this));
      binding.messageList.addOnScrollListener(new SupportScrollListener(1, binding, this));
      // The action button's handler receives the fragment and the binding, so it can read the
      // input and replyToId.
      binding.actionButton.setOnClickListener(new SupportClickListener(this, binding, 2));
   }

   public final FragmentSupportBinding getBinding() {
      FragmentSupportBinding binding = this.binding;
      if (binding == null) {
         PlanningAlarmUtils.throwUninitialized("binding");
         throw null;
      }
      return binding;
   }

   /**
    * Reads the LazyValue on each call; the value is computed once by SupportAction(this, 0).
    */
   public final String getUserKey() {
      return (String) this.userKey.getValue();
   }

   /**
    * Fails through throwUninitialized with "list" while messages is null.
    */
   public final ArrayList getMessages() {
      ArrayList messages = this.messages;
      if (messages == null) {
         PlanningAlarmUtils.throwUninitialized("list");
         throw null;
      }
      return messages;
   }

   /**
    * Does nothing for a message whose id is null or not positive. Otherwise it stores the id as
    * replyToId, picks the title, fills the quoted text and shows the reply bar with the input
    * focused.
    */
   public final void showReply(SupportMessage message) {
      Long id = message.getId();
      if (id != null) {
         // Non-positive ids such as 0 are turned into null, so the check below skips them.
         if (id.longValue() <= 0L) {
            id = null;
         }
         if (id != null) {
            this.replyToId = id;
            // The first title is used only when user_id is null and role_id is not 1; for example,
            // user_id null with role_id 1 gets the second title.
            this.getBinding().replyTitle.setText(message.getUser_id() == null && message.getRole_id() != 1
                  ? "\u067e\u0627\u0633\u062e \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc"
                  : "\u067e\u0627\u0633\u062e \u0628\u0647 \u0634\u0645\u0627");
            TextView replyMessage = this.getBinding().replyMessage;
            String text = message.getMessage();
            // A null message body is shown as an empty string.
            replyMessage.setText(text == null ? "" : text);
            this.getBinding().replyLayout.setVisibility(0);
            this.getBinding().messageInput.requestFocus();
            // Focuses the input through ViewUtils2 with the hosting activity, after requestFocus
            // above.
            ViewUtils2.focusEditText(this.getBinding().messageInput, (AppActivity) this.requireActivity());
         }
      }
   }
}
