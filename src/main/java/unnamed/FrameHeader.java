/*
 * Mutable holder filled field by field while a header is parsed. Unset fields stay 0 or null.
 */
package unnamed;

/**
 * The header of an MPEG audio frame: version, MIME type, frame size in bytes, sample rate,
 * channels, bit rate and samples per frame.
 */
public final class FrameHeader {
    public int version;
    public String mimeType;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int bitrate;
    public int samplesPerFrame;
}
