/*
 * The status and progress callbacks do nothing. startDownload builds a SuspendTaskLambda from the
 * fragment and file and starts it through PlanningAlarmUtils.launch on ScopeProvider's scope for
 * the fragment.
 */
package unnamed;

import java.io.File;

/**
 * Kind 4: what the direct-version download of the planning purchase fragment reports. The finished
 * file is saved into Downloads by SuspendTaskLambda body 13 on the fragment's lifecycle scope;
 * status and progress are not shown.
 */
public final class CompletionHandler implements DownloadState {
    public final int kind;
    public final PlanningPurchaseFragment fragment;
    public final File file;
    public final boolean flag;

    public CompletionHandler(int kind, PlanningPurchaseFragment fragment, File file, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.file = file;
        this.flag = flag;
    }

    @Override
    public void onDownloadStatus(String status) {
    }

    @Override
    public void onDownloadProgress(int percent, int downloadedCount, long remainingMs) {
    }

    @Override
    public void startDownload() {
        // kind and flag stay on the handler and are not passed into the task; only fragment and
        // file are.
        PlanningAlarmUtils.launch(ScopeProvider.scopeOf(fragment), null, new SuspendTaskLambda(fragment, file, null, 13), 3);
    }
}
