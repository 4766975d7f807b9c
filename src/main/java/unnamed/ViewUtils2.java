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

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewUtils2 {
    /**
     * Null until isWearDevice first queries the package manager; afterwards it holds the cached
     * answer for the rest of the process.
     */
    public static Boolean watchFeature;
    public static Boolean googleFeature;
    public static Boolean thirdFeatureCache;
    public static Boolean fourthFeatureCache;
    /**
     * Converts XYZ into CAM16 RGB; cam16RgbToXyz below is its inverse.
     */
    public static final float[][] xyzToCam16Rgb = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] cam16RgbToXyz = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * Reference white in XYZ, scaled so that Y is 100.
     */
    public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};
    /**
     * The middle row holds the luminance weights, so Y is 0.2126 R + 0.7152 G + 0.0722 B on linear
     * channels.
     */
    public static final float[][] srgbToXyz = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    /**
     * The key names are the transport attribute names used by io.grpc.Grpc.
     */
    public static final jf remoteAddrKey = new jf("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
    public static final jf localAddrKey = new jf("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");
    public static final jf sslSessionKey = new jf("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");

    public static final void focusEditText(EditText editText, AppActivity activity) {
        editText.requestFocus();
        // Focus is requested first; the task is posted so it runs on the view's thread after the
        // current work finishes.
        editText.post(new TaskRunnable2(21, activity, editText));
    }

    // Murmur3-style bit mixing of a hash code
    public static int mixHash(int hash) {
        // Overflow is intended: the multiplications wrap modulo 2^32.
        int k = hash * -862048943;
        k = Integer.rotateLeft(k, 15);
        k = k * 461845907;
        return k;
    }

    public static int hashOf(Object value) {
        // Null is hashed as 0, and mixHash(0) is 0, so a null value hashes to 0.
        return mixHash(value == null ? 0 : value.hashCode());
    }

    public static boolean mapEquals(Map map, Object other) {
        // Same instance is equal without walking the entries.
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            // Entry sets are compared, so two maps of different classes with the same entries are
            // equal. A null or non-Map argument gives false.
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        // reading the field makes sure ex3 is initialised
        int initMarker = ex3.a;
        long value;
        String stringValue = null;
        try {
            stringValue = System.getProperty(name);
        } catch (SecurityException e) {
        }
        // The default is returned as is and is never checked against the range.
        if (stringValue == null) {
            return defaultValue;
        }
        Long longValue = ht3.R(stringValue);
        if (longValue != null) {
            value = longValue.longValue();
        } else {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + stringValue + "'").toString());
        }
        // Both bounds are inclusive.
        if (minValue <= value && value <= maxValue) {
            return value;
        }
        throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + "'").toString());
    }

    public static int getIntProperty(int defaultValue, int flags, String name) {
        // The minimum is 1. The maximum is Integer.MAX_VALUE when flags has bit 8 set and 2097150
        // otherwise, so the cast to int never truncates.
        return (int) getLongProperty(name, (long) defaultValue, 1, (flags & 8) != 0 ? 2147483647L : 2097150);
    }

    public static final String formatCount(int count) {
        // Groups thousands with the default locale's separator, e.g. 1234567 becomes "1,234,567".
        // An int never produces fraction digits.
        String result = new DecimalFormat("#,###.##").format(Integer.valueOf(count));
        return result;
    }

    public static of typeNameOf(Object obj) {
        // getSimpleName gives an empty name for anonymous classes.
        return new of(obj.getClass().getSimpleName());
    }

    public static final String formatLabel(ex formatter, bx drawContext, double value, ck verticalAxisPosition) {
        // getClass() is called only so that a null argument fails here.
        formatter.getClass();
        drawContext.getClass();
        String label = ((cx) formatter).b.format(value);
        // An empty label is reported through throwIllegalStateMessage rather than returned.
        if (label.length() > 0) {
            return label;
        }
        SwitchedDispatcher.throwIllegalStateMessage("`CartesianValueFormatter.format` returned an empty string. Use `HorizontalAxis.ItemPlacer` and `VerticalAxis.ItemPlacer`, not empty strings, to control which x and y values are labeled.");
        return null;
    }

    public static String getAttributeByName(XmlPullParser parser, String attributeName) {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            // Matches the exact, case-sensitive name and ignores the namespace. The first match
            // wins, and null means the attribute is absent.
            if (parser.getAttributeName(i).equals(attributeName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static final p60 readBorder(Context context, TypedArray typedArray) {
        p60 borderView = null;
        // Without index 0 no border is built and null is returned.
        if (typedArray.hasValue(0)) {
            p60 previousBorderView;
            if (typedArray.hasValue(2)) {
                // Index 2 names a nested style that is read recursively. That call recycles its
                // own TypedArray.
                previousBorderView = readBorder(context, h64.a(typedArray, context, 2, g53.g));
            } else {
                previousBorderView = null;
            }
            // reading the field makes sure h64 is initialised
            TypedValue typedValue = h64.a;
            f41 fill = new f41(typedArray.getColor(0, 0));
            hk3 topLeftBorderWidth = f64.y(context, h64.a(typedArray, context, 3, g53.k));
            f41 stroke = new f41(typedArray.getColor(4, 0));
            kk3 component = new kk3(fill, topLeftBorderWidth, ct1.e, stroke, h64.b(typedArray, context, 5, 0.0F));
            if (previousBorderView != null) {
                float clipRectRadiusPx = h64.b(typedArray, context, 1, 0.0F);
                // The same radius is used for all four corners.
                borderView = new gy1(component, previousBorderView, new ct1(clipRectRadiusPx, clipRectRadiusPx, clipRectRadiusPx, clipRectRadiusPx));
            } else {
                borderView = component;
            }
        }
        // Recycled on every path, so the caller must not use typedArray after this call.
        typedArray.recycle();
        return borderView;
    }

    public static final tz1 readLineStyle(int defaultLineColor, Context context, TypedArray typedArray) {
        b02 style;
        uz1 fill;
        yz1 pathDrawer;
        a02 rotation;
        sy3 dataLabel = null;
        // Line and point colors each fall back to index 0 and then to defaultLineColor.
        int lineColor = typedArray.getColor(11, typedArray.getColor(0, defaultLineColor));
        int pointColor = typedArray.getColor(8, typedArray.getColor(0, defaultLineColor));
        float strokeWidthDp = h64.b(typedArray, context, 3, 0.0F);
        float lineLengthDp = h64.b(typedArray, context, 7, 0.0F);
        float pointSizeDp = h64.b(typedArray, context, 13, 2.0f);
        Paint.Cap strokeCap = (Paint.Cap) k70.a.get(typedArray.getInteger(1, 1));
        // Two different colors need a two-part fill; a single color uses the plain one.
        if (lineColor != pointColor) {
            fill = new er0(new f41(lineColor), new f41(pointColor), new t4(7));
        } else {
            fill = new mn3(new f41(lineColor));
        }
        p60 border = readBorder(context, h64.a(typedArray, context, 10, g53.g));
        if (border != null) {
            style = new b02(new zz1(border, h64.b(typedArray, context, 9, 8.0f)));
        } else {
            style = null;
        }
        float dataLabelRotationDegrees = typedArray.getFraction(2, 1, 1, 0.0f);
        // A rotation of zero uses the shared ux3.p instead of a new vc0.
        if (dataLabelRotationDegrees == 0.0f) {
            rotation = ux3.p;
        } else {
            rotation = new vc0(dataLabelRotationDegrees);
        }
        if (typedArray.getBoolean(12, false)) {
            dataLabel = su1.A(context, h64.a(typedArray, context, 6, g53.l));
        }
        int cornerFamily = typedArray.getInteger(4, 0);
        jz2 cornerShape = (jz2) jz2.n.get(cornerFamily);
        float dataLabelMinSpacingDp = typedArray.getFloat(5, 0.0f);
        // Only when both stroke width and line length are positive is xz1 used; otherwise wz1
        // takes only point size and cap.
        if (strokeWidthDp > 0.0f && lineLengthDp > 0.0f) {
            pathDrawer = new xz1(pointSizeDp, strokeCap, strokeWidthDp, lineLengthDp);
        } else {
            pathDrawer = new wz1(pointSizeDp, strokeCap);
        }
        return new tz1(fill, pathDrawer, style, rotation, dataLabel, cornerShape, dataLabelMinSpacingDp);
    }

    public static final k02 readTextStyle(TypedArray typedArray, Context context, int defaultTextColor, float defaultTextSizeDp, hk3 defaultTypeface) {
        context.getClass();
        defaultTypeface.getClass();
        // reading the field makes sure h64 is initialised
        TypedValue typedValue = h64.a;
        // The typeface at index 1 is read only when present; otherwise defaultTypeface is used.
        k02 textStyle = new k02(new f41(typedArray.getColor(0, defaultTextColor)), h64.b(typedArray, context, 4, defaultTextSizeDp), typedArray.hasValue(1) ? f64.y(context, h64.a(typedArray, context, 1, g53.k)) : defaultTypeface, new f41(typedArray.getColor(2, 0)), h64.b(typedArray, context, 3, 0.0F), 72);
        // Recycled here, so the caller must not reuse typedArray.
        typedArray.recycle();
        return textStyle;
    }

    public static k02 readDefaultTextStyle$default(TypedArray typedArray, Context context, lf0 typeface, int mask) {
        float textSizeDp;
        hk3 defaultTypeface;
        int colorOnBackgroundVariant = (int) wg1.t(context).c;
        // Mask bit 4 selects text size 1 instead of 8, and bit 8 replaces the given typeface with
        // wh1.s.
        if ((mask & 4) != 0) {
            textSizeDp = 1.0f;
        } else {
            textSizeDp = 8.0f;
        }
        if ((mask & 8) != 0) {
            defaultTypeface = wh1.s;
        } else {
            defaultTypeface = typeface;
        }
        return readTextStyle(typedArray, context, colorOnBackgroundVariant, textSizeDp, defaultTypeface);
    }

    public static final boolean matchesVisibility(ck chartKey, q92 layerVisibility) {
        if (chartKey.equals(bk.a)) {
            return layerVisibility.i();
        }
        if (chartKey.equals(ak.a)) {
            return !layerVisibility.i();
        }
        // Any key other than bk.a or ak.a goes to throwNoWhenBranchMatched.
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
        // A watch feature below SDK 24 answers true at once. Otherwise the "cn.google" feature is
        // required, and uj3.x() below SDK 30 still answers false.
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
        // Maps 0..255 to linear light on 0..100. For example, 255 gives 100, and 10 gives
        // 10/255/12.92*100 ≈ 0.30 on the linear segment.
        float normalizedValue = ((float) channelValue) / 255.0f;
        if (normalizedValue <= 0.04045f) {
            return (normalizedValue / 12.92f) * 100.0f;
        }
        return ((float) Math.pow((double) ((0.055f + normalizedValue) / 1.055f), 2.4000000953674316d)) * 100.0f;
    }

    public static final jv0 defaultArgsKey = new jv0(23);

    public static final yu0 savedStateRegistryOwnerKey = new yu0(23);

    public static final fv0 viewModelStoreOwnerKey = new fv0(23);

    public static final void loadImage(ImageView view, String mediaUrl) {
        Object model = mediaUrl;
        view.getClass();
        mediaUrl.getClass();
        File localFile = new File(mediaUrl);
        // An existing regular file is loaded as a File; any other string goes to the loader
        // unchanged.
        if (!localFile.isFile()) {
            localFile = null;
        }
        if (localFile != null) {
            model = localFile;
        }
        e73 imageLoader = ok1.w(view.getContext());
        nq1 request = new nq1(view.getContext());
        request.c = model;
        request.d = new tq1(view);
        request.k = null;
        request.l = null;
        request.m = null;
        request.e = new tc0(100);
        request.e = new tc0(500);
        request.h_2 = zs.ENABLED;
        request.j = 2131231181;
        imageLoader.a(request.a());
    }

    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        // Integer.MAX_VALUE marks an undefined adjustment. A null result means the typeface needs
        // no change.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            // Typeface.create accepts weights only in 1..1000, hence those bounds. For example,
            // weight 400 with adjustment 300 becomes 700.
            return Typeface.create(typeface, uj3.h(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public static final void putStringList(Bundle b, String key, List values) {
        ArrayList arrayList;
        // putStringArrayList takes an ArrayList, so any other list is copied first.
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
        int[] destValues = optimizedScale.o;
        int key = position + 1;
        int low = 0;
        // Reads o up to n.length - 1, so o must have at least that many entries, in ascending
        // order.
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
        binarySearch = -low - 1;
        // low is never negative, so an absent key always takes the ~ branch and yields low. With o
        // = {2, 5, 9}, position 4 returns 1 and position 5 returns 2.
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }

    public static final void setViewMargins(TextView view, View viewToExclude, int leftx, int topx, int rightx, int bottomx) {
        view.getClass();
        viewToExclude.getClass();
        // Only viewToExclude gets the margins, and only when its params support margins; otherwise
        // nothing changes.
        if (viewToExclude.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.LayoutParams params = viewToExclude.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) params).setMargins(leftx, topx, rightx, bottomx);
            // Needed so the new margins take effect.
            viewToExclude.requestLayout();
        }
    }

    public static void fadeOutText(TextView toolbarTitleText, String animated) {
        toolbarTitleText.getClass();
        IndexedAction txt = new IndexedAction(3, toolbarTitleText, animated);
        // Fades to transparent over 80 ms, then runs the queued task with the new text.
        toolbarTitleText.animate().alpha(0.0f).setDuration(80).withEndAction(new TaskRunnable2(22, toolbarTitleText, txt));
    }

    public static final Class toBoxedClass(i10 kClass) {
        Class instance = kClass.a;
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
            // void maps to Void; non-primitive classes are returned unchanged.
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
        // Below L* 1 the result is opaque black, and above 99 it is opaque white.
        if (lStar < 1.0f) {
            return -16777216;
        } else if (lStar > 99.0f) {
            return -1;
        } else {
            float fY = (lStar + 16.0f) / 116.0f;
            // 903.2963 is the CIE kappa used for small L*. For L* 50, fY is 66/116 and Y becomes
            // 100 * 0.569^3 ≈ 18.42.
            float yVector = lStar > 8.0f ? fY * fY * fY : lStar / 903.2963f;
            // x and z reuse fY cubed, which means a* = b* = 0, so the result is always a neutral
            // gray.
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
            return j40.a(xVector * numArray[0], yVector * numArray[1], zVector * numArray[2]);
        }
    }

    public static float getLabEpsilon() {
        // 0.5689655 is 66/116, so this equals the Y value of L* 50, about 18.42.
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    public static fr2 createPair(dr2 xSpacingGp, dr2 ySpacingGp, er2 none, er2 none1) {
        return new fr2(xSpacingGp, ySpacingGp, none, none1);
    }

    public static int capacityFor(int size) {
        if (size < 3) {
            b94.p(size, "expectedSize");
            return size + 1;
        }
        // Divides by the default load factor 0.75 so a HashMap can hold size entries without
        // resizing. For example, 12 gives 16.
        if (size < 1073741824) {
            return (int) Math.ceil(((double) size) / 0.75d);
        }
        return Integer.MAX_VALUE;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String name) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG.
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(name);
    }

    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String name) throws XmlPullParserException {
        // Event type 3 is XmlPullParser.END_TAG.
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(name);
    }

    public static final void enableSavedStateHandles2(ag3 owner) {
        az1 state = owner.e().e();
        // Only allowed while the lifecycle is INITIALIZED or CREATED; any later state fails the
        // requirement.
        if (state == az1.INITIALIZED || state == az1.CREATED) {
            // When b0() already returns a provider, nothing is registered again.
            if (owner.a().b0() == null) {
                vf3 provider = new vf3(owner.a(), (ic4) owner);
                owner.a().n0("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
                owner.e().a(new p73(6, provider));
                return;
            }
            return;
        }
        SwitchedDispatcher.throwIllegalArgument("Failed requirement.");
    }

    public static final tf3 createSavedStateHandle2(rc0 extras) {
        vf3 provider;
        ag3 savedStateRegistryOwner = (ag3) extras.a(savedStateRegistryOwnerKey);
        if (savedStateRegistryOwner == null) {
            SwitchedDispatcher.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
            return null;
        }
        ic4 viewModelStoreOwner = (ic4) extras.a(viewModelStoreOwnerKey);
        if (viewModelStoreOwner == null) {
            SwitchedDispatcher.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        // Default arguments are optional; the other three extras are required.
        Bundle defaultArgs = (Bundle) extras.a(defaultArgsKey);
        String key = (String) extras.a(hh1.r);
        if (key == null) {
            SwitchedDispatcher.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
            return null;
        }
        yf3 registeredProvider = savedStateRegistryOwner.a().b0();
        if (registeredProvider instanceof vf3) {
            provider = (vf3) registeredProvider;
        } else {
            provider = null;
        }
        if (provider != null) {
            LinkedHashMap savedStateHandlesVM = getSavedStateVm2(viewModelStoreOwner).b;
            // Handles are cached per key, so repeated calls with one key return the same handle.
            tf3 handle = (tf3) savedStateHandlesVM.get(key);
            if (handle == null) {
                Bundle restoredValue = null;
                // b() is called before c is read.
                provider.b();
                Bundle restoredState = provider.c;
                if (restoredState != null && restoredState.containsKey(key)) {
                    restoredValue = restoredState.getBundle(key);
                    if (restoredValue == null) {
                        // A key that is present with no bundle restores as an empty bundle.
                        restoredValue = uj3.c(Arrays.copyOf(new bt2[0], 0));
                    }
                    // Restored state is consumed once, and c becomes null when nothing is left.
                    restoredState.remove(key);
                    if (restoredState.isEmpty()) {
                        provider.c = null;
                    }
                }
                handle = ky.h(restoredValue, defaultArgs);
                savedStateHandlesVM.put(key, handle);
            }
            return handle;
        } else {
            SwitchedDispatcher.throwIllegalStateMessage("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
            return null;
        }
    }

    public static final wf3 getSavedStateVm2(ic4 viewModelStoreOwner) {
        rc1 initializer = new rc1(2);
        rc0 extras;
        if (viewModelStoreOwner instanceof bk1) {
            extras = ((bk1) viewModelStoreOwner).c();
        } else {
            extras = pc0.b;
        }
        hh1 provider = new hh1(viewModelStoreOwner.d(), initializer, extras);
        i10 vmClass = c93.a(wf3.class);
        // The fixed key means every caller on one store shares a single instance.
        return (wf3) ((jd3) provider.k).f(vmClass, "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    public static void initProxyNotification(Context context) {
        // Runs only until the preference flag is set.
        if (!ug1.m(context).getBoolean("proxy_notification_initialized", false)) {
            boolean delegationEnabled;
            try {
                Context appContext = context.getApplicationContext();
                PackageManager pm = appContext.getPackageManager();
                if (pm != null) {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled.
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(appContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        } else {
                            // Missing meta-data, or any failed lookup, leaves delegation enabled.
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
            if (Build.VERSION.SDK_INT >= 29) {
                cy3 completionSource = new cy3();
                new u23(context, delegationEnabled, completionSource).run();
            } else {
                zr1.j(null);
            }
        }
    }
}
