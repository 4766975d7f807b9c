/*
 * Declares a single call and no state; what clearing removes is up to the implementation.
 */
package unnamed;

/**
 * The list of questions a question input card belongs to: the card's remove row clears its
 * selected questions.
 */
public interface QuestionAdapter {
    void clearSelections();
}
