/*
 * Builds readable text for media tracks by joining language, role, resolution, channel and bitrate
 * labels through one joining resource string. buildDescription works out a track type from MIME
 * type, codecs or dimensions and chooses which labels to join; it falls back to an unknown-track
 * string. It also acts as a model-loader factory, making a UriLoader from the registry's
 * Uri-to-InputStream loaders.
 */
package unnamed;

import androidx.media3.common.Format;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Locale;

public final class TrackNameFormatter implements ModelLoaderFactory {
    public final Resources resources;

    public TrackNameFormatter(Resources resources, int variant) {
        this.resources = resources;
    }

    public String buildTrackLabel(Format track) {
        String str;
        String language = track.language;
        String label = track.label;
        // An empty language or "und" gives no language name.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            str = "";
        } else {
            Locale locale = Locale.forLanguageTag(language);
            Locale displayLocale;
            if (Build.VERSION.SDK_INT >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            str = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Uppercases only the first code point in the display locale, so a name such
                    // as "anglais" becomes "Anglais".
                    int offsetByCodePoints = str.offsetByCodePoints(0, 1);
                    str = str.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + str.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                }
            } else {
                str = "";
            }
        }
        // Falls back to the track's own label only when both language and role text are empty.
        String joinNonEmpty = joinNonEmpty(str, buildRoleLabel(track));
        if (!TextUtils.isEmpty(joinNonEmpty)) {
            return joinNonEmpty;
        }
        if (!TextUtils.isEmpty(label)) {
            return label;
        }
        return "";
    }

    /**
     * Appends one resource string for each role bit set (2, 4, 8, or any of 1088), in that order,
     * through joinNonEmpty.
     */
    public String buildRoleLabel(Format track) {
        String str;
        int roleFlags = track.roleFlags;
        Resources res = this.resources;
        if ((roleFlags & 2) != 0) {
            str = res.getString(2132017262);
        } else {
            str = "";
        }
        if ((roleFlags & 4) != 0) {
            str = joinNonEmpty(str, res.getString(2132017265));
        }
        if ((roleFlags & 8) != 0) {
            str = joinNonEmpty(str, res.getString(2132017264));
        }
        if ((roleFlags & 1088) != 0) {
            return joinNonEmpty(str, res.getString(2132017263));
        }
        return str;
    }

    public String buildDescription(Format track) {
        String resolution;
        String channels;
        String description;
        // When the sample MIME type gives no type, video codecs mean 2 and audio codecs mean 1.
        // Otherwise any width or height means 2, any channel count or sample rate means 1, and
        // with none the type stays -1.
        int trackType = androidx.media3.common.MimeTypes.getTrackType(track.sampleMimeType);
        if (trackType == -1) {
            if (androidx.media3.common.MimeTypes.getVideoMediaMimeType(track.codecs) == null) {
                if (androidx.media3.common.MimeTypes.getAudioMediaMimeType(track.codecs) == null) {
                    if (track.width != -1 || track.height != -1) {
                        trackType = 2;
                    } else if (track.channelCount == -1 && track.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        int bitrate = track.bitrate;
        int channelCount = track.channelCount;
        Resources res = this.resources;
        String bitrateLabel = "";
        if (trackType == 2) {
            String roleLabel = buildRoleLabel(track);
            int width = track.width;
            int height = track.height;
            if (width == -1 || height == -1) {
                resolution = "";
            } else {
                resolution = res.getString(2132017261, new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
            }
            if (bitrate != -1) {
                // Bitrate is given in megabits; for example 1500000 becomes 1.5f before
                // formatting.
                bitrateLabel = res.getString(2132017259, new Object[]{Float.valueOf(bitrate / 1000000.0f)});
            }
            description = joinNonEmpty(roleLabel, resolution, bitrateLabel);
        } else if (trackType == 1) {
            String trackLabel = buildTrackLabel(track);
            // Counts of 1, 2, 6 or 7, and 8 get their own strings; other positive counts such as 3
            // or 10 share one string, and counts below 1 give none.
            if (channelCount == -1 || channelCount < 1) {
                channels = "";
            } else if (channelCount == 1) {
                channels = res.getString(2132017260);
            } else if (channelCount == 2) {
                channels = res.getString(2132017269);
            } else if (channelCount == 6 || channelCount == 7) {
                channels = res.getString(2132017271);
            } else if (channelCount != 8) {
                channels = res.getString(2132017270);
            } else {
                channels = res.getString(2132017272);
            }
            if (bitrate != -1) {
                bitrateLabel = res.getString(2132017259, new Object[]{Float.valueOf(bitrate / 1000000.0f)});
            }
            description = joinNonEmpty(trackLabel, channels, bitrateLabel);
        } else {
            description = buildTrackLabel(track);
        }
        // With no text built, a track with a language gets a string naming it, and one without
        // gets a generic string.
        if (!description.isEmpty()) {
            return description;
        }
        String language = track.language;
        if (language == null || language.trim().isEmpty()) {
            return res.getString(2132017273);
        }
        return res.getString(2132017274, new Object[]{language});
    }

    /**
     * Skips empty parts and folds the rest pairwise through a two-argument format string, so three
     * parts give format(format(a, b), c); a null part throws NullPointerException.
     */
    public String joinNonEmpty(String... parts) {
        String str = "";
        for (String part : parts) {
            if (!part.isEmpty()) {
                if (TextUtils.isEmpty(str)) {
                    str = part;
                } else {
                    str = this.resources.getString(2132017258, new Object[]{str, part});
                }
            }
        }
        return str;
    }

    @Override
    public ResourceLoader createLoader(ResponseHandler registry) {
        // Each call builds a new UriLoader from the registry's current loaders.
        return new UriLoader(this.resources, registry.getModelLoaders(Uri.class, InputStream.class));
    }
}
