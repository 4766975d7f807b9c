/*
 * A hand-written suspend lambda. Its first pass takes the window, sets FLAG_KEEP_SCREEN_ON and
 * suspends in awaitCancellation. The later resume clears the flag and rethrows the failure it
 * carries. invoke builds a fresh instance through create, so each launch keeps its own label and
 * window.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import ir.privitra.app.ShowFinalExamFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Runs while the final exam's PDF is on screen (the fragment's loadJob): keeps the screen on so a
 * student reading or sitting the exam is not interrupted, until the job is cancelled (a new
 * document shown, or the view destroyed). label: 0 the start, 1 waiting for the cancellation.
 */
public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ShowFinalExamFragment fragment;
    public int label;
    /** The activity's window, taken at the start: the fragment may be detached when this resumes. */
    public Window window;

    public StateCollector(ShowFinalExamFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance for every call means the label starts at 0; Unit is passed in as the
        // first result.
        return ((StateCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StateCollector(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // requireActivity throws if the fragment is detached, so the first pass must run while
            // the fragment is attached.
            Window window = fragment.requireActivity().getWindow();
            this.window = window;
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Set before suspending, so the resume enters the label-1 path.
            label = 1;
            Object waited;
            try {
                waited = DelayKt.awaitCancellation(this);
            } catch (RuntimeException e) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                throw e;
            }
            if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return waited;
            }
        } else if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Resumed only by the cancellation.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A cancellation arrives as a failed result, so this rethrows it after the flag is already
        // cleared.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
