package unnamed;

/**
 * Listener of a sectioned ContentAdapter; the rows of each section's nested list report to it
 * as to an EduRequestListener.
 */
public interface SectionListener extends EduRequestListener {
}
