/*
 * A value object compared field by field. equals requires the exact same class, and hashCode mixes
 * all three fields so that equal options hash alike.
 */
package unnamed;

/**
 * Audio offload preferences of the track selection: the offload mode and whether gapless playback
 * and speed changes must be supported. DEFAULT disables offload.
 */
public final class ConfigOptions {

    /**
     * DEFAULT is shared by every user, and since its fields are final it cannot be changed.
     */
    public static final ConfigOptions DEFAULT = new ConfigOptions(0, false, false);

    public final int audioOffloadMode;
    public final boolean isGaplessSupportRequired;
    public final boolean isSpeedChangeSupportRequired;

    public ConfigOptions(int audioOffloadMode, boolean isGaplessSupportRequired, boolean isSpeedChangeSupportRequired) {
        this.audioOffloadMode = audioOffloadMode;
        this.isGaplessSupportRequired = isGaplessSupportRequired;
        this.isSpeedChangeSupportRequired = isSpeedChangeSupportRequired;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfigOptions other = (ConfigOptions) obj;
        return audioOffloadMode == other.audioOffloadMode && isGaplessSupportRequired == other.isGaplessSupportRequired
                && isSpeedChangeSupportRequired == other.isSpeedChangeSupportRequired;
    }

    @Override
    public int hashCode() {
        // Mode 0 with both flags false gives ((0+31)*31+0)*31+0 = 29791; mode 1 with only gapless
        // required gives (32*31+1)*31 = 30783.
        return ((audioOffloadMode + 31) * 31 + (isGaplessSupportRequired ? 1 : 0)) * 31 + (isSpeedChangeSupportRequired ? 1 : 0);
    }
}
