/*
 * Runs a coroutine block that copies an exam file into the shared PDF area under the app's cache
 * directory, in one of two result shapes. invoke builds a fresh instance through create, storing
 * the scope, and runs it at once with Unit. Kind 0 returns the copy, or null when anything threw.
 * Any other kind returns a SuccessResult2 that wraps either the copy or the ErrorWrapper holding
 * the failure.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.FinalExamFragment;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CacheFileSaver extends SuspendBlock implements BiFunctionOperator {
    /**
     * Holds the object passed to create, here the CoroutineScope, which invokeSuspend reads back.
     */
    public Object result;
    /**
     * Selects the result shape: 0 gives the copy or null, and any other value gives a
     * SuccessResult2.
     */
    public final int continuation_field;
    public final FinalExamFragment fragment;
    public final Context context;
    public final File file;
    public final String name;

    public CacheFileSaver(int type, Continuation continuation, Context context, FinalExamFragment fragment, File file, String name) {
        super(2, continuation);
        this.continuation_field = type;
        this.fragment = fragment;
        this.context = context;
        this.file = file;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((CacheFileSaver) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String name = this.name;
        File examFile = this.file;
        Context applicationContext = this.context;
        CoroutineScope scope = (CoroutineScope) this.result;
        Object sharedPdf;
        switch (continuation_field) {
            case 0:
                // Rethrows at once if the coroutine was resumed with a failure value instead of a
                // normal one.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    File cacheDir = applicationContext.getCacheDir();
                    // Forces a NullPointerException if getCacheDir returns null, which the catch
                    // below turns into an ErrorWrapper.
                    cacheDir.getClass();
                    sharedPdf = FinalExamBooksFragment.copyToSharedPdfDir(cacheDir, examFile, name);
                }
                catch (Throwable th) {
                    // Any throwable from the directory lookup or the copy is captured as a value,
                    // so this block never throws for a failed copy.
                    sharedPdf = new ErrorWrapper(th);
                }
                // Kind 0 drops the failure and returns null, so the caller cannot tell why the
                // copy failed.
                if (sharedPdf instanceof ErrorWrapper) {
                    return null;
                }
                else {
                    return sharedPdf;
                }

            default:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    File cacheDir = applicationContext.getCacheDir();
                    cacheDir.getClass();
                    sharedPdf = FinalExamBooksFragment.copyToSharedPdfDir(cacheDir, examFile, name);
                }
                catch (Throwable th) {
                    sharedPdf = new ErrorWrapper(th);
                }
                // Kind 1 keeps the failure, wrapping either the copied result or the ErrorWrapper.
                return new SuccessResult2(sharedPdf);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        CacheFileSaver cacheFileSaver;
        switch (continuation_field) {
            case 0:
                cacheFileSaver = new CacheFileSaver(0, continuation, this.context, this.fragment, this.file, this.name);
                cacheFileSaver.result = obj;
                return cacheFileSaver;

            default:
                cacheFileSaver = new CacheFileSaver(1, continuation, this.context, this.fragment, this.file, this.name);
                cacheFileSaver.result = obj;
                return cacheFileSaver;
        }
    }
}
