package unnamed;

/**
 * The channel that makes the real calls under a call that first picks its service config.
 */
public abstract class CallChannel extends BaseBottomSheet {
}
