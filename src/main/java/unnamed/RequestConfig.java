package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * Builder of a Custom Tabs launch (kind 8): a VIEW intent, the default toolbar colours bundle and
 * the colours per colour scheme (1 light, 2 dark). Callers fill the fields and call
 * {@link #build()}. The two slots also carry a transformer and target config where the builder
 * stands for a {@link TransformHost}'s settings.
 */
public final class RequestConfig {
    public final int kind;
    /** A SparseArray of colour bundles by scheme; or a {@link TransformerConfig}. */
    public Object colorSchemes;
    /** The default colours bundle; or a {@link TargetConfig}. */
    public Object defaultColors;
    public Object intent = new Intent("android.intent.action.VIEW");

    public RequestConfig(int kind) {
        this.kind = kind;
    }

    /**
     * Puts the extras a Custom Tabs browser reads: no session, instant apps on, the default
     * colours, the colours per scheme and the default share state.
     */
    public TabsIntent build() {
        Intent intent = (Intent) this.intent;
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (this.defaultColors instanceof Bundle) {
            intent.putExtras((Bundle) this.defaultColors);
        }
        if (this.colorSchemes instanceof SparseArray) {
            SparseArray schemes = (SparseArray) this.colorSchemes;
            Bundle bundle = new Bundle();
            for (int i = 0; i < schemes.size(); i++) {
                bundle.putBundle(String.valueOf(schemes.keyAt(i)), (Bundle) schemes.valueAt(i));
            }
            intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", bundle);
        }
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        return new TabsIntent(intent, null);
    }
}
