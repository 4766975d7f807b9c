package unnamed;

/** A track's media format: its id, language, sample MIME type, picture size and cue behavior. */
public final class Format {
    public final String id;
    public final String language;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final int cueReplacementBehavior;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.language = builder.language;
        this.sampleMimeType = builder.sampleMimeType;
        this.width = builder.width;
        this.height = builder.height;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
    }

    /** A builder holding this format's fields, to make a changed copy. */
    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.id = this.id;
        builder.language = this.language;
        builder.sampleMimeType = this.sampleMimeType;
        builder.width = this.width;
        builder.height = this.height;
        builder.cueReplacementBehavior = this.cueReplacementBehavior;
        return builder;
    }

    /** The same format as media3's Format, as track outputs take it. */
    public androidx.media3.common.Format toMedia3() {
        return new androidx.media3.common.Format.Builder()
                .setId(this.id)
                .setLanguage(this.language)
                .setSampleMimeType(this.sampleMimeType)
                .setWidth(this.width)
                .setHeight(this.height)
                .setCueReplacementBehavior(this.cueReplacementBehavior)
                .build();
    }
}
