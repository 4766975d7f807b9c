package unnamed;

/** Opens the DRM sessions a sample queue needs for protected samples. */
public interface ws0 {
}
