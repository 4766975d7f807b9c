/*
 * An immutable set of track format fields copied in from a FormatBuilder; toBuilder copies them
 * back out so a changed copy can be built, and toMedia3 passes the same eight fields into a media3
 * Format.Builder.
 */
package unnamed;

/**
 * The format of a track as the renderers, sample queues and subtitle parser factories read it:
 * its id, language, sample MIME type, picture size (-1 when not known), cue behavior, crypto type
 * and subsample offset; made from a FormatBuilder and changed through a copy (toBuilder). The
 * atomic helpers of a future (AtomicHelper) name the future they update under this name too; they
 * only hand it to their field updaters.
 */
public class Owner {
    public final String id;
    public final String language;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final int cueReplacementBehavior;
    public final int cryptoType;
    public final long subsampleOffsetUs;

    /**
     * Every field is copied as it is, so unset builder values, such as -1 for an unknown size,
     * pass through unchanged.
     */
    public Owner(FormatBuilder builder) {
        this.id = builder.id;
        this.language = builder.language;
        this.sampleMimeType = builder.sampleMimeType;
        this.width = builder.width;
        this.height = builder.height;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
        this.cryptoType = builder.cryptoType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    /** A builder holding this format's fields, to make a changed copy. */
    public FormatBuilder toBuilder() {
        // A fresh builder on each call, so editing it leaves this format untouched; new
        // Owner(toBuilder()) gives the same field values.
        FormatBuilder builder = new FormatBuilder();
        builder.id = this.id;
        builder.language = this.language;
        builder.sampleMimeType = this.sampleMimeType;
        builder.width = this.width;
        builder.height = this.height;
        builder.cueReplacementBehavior = this.cueReplacementBehavior;
        builder.cryptoType = this.cryptoType;
        builder.subsampleOffsetUs = this.subsampleOffsetUs;
        return builder;
    }

    /** The same format as media3's Format, as track outputs take it. */
    public androidx.media3.common.Format toMedia3() {
        // Only these eight fields reach the media3 Format; every other Format field keeps the
        // builder's default.
        return new androidx.media3.common.Format.Builder()
                .setId(this.id)
                .setLanguage(this.language)
                .setSampleMimeType(this.sampleMimeType)
                .setWidth(this.width)
                .setHeight(this.height)
                .setCueReplacementBehavior(this.cueReplacementBehavior)
                .setCryptoType(this.cryptoType)
                .setSubsampleOffsetUs(this.subsampleOffsetUs)
                .build();
    }
}
