/*
 * Lists the layouts of in-app messages, with UNSUPPORTED first at ordinal 0.
 */
package unnamed;

/**
 * The layout an in-app message is shown in.
 */
public enum MessageType {
    UNSUPPORTED,
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
