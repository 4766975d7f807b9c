package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 遅延UI操作を行うラッパー
 */
public final class DeferredUiAction implements Runnable {
    public final int kind;
    public final View target;
    public final Object payload;
    public final int value;

    /**
     * TextView.setTypeface(Typeface, int) の遅延実行用コンストラクタ。
     *
     * @param target TextView
     * @param payload Typeface
     * @param value style
     */
    public DeferredUiAction(TextView target, Typeface payload, int value) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    /**
     * BottomSheetBehavior.K(int, View, boolean) の遅延実行用コンストラクタ。
     *
     * @param payload BottomSheetBehavior
     * @param target View
     * @param value int 値
     */
    public DeferredUiAction(BottomSheetBehavior<?> payload, View target, int value) {
        this.kind = 1;
        this.payload = payload;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((TextView) target).setTypeface((Typeface) payload, value);
                break;
            default:
                ((BottomSheetBehavior<?>) payload).setState(value);
                break;
        }
    }
}
