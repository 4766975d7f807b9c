/*
 * Sends the grades once per tap. The loading flag blocks repeats, the overlay is shown, the call
 * is registered under the fragment's cache key and enqueued, and the dialog is dismissed without
 * waiting for the reply.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import ir.privitra.app.ShowFinalExamFragment;
import ir.privitra.app.model.req.Item;
import ir.privitra.app.model.req.SaveStudentExamReq;
import ir.privitra.app.model.res.ActivateProductRes;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * "End of grading" in the score dialog: saves the grades given to each question with their total.
 * fromExam (an exam just taken) creates the result (create 1); otherwise the result saved earlier
 * without grades is completed (create 0). The reply goes to ShowExamCallback's save mode, which
 * reloads the results list.
 */
public final class ExamCorrectionClickListener implements DialogInterface.OnClickListener {
    public final ShowFinalExamFragment fragment;
    public final boolean fromExam;

    public ExamCorrectionClickListener(ShowFinalExamFragment fragment, boolean fromExam) {
        this.fragment = fragment;
        this.fromExam = fromExam;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShowFinalExamFragment fragment = this.fragment;
        // One save at a time.
        if (fragment.loading) {
            return;
        }
        fragment.loading = true;
        // Makes the binding's root frame visible while the save runs.
        ViewUtils.setVisible((FrameLayout) fragment.getBinding().root, true);
        CallRegistry registry = AppContainer.getCallRegistry();
        String key = fragment.getCacheKey();
        ApiClient apiClient = AppContainer.getApiClient();
        String token = AppSettings.getAuthorizationHeader();
        // Copied into a new list, so the request keeps the grades as they stood at this tap.
        ArrayList<Item> grades = new ArrayList<>(fragment.getStudentGrades());
        // fromExam chooses create 1 or 0, and contentId is widened to long for the request.
        SaveStudentExamReq req = new SaveStudentExamReq(fragment.examId, fromExam ? 1 : 0,
                (long) fragment.contentId, fragment.getTotalScore(), grades);
        Call<ActivateProductRes> call = apiClient.service.saveExamResult(token, req);
        // The exam history of this account changes with the save.
        CallHandle handle = apiClient.invalidateOnSuccess(call, ApiClient.cacheKey(token, "exam-history:"));
        // Registered under the same cache key the callback is given.
        registry.register(key, handle);
        handle.enqueue(new ShowExamCallback(fragment, fragment.getCacheKey(), new FragmentSupplier(fragment, 4), 3));
        if (dialog != null) {
            // Dismissed at once; the reply is handled by the callback, not here.
            dialog.dismiss();
        }
    }
}
