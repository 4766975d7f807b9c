package unnamed;

/** The continuation a pipeline stage's processing resumes with. */
public interface ew3 {
}
