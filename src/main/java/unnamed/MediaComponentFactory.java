/*
 * One class serves as many small, unrelated callbacks by implementing one method per interface.
 * These cover opening and closing ParcelFileDescriptors, creating and starting a MediaCodec,
 * parsing and formatting timeout strings, and parsing HTTP and TLS protocol names and encoding
 * protocol lists. A dismiss handler saves a preference and shows a toast. Most remaining methods
 * are fixed stubs that return a constant, do nothing or throw. The methods share no state; the
 * type field is read only by toString.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.view.Surface;
import android.widget.Toast;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class MediaComponentFactory implements FunctionReferenceBase2, FileDescriptorOpener, MapFunction, ErrorMapper, DismissListener, LongCursor, b11, StreamSeeker, ErrorConsumer, ItemCallback, FrameSink, ValueResolver, CodecFactory {
    public static volatile MediaComponentFactory instance;
    public final int type;

    /**
     * The ErrorReporter argument is ignored; instances made this way always have type 6.
     */
    public MediaComponentFactory(ErrorReporter errorReporter) {
        this.type = 6;
    }

    public MediaComponentFactory(int i) {
        this.type = i;
    }

    @Override
    public void accept(Object obj) {
        // Wraps the incoming Throwable in UnhandledErrorException before reporting; a
        // non-Throwable argument fails the cast with ClassCastException.
        NavItemMatcher.report(new UnhandledErrorException((Throwable) obj));
    }

    @Override
    public Object apply(Object obj) {
        // Expects exactly a two-element array holding a String name and an EntryValue; any other
        // length goes to ErrorReporter.failWithSize with the actual size, and wrong element types
        // fail the casts.
        Object[] objArr = (Object[]) obj;
        if (objArr.length != 2) {
            ErrorReporter.failWithSize(objArr.length, "Array of size 2 expected but got ");
            return null;
        }
        Object obj2 = objArr[0];
        Object obj3 = objArr[1];
        return new NamedEntry((String) obj2, (EntryValue) obj3);
    }

    @Override
    public boolean canHandle(Owner owner) {
        return false;
    }

    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public void consume(Object obj) {
    }

    /** As an error filter: every error counts as a completion. */
    @Override
    public boolean test(Throwable error) {
        return true;
    }

    @Override
    public CodecAdapter create(FragmentBinding fragmentBinding) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            // The codec is assigned before configure and start so the catch block can release it
            // if either fails, instead of leaking the native codec; the exception is then rethrown
            // unchanged.
            mediaCodec = createCodec(fragmentBinding);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) fragmentBinding.surface;
            // Flag 8 configures the codec with a detached surface when no output surface is given.
            mediaCodec.configure((MediaFormat) fragmentBinding.mediaFormat, surface, (MediaCrypto) fragmentBinding.crypto, (surface == null && ((CodecInfo) fragmentBinding.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) ? 8 : 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            // On success, ownership of the started codec passes to the adapter and nothing is
            // released here.
            return new DirectCodecAdapter(mediaCodec, (ArrayPoolHolder) fragmentBinding.poolHolder);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public long getDurationUs(a11 input) {
        return -1;
    }

    @Override
    public long getEnd() {
        // Together with next() returning false this acts as an empty cursor: callers that check
        // next() never reach these throwing accessors.
        throw new NoSuchElementException();
    }

    @Override
    public long getStart() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void onSeek(long position) {
    }

    @Override
    public Class getType() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object openFile(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public void release() {
    }

    @Override
    public ResolvedValue resolve(Owner owner) {
        // This factory accepts no formats, and canHandle returns false, so reaching resolve is an
        // error.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public ai3 getClock() {
        return new FixedDuration(-9223372036854775807L);
    }

    @Override
    public int priority(Owner owner) {
        return 1;
    }

    @Override
    public void setClock(ai3 clock) {
    }

    @Override
    public String toString() {
        // Only type 13 has a custom label; every other type uses Object's default string.
        switch (this.type) {
            case 13:
                return "internal:health-check-consumer-listener";
            default:
                return super.toString();
        }
    }

    @Override
    public void onDismiss() {
        Base base = Base.instance;
        // Stores 1 under the final_exam_help preference, then shows a long toast telling the user
        // the content can be zoomed by dragging two fingers on the screen.
        AppSettings.putIntPref(1, "final_exam_help");
        MainActivity activity = MainActivity.instance;
        Toast.makeText(AppContainer.getMainActivity().getApplicationContext(), "قابلیت زوم کردن وجود دارد\n(با کشیدن دو انگشت روی صفحه)", 1).show();
    }

    @Override
    public TrackSink q(int i, int i2) {
        return new EmptyTrackOutput();
    }

    public static MediaCodec createCodec(FragmentBinding fragmentBinding) throws IOException {
        // The codec is created by its exact name from the codec info, inside a trace section named
        // after it; MediaCodec.createByCodecName throws IOException if it cannot be created.
        String str = ((CodecInfo) fragmentBinding.codecInfo).name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    @Override
    public Object parseTimeout(String str) {
        // The last character is the unit and the rest is the number, so input must have one to
        // nine characters, leaving up to eight digits; Long.parseLong rejects a non-numeric prefix
        // with NumberFormatException.
        ViewUtils.checkArgument("empty timeout", str.length() > 0);
        ViewUtils.checkArgument("bad timeout format", str.length() <= 9);
        long parseLong = Long.parseLong(str.substring(0, str.length() - 1));
        char charAt = str.charAt(str.length() - 1);
        // Every unit is converted to nanoseconds and boxed as Long; for example 250m gives 250 *
        // 1,000,000 = 250,000,000, and n returns the number as is. Units are case-sensitive: m is
        // milliseconds, M minutes.
        if (charAt == 'u') {
            return TimeUnit.MICROSECONDS.toNanos(parseLong);
        }
        if (charAt == 'm') {
            return TimeUnit.MILLISECONDS.toNanos(parseLong);
        }
        if (charAt == 'n') {
            return Long.valueOf(parseLong);
        }
        if (charAt == 'H') {
            return TimeUnit.HOURS.toNanos(parseLong);
        }
        if (charAt == 'M') {
            return TimeUnit.MINUTES.toNanos(parseLong);
        }
        if (charAt == 'S') {
            return TimeUnit.SECONDS.toNanos(parseLong);
        }
        throw new IllegalArgumentException("Invalid timeout unit: " + charAt);
    }

    public static ArrayList toProtocolStrings(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // HTTP_1_0 is dropped before each remaining protocol is mapped to its id string; the
            // result list is pre-sized from the filtered list.
            if ((HttpProtocol) obj != HttpProtocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((HttpProtocol) it.next()).id);
        }
        return arrayList2;
    }

    public static byte[] encodeProtocols(List list) {
        Buffer2 buffer = new Buffer2();
        // Goes through toProtocolStrings, so HTTP_1_0 never appears in the encoded bytes.
        Iterator it = toProtocolStrings(list).iterator();
        // Each protocol name is written as a length byte followed by its characters.
        while (it.hasNext()) {
            String str = (String) it.next();
            buffer.putByte(str.length());
            buffer.putString(str);
        }
        return buffer.takeBytes(buffer.length);
    }

    public static TlsProtocolVersion parseTlsVersion(String str) {
        // Switches on the string's hash code to pick a candidate, then confirms with equals before
        // returning, so a different string with a matching hash still takes the error path.
        // Unmatched input calls SwitchedDispatcher.throwIllegalArgument with the input appended;
        // null is returned only if that call comes back.
        int hashCode = str.hashCode();
        if (hashCode == 79201641) {
            if (str.equals("")) {
                return TlsProtocolVersion.SSL_3_0;
            }
            SwitchedDispatcher.throwIllegalArgument("Unexpected TLS version: ".concat(str));
            return null;
        } else if (hashCode != 79923350) {
            switch (hashCode) {
                case -503070503:
                    if (!str.equals("")) {
                        SwitchedDispatcher.throwIllegalArgument("Unexpected TLS version: ".concat(str));
                        return null;
                    }
                    return TlsProtocolVersion.TLS_1_1;
                case -503070502:
                    if (!str.equals("")) {
                        SwitchedDispatcher.throwIllegalArgument("Unexpected TLS version: ".concat(str));
                        return null;
                    }
                    return TlsProtocolVersion.TLS_1_2;
                case -503070501:
                    if (!str.equals("")) {
                        SwitchedDispatcher.throwIllegalArgument("Unexpected TLS version: ".concat(str));
                        return null;
                    }
                    return TlsProtocolVersion.TLS_1_3;
                default:
                    SwitchedDispatcher.throwIllegalArgument("Unexpected TLS version: ".concat(str));
                    return null;
            }
        } else if (str.equals("")) {
            return TlsProtocolVersion.TLS_1_0;
        } else {
            SwitchedDispatcher.throwIllegalArgument("Unexpected TLS version: ".concat(str));
            return null;
        }
    }

    public static HttpProtocol parseProtocol(String str) {
        // Names are compared exactly in a fixed order; the prefix test for HTTP_3 comes last, so
        // any exact name earlier in the chain wins over it.
        if (str.equals("http/1.0")) {
            return HttpProtocol.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return HttpProtocol.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return HttpProtocol.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("")) {
            return HttpProtocol.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return HttpProtocol.SPDY_3;
        }
        if (str.equals("quic")) {
            return HttpProtocol.QUIC;
        }
        if (StringUtilsKt.startsWithOption(str, "", false)) {
            return HttpProtocol.HTTP_3;
        }
        // Unrecognised names go to ErrorReporter.fail with the input appended; null is returned
        // only if that call comes back.
        ErrorReporter.fail("Unexpected protocol: ".concat(str));
        return null;
    }

    @Override
    public String formatTimeout(Object obj) {
        // The inverse of parseTimeout: a nanosecond count is divided down to the finest unit whose
        // quotient stays below 100,000,000, so the number fits the eight digits parseTimeout
        // allows. Negative values go to SwitchedDispatcher.throwIllegalArgument.
        Long l = (Long) obj;
        if (l.longValue() < 0) {
            SwitchedDispatcher.throwIllegalArgument("Timeout too small");
            return null;
        } else if (l.longValue() < 100000000) {
            return l + "";
        } else {
            if (l.longValue() < 100000000000L) {
                return (l.longValue() / 1000) + "";
            } else if (l.longValue() < 100000000000000L) {
                return (l.longValue() / 1000000) + "";
            } else if (l.longValue() < 100000000000000000L) {
                return (l.longValue() / 1000000000) + "";
            } else if (l.longValue() < 6000000000000000000L) {
                return (l.longValue() / 60000000000L) + "";
            } else {
                return (l.longValue() / 3600000000000L) + "";
            }
        }
    }
}
