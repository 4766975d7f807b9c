/*
 * Runs as a Kotlin suspend lambda that saves a file under a given name for one of two fragments:
 * kind 0 for FinalExamBooksFragment and kind 1 for FinalExamFragment. invoke builds a fresh copy
 * through create, binding the coroutine scope, and then runs invokeSuspend with Unit.
 * invokeSuspend calls the fragment's saveToMediaStore on API 29 and above, or the static
 * saveToDownloadsFolder below that. The outcome, including any thrown error, is wrapped in a
 * SuccessResult2.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.os.Build;

import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.FinalExamFragment;

import java.io.File;

public final class LoadFileCoroutine extends SuspendLambda implements BiFunctionOperator {
   public Object scope;
   public final int kind;
   public final androidx.fragment.app.Fragment fragment;
   public final File file;
   public final String fileName;

   public LoadFileCoroutine(androidx.fragment.app.Fragment fragment, File file, String string, Continuation continuation, int kind) {
      // Arity 2 matches the scope and continuation arguments that invoke receives.
      super(2, continuation);
      this.kind = kind;
      this.fragment = fragment;
      this.file = file;
      this.fileName = string;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int kind = this.kind;
      Unit unitValue = Unit.INSTANCE;
      // A new instance is made for each call, so each run has its own scope and continuation.
      return ((LoadFileCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unitValue);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      int kind = this.kind;
      androidx.fragment.app.Fragment fragment = this.fragment;
      switch (kind) {
         case 0:
            // The fragment is cast back to the kind's type, so an instance whose fragment does not
            // match its kind fails here with a ClassCastException.
            LoadFileCoroutine coroutine = new LoadFileCoroutine((FinalExamBooksFragment)fragment, this.file, this.fileName, continuation, 0);
            coroutine.scope = value;
            return coroutine;

         default:
            LoadFileCoroutine examCoroutine = new LoadFileCoroutine((FinalExamFragment)fragment, this.file, this.fileName, continuation, 1);
            examCoroutine.scope = value;
            return examCoroutine;
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      int kind = this.kind;
      String fileName = this.fileName;
      File file = this.file;
      androidx.fragment.app.Fragment fragment = this.fragment;
      CoroutineScope scope = (CoroutineScope)this.scope;
      Object result;
      switch (kind) {
         case 0:
            // Rethrows if the coroutine resumed with a failure, before any work is done.
            kotlin.ResultKt.throwOnFailure($result);
            FinalExamBooksFragment booksFragment = (FinalExamBooksFragment)fragment;

            try {
               // From API 29 the fragment's own saveToMediaStore is used. Older devices use
               // FinalExamBooksFragment's static saveToDownloadsFolder for both kinds.
               if (Build.VERSION.SDK_INT >= 29) {
                  $result = booksFragment.saveToMediaStore(file, fileName);
               } else {
                  $result = FinalExamBooksFragment.saveToDownloadsFolder(file, fileName);
               }

               result = $result;
            } catch (Throwable e) {
               // Any Throwable is captured as an ErrorWrapper instead of propagating, so callers
               // see a failure only inside the returned SuccessResult2.
               result = new ErrorWrapper(e);
            }

            return new SuccessResult2(result);

         default:
            kotlin.ResultKt.throwOnFailure($result);
            FinalExamFragment examFragment = (FinalExamFragment)fragment;

            try {
               if (Build.VERSION.SDK_INT >= 29) {
                  $result = examFragment.saveToMediaStore(file, fileName);
               } else {
                  $result = FinalExamBooksFragment.saveToDownloadsFolder(file, fileName);
               }

               result = $result;
            } catch (Throwable e) {
               result = new ErrorWrapper(e);
            }

            return new SuccessResult2(result);
      }
   }
}
