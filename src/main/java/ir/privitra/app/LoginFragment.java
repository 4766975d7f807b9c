/*
 * Runs the entry screen of login: it inflates and checks its views, picks a message from the
 * navigation arguments, starts SmsRetriever, and wires the input, button and two clickable text
 * views. Whether a login attempt happened is kept in hasAttemptedLogin, which onCreate restores
 * and onSaveInstanceState saves under one key, and updateAttemptView shows or hides attemptText
 * from it. onPause clears isActive and cancels call-registry work under the lazily built topic
 * string; onStart and onViewCreated set isActive back to true.
 */
package ir.privitra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.FragmentAction;
import unnamed.AppContainer;
import androidx.navigation.NavArgsLazy;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Reflection;
import unnamed.InputUtils;
import unnamed.InputWatcher;
import unnamed.LazyValue;
import unnamed.Logger2;
import unnamed.LoginBinding;
import unnamed.LoginClickListener;
import unnamed.LoginFragmentArgs;
import unnamed.OnClickDispatcher;
import unnamed.PlanningAlarmUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import unnamed.SupportDialogCallback;
import unnamed.SwitchingEditorActionListener;
import unnamed.ViewFinder;

public final class LoginFragment extends BaseFragment {
    private static final String KEY_LOGIN_ATTEMPT = "hasAttemptedLogin";
    /**
     * False on a fresh start; it survives recreation because onSaveInstanceState writes it and
     * onCreate reads it back under KEY_LOGIN_ATTEMPT.
     */
    public boolean hasAttemptedLogin;
    public LoginBinding binding;
    /**
     * Built lazily from a SupportDialogCallback bound to this fragment; its value is cast to
     * String and used as the cancel key in onPause.
     */
    public final LazyValue lazyTopic = new LazyValue(new SupportDialogCallback(this, 0));
    /**
     * Cleared in onPause and set again both in onStart and at the start of onViewCreated.
     */
    public boolean isActive = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(2131558496, container, false);

        // vId is assigned before each lookup, so on failure it names the first missing view in the
        // log below.
        int vId = 2131362082;
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(root, vId);
        if (button != null) {
            vId = 2131362247;
            EditText editText = (EditText) ViewFinder.findChildViewById(root, vId);
            if (editText != null) {
                vId = 2131362504;
                MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(root, vId);
                if (cardView != null) {
                    vId = 2131362791;
                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(root, vId);
                    if (scrollView != null) {
                        vId = 2131362937;
                        TextView logo1 = (TextView) ViewFinder.findChildViewById(root, vId);
                        if (logo1 != null) {
                            vId = 2131362927;
                            TextInputLayout input = (TextInputLayout) ViewFinder.findChildViewById(root, vId);
                            if (input != null) {
                                vId = 2131362945;
                                TextView logo2 = (TextView) ViewFinder.findChildViewById(root, vId);
                                if (logo2 != null) {
                                    vId = 2131362950;
                                    TextView logo3 = (TextView) ViewFinder.findChildViewById(root, vId);
                                    if (logo3 != null) {
                                        vId = 2131362935;
                                        TextView title = (TextView) ViewFinder.findChildViewById(root, vId);
                                        if (title != null) {
                                            vId = 2131363133;
                                            TextView hint = (TextView) ViewFinder.findChildViewById(root, vId);
                                            if (hint != null) {
                                                // The card view, scroll view, title and hint text
                                                // are only required to exist; the binding keeps the
                                                // root, button, edit text, input layout and three
                                                // text views.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                LoginBinding newBinding = new LoginBinding();
                                                newBinding.root = rootLayout;
                                                newBinding.button = button;
                                                newBinding.editText = editText;
                                                newBinding.messageText = logo1;
                                                newBinding.inputLayout = input;
                                                newBinding.attemptText = logo2;
                                                newBinding.footerText = logo3;
                                                this.binding = newBinding;
                                                return (ConstraintLayout) this.getBinding().root;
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

        // Missing view
        Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(vId)));
        // Returning null leaves binding unset, so any later getBinding call throws.
        return null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isActive = false;

        MainActivity activity = MainActivity.instance;
        AppContainer.getCallRegistry().cancel((String) lazyTopic.getValue());
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the attempt flag is written, under the same key onCreate reads.
        outState.putBoolean(KEY_LOGIN_ATTEMPT, hasAttemptedLogin);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        isActive = true;
        TextView attemptView = (TextView) this.getBinding().attemptText;

        // 8 is View.GONE, so the attempt view starts hidden; only updateAttemptView can show it.
        attemptView.setVisibility(8);

        // Any exception while building or reading the arguments is caught below, and setup
        // continues with the layout's own message text.
        try {
            // NavArgsLazy gets the argument Bundle from a FragmentAction bound to this fragment
            // and builds LoginFragmentArgs on first access; the repeated getValue calls below
            // return that cached instance.
            NavArgsLazy navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LoginFragmentArgs.class), new FragmentAction(2, this));
            LoginFragmentArgs args = (LoginFragmentArgs) navArgsLazy.getValue();
            // Value 1 and value 2 each select a fixed message for messageText; any other value,
            // such as 0, matches neither branch and keeps the layout text.
            if (((LoginFragmentArgs) navArgsLazy.getValue()).getMustShowSnackbar() == 1) {
                TextView msgView = (TextView) this.getBinding().messageText;

                msgView.setText("\u062c\u0647\u062a \u062e\u0631\u06cc\u062f \u0648 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f\n" +
                        "\u062a\u0627 \u062e\u0631\u06cc\u062f\u0647\u0627\u06cc \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u0648\u0646\u062f.");
            } else {
                LoginFragmentArgs currentArgs = (LoginFragmentArgs) navArgsLazy.getValue();
                if (((LoginFragmentArgs) navArgsLazy.getValue()).getMustShowSnackbar() == 2) {
                    TextView msgView = (TextView) this.getBinding().messageText;

                    msgView.setText("\u0628\u0631\u0627\u06cc \u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0648 \u0634\u0631\u06a9\u062a \u062f\u0631 \u0627\u0645\u062a\u062d\u0627\u0646\u060c\n" +
                            "\u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f.");
                }
            }
        } catch (Exception ignore) {
            // ignore - fall back to default
        }

        MainActivity instance = MainActivity.instance;
        MainActivity currentActivity = AppContainer.getMainActivity();
        // The retriever is started without listeners, so success or failure of the start is not
        // observed here.
        SmsRetriever.getClient(currentActivity).startSmsRetriever();

        LoginBinding binding = getBinding();
        EditText input = (EditText) binding.editText;

        // The watcher, editor action listener and button click handler all receive the same
        // binding, so they act on the views set up here.
        input.addTextChangedListener(new InputWatcher(2, binding));
        input.setOnEditorActionListener(new SwitchingEditorActionListener(1, binding));
        ((MaterialButton) binding.button).setOnClickListener(new OnClickDispatcher(2, this, binding));
        // After focus goes to the edit text through InputUtils.focusEditText, the footer gets a
        // LoginClickListener with 0, while updateAttemptView gives attemptText one with 1.
        InputUtils.focusEditText(input, AppContainer.getMainActivity());
        ((TextView) binding.footerText).setOnClickListener(new LoginClickListener(this, 0));
    }

    public final LoginBinding getBinding() {
        LoginBinding localBinding = this.binding;

        // Throws when onCreateView has not set the binding; the trailing throw null keeps the
        // method from returning normally even if throwUninitialized returns.
        if (localBinding != null) {
            return localBinding;
        } else {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
    }

    public final void updateAttemptView() {
        TextView attemptView = (TextView) this.getBinding().attemptText;
        // 0 is View.VISIBLE and 8 is View.GONE, so the view appears only after a recorded attempt;
        // each call also replaces its click listener.
        attemptView.setVisibility(this.hasAttemptedLogin ? 0 : 8);
        ((TextView) this.getBinding().attemptText).setOnClickListener(new LoginClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean returns false when the key is absent, which matches the default used when
        // there is no saved state.
        this.hasAttemptedLogin = savedInstanceState != null ? savedInstanceState.getBoolean(KEY_LOGIN_ATTEMPT) : false;
    }
}
