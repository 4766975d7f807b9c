package unnamed;

import androidx.core.provider.FontsContractCompat;

/** Delivers a font request failure code to its callback. */
public class ResultDispatchTask implements Runnable {

    public final int resultCode;
    public final int kind;
    public final Object target;

    public ResultDispatchTask(int resultCode, int kind, Object target) {
        this.resultCode = resultCode;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(resultCode);
    }
}
