/*
 * All paths are computed once, in the static block, the first time the class is used, and stay
 * fixed for the process after that. The remaining static methods are bounds and caption helpers
 * that use none of those paths.
 */
package unnamed;

import android.content.Context;

import ir.privitra.app.Base;

import java.io.File;

/**
 * Where the app keeps its downloads. The word-lesson database (nahaie.sqlite) sits in the app's
 * private files folder; downloaded exam PDFs sit in its "pdf" folder, named by id ("42.pdf").
 * Paths that files are appended to end with a slash.
 */
public final class PdfStorage {

    /** The app's private files folder, where nahaie.sqlite is kept. */
    public static final String storageDir;
    public static final String databaseDir;

    /** Downloaded exam PDFs; ends with "/", so "42.pdf" can be appended as is. */
    public static final String directory;

    /** The folders holding PDF files: the downloads, the copies shared to other apps, and external files. */
    public static final String primaryDir;
    public static final String secondaryDir;
    public static final String tertiaryDir;

    static {
        // Base.instance must already be set when this class is first touched, since the block
        // reads it straight away.
        Context context = Base.instance;
        storageDir = context.getFilesDir().getPath();
        databaseDir = storageDir;
        File pdfDir = new File(context.getFilesDir(), "pdf");
        pdfDir.mkdirs();
        // directory and primaryDir name the same folder, one with the trailing slash and one
        // without; this folder is created here.
        directory = pdfDir.getPath() + "/";
        primaryDir = pdfDir.getPath();
        secondaryDir = context.getCacheDir().getPath();
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; then a folder
        // named "external" inside the private files folder is used instead, and that folder is not
        // created here.
        tertiaryDir = (external != null ? external : new File(storageDir, "external")).getPath();
    }

    private PdfStorage() {
    }

    /** Fails unless [offset, offset + byteCount) lies within 0..size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount gives a negative value if either is negative; size - offset
        // < byteCount avoids the overflow that offset + byteCount could hit. With size 10 and
        // offset 4, byteCount 6 passes and 7 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Reads the closed-caption messages of an SEI payload into the caption track outputs. */
    public static void consume(long presentationTimeUs, androidx.media3.common.util.ParsableByteArray seiBuffer, Object[] outputs) {
        androidx.media3.extractor.TrackOutput[] trackOutputs = new androidx.media3.extractor.TrackOutput[outputs.length];
        // System.arraycopy checks each element, so an entry that is not a TrackOutput throws
        // ArrayStoreException before anything is consumed.
        System.arraycopy(outputs, 0, trackOutputs, 0, outputs.length);
        androidx.media3.extractor.CeaUtil.consume(presentationTimeUs, seiBuffer, trackOutputs);
    }

    /** Reads the cc_data of a registered user-data payload (ATSC A/53) into the caption track outputs. */
    public static void consumeRegistered(long presentationTimeUs, androidx.media3.common.util.ParsableByteArray ccDataBuffer, androidx.media3.extractor.TrackOutput[] outputs) {
        androidx.media3.extractor.CeaUtil.consumeCcData(presentationTimeUs, ccDataBuffer, outputs);
    }
}
