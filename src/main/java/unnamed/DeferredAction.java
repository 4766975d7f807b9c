/*
 * Packs twenty unrelated small tasks into one Runnable: the selector fixed at construction picks a
 * branch of run, and that branch casts the stored callback to the type it expects and does one
 * thing with it. The work ranges from toggling views, starting animations and showing the keyboard
 * to driving lifecycle events, persisting a topic queue, releasing video surfaces and re-posting
 * work to other queues. The selector and callback must be paired by the creator, because a
 * callback of the wrong type fails with ClassCastException only when run executes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.ui.PlayerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.SettingFragment;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredAction implements Runnable {
    /**
     * Branch index read by run; 0 to 19 have their own cases and every other value, negative ones
     * included, goes to the default branch.
     */
    public final int selector;
    /**
     * Target object of the chosen branch, stored untyped and cast inside each case.
     */
    public final Object callback;

    public DeferredAction(int selector, Object callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                // Hides the payment label (8 is View.GONE) and reveals the button in its place.
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) callback;
                PaymentItemBinding paymentItemBinding = paymentViewHolder.binding;
                ((TextView) paymentItemBinding.label).setVisibility(8);
                ((ImageButton) paymentItemBinding.button).setVisibility(View.VISIBLE);
                return;
            }
            // Retries the reconnection on the handler given as callback.
            case 1: {
                ((ReconnectHandler) callback).retry();
                return;
            }
            case 2: {
                Refreshable clearSelection = (Refreshable) callback;
                kotlin.text.Regex PHONE_PATTERN = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                clearSelection.refresh();
                return;
            }
            // Moves focus to the code input and opens the soft keyboard, but only while the
            // binding exists and the card is shown.
            case 3: {
                PlanningPurchaseFragment f = (PlanningPurchaseFragment) callback;
                PlanningPurchaseBinding inputBinding = f.binding;
                if (inputBinding != null && f.isCardShown) {
                    ((TextInputEditText) inputBinding.codeInput).requestFocus();
                    Context requireContext = f.requireContext();
                    Object systemService = requireContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The checked cast turns an unexpected service object into null, which then
                    // skips the keyboard request.
                    InputMethodManager imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (imm != null) {
                        PlanningPurchaseBinding inputBinding2 = f.binding;
                        TextInputEditText input = (TextInputEditText) inputBinding2.codeInput;
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                        imm.showSoftInput(input, 1);
                    }
                    return;
                }
                return;
            }
            // Lowers the Counter's count by one.
            case 4: {
                ((Counter) callback).count--;
                return;
            }
            case 5: {
                PlayerSheetFragment playerSheetFragment = (PlayerSheetFragment) callback;
                playerSheetFragment.hideSheet();
                return;
            }
            case 6: {
                PlayerView playerView = (PlayerView) callback;
                playerView.invalidate();
                return;
            }
            case 7: {
                // Pause and stop are emitted only once no pause or start is pending. For example,
                // pauseCount 0 and startCount 0 send ON_PAUSE and then ON_STOP. With pauseCount 1,
                // startCount 0 and paused still false, nothing is sent.
                LifecycleState s = (LifecycleState) callback;
                LifecycleRegistry r = s.registry;
                if (s.pauseCount == 0) {
                    s.paused = true;
                    r.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP requires paused, so stop is never dispatched ahead of pause.
                if (s.startCount == 0 && s.paused) {
                    r.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    s.stopped = true;
                }
                return;
            }
            case 8: {
                Timer2 suppliedTimer = (Timer2) callback;
                suppliedTimer.tick();
                return;
            }
            case 9: {
                Presenter presenter = ((PresenterHolder) callback).presenter;
                // Does not act now; it queues a RunnableTask2 with selector 4 on the presenter's
                // own task queue.
                presenter.taskQueue.post(new RunnableTask2(4, presenter));
                return;
            }
            case 10: {
                SettingFragment f = (SettingFragment) callback;
                // A dialog is shown only on an added, resumed fragment whose child manager has not
                // saved state, since committing after state save throws. The help-video tag lookup
                // keeps a second copy from opening.
                if (f.isAdded() && f.isResumed() && !f.getChildFragmentManager().isStateSaved() && f.getChildFragmentManager().findFragmentByTag("home-help-video") == null) {
                    Integer v = HelpVideos.getUserStage();
                    // Without a known stage the grade selection dialog is shown first, with a
                    // MultiCallbackAdapter (selector 9) bound to this fragment as its host.
                    if (v == null) {
                        GradeSelectionDialog dialog = new GradeSelectionDialog();
                        dialog.sectionHost = new MultiCallbackAdapter(9, f);
                        dialog.show(f.getParentFragmentManager(), "change");
                        return;
                    }

                    int stage = v;
                    // The preference key handed to the dialog is derived from the same stage
                    // value.
                    String hiddenHelpKey = HelpVideos.hiddenHelpKey(v);

                    FilterFragment filterFragment = new FilterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("edu_stage", stage);
                    bundle.putString("preference_key", hiddenHelpKey);
                    bundle.putBoolean("from_profile", true);
                    filterFragment.setArguments(bundle);

                    // A dialog shown in the child fragment manager under the help video tag.
                    filterFragment.show(f.getChildFragmentManager(), "home-help-video");
                }
                return;
            }
            case 11: {
                TopicQueue topicQueue = (TopicQueue) callback;
                // Locks the queue so the snapshot written below cannot change mid-iteration; other
                // writers must lock the same object.
                synchronized ((ArrayDeque) topicQueue.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) topicQueue.preferences).edit();
                    StringBuilder builder = new StringBuilder();
                    // Each topic is followed by a comma, so a queue of "a" and "b" is stored as
                    // "a,b,".
                    for (String topic : (ArrayDeque<String>) topicQueue.queue) {
                        builder.append(topic);
                        builder.append(",");
                    }
                    // commit writes synchronously, so the queue is on disk when run returns.
                    editor.putString("topic_operation_queue", builder.toString()).commit();
                }
                return;
            }
            case 12: {
                SheetBehaviorCallback sheetBehaviorCallback = (SheetBehaviorCallback) callback;
                // Cleared first so that onSlide can schedule this callback again.
                sheetBehaviorCallback.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehaviorCallback.behavior;
                // While the sheet is still settling (state 2) the slide is reported again on the
                // next frame; the behaviour's own drag helper moves it on to the target state.
                if (sideSheetBehavior.getState() == 2) {
                    sheetBehaviorCallback.onSlide(sheetBehaviorCallback.slideOffset);
                }
                return;
            }
            case 13: {
                ((LinearLayout) callback).animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                return;
            }
            case 14: {
                VideoSurfaces surfaces = (VideoSurfaces) callback;
                int version = VideoSurfaces.version;
                Surface surface = surfaces.surface;
                if (surface != null) {
                    // Every listener's output is detached before the surface is released, so no
                    // output keeps rendering into a released surface.
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) surfaces.listeners) {
                        listener.output.setOutputSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaces.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeated run skip every release step.
                surfaces.surfaceTexture = null;
                surfaces.surface = null;
                return;
            }
            case 15: {
                // Fades the title in to full opacity and the text to 0.82, each over 900 ms after
                // a 1500 ms delay; ViewPropertyAnimator starts these on its own.
                FragmentBinding b = (FragmentBinding) callback;
                ((TextView) b.posterTitle).animate().alpha(1.0f).setDuration(900L).setStartDelay(1500L);
                ((TextView) b.posterText).animate().alpha(0.82f).setDuration(900L).setStartDelay(1500L);
                return;
            }
            case 16: {
                TextInputLayout textInputLayout = (TextInputLayout) callback;
                textInputLayout.requestLayout();
                return;
            }
            case 17: {
                FrameScheduler frameScheduler = (FrameScheduler) callback;
                // Re-registers the scheduler as a frame callback, so it runs again on the next
                // frame.
                frameScheduler.choreographer.postFrameCallback(frameScheduler);
                return;
            }
            case 18: {
                IntentTask intentTask = (IntentTask) callback;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                // Completing with null releases anything waiting on this intent even though
                // processing ran too long.
                intentTask.completion.setResult(null);
                return;
            }
            // Runs whatever jobs the host currently holds.
            case 19: {
                ((JobHost) callback).getJobs().drain();
                return;
            }
            default: {
                DispatchHolder dispatchHolder = (DispatchHolder) callback;
                // Hands the holder to its dispatcher wrapped in a MultiCallbackAdapter with
                // selector 20, so the work runs on that dispatcher later.
                dispatchHolder.dispatcher.post(new MultiCallbackAdapter(20, dispatchHolder));
            }
        }
    }
}
