/*
 * Forwards AudioTrack stream events to the owner's jh handler through the same e(-1, ...) call:
 * data requests and tear-down both post a vs0 built with 7, and presentation end posts one built
 * with 8.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackEventListener extends AudioTrack.StreamEventCallback {
    public final ns1 owner;

    public AudioTrackEventListener(ns1 audioTrackHandleCallback) {
        this.owner = audioTrackHandleCallback;
    }

    public final void onDataRequest(AudioTrack track, int size) {
        ((jh) this.owner.m).i.e(-1, new vs0(7));
    }

    public final void onPresentationEnded(AudioTrack track) {
        ((jh) this.owner.m).i.e(-1, new vs0(8));
    }

    public final void onTearDown(AudioTrack track) {
        ((jh) this.owner.m).i.e(-1, new vs0(7));
    }
}
