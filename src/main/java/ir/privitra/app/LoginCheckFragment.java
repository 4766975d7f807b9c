/*
 * Runs the verification step of a login flow. onCreateView inflates the layout and checks its
 * views, and onViewCreated shows the phone number from the navigation arguments and wires the code
 * field, verify button and an action view. While the fragment is started it listens for the
 * SMS_RETRIEVED broadcast that SmsRetriever sends. It also fetches a Firebase Messaging token on a
 * background pool and delivers the result on the main executor. onCreateView must succeed before
 * onViewCreated runs, because getBinding throws while the binding is unset, and onPause cancels
 * call-registry work stored under the lazily built topic string.
 */
package ir.privitra.app;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Executor;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import unnamed.AppActivity;
import unnamed.AppContainer;
import unnamed.BaseBackPressedCallback;
import unnamed.BaseFragment;
import unnamed.BundleTypes;
import androidx.collection.ArrayMap;
import unnamed.CheckTopicFactory;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.DispatchingReceiver;
import unnamed.ErrorPolicy;
import unnamed.FragmentBinding;
import unnamed.InputWatcher;
import unnamed.IntentConsumer;
import unnamed.LazyValue;
import unnamed.Logger2;
import unnamed.LoginCheckFragmentArgs;
import unnamed.MainExecutors;
import unnamed.MainThreadExecutor;
import unnamed.MultiCallbackAdapter;
import unnamed.OnClickDispatcher;
import unnamed.PlanningAlarmUtils;
import unnamed.Preconditions;
import unnamed.ResultCallback;
import unnamed.ResultEmitter;
import unnamed.SmsStartHandler;
import unnamed.SwitchingEditorActionListener;
import unnamed.SyncHolder;
import unnamed.TaskRunnable2;
import unnamed.VerifyClickListener;
import unnamed.ViewFinder;

public final class LoginCheckFragment extends BaseFragment {

    /**
     * Built lazily from a CheckTopicFactory bound to this fragment; its value is cast to String
     * and passed to the call registry's cancel in onPause, so every pause cancels under the same
     * key.
     */
    public final LazyValue topicValue;
    public FragmentBinding binding;
    /**
     * Non-null only between onStart and onStop: onStart replaces it on each start, and onStop
     * clears it after unregistering, so a second onStop does nothing.
     */
    public DispatchingReceiver smsReceiver;
    public ActivityResultLauncher permissionLauncher;
    /**
     * True from construction and again after each onStart; onPause sets it false, so it is false
     * while the fragment is paused.
     */
    public boolean subscribed = true;

    public LoginCheckFragment() {
        CheckTopicFactory topicFactory = new CheckTopicFactory(this, 1);
        topicValue = new LazyValue(topicFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View root = inflater.inflate(2131558497, container, false);

        // vId is assigned before each lookup, so when the nested chain falls through it holds the
        // ID of the first view that was not found; for example, if the button exists but the edit
        // text lookup returns null, the log names the edit text's resource.
        int vId = 2131362099;
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(root, vId);
        if (button != null) {
            vId = 2131362251;
            EditText editText = (EditText) ViewFinder.findChildViewById(root, vId);
            if (editText != null) {
                vId = 2131362505;
                MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(root, vId);
                if (cardView != null) {
                    vId = 2131362791;
                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(root, vId);
                    if (scrollView != null) {
                        vId = 2131362927;
                        TextInputLayout input = (TextInputLayout) ViewFinder.findChildViewById(root, vId);
                        if (input != null) {
                            vId = 2131362934;
                            TextView helper = (TextView) ViewFinder.findChildViewById(root, vId);
                            if (helper != null) {
                                vId = 2131363100;
                                TextView secondary = (TextView) ViewFinder.findChildViewById(root, vId);
                                if (secondary != null) {
                                    vId = 2131363141;
                                    TextView primary = (TextView) ViewFinder.findChildViewById(root, vId);
                                    if (primary != null) {
                                        // Only the button, edit text, input layout and two text
                                        // views go into the binding; the card view, scroll view
                                        // and helper text are looked up only so that their absence
                                        // makes the method return no view.
                                        this.binding = new FragmentBinding(
                                                (ConstraintLayout) root,
                                                button,
                                                editText,
                                                input,
                                                secondary,
                                                primary,
                                                8
                                        );
                                        return (ConstraintLayout) this.getBinding().root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; binding stays unset, so any later getBinding
        // call throws.
        Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(vId)));
        return null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        subscribed = false;

        MainActivity activity = MainActivity.instance;
        AppContainer.getCallRegistry().cancel((String) topicValue.getValue());
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (smsReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // it is swallowed so the field is still cleared below.
                requireContext().unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                // ignore
            }
            smsReceiver = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        subscribed = true;
        // A new receiver is built on every start, wrapping an IntentConsumer bound to this
        // fragment and an ErrorPolicy.
        smsReceiver = new DispatchingReceiver(new IntentConsumer(10, this), new ErrorPolicy(13));

        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // From API 33 a runtime-registered receiver must declare whether it is exported; the
        // SMS_RETRIEVED broadcast comes from Google Play services, another process, and
        // SEND_PERMISSION limits senders to holders of that permission.
        if (Build.VERSION.SDK_INT >= 33) {
            MainActivity activity = MainActivity.instance;
            ContextCompat.registerReceiver(AppContainer.getMainActivity(), smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        } else {
            MainActivity activity = MainActivity.instance;
            // Older releases take no export flag, so the same permission-guarded registration uses
            // the plain Context call; both branches register on the main activity.
            AppContainer.getMainActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            AppActivity activity = (AppActivity) requireActivity();
            // Starting the retriever opens the window in which a matching SMS is broadcast to the
            // receiver registered in onStart; the success and failure listeners both run on the
            // main-thread executor.
            Task retrieverTask = SmsRetriever.getClient(activity).startSmsRetriever();
            SmsStartHandler startHandler = new SmsStartHandler(11);
            Preconditions successListener = new Preconditions(10, startHandler);
            MainThreadExecutor exec = MainExecutors.MAIN;
            // call SmsClient API and attach success and failure listeners
            retrieverTask.addOnSuccessListener(exec, successListener);
            retrieverTask.addOnFailureListener(exec, new Preconditions(11));

            // Registered with the view lifecycle owner, so the back callback is removed when this
            // view is destroyed and is not stacked again when the view is recreated.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BaseBackPressedCallback(3, this));

            // read args and perform remaining setup
            KClass argsClass = Reflection.getOrCreateKotlinClass(LoginCheckFragmentArgs.class);
            // The arguments are decoded by calling the args class's static fromBundle through
            // reflection; if getArguments returns null, the code falls through to failWith.
            Bundle arguments = getArguments();
            if (arguments != null) {
                // the args class's fromBundle method is looked up once and cached
                ArrayMap methods = BundleTypes.defaultValue;
                Method fromBundle = (Method) methods.get(argsClass);
                if (fromBundle == null) {
                    Class argsJavaClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(argsClass);
                    // Arrays.copyOf with length 1 yields a one-element parameter-type array for
                    // the lookup; getMethod throws NoSuchMethodException when no such public
                    // method exists, and the catch below rethrows it unchanged.
                    fromBundle = argsJavaClass.getMethod("fromBundle", Arrays.copyOf(BundleTypes.bundleClasses, 1));
                    methods.put(argsClass, fromBundle);
                }
                // fromBundle is static, so the receiver argument is null; an exception thrown
                // inside it arrives wrapped in InvocationTargetException.
                Object result = fromBundle.invoke(null, arguments);
                String phone = ((LoginCheckFragmentArgs) result).getPhone();

                // The phone from the arguments is shown after a literal 0 inside a fixed message,
                // and it is also captured by the action view's listener and the verify button's
                // listener.
                FragmentBinding b = this.getBinding();
                ((TextView) b.messageView).setText(
                        "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0634\u0645\u0627: 0"
                        + phone
                        + " \u0645\u06cc \u0628\u0627\u0634\u062f.\n\u062f\u0631\u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a\u060c \u0634\u0645\u0627\u0631\u0647 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f."
                );

                ((TextView) b.actionView).setOnClickListener(new OnClickDispatcher(1, this, phone));
                ((EditText) b.editText).setOnEditorActionListener(new SwitchingEditorActionListener(0, b));
                ((EditText) b.editText).addTextChangedListener(new InputWatcher(1, b));
                ((MaterialButton) b.button).setOnClickListener(new VerifyClickListener(b, this, phone, 1));
                // Firebase token fetch
                FirebaseMessaging firebase;
                // getInstance is called while holding the lock on the FirebaseMessaging class.
                synchronized (FirebaseMessaging.class) {
                    firebase = FirebaseMessaging.getInstance();
                }
                ResultEmitter emitter = new ResultEmitter();
                // The token fetch runs on the shared AsyncTask pool; TaskRunnable2 receives both
                // the FirebaseMessaging instance and the emitter whose task carries the outcome.
                android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new TaskRunnable2(24, firebase, emitter));
                Task tokenTask = emitter.task;
                Preconditions tokenListener = new Preconditions(9, this);
                // The completion listener, a Preconditions bound to this fragment, is attached on
                // the main-thread executor, so it runs on the UI thread whichever pool thread
                // finishes the fetch.
                tokenTask.addOnCompleteListener((Executor) exec, tokenListener);
                // Enqueue comes before the flush, so a task that finished early still reaches the
                // listener.
                // Returning here skips the null-arguments failure below.
                return;
            }
            Preconditions.failWith(this, " has null arguments", "Fragment ");
        } catch (Throwable thrown) {
            // Any throwable, checked reflection exceptions included, is rethrown as the same
            // object rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final FragmentBinding getBinding() {
        FragmentBinding current = this.binding;
        // Throws when onCreateView has not set the binding or its view lookup failed; the trailing
        // throw null keeps the method from returning normally even if throwUninitialized returns.
        if (current != null) {
            return current;
        } else {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // register activity result launcher
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Activity result launchers have to be registered before the fragment reaches the created
        // state, which is why this happens in onCreate and not once the view exists.
        permissionLauncher = registerForActivityResult(contract, new MultiCallbackAdapter(1, this));
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable
        // propagates as-is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) to end a code path.
        throw (T) thrown;
    }
}
