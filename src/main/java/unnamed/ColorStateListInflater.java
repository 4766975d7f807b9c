/*
 * Builds a ColorStateList from selector XML. createFromXml moves to the first start tag and calls
 * createFromXmlInner, which reads each item child in turn. For each item it resolves a color,
 * following a resource reference into a nested list when the reference is not a plain color. It
 * then applies an optional alpha multiplier and an optional target L* tone, and turns the item's
 * remaining attributes into a state spec. Colors and specs grow in parallel arrays indexed by item
 * order and are trimmed to the item count at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread, created on first use and reused by later lookups on that
     * thread, so concurrent inflations never share one.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    /**
     * Skips anything before the root element until a START_TAG (2) or END_DOCUMENT (1) appears.
     * Reaching the end with no tag is an error. Nested lists are inflated through here as well.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
        int next;
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, parser, asAttributeSet, theme);
    }

    /**
     * The parser must sit on a selector start tag. The attribute set is read at each item's
     * current position, so it must belong to this same parser.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items are the direct children of selector, one level below it.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // Color i belongs with state spec i. Both arrays start with room for 20 items.
        Object[] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            // The loop stops at END_DOCUMENT, or at the END_TAG (3) of selector itself, whose
            // depth is below innerDepth.
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Only item start tags at child depth are read; other tags and deeper content are
            // passed over.
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] itemAttrs = androidx.core.R.styleable.ColorStateListItem;
                // With a theme, theme references inside the item resolve against it; with a null
                // theme, the plain resource lookup is used.
                TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, itemAttrs) : theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                // Index 0 holds the color; -1 means it is not a resource reference.
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    // With resolveRefs set to true, reference chains are followed, so type
                    // describes the final resource.
                    resources.getValue(resourceId, typedValue, true);
                    int type = typedValue.type;
                    // anything but a plain color value is inflated as a nested color state list
                    if (type < 28 || type > 31) {
                        try {
                            // A nested list contributes only its default color. Any failure during
                            // that inflation falls back to reading the attribute directly.
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception unused) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    // A literal value, or -65281 when the attribute is absent.
                    color = obtainAttributes.getColor(0, -65281);
                }
                float alphaMod;
                // Index 1 wins over index 3. With neither present, the multiplier is 1 and alpha
                // stays as it is.
                if (obtainAttributes.hasValue(1)) {
                    alphaMod = obtainAttributes.getFloat(1, 1.0f);
                } else if (obtainAttributes.hasValue(3)) {
                    alphaMod = obtainAttributes.getFloat(3, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                float lStar;
                // Index 2 is read only on API 31 and later; otherwise index 4 is used. A result of
                // -1 means no tone was requested.
                if (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) {
                    lStar = obtainAttributes.getFloat(2, -1.0f);
                } else {
                    lStar = obtainAttributes.getFloat(4, -1.0f);
                }
                // Every value needed from the TypedArray has been read, so it is returned to the
                // pool here.
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // Each remaining attribute becomes one state entry: its id if the attribute is
                // true, and its negated id if false, which StateSet treats as a state that must be
                // absent. For example, an attribute with id 100 set to false is stored as -100.
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    // the color-defining attributes are not part of the state spec
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != 2130968642 && attributeNameResource != 2130969293) {
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount++;
                    }
                }
                // Drops the unused tail so the spec holds exactly stateCount entries.
                int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                // Only tones from 0 to 100 count; the -1 default fails this test.
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Scales and rounds the alpha, then clamps it to 0..255. For example, alpha
                    // 255 with multiplier 0.5 gives 127.5 + 0.5, which truncates to 128.
                    int alpha = ViewFinder.clamp((int) (Color.alpha(color) * alphaMod + 0.5f), 0, 255);
                    // Breaking to this label keeps a color found on the first pass and skips the
                    // rest of the chroma search.
                    lStarSearch:
                    if (hasLStar) {
                        Cam16Color fromArgb = Cam16Color.fromArgb(color);
                        float hue = fromArgb.hue;
                        float maxChroma = fromArgb.chroma;
                        ViewingEnvironment viewingConditions = ViewingEnvironment.DEFAULT;
                        // Near-gray colors, and tones that round to 0 or 100, skip the search and
                        // use the L* value converted directly.
                        if (maxChroma < 1.0d || Math.round(lStar) <= 0.0d || Math.round(lStar) >= 100.0d) {
                            color = ViewUtils2.labToArgb(lStar);
                        } else {
                            // Hue is clamped into 0..360 and reused for every candidate.
                            float max = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
                            float lowChroma = 0.0f;
                            float chroma = maxChroma;
                            boolean firstPass = true;
                            Cam16Color best = null;
                            // bisect chroma, and for each chroma bisect the lightness that reaches the requested L*
                            while (Math.abs(lowChroma - maxChroma) >= 0.4f) {
                                float lowestDelta = 1000.0f;
                                float highJ = 100.0f;
                                float lowJ = 0.0f;
                                float lowestDeltaE = 1000.0f;
                                Cam16Color candidate = null;
                                // Bisects lightness J over 0..100 until the bracket is at most
                                // 0.01 wide; the first probe is J = 50.
                                while (Math.abs(lowJ - highJ) > 0.01f) {
                                    float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                    int argb = Cam16Color.fromJch(midJ, chroma, max).toArgb(ViewingEnvironment.DEFAULT);
                                    float red = ViewUtils2.channelToLinear(Color.red(argb));
                                    float green = ViewUtils2.channelToLinear(Color.green(argb));
                                    float blue = ViewUtils2.channelToLinear(Color.blue(argb));
                                    float[] yRow = ViewUtils2.rgbToXyz[1];
                                    // Only the Y row of the RGB-to-XYZ matrix is needed to reach
                                    // L*.
                                    float y = (blue * yRow[2] + (green * yRow[1] + red * yRow[0])) / 100.0f;
                                    float candidateLStar;
                                    // This is the CIE L* formula: linear below the threshold, cube
                                    // root above it. For example, y = 0.18 gives 116 * 0.5646 -
                                    // 16, about 49.5.
                                    if (y <= 0.008856452f) {
                                        candidateLStar = y * 903.2963f;
                                    } else {
                                        candidateLStar = ((float) Math.cbrt(y)) * 116.0f - 16.0f;
                                    }
                                    float delta = Math.abs(lStar - candidateLStar);
                                    // A probe within 0.2 of the target tone is kept only if
                                    // re-deriving it at the requested hue moves it by a difference
                                    // of at most 1.
                                    if (delta < 0.2f) {
                                        Cam16Color exact = Cam16Color.fromArgb(argb);
                                        Cam16Color clamped = Cam16Color.fromJch(exact.lightness, exact.chroma, max);
                                        float deltaJ = exact.brightness - clamped.brightness;
                                        float deltaA = exact.aAxis - clamped.aAxis;
                                        float deltaB = exact.bAxis - clamped.bAxis;
                                        // The difference is 1.41 * d^0.63, where d is the distance
                                        // between the two colors' components.
                                        float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63d) * 1.41d);
                                        if (deltaE <= 1.0f) {
                                            lowestDeltaE = deltaE;
                                            lowestDelta = delta;
                                            candidate = exact;
                                        }
                                    }
                                    // Leaves early only on an exact hit in both tone and
                                    // difference.
                                    if (lowestDelta == 0.0f && lowestDeltaE == 0.0f) {
                                        break;
                                    }
                                    // A probe that is too dark raises the lower bound; otherwise
                                    // the upper bound comes down.
                                    if (candidateLStar < lStar) {
                                        lowJ = midJ;
                                    } else {
                                        highJ = midJ;
                                    }
                                }
                                // The first pass tries the full chroma. A hit there is used at
                                // once; otherwise the search restarts halfway between lowChroma
                                // and maxChroma.
                                if (firstPass) {
                                    if (candidate != null) {
                                        color = candidate.toArgb(viewingConditions);
                                        break lStarSearch;
                                    }
                                    chroma = (maxChroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                } else {
                                    // A miss lowers the ceiling. A hit keeps the candidate and
                                    // raises the floor, so best holds the highest chroma that
                                    // worked. For example, with maxChroma 40: 40 misses, 20 hits,
                                    // 30 misses, then 25 is tried.
                                    if (candidate == null) {
                                        maxChroma = chroma;
                                    } else {
                                        best = candidate;
                                        lowChroma = chroma;
                                    }
                                    chroma = (maxChroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            // If no chroma produced a candidate, falls back to the plain L*
                            // conversion.
                            color = best != null ? best.toArgb(viewingConditions) : ViewUtils2.labToArgb(lStar);
                        }
                    }
                    // Keeps the computed RGB but replaces its alpha; this also runs when only the
                    // alpha multiplier was set.
                    color = (alpha << 24) | (color & 0xffffff);
                }
                int newCount = count + 1;
                int length = colors.length;
                int newSize = 8;
                // Because the arrays start at 20, growth first happens on the 21st item and
                // doubles to 40. The size-8 branch applies only when count is 4 or less.
                if (newCount > length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    Class componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        newSize = count * 2;
                    }
                    // The new array uses the same element type, so its entries can later be copied
                    // into an int[][].
                    Object[] grownSpecs = (Object[]) Array.newInstance(componentType, newSize);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = newCount;
            }
        }
        // Copies into exact-size arrays; a selector with no items yields a list with no entries.
        int[] colorList = new int[count];
        int[][] stateSpecList = new int[count][];
        System.arraycopy(colors, 0, colorList, 0, count);
        System.arraycopy(stateSpecs, 0, stateSpecList, 0, count);
        return new ColorStateList(stateSpecList, colorList);
    }
}
