/*
 * A single no-argument callback; the tap passes no data to the implementer.
 */
package unnamed;

/**
 * Told when the question row of a question input card is tapped, to open the number picker.
 */
public interface QuestionCallback {
    void onOpenNumberPicker();
}
