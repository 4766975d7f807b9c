/*
 * ARGB_8888 takes four bytes a pixel and keeps alpha; RGB_565 takes two bytes and has no alpha.
 */
package unnamed;

/** The bitmap format an image is preferably decoded to. */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
