package unnamed;

/** Gives the DRM sessions of the media sources of a playlist. */
public interface SessionManager {
}
