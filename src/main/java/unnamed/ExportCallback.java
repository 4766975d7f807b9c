/*
 * Handles two outcomes for the purchase fragment: a failed download and the answer to a permission
 * request. On a failure, any pending downloader is destroyed and cleared, and a retry message is
 * shown. When permission is granted and the fragment's isAnimating flag is set, the flag is
 * cleared and a download coroutine starts in the fragment's lifecycle scope.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.widget.Toast;

public final class ExportCallback implements DownloadFailureListener, ActivityResultCallback {

    public final PlanningPurchaseFragment fragment;

    public ExportCallback(PlanningPurchaseFragment planningPurchaseFragment) {
        this.fragment = planningPurchaseFragment;
    }

    @Override
    public void onDownloadFailed(String str) {
        kotlin.text.Regex dialogLog = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
        PlanningPurchaseFragment planningPurchaseFragment = this.fragment;
        FileDownloader2 fileDownloader2 = planningPurchaseFragment.pendingTask;
        if (fileDownloader2 != null) {
            fileDownloader2.destroy();
        }
        planningPurchaseFragment.pendingTask = null;
        planningPurchaseFragment.showToast("دانلود نسخه رسمی انجام نشد. لطفاً دوباره تلاش کنید.");
    }

    @Override
    public void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        kotlin.text.Regex dialogLog = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
        // A null result throws here, before either branch runs.
        granted.getClass();
        boolean z = granted;
        PlanningPurchaseFragment planningPurchaseFragment = this.fragment;
        if (z && planningPurchaseFragment.isAnimating) {
            planningPurchaseFragment.isAnimating = false;
            PlanningAlarmUtils.launchCoroutine(ScopeProvider.lifecycleScope(planningPurchaseFragment), null, new ApkDownloadCoroutine(planningPurchaseFragment, null, 2), 3);
        } else {
            // A grant without the flag set does nothing. A denial clears the flag and shows a long
            // toast only while the fragment is added, because requireContext needs an attached
            // fragment.
            if (z) {
                return;
            }
            planningPurchaseFragment.isAnimating = false;
            if (planningPurchaseFragment.isAdded()) {
                Toast.makeText(planningPurchaseFragment.requireContext(), "بدون اجازه دسترسی، ذخیره نسخه رسمی در پوشه دانلود ممکن نیست.", 1).show();
            }
        }
    }
}
