/*
 * Converts between packed ARGB colors and a CAM16 appearance description: hue, chroma, lightness
 * and derived a/b coordinates. fromArgb linearizes the sRGB channels and applies two 3x3 matrices
 * from ViewUtils2. It then adapts and compresses each cone response under
 * ViewingEnvironment.DEFAULT before deriving the attributes. toArgb runs those steps backwards for
 * a caller-supplied environment and hands the resulting XYZ to ColorConversions. fromJch builds an
 * instance directly from J, C and h. toArgb only mirrors fromArgb when it is given the same
 * DEFAULT environment.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {

    /**
     * Hue angle in degrees; fromArgb keeps it in [0, 360), while fromJch stores whatever h it is
     * given.
     */
    public final float hue;

    public final float chroma;

    /**
     * Lightness J; toArgb reads only this, hue and chroma, so brightness, aAxis and bAxis have no
     * effect on converting back.
     */
    public final float lightness;

    /**
     * Holds 1.7J/(1 + 0.007J) computed from lightness, e.g. J = 50 gives 85 / 1.35 ≈ 62.96.
     */
    public final float brightness;

    /**
     * aAxis and bAxis are M' times the cosine and sine of the hue, where M' = ln(1 +
     * 0.0228·M)/0.0228 and M is chroma scaled by luminanceAdaptationRoot.
     */
    public final float aAxis;

    public final float bAxis;

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float aAxis, float bAxis) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.aAxis = aAxis;
        this.bAxis = bAxis;
    }

    public static Cam16Color fromArgb(int argb) {
        ViewingEnvironment vc = ViewingEnvironment.DEFAULT;
        // Each 0-255 channel is linearized first, because the matrices below work on linear light.
        float redLinear = ViewUtils2.channelToLinear(Color.red(argb));
        float greenLinear = ViewUtils2.channelToLinear(Color.green(argb));
        float blueLinear = ViewUtils2.channelToLinear(Color.blue(argb));
        float[][] transform = ViewUtils2.rgbToXyz;
        float xr = (transform[0][0] * redLinear + transform[0][1] * greenLinear + transform[0][2] * blueLinear);
        float yr = (transform[1][0] * redLinear + transform[1][1] * greenLinear + transform[1][2] * blueLinear);
        float zr = (transform[2][0] * redLinear + transform[2][1] * greenLinear + transform[2][2] * blueLinear);
        // The second matrix takes XYZ into the cone-like r, g, b space where discounting and
        // compression happen.
        float[][] cam = ViewUtils2.xyzToLms;
        float r = (cam[0][0] * xr + cam[0][1] * yr + cam[0][2] * zr);
        float g = (cam[1][0] * xr + cam[1][1] * yr + cam[1][2] * zr);
        float b = (cam[2][0] * xr + cam[2][1] * yr + cam[2][2] * zr);
        float[] rgbD = vc.rgbDiscount;
        float flRoot = vc.luminanceAdaptationRoot;
        float surround = vc.surroundFactor;
        float aw = vc.achromaticWhite;
        // Scales each cone response by the environment's rgbDiscount before compression; toArgb
        // divides by the same factors to undo it.
        float rD = rgbD[0] * r;
        float gD = rgbD[1] * g;
        float bD = rgbD[2] * b;
        float fl = vc.luminanceAdaptation;
        // Post-adaptation cone responses.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        // Compression works on the magnitude and the sign is put back, so negative responses map
        // symmetrically and every result stays below 400 in magnitude.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bADouble = bA;
        // Opponent coordinates over the compressed responses: a = (11R − 12G + B)/11 and b = (R +
        // G − 2B)/9.
        float a = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float bPrime = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gAScaled = gA * 20.0F;
        // u = (20R + 20G + 21B)/20 feeds the chroma denominator, and p2 = (40R + 20G + B)/20 is
        // the achromatic signal that sets lightness.
        float u = (21.0F * bA + (rA * 20.0F + gAScaled)) / 20.0F;
        float p2 = (rA * 40.0F + gAScaled + bA) / 20.0F;
        float huePrime = (float) Math.atan2(bPrime, a) * 180.0F / 3.1415927F;
        // atan2 gives degrees in [-180, 180], so negative angles wrap up, e.g. -90 becomes 270.
        if (huePrime < 0.0F) {
            huePrime += 360.0F;
        } else if (huePrime >= 360.0F) {
            huePrime -= 360.0F;
        }
        float hRad = 3.1415927F * huePrime / 180.0F;
        // J = 100·(p2·backgroundInductionFactor/achromaticWhite)^(baseExponent·surroundFactor);
        // toArgb inverts this with the reciprocal exponent.
        float aj = (float) Math.pow(p2 * vc.backgroundInductionFactor / aw, vc.baseExponent * surround) * 100.0F;
        Math.sqrt(aj / 100.0F);
        float awPlusFour = aw + 4.0F;
        // Eccentricity is 0.25·(cos(h + 2) + 3.8) with h in radians, and adding 360° below 20.14°
        // leaves the cosine unchanged. t then divides the scaled opponent magnitude sqrt(a² + b²)
        // by u + 0.305.
        float t = (float) (Math.cos((huePrime < 20.14 ? 360.0F + huePrime : huePrime) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * vc.chromaticInductionFactor * vc.chromaticBackgroundFactor
                * (float) Math.sqrt(bPrime * bPrime + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        // C = t^0.9·(1.64 − 0.29^backgroundRatio)^0.73·sqrt(J/100); toArgb recovers t from this by
        // raising to 1/0.9.
        float chroma = alpha * (float) Math.sqrt(aj / 100.0);
        Math.sqrt(alpha * surround / awPlusFour);
        // 43.85965 is 1/0.0228, so this computes ln(1 + 0.0228·M)/0.0228 with M =
        // luminanceAdaptationRoot·C.
        float mstar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hRadDouble = hRad;
        float aJch = mstar * (float) Math.cos(hRadDouble);
        float bJch = mstar * (float) Math.sin(hRadDouble);
        return new Cam16Color(huePrime, chroma, aj, 1.7F * aj / (0.007F * aj + 1.0F), aJch, bJch);
    }

    /**
     * Builds an instance from J, C and h without converting any color. It derives the a/b
     * coordinates under DEFAULT exactly as fromArgb does, and h is neither checked nor wrapped.
     */
    public static Cam16Color fromJch(float j, float c, float h) {
        ViewingEnvironment vc = ViewingEnvironment.DEFAULT;
        float surround = vc.surroundFactor;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlusFour = vc.achromaticWhite + 4.0F;
        float scaledChroma = vc.luminanceAdaptationRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * vc.surroundFactor / awPlusFour);
        float mstar = (float) Math.log(scaledChroma * 0.0228 + 1.0) * 43.85965F;
        double hRad = 3.1415927F * h / 180.0F;
        float aJch = mstar * (float) Math.cos(hRad);
        float bJch = mstar * (float) Math.sin(hRad);
        return new Cam16Color(h, c, j, 1.7F * j / (0.007F * j + 1.0F), aJch, bJch);
    }

    /**
     * Inverts fromArgb's chain for the given environment. It recovers t and the achromatic signal
     * from chroma and lightness, and solves for a and b along the hue. It then rebuilds the
     * compressed responses, undoes compression and discount, and maps through lmsToXyz.
     */
    public final int toArgb(ViewingEnvironment vc) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        double lightnessDouble;
        float alpha;
        // Zero chroma or zero lightness gives alpha 0, which avoids dividing by sqrt(0). Then t
        // and gamma are 0, a and b vanish, and all three responses equal p2·460/1403, a neutral
        // gray.
        if (chroma != 0.0 && (lightnessDouble = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightnessDouble / 100.0);
        } else {
            alpha = 0.0F;
        }
        double alphaDouble = alpha;
        float n = vc.backgroundRatio;
        float fl = vc.luminanceAdaptation;
        float t = (float) Math.pow(alphaDouble / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hRad = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hRad) + 3.8) * 0.25F;
        // Reverses the lightness power law: ac =
        // achromaticWhite·(J/100)^(1/(surroundFactor·baseExponent)).
        float ac = vc.achromaticWhite * (float) Math.pow(lightness / 100.0, 1.0 / vc.surroundFactor / vc.baseExponent);
        float p1 = eHue * 3846.1538F * vc.chromaticInductionFactor * vc.chromaticBackgroundFactor;
        float p2 = ac / vc.backgroundInductionFactor;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        // Solves the chroma equation for the opponent magnitude gamma, so that a = gamma·cos h and
        // b = gamma·sin h.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float aComponent = hCos * gamma;
        float bComponent = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // The fixed matrix with denominator 1403 turns p2, a and b back into compressed responses.
        float rA = (288.0F * bComponent + (451.0F * aComponent + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * aComponent - 261.0F * bComponent) / 1403.0F;
        float bA = (p2Scaled - aComponent * 220.0F - bComponent * 6300.0F) / 1403.0F;
        // Inverse of the post-adaptation compression.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        float scale = 100.0F / fl;
        // Math.max turns a response beyond 400 in magnitude, where the denominator goes negative,
        // into 0. 2.380952... is 1/0.42, undoing the forward exponent, and 100/fl undoes the
        // luminance scaling.
        float rC = signum * scale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * scale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * scale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = vc.rgbDiscount;
        // Dividing by rgbDiscount undoes the forward discount, so the environment needs nonzero
        // factors here.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] lmsToXyz = ViewUtils2.lmsToXyz;
        float rX = (lmsToXyz[0][0] * rF + lmsToXyz[0][1] * gF + lmsToXyz[0][2] * bF);
        float g2 = (lmsToXyz[1][0] * rF + lmsToXyz[1][1] * gF + lmsToXyz[1][2] * bF);
        float b = (lmsToXyz[2][0] * rF + lmsToXyz[2][1] * gF + lmsToXyz[2][2] * bF);
        return ColorConversions.argbFromXyz(rX, g2, b);
    }
}
