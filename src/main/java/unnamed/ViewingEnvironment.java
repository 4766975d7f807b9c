/*
 * Computes, once per set of viewing conditions, the CAM16 constants that colour conversions reuse.
 * make turns a white point, adapting luminance, background L*, surround and discounting flag into
 * cone discounts, luminance adaptation, induction factors and the achromatic response of white.
 * DEFAULT is built when the class loads, from the shared white point and matrix.
 */
package unnamed;

/**
 * The viewing conditions of the CAM16 color appearance model: the adaptation values that convert
 * colors to and from their appearance. DEFAULT is the sRGB standard: D65 white, an adapting
 * luminance of a mid-grey background (L* 50) at 200 lux, an average surround, no discounting.
 */
public final class ViewingEnvironment {
    /**
     * L* 50 gives Y ≈ 18.42, so the adapting luminance is 200/π × 0.1842 ≈ 11.73.
     */
    public static final ViewingEnvironment DEFAULT = make(ViewUtils2.whitePoint,
            (float) (200.0 / Math.PI * yFromLStar(50.0f) / 100.0), 50.0f, 2.0f, false);

    /** n: the background's relative luminance. */
    public final float backgroundRatio;
    /** Aw: the achromatic response of white. */
    public final float achromaticWhite;
    /** Nbb: the background induction factor. */
    public final float backgroundInductionFactor;
    /** Ncb: the chromatic background induction factor. */
    public final float chromaticBackgroundFactor;
    /** c: the surround's impact. */
    public final float surroundFactor;
    /** Nc: the chromatic induction factor. */
    public final float chromaticInductionFactor;
    /** The discounting of each cone response for the degree of adaptation. */
    public final float[] rgbDiscount;
    /** FL: the luminance level adaptation factor. */
    public final float luminanceAdaptation;
    /** FL to the power 0.25. */
    public final float luminanceAdaptationRoot;
    /** z: the base exponent of lightness. */
    public final float baseExponent;

    public ViewingEnvironment(float backgroundRatio, float achromaticWhite, float backgroundInductionFactor, float chromaticBackgroundFactor,
            float surroundFactor, float chromaticInductionFactor, float[] rgbDiscount, float luminanceAdaptation,
            float luminanceAdaptationRoot, float baseExponent) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticWhite = achromaticWhite;
        this.backgroundInductionFactor = backgroundInductionFactor;
        this.chromaticBackgroundFactor = chromaticBackgroundFactor;
        this.surroundFactor = surroundFactor;
        this.chromaticInductionFactor = chromaticInductionFactor;
        this.rgbDiscount = rgbDiscount;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
        this.baseExponent = baseExponent;
    }

    /** The relative luminance (0 to 100) of an L* value. */
    public static float yFromLStar(float lStar) {
        float ke = 8.0f;
        // Above L* 8 the cube curve applies: L* 50 gives ((50 + 16)/116)³ × 100 ≈ 18.42. Lower
        // values take the linear part, so L* 4 gives about 0.44.
        if (lStar > ke) {
            return (float) Math.pow((lStar + 16.0) / 116.0, 3.0) * 100.0f;
        }
        return lStar / (24389.0f / 27.0f) * 100.0f;
    }

    /**
     * The conditions for white point whitePoint (XYZ), an adapting luminance in cd/m², a
     * background L*, a surround from 0 (dark) to 2 (average), and whether the illuminant is
     * discounted.
     */
    public static ViewingEnvironment make(float[] whitePoint, float adaptingLuminance, float backgroundLStar, float surround, boolean discountingIlluminant) {
        float[][] matrix = ViewUtils2.xyzToLms;
        // The white point goes through the XYZ-to-cone matrix, giving white's cone responses,
        // which the discounts below divide by.
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        // Surround 2 gives f = 1.0, 1 gives 0.9 and 0 gives 0.8. c is interpolated in two pieces,
        // so f = 1.0 gives c = 0.69, 0.9 gives 0.59 and 0.8 gives 0.525.
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        // For DEFAULT, f = 1.0 and La ≈ 11.73 give d = 1 − e^(−0.584)/3.6 ≈ 0.845. Discounting
        // sets d to 1 outright, and the clamp below keeps d within 0 to 1.
        float d = discountingIlluminant ? 1.0f : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        d = d > 1.0f ? 1.0f : Math.max(d, 0.0f);
        float nc = f;
        // Each discount blends full adaptation (100 over white's response) with none (1), weighted
        // by d.
        float[] rgbD = {
                100.0f / rW * d + 1.0f - d,
                100.0f / gW * d + 1.0f - d,
                100.0f / bW * d + 1.0f - d};
        // For La ≈ 11.73, k ≈ 0.0168 and k⁴ is near zero, so FL ≈ 0.1 × ∛58.65 ≈ 0.389.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // n is the background's luminance relative to white's Y. With a white Y of 100, DEFAULT
        // gets n ≈ 0.184, z ≈ 1.909 and Nbb ≈ 1.017.
        float n = yFromLStar(backgroundLStar) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float ncb = nbb;
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0f, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0f, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0f, 0.42)};
        // White's adapted responses pass through the 0.42 power and then the 400/(x + 27.13) curve
        // before they are weighted into Aw.
        float[] rgbA = {
                400.0f * rgbAFactors[0] / (rgbAFactors[0] + 27.13f),
                400.0f * rgbAFactors[1] / (rgbAFactors[1] + 27.13f),
                400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)};
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        return new ViewingEnvironment(n, aw, nbb, ncb, c, nc, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
