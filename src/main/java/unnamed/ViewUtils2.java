/*
 * Static helpers used across the app: colour math (sRGB linearization, Lab lightness to ARGB,
 * colour-space matrices), hash mixing, bounded system-property parsing, XML pull-parser queries,
 * vico chart style and label helpers, saved-state handle delegation, an image-load request builder
 * and a one-time proxy-notification setup. Most methods stand alone and share no state. The shared
 * state is the pair of lazily filled Boolean caches that isWearDevice reads and writes. readBorder
 * and readTextStyle recycle the TypedArray they receive, so a caller must not touch it afterwards.
 * readLineStyle leaves recycling to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer;
import com.patrykandpatrick.vico.core.common.component.Component;
import com.patrykandpatrick.vico.core.common.component.TextComponent;
import com.patrykandpatrick.vico.views.common.theme.ComponentStyleKt;
import com.patrykandpatrick.vico.views.common.theme.TextComponentStyleKt;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.ClassReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewUtils2 {
    /**
     * Null until isWearDevice first runs; it then holds the result of the watch system-feature
     * query, so PackageManager is asked only once per process.
     */
    public static Boolean watchFeature;
    /**
     * Lazily filled cache for the second feature query in isWearDevice, with the same
     * null-means-unknown rule as watchFeature.
     */
    public static Boolean googleFeature;
    public static Boolean thirdFeatureCache;
    public static Boolean fourthFeatureCache;
    public static final float[][] xyzToCam16Rgb = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    /**
     * Inverse of xyzToCam16Rgb: it maps cone responses back to XYZ.
     */
    public static final float[][] cam16RgbToXyz = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * D65 reference white with Y scaled to 100. labToArgb multiplies its normalized X, Y and Z by
     * these three values.
     */
    public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};
    /**
     * Rows give X, Y and Z from linear sRGB. The middle row holds the standard luminance weights,
     * so applying it to channelToLinear outputs gives Y on a 0..100 scale.
     */
    public static final float[][] srgbToXyz = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    /** Same as srgbToXyz. */
    public static final float[][] rgbToXyz = srgbToXyz;
    /** Same as xyzToCam16Rgb (XYZ to the CAM16 cone responses). */
    public static final float[][] xyzToLms = xyzToCam16Rgb;
    /** Same as cam16RgbToXyz. */
    public static final float[][] lmsToXyz = cam16RgbToXyz;
    /**
     * Attribute keys built from gRPC's transport-attribute names for the remote address, the local
     * address and the SSL session.
     */
    public static final jf remoteAddrKey = new jf("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
    public static final jf localAddrKey = new jf("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");
    public static final jf sslSessionKey = new jf("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");

    public static final void focusEditText(EditText editText, AppActivity activity) {
        editText.requestFocus();
        // The task is posted rather than run inline, so it executes on the view's thread after the
        // current focus request has been handled.
        editText.post(new TaskRunnable2(21, activity, editText));
    }

    // Murmur3-style bit mixing of a hash code
    public static int mixHash(int hash) {
        // Multiplying, rotating left by 15 and multiplying again spreads differences in the low
        // bits into the high bits. Int overflow simply wraps.
        int k = hash * -862048943;
        k = Integer.rotateLeft(k, 15);
        k = k * 461845907;
        return k;
    }

    public static int hashOf(Object value) {
        // Null is hashed as 0, so null and any object whose hashCode is 0 mix to the same value.
        return mixHash(value == null ? 0 : value.hashCode());
    }

    /**
     * Compares entry sets rather than implementations, so two different Map classes with the same
     * mappings are equal. The same reference short-circuits to true.
     */
    public static boolean mapEquals(Map map, Object other) {
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        long value;
        String stringValue = null;
        // A SecurityException is swallowed and leaves stringValue null, so a forbidden property
        // behaves like an absent one and yields defaultValue.
        try {
            stringValue = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (stringValue == null) {
            return defaultValue;
        }
        // A null from ht3.R is reported as an unrecognized value rather than falling back to the
        // default.
        Long longValue = ht3.R(stringValue);
        if (longValue != null) {
            value = longValue.longValue();
        } else {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + stringValue + "'").toString());
        }
        // Both bounds are inclusive. With min 1 and max 2097150, the value "0" throws and
        // "2097150" is returned.
        if (minValue <= value && value <= maxValue) {
            return value;
        }
        throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + "'").toString());
    }

    public static int getIntProperty(int defaultValue, int flags, String name) {
        // Bit 8 of flags raises the upper bound from 2097150 to Integer.MAX_VALUE, and the lower
        // bound is always 1. Because the range fits in an int, the cast cannot truncate. Note that
        // the argument order differs from getLongProperty.
        return (int) getLongProperty(name, (long) defaultValue, 1, (flags & 8) != 0 ? 2147483647L : 2097150);
    }

    public static final String formatPrice(int count) {
        // The int has no fraction, so only thousands grouping applies, using the default locale's
        // separator: 1234567 becomes "1,234,567" in an English locale.
        String result = new DecimalFormat("#,###.##").format(Integer.valueOf(count));
        return result;
    }

    public static of typeNameOf(Object obj) {
        return new of(obj.getClass().getSimpleName());
    }

    public static final String formatLabel(AxisLabelFormatter formatter, DrawContext drawContext, double value, ChartKey verticalAxisPosition) {
        // The getClass calls serve only as null checks on the arguments.
        formatter.getClass();
        drawContext.getClass();
        // The formatter must be a cx, otherwise the cast throws ClassCastException. Its b field
        // does the formatting.
        String label = ((cx) formatter).b.format(value);
        // Any non-empty label is returned as is. An empty one is routed to the error helper.
        if (label.length() > 0) {
            return label;
        }
        SwitchedDispatcher.throwIllegalStateMessage("`CartesianValueFormatter.format` returned an empty string. Use `HorizontalAxis.ItemPlacer` and `VerticalAxis.ItemPlacer`, not empty strings, to control which x and y values are labeled.");
        return null;
    }

    public static String getAttributeByName(XmlPullParser parser, String attributeName) {
        int count = parser.getAttributeCount();
        // Linear scan by exact, case-sensitive local name that ignores namespaces. The first match
        // wins, and the method returns null when no attribute matches.
        for (int i = 0; i < count; i++) {
            if (parser.getAttributeName(i).equals(attributeName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static final Component readBorder(Context context, TypedArray typedArray) {
        // Without index 0 no border is built and null is returned; vico's views module reads the
        // component (fill, shape, stroke and any layered component) from the style.
        Component border = typedArray.hasValue(0) ? ComponentStyleKt.getComponent(typedArray, context) : null;
        // After recycling, the caller's TypedArray is invalid, so callers must read everything
        // they need from it before this call.
        typedArray.recycle();
        return border;
    }

    /**
     * Unlike readBorder and readTextStyle, this does not recycle typedArray, so the caller must do
     * it.
     */
    public static final LineCartesianLayer.Line readLineStyle(int defaultLineColor, Context context, TypedArray typedArray) {
        // vico's views module reads the line (colors falling back to defaultLineColor, thickness,
        // cap, points and data labels) from the style.
        return ComponentStyleKt.getLine(typedArray, context, defaultLineColor);
    }

    public static final TextComponent readTextStyle(TypedArray typedArray, Context context) {
        context.getClass();
        // vico's views module reads the text component (color, size, typeface, background,
        // padding and margins) from the style.
        TextComponent textStyle = TextComponentStyleKt.getTextComponent(typedArray, context);
        typedArray.recycle();
        return textStyle;
    }

    public static TextComponent readDefaultTextStyle$default(TypedArray typedArray, Context context) {
        return readTextStyle(typedArray, context);
    }

    public static final boolean matchesVisibility(ChartKey chartKey, DrawContext layerVisibility) {
        // A horizontal key reports the layer's enabled state directly, and a vertical key reports
        // its negation.
        if (chartKey.equals(HorizontalKey.INSTANCE)) {
            return layerVisibility.getEnabled();
        }
        if (chartKey.equals(VerticalKey.INSTANCE)) {
            return !layerVisibility.getEnabled();
        }
        // Any key other than the two above goes to throwNoWhenBranchMatched.
        SwitchedDispatcher.throwNoWhenBranchMatched();
        return false;
    }

    public static boolean isWearDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Boolean featureState = watchFeature;
        if (featureState == null) {
            boolean foundWatch = packageManager.hasSystemFeature("android.hardware.type.watch");
            watchFeature = Boolean.valueOf(foundWatch);
            featureState = Boolean.valueOf(foundWatch);
        }
        // A watch on an SDK below 24 returns true without the second feature query. Every other
        // case returns true only when "cn.google" is present and not both uj3.x() holds and the
        // SDK is below 30.
        if (!featureState.booleanValue() || Build.VERSION.SDK_INT >= 24) {
            Boolean googleState = googleFeature;
            if (googleState == null) {
                googleState = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
                googleFeature = googleState;
            }
            if (!googleState.booleanValue() || uj3.x() && Build.VERSION.SDK_INT < 30) {
                return false;
            }
        }
        return true;
    }

    public static float channelToLinear(int channelValue) {
        // Channels are scaled to 0..1 and then passed through the sRGB inverse transfer curve,
        // with the result scaled to 0..100. For example, 255 gives 1.0 and then 100, while 0 stays
        // 0.
        float normalizedValue = ((float) channelValue) / 255.0f;
        // Values at or below 0.04045 use the linear segment. For example, channel 10 gives about
        // 0.0392, which divides to about 0.30.
        if (normalizedValue <= 0.04045f) {
            return (normalizedValue / 12.92f) * 100.0f;
        }
        return ((float) Math.pow((double) ((0.055f + normalizedValue) / 1.055f), 2.4000000953674316d)) * 100.0f;
    }

    /**
     * These three keys are the entries of CreationExtras that SavedStateHandleSupport reads when
     * createSavedStateHandle2 builds a handle.
     */
    public static final CreationExtras.Key defaultArgsKey = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    public static final CreationExtras.Key savedStateRegistryOwnerKey = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;

    public static final CreationExtras.Key viewModelStoreOwnerKey = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;

    public static final void loadImage(ImageView view, String mediaUrl) {
        Object model = mediaUrl;
        view.getClass();
        mediaUrl.getClass();
        // If mediaUrl names an existing regular file, the File becomes the load model. Otherwise
        // the string itself is passed as the model.
        File localFile = new File(mediaUrl);
        if (!localFile.isFile()) {
            localFile = null;
        }
        if (localFile != null) {
            model = localFile;
        }
        e73 imageLoader = e73.get(view.getContext());
        nq1 request = new nq1(view.getContext());
        request.c = model;
        request.d = new tq1(view);
        request.k = null;
        request.l = null;
        request.m = null;
        request.e = new tc0(100);
        // This overwrites the previous assignment, so only tc0(500) remains in request.e.
        request.e = new tc0(500);
        request.h_2 = zs.ENABLED;
        request.j = 2131231181;
        imageLoader.a(request.a());
    }

    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        // Applies only from API 31 on, when the adjustment is neither Integer.MAX_VALUE nor 0 and
        // a typeface is given. In that case the summed weight (for example 400 + 300 = 700) is
        // passed with bounds 1 and 1000 to uj3.h. Every other case returns null, not the input
        // typeface.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            return Typeface.create(typeface, uj3.h(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public static final void putStringList(Bundle b, String key, List values) {
        ArrayList arrayList;
        // An ArrayList is handed to the Bundle as is, without copying. Any other List is copied
        // into a new ArrayList first.
        if (values instanceof ArrayList) {
            arrayList = (ArrayList) values;
        } else {
            arrayList = new ArrayList(values);
        }
        b.putStringArrayList(key, arrayList);
    }

    // Binary search for position + 1; yields the insertion point when it is absent
    public static final int binarySearchIndex(ri3 optimizedScale, int position) {
        int binarySearch;
        // Searches o but takes its upper bound from n, so o must be at least as long as n.
        int[] destValues = optimizedScale.o;
        int key = position + 1;
        int low = 0;
        int high = optimizedScale.n.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midVal = destValues[mid];
            if (midVal < key) {
                low = mid + 1;
            } else if (midVal <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // low is never negative, so binarySearch is always negative and its complement equals low.
        // For o = [2, 5, 9], position 4 (key 5) returns 1, and position 5 (key 6) returns 2.
        binarySearch = -low - 1;
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }

    public static final void setViewMargins(TextView view, View viewToExclude, int leftx, int topx, int rightx, int bottomx) {
        // view is only null-checked. Margins are applied to viewToExclude, and only when it
        // already has MarginLayoutParams.
        view.getClass();
        viewToExclude.getClass();
        if (viewToExclude.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.LayoutParams params = viewToExclude.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) params).setMargins(leftx, topx, rightx, bottomx);
            // The layout is requested again so that the new margins take effect on the next pass.
            viewToExclude.requestLayout();
        }
    }

    public static void fadeOutText(TextView toolbarTitleText, String animated) {
        toolbarTitleText.getClass();
        IndexedAction txt = new IndexedAction(3, toolbarTitleText, animated);
        // Fades the title to alpha 0 over 80 ms. The end action runs only after that fade
        // finishes, carrying the IndexedAction built from the view and the animated string.
        toolbarTitleText.animate().alpha(0.0f).setDuration(80).withEndAction(new TaskRunnable2(22, toolbarTitleText, txt));
    }

    public static final Class toBoxedClass(ClassReference kClass) {
        Class instance = kClass.getJClass();
        // Non-primitive classes are returned unchanged. Primitives, including void, map to their
        // wrapper classes.
        if (!instance.isPrimitive()) {
            return instance;
        }
        switch (instance.getName()) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "int":
                return Integer.class;
            case "void":
                return Void.class;
            case "short":
                return Short.class;
            case "long":
                return Long.class;
            case "float":
                return Float.class;
            case "double":
                return Double.class;
            default:
                return instance;
        }
    }

    public static int labToArgb(float lStar) {
        float xVector;
        float zVector;
        // The extremes return fixed colours: opaque black for L* below 1 and opaque white for L*
        // above 99.
        if (lStar < 1.0f) {
            return -16777216;
        } else if (lStar > 99.0f) {
            return -1;
        } else {
            // X, Y and Z are all derived from fY alone, so the result is a neutral gray of the
            // given lightness. L* = 50 gives fY = 66/116 ≈ 0.569 and Y ≈ 18.42 before scaling.
            float fY = (lStar + 16.0f) / 116.0f;
            float yVector = lStar > 8.0f ? fY * fY * fY : lStar / 903.2963f;
            float fZ = fY * fY * fY;
            boolean aboveEpsilon = fZ > 0.008856452f;
            if (aboveEpsilon) {
                xVector = fZ;
            } else {
                xVector = ((116.0f * fY) - 16.0f) / 903.2963f;
            }
            if (aboveEpsilon) {
                zVector = fZ;
            } else {
                zVector = ((116.0f * fY) - 16.0f) / 903.2963f;
            }
            float[] numArray = whitePoint;
            return ColorUtils.XYZToColor(xVector * numArray[0], yVector * numArray[1], zVector * numArray[2]);
        }
    }

    public static float getLabEpsilon() {
        // 0.5689655… equals 66/116, so this returns about 18.42, the same Y that labToArgb
        // computes for L* = 50.
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    public static fr2 createPair(dr2 xSpacingGp, dr2 ySpacingGp, er2 none, er2 none1) {
        return new fr2(xSpacingGp, ySpacingGp, none, none1);
    }

    public static int capacityFor(int size) {
        // Sizes 0..2 get size + 1, so 2 gives 3. Negative sizes throw.
        if (size < 3) {
            if (size < 0) throw new IllegalArgumentException("expectedSize cannot be negative but was: " + size);
            return size + 1;
        }
        if (size < 1073741824) {
            // Divides by the 0.75 load factor and rounds up, so 12 gives 16. Sizes of 2^30 and
            // above get Integer.MAX_VALUE.
            return (int) Math.ceil(((double) size) / 0.75d);
        }
        return Integer.MAX_VALUE;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String name) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG, and type 3 below is END_TAG. The name is
        // compared case-sensitively.
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(name);
    }

    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String name) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(name);
    }

    public static final <T extends SavedStateRegistryOwner & ViewModelStoreOwner> void enableSavedStateHandles2(T owner) {
        // Only allowed while the lifecycle is INITIALIZED or CREATED; the provider is registered
        // once.
        SavedStateHandleSupport.enableSavedStateHandles(owner);
    }

    public static final SavedStateHandle createSavedStateHandle2(CreationExtras extras) {
        // The extras must hold the saved-state registry owner, the view-model store owner and the
        // view-model key; handles are cached per key.
        return SavedStateHandleSupport.createSavedStateHandle(extras);
    }

    public static final SavedStateHandlesVM getSavedStateVm2(ViewModelStoreOwner viewModelStoreOwner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(viewModelStoreOwner);
    }

    public static void initProxyNotification(Context context) {
        // Runs only while the "proxy_notification_initialized" preference is false in the
        // "com.google.firebase.messaging" preferences file.
        if (!context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
            boolean delegationEnabled;
            try {
                Context appContext = context.getApplicationContext();
                PackageManager pm = appContext.getPackageManager();
                if (pm != null) {
                    // Flag 128 is GET_META_DATA, which is needed so that applicationInfo.metaData
                    // is populated.
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(appContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        } else {
                            // Delegation defaults to true whenever the manifest flag, the package
                            // manager or the application info is missing, or the package is not
                            // found.
                            delegationEnabled = true;
                        }
                    } else {
                        delegationEnabled = true;
                    }
                } else {
                    delegationEnabled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                delegationEnabled = true;
            }
            // From API 29 on, a u23 is run with the computed flag and a new cy3. Older versions
            // call zr1.j(null) instead.
            if (Build.VERSION.SDK_INT >= 29) {
                cy3 completionSource = new cy3();
                new u23(context, delegationEnabled, completionSource).run();
            } else {
                zr1.j(null);
            }
        }
    }
}
