/*
 * Runs as a two-step coroutine: the first pass switches to the IO dispatcher for CopyToCache and
 * returns if that suspends, and the resume re-enters invokeSuspend with the copied file as its
 * result. After the copy the rest runs back in the calling context: a null file ends in the mode's
 * failure toast, otherwise a content uri is built and a view or send chooser is started.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ir.privitra.app.FinalExamBooksFragment;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands a book's barom PDF to another app, from the final-exam books list: the file is first
 * copied into the cache folder under its sanitized name (off the main thread), then mode 0 opens
 * it with a viewer and mode 1 shares it. When the copy fails, or no app can open it, a toast says
 * so. label: 0 the start, 1 waiting for the copy.
 */
public final class PdfSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Context context;
    public final FinalExamBooksFragment fragment;
    public final File file;
    public final String title;
    public int label;

    public PdfSaveTask(int mode, Continuation continuation, Context context, FinalExamBooksFragment fragment, File file, String title) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.fragment = fragment;
        this.file = file;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create and starts it with Unit, so every launch
        // begins at label 0 and the instance passed in keeps its own label untouched.
        return ((PdfSaveTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PdfSaveTask(mode, completion, context, fragment, file, title);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object copied;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set to 1 before withContext so that, when the copy suspends and later
            // resumes, invokeSuspend enters the second branch with the copy's result instead of
            // starting the copy again.
            label = 1;
            copied = BuildersKt.withContext(Dispatchers.getIO(), new CopyToCache(context, file, title, null), this);
            // COROUTINE_SUSPENDED means the copy has not finished; returning it hands the wait to
            // the runtime. Otherwise the result is used at once and the code falls through.
            if (copied == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return copied;
            }
        } else if (label == 1) {
            // On resume, result is the value CopyToCache returned, a File or null; a failure of
            // the coroutine itself is rethrown here.
            ResultKt.throwOnFailure(result);
            copied = result;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The .pdf test ignores case: "Book" becomes "Book.pdf" while "Book.PDF" is kept as is.
        // This name only labels the chooser and the extras; the uri comes from the copied file.
        String fileName = title.toLowerCase().endsWith(".pdf") ? title : title + ".pdf";
        // null is how CopyToCache reports any failure, since it turns every Throwable into null.
        if (copied == null) {
            Toast.makeText(context, mode == 0
                    ? "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f."
                    : "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0628\u0631\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.",
                    Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }
        // The authority is the package name plus ".fileprovider" and must match the FileProvider
        // declared for the app; getUriForFile throws IllegalArgumentException for a file outside
        // that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", (File) copied);
        Intent intent;
        String chooserTitle;
        if (mode == 0) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            chooserTitle = "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 " + fileName + " \u0628\u0627";
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            chooserTitle = "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc " + fileName;
        }
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        // The uri is also put in ClipData so the read grant below reaches the receiving app in the
        // send case as well, where the uri otherwise sits only in EXTRA_STREAM.
        intent.setClipData(ClipData.newRawUri(title, uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only ActivityNotFoundException is caught, and the same toast text is shown for both
        // modes.
        try {
            context.startActivity(Intent.createChooser(intent, chooserTitle));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0641\u0627\u06cc\u0644 PDF \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.",
                    Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }

    /** The copy into the cache folder, run on the IO dispatcher; null when it fails. */
    public static final class CopyToCache extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Context context;
        public final File file;
        public final String title;

        public CopyToCache(Context context, File file, String title, Continuation continuation) {
            super(2, continuation);
            this.context = context;
            this.file = file;
            this.title = title;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((CopyToCache) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new CopyToCache(context, file, title, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            try {
                // Any Throwable from the copy becomes null here instead of failing the coroutine.
                return FinalExamBooksFragment.copyToSharedPdfDir(context.getCacheDir(), file, title);
            } catch (Throwable th) {
                return null;
            }
        }
    }
}
