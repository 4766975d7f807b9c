/*
 * Holds the values that AlertDialogBuilder.create applies; 0 and null mean unset.
 */
package unnamed;

/**
 * What an AlertDialogBuilder applies to its dialog when it is created: the icon, the message
 * and whether the dialog can be cancelled. Unset values leave the builder's own as they are.
 */
public final class AlertParams {
    public int iconId;
    public CharSequence message;
    public Boolean cancelable;
}
