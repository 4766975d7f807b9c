/*
 * There are no default methods, so an implementer must write all six. Cues arrive both as a
 * CueGroup and as a plain List, through separate calls.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Hears what a player reports to its listeners: metadata, the audio routing mode, the track
 * selection configuration, subtitle cues and metadata events.
 */
public interface PlayerListener {
    void onMetadataChanged(Object metadata);

    void onAudioRoutingModeChanged(androidx.media3.common.AudioAttributes mode);

    void onConfigSnapshot(ConfigSnapshot snapshot);

    void onCueGroup(CueGroup cueGroup);

    void onMetadataEvent(MetadataEvent event);

    void onCues(List cues);
}
