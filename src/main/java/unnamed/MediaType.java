/*
 * Two constants, image then video, in ordinal order.
 */
package unnamed;

/** The kind of media a user picked: a photo or a video. */
public enum MediaType {
    IMAGE,
    VIDEO
}
