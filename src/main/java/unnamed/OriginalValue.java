package unnamed;

/** The value a fold step (ContextOperation kind 5) starts from; the step leaves it unchanged. */
public final class OriginalValue {
}
