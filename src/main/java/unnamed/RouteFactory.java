/*
 * Describes an audio output route as a sorted set of encodings plus a channel count, and builds
 * one from the sticky HDMI plug intent or the current output device. The plug intent wins whenever
 * it reports state 1. A device type check comes second, and DEFAULT is the fallback. Fields are
 * set only in the constructor, so DEFAULT and factory are shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The audio capabilities of the current route: the encodings it plays and its channel count.
 * factory lists the surround encodings assumed for an external surround device (AC-3, E-AC-3).
 */
public final class RouteFactory {

    public static final SingletonSequence factory = (SingletonSequence) AbstractList2.fromArray(2, new Object[]{5, 6});

    /** Plain stereo PCM (encoding 2, ENCODING_PCM_16BIT), for a route that reports nothing else. */
    public static final RouteFactory DEFAULT = new RouteFactory(new int[]{2}, 2);

    public final int[] supportedEncodings;
    public final int maxChannelCount;

    public RouteFactory(int[] supportedEncodings, int maxChannelCount) {
        // The array is copied before sorting, so the caller's array stays untouched. The sorted
        // copy is what lets supportsEncoding use binary search; for example, {6,2,5} is stored as
        // {2,5,6}.
        int[] encodings = supportedEncodings.clone();
        Arrays.sort(encodings);
        this.supportedEncodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public final boolean supportsEncoding(int encoding) {
        // binarySearch returns a non-negative index only on a hit, so a negative result means the
        // encoding is unsupported.
        return Arrays.binarySearch(this.supportedEncodings, encoding) >= 0;
    }

    /**
     * The capabilities of the route to the device: a plugged HDMI sink (the sticky plug intent,
     * state 1) reports its encodings and channel count; otherwise a device of a surround type
     * gets factory's encodings on 8 channels, and anything else plain stereo.
     */
    public static RouteFactory createRoute(Context context, Intent hdmiPlugIntent, androidx.media3.common.AudioAttributes mode, AudioDeviceInfo device, List devices) {
        if (hdmiPlugIntent != null && hdmiPlugIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1) {
            int[] encodings = hdmiPlugIntent.getIntArrayExtra("android.media.extra.ENCODINGS");
            // A missing channel extra defaults to 8, and missing encodings default to plain
            // stereo.
            int channels = hdmiPlugIntent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
            return new RouteFactory(encodings == null ? new int[]{2} : encodings, channels);
        }
        if (device != null) {
            int type = device.getType();
            // HDMI (9), HDMI ARC (10) and HDMI eARC (29) sinks are taken to decode surround.
            if (type == 9 || type == 10 || type == 29) {
                // The array has one slot for stereo plus one per factory entry, so with two
                // entries this builds {2,5,6}.
                int[] encodings = new int[factory.size() + 1];
                encodings[0] = 2;
                for (int i = 0; i < factory.size(); i++) {
                    encodings[i + 1] = (Integer) factory.get(i);
                }
                return new RouteFactory(encodings, 8);
            }
        }
        return DEFAULT;
    }
}
