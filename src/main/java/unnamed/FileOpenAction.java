/*
 * Runs one of three actions for a purchased PDF, chosen by kind and invoked through the Action
 * interface. Kind 0 hands the file and name straight to the owning fragment's save method. Kind 1
 * and any other kind first check that the file exists. If it does, they launch a PdfSaveTask in
 * the fragment's lifecycle coroutine scope with a sanitized file name; if not, they show a long
 * toast. The task is built with mode 0 for kind 1 and mode 1 for the rest. All three paths reach
 * the fragment through the adapter's owner, which must be a FinalExamBooksFragment.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.widget.Toast;

import ir.privitra.app.FinalExamBooksFragment;

import java.io.File;

public final class FileOpenAction implements Action{
    /**
     * 0 saves directly, 1 launches task mode 0, and any other value launches task mode 1.
     */
    public final int kind;
    public final PurchaseAdapter owner;
    public final File file;
    public final String fileName;

    public FileOpenAction(PurchaseAdapter owner, File file, String fileName, int kind) {
        this.kind=kind;
        this.owner = owner;
        this.file = file;
        this.fileName = fileName;
    }

    /**
     * Always returns Unit; work that launches a coroutine completes after this returns.
     */
    @Override
    public final Object invoke() {
        int kind=this.kind;
        Unit unit=Unit.INSTANCE;
        String fileName=this.fileName;
        PurchaseAdapter adapter=this.owner;
        switch (kind){
            // Unlike the other kinds, this path does no existence check and does not sanitize the
            // name.
            case 0 :{
                ((FinalExamBooksFragment) adapter.owner).savePdfFile(this.file , fileName);
                break;
            }
            case 1:{
                 FinalExamBooksFragment fragment=(FinalExamBooksFragment) adapter.owner;
                 File file=this.file;
                 if (file.exists()){
                     Context context=fragment.requireContext();
                     // Only the task receives the sanitized name; the original name is not used
                     // past this point.
                     String sanitizeFileName=FinalExamBooksFragment.sanitizeFileName(fileName);
                     LifecycleCoroutineScopeImpl lifecycleScope=ScopeProvider.scopeOf(fragment);
                     PlanningAlarmUtils.launchCoroutine(lifecycleScope , null , new PdfSaveTask(0 , null ,context, fragment ,file , sanitizeFileName) , 3);
                 }
                 else {
                     // The duration argument 1 is Toast.LENGTH_LONG.
                     Toast.makeText(fragment.requireContext() , "\u0641\u0627\u06cc\u0644 PDF \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f." , 1).show();
                 }
                break;
            }
            default:{
                FinalExamBooksFragment fragment=(FinalExamBooksFragment) adapter.owner;
                File file=this.file;
                if (file.exists()){
                    Context context=fragment.requireContext();
                    String sanitizeFileName=FinalExamBooksFragment.sanitizeFileName(fileName);
                    LifecycleCoroutineScopeImpl lifecycleScope=ScopeProvider.scopeOf(fragment);
                    PlanningAlarmUtils.launchCoroutine(lifecycleScope , null , new PdfSaveTask(1 , null ,context, fragment ,file ,sanitizeFileName) , 3);
                }
                else {
                    Toast.makeText(fragment.requireContext() , "\u0641\u0627\u06cc\u0644 PDF \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f." , 1).show();
                }
                break;
            }
        }
       return  unit;
    }
}
