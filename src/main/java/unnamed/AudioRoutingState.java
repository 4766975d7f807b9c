/*
 * Mutable set of audio routing fields tied to one va1 source. The copy constructor copies every
 * field, so reassigning a field on the copy leaves the original unchanged.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;

public final class AudioRoutingState {
    public final va1 source;

    public AudioAttributes routingMode;

    public AudioDeviceInfo device;

    public boolean connected;

    public int state;

    public int lastIndex;

    public boolean muted;

    public AudioRoutingState(va1 audioSource) {
        this.source = audioSource;
        this.routingMode = AudioAttributes.DEFAULT;
        this.state = 0;
        // A fresh state has default attributes, state 0 and lastIndex -1, while device stays null
        // and both flags stay false.
        this.lastIndex = -1;
    }

    public AudioRoutingState(AudioRoutingState audioRoutingState) {
        this.source = audioRoutingState.source;
        this.routingMode = audioRoutingState.routingMode;
        this.device = audioRoutingState.device;
        this.connected = audioRoutingState.connected;
        this.state = audioRoutingState.state;
        this.lastIndex = audioRoutingState.lastIndex;
        this.muted = audioRoutingState.muted;
    }
}
