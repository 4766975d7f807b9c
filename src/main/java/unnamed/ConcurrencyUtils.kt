/*
 * Collects static helpers that Java code reaches through @JvmStatic and @JvmField: splitting a
 * SegmentList's events into timed chunks, rounding and double bit extraction, binary search over
 * sorted arrays, building channels from capacity codes, lenient %s formatting, and Android
 * logging. emitRange decides where to start, emits any partial chunk, and delegates each whole
 * chunk to emitChunk. A chunk runs from one event time to the next. Every log helper holds the
 * shared LOCK while it formats and writes. formatLogMessage takes the same lock again when given a
 * throwable, which works because JVM monitors are reentrant.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.patrykandpatrick.vico.core.common.shape.Corner
import com.patrykandpatrick.vico.core.common.shape.RoundedCornerTreatment
import java.net.UnknownHostException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses supply the abstract members declared after the companion. The companion's appContext
 * and hasFeature are mutable process-wide fields that start as null.
 */
abstract class ConcurrencyUtils {
    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var hasFeature: kotlin.Boolean? = null

        /**
         * An empty `int` array which can be used to avoid allocations.
         */

        @JvmField val EMPTY_INT_ARRAY: IntArray = IntArray(0)

        /**
         * An empty `Object` array which can be used to avoid allocations.
         */

        @JvmField val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        /**
         * Monitor shared by formatLogMessage and all six log helpers. A helper already holding it
         * re-enters it without blocking when it calls formatLogMessage.
         */
        @JvmField
        val LOCK = Any()

        @JvmField val STATE_NONE: StateMarker = StateMarker("NONE", 3)

        @JvmField val STATE_PENDING: StateMarker = StateMarker("PENDING", 3)

        @JvmStatic
        fun zeroPad(s: String): String {
            // Pads only up to two characters: "5" becomes "05" and "" becomes "0", while strings
            // of length 2 or more, such as "123", come back unchanged.
            val zeroPrefix = if (s.length < 2) "0" else ""
            return zeroPrefix + s
        }

        @JvmStatic
        fun createFourStops(a: Int, r: Int, g: Int, b: Int): EdgeInsets {
            // All four corners share the one RoundedCornerTreatment object and take their sizes in
            // the order a, r, g, b as passed to EdgeInsets.
            val space = RoundedCornerTreatment
            return EdgeInsets(
                Corner.Relative(a, space),
                Corner.Relative(r, space),
                Corner.Relative(g, space),
                Corner.Relative(b, space)
            )
        }

        @JvmStatic
        fun getRootGroup(activity: Activity): ViewGroup {
            // Climbs two levels above the content view. The !! throws if the content view has no
            // parent, and the cast throws if the grandparent is null or is not a ViewGroup.
            val contentContainer = activity.findViewById<View>(android.R.id.content) as ViewGroup
            val formContainer: ViewParent = contentContainer.parent!!
            return formContainer.parent as ViewGroup
        }


        /**
         * Emits pending chunks from [lu] for the requested [uu] window.
         */
        @JvmStatic
        fun emitRange(lu: SegmentList, uu: TimeRange, ga: Emitter) {
            var startIndex = 0

            val startTime = uu.startTimeUs

            // Determine start index; -9223372036854775807 marks an unset time.
            if (startTime == -9223372036854775807L) {
                startIndex = 0
            } else {
                // A result of -1 is mapped to eventCount, which leaves the forward loop below with
                // nothing to emit.
                startIndex = lu.nextEventIndex(startTime)
                if (startIndex == -1) {
                    startIndex = lu.eventCount()
                }
                if (startIndex > 0 && lu.eventTime(startIndex - 1) == startTime) {
                    // The previous event starts exactly at the start time.
                    startIndex--
                }
            }

            var continueStartIndex = false
            // A partial chunk is emitted when items are active at startTime and startTime falls
            // before the event at startIndex; it covers the gap up to that event.
            // continueStartIndex records this so that the wrap-around pass can emit the matching
            // earlier part. Example: with events at 0, 10 and 20, and startTime 15 resolving to
            // index 2, this emits Chunk(15, 5, items).
            if (startTime != -9223372036854775807L && startIndex < lu.eventCount()) {

                val arrayGroup = lu.itemsAt(startTime)

                val chunkStartTimeUs = lu.eventTime(startIndex)

                if (arrayGroup.isNotEmpty() && startTime < chunkStartTimeUs) {
                    val duration = chunkStartTimeUs - startTime
                    continueStartIndex = true
                    ga.accept(Chunk(startTime, duration, arrayGroup))

                }
            }

            // Chunks from startIndex onward go out first, so with includeEarlier the earlier
            // chunks arrive after them, in wrap-around order.
            for (i in startIndex until lu.eventCount()) {
                emitChunk(lu, i, ga)
            }

            if (uu.includeEarlier) {
                // Stepping back keeps the event just before startTime out of the loop, because
                // that chunk is split at startTime and its first part is emitted below. Continuing
                // the example, startIndex becomes 1, index 0 (0 to 10) is emitted, and then
                // Chunk(10, 5, items) covers 10 to 15, using the items active at 15.
                if (continueStartIndex)
                    startIndex--
                for (i in 0 until startIndex) {
                    emitChunk(lu, i, ga);
                }
                if (continueStartIndex) {
                    val repeatingStartChunkTimeUs = lu.itemsAt(startTime)
                    val chunkStartTimeUs: Long = (lu.eventTime(startIndex))
                    val duration: Long = startTime - lu.eventTime(startIndex)
                    ga.accept(
                        Chunk(chunkStartTimeUs, duration, repeatingStartChunkTimeUs)
                    );
                }
            }
        }

        @JvmStatic
        fun emitChunk(
            chunks: SegmentList,
            chunkIndex: Int,
            ga: Emitter,
        ) {
            // Items are looked up by the event's own start time. An index with no items returns
            // before the last-index check, so the last event passes only when it has no items.
            val chunkStartTimeUs: Long = chunks.eventTime(chunkIndex)
            val statsForChunk =
                chunks.itemsAt(chunkStartTimeUs)

            if (statsForChunk.isEmpty()) {
                return
            }

            if (chunkIndex == chunks.eventCount() - 1) {
                // The last event has no following event time to bound it.
                throw IllegalStateException()
            } else {
                val chunkDurationUs = chunks.eventTime(chunkIndex + 1) - chunks.eventTime(chunkIndex)
                // Zero or negative gaps between consecutive event times are skipped rather than
                // emitted.
                if (chunkDurationUs > 0) {
                    val chunk: Chunk =
                        Chunk(chunkStartTimeUs, chunkDurationUs, statsForChunk)
                    ga.accept(chunk)
                }
            }
        }

        @JvmStatic
        fun isNotTrailingByte(b: Byte): kotlin.Boolean {
            // Returns true for byte values -64 through 127 and false for -128 through -65.
            return b > -65
        }

        @JvmStatic
        fun checkPadding(dataLength: Int, flags: Int, padding: Int): Int {
            var remainingLength = dataLength
            // When flag bit 0x08 is set, one byte is taken off dataLength before padding is
            // checked. Example: dataLength 10 with the flag and padding 4 returns 5, while padding
            // 10 would exceed the remaining 9 and go to ErrorReporter.raise.
            if ((flags and 0x08) != 0) {
                remainingLength -= 1
            }
            if (padding <= remainingLength) {
                return remainingLength - padding
            }
            ErrorReporter.raise(
                StringUtils2.concat(
                    padding, remainingLength, "PROTOCOL_ERROR padding ", " > remaining length "
                )
            )
            // Reached only if ErrorReporter.raise returns instead of throwing; the result then
            // reports zero remaining bytes.
            return 0
        }

        @JvmStatic
        fun isNormalDouble(value: Double): kotlin.Boolean {
            // Math.getExponent returns 1024 only for infinities and NaN, so those are the values
            // rejected here; zero and subnormal values pass.
            return Math.getExponent(value) <= 1023
        }

        @JvmStatic
        fun doubleToMantissaBits(value: Double): Long {
            ViewUtils.checkArgument("not a normal value", isNormalDouble(value))
            // Math.getExponent reports -1023 for zero and subnormal values, which selects the
            // shift branch below; every other value gets the constant bit ORed in.
            val exponent = Math.getExponent(value)
            val bits = java.lang.Double.doubleToRawLongBits(value)
            val mantissa = bits and 4503599627370495L
            // Subnormal values have no implicit leading bit.
            return if (exponent == -1023) mantissa shl 1 else mantissa or 4503599627370496L
        }

        @JvmStatic
        fun roundToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
                return 0
            }
            // Values beyond the Int range, infinities included, clamp to Int.MAX_VALUE or
            // Int.MIN_VALUE instead of wrapping. Inside the range, Math.round rounds half up, so
            // 2.5 gives 3 and -2.5 gives -2.
            return if (value > Int.MAX_VALUE) Int.MAX_VALUE
            else if (value < Int.MIN_VALUE) Int.MIN_VALUE else Math.round(value).toInt()
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
                return 0
            }
            // Math.round(Float) already returns an Int and saturates out-of-range values, so no
            // explicit clamp is needed. NaN has to be checked first because Math.round maps it to
            // 0.
            return Math.round(value)
        }

        @JvmStatic
        fun binarySearchInt(arraySize: Int, target: Int, array: IntArray): Int {
            var low = 0
            var high = arraySize - 1

            while (low <= high) {
                // ushr keeps the midpoint correct even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midVal = array[mid]

                if (midVal < target) {
                    low = mid + 1
                } else if (midVal > target) {
                    high = mid - 1
                } else {
                    return mid // element found
                }
            }
            // Example: searching for 4 in [1, 3, 5] ends with low 2 and returns -3, from which the
            // caller recovers insertion point 2 as -(-3) - 1.
            return low.inv() // -(insertion point) - 1
        }

        @JvmStatic
        fun binarySearchLong(array: LongArray, arraySize: Int, target: Long): Int {
            var low = 0
            var high = arraySize - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val midVal = array[mid]

                if (midVal < target) {
                    low = mid + 1
                } else if (midVal > target) {
                    high = mid - 1
                } else {
                    return mid // element found
                }
            }
            return low.inv() // -(insertion point) - 1
        }

        /**
         * Creates a channel for the given [capacity]. When bit 2 of [flags] is set,
         * [onBufferOverflow] is replaced by [BufferOverflow.SUSPEND].
         */
        @JvmStatic
        fun createChannel(
            capacity: Int,
            flags: Int,
            onBufferOverflow: BufferOverflow?,
        ): Channel<Any?>? {
            val suspend = BufferOverflow.SUSPEND
            var overflow = onBufferOverflow
            if ((flags and 2) != 0) {
                overflow = suspend
            }
            // The capacity codes match the kotlinx Channel constants: -2 BUFFERED, -1 CONFLATED, 0
            // RENDEZVOUS and Int.MAX_VALUE UNLIMITED. Reaching a !! with a null onBufferOverflow
            // throws NullPointerException.
            return when (capacity) {
                -2 -> {
                    // With a non-suspending policy, the default buffer and the rendezvous case
                    // (below) both become a one-slot channel with that policy; for example,
                    // capacity 0 with DROP_LATEST keeps one element.
                    if (overflow == suspend) Channel(Channel.BUFFERED)
                    else Channel(1, overflow!!)
                }
                -1 -> { // conflated
                    if (overflow == suspend) {
                        // Conflation is built as a single slot that drops its oldest value, so
                        // each send replaces the pending element.
                        Channel(1, BufferOverflow.DROP_OLDEST)
                    } else {
                        throw IllegalArgumentException(
                            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                        )
                    }
                }
                0 -> {
                    if (overflow == suspend) Channel(Channel.RENDEZVOUS)
                    else Channel(1, overflow!!)
                }
                // The overflow policy is ignored here, since an unlimited channel never fills.
                Int.MAX_VALUE -> Channel(Channel.UNLIMITED)
                else -> {
                    if (overflow == suspend) Channel(capacity)
                    else Channel(capacity, overflow!!)
                }
            }
        }

        @JvmStatic
        fun formatLogMessage(message: String, throwable: Throwable?): String {

            var stackTrace: String? = null

            if (throwable != null) {
                synchronized(LOCK) {
                    // The whole cause chain is searched, so an UnknownHostException wrapped at any
                    // depth replaces the full trace with the short text.
                    var cause = throwable
                    while (cause != null) {
                        if (cause is UnknownHostException) {
                            stackTrace = "UnknownHostException (no network)"
                            break
                        }

                        cause = cause.cause
                    }

                    if (stackTrace == null) {
                        stackTrace = Log.getStackTraceString(throwable).trim().replace("\t", "    ")
                    }
                }
            }
            // Each trace line is indented two spaces under the message and a newline ends the
            // result: message "m" with trace "a\nb" gives "m\n  a\n  b\n". Without a throwable the
            // message comes back unchanged.
            if (!TextUtils.isEmpty(stackTrace)) {
                val stringBuilder = StringBuilder(message)
                stringBuilder.append("\n  ")
                stringBuilder.append(stackTrace?.replace("\n", "\n  "))
                stringBuilder.append('\n')
                return stringBuilder.toString()
            } else {
                return message
            }
        }

        @JvmStatic
        fun throwIfNotEmpty() {
            val iterator = Collections.emptyList<RuntimeException>().iterator()
            if (!iterator.hasNext()) {
                return
            }

            throw HashUtils.nextThrowable(iterator)
        }

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @JvmStatic
        fun boxLong(toBox: Long): java.lang.Long {
            // The constructor allocates a new object on every call, unlike Long.valueOf, so no two
            // results are the same reference.
            return java.lang.Long(toBox)
        }

        @JvmStatic
        fun lenientFormat(
            template: String,
            vararg args: Any?
        ): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>
            // Each argument is converted once up front, so a toString that throws is handled
            // inside lenientToString and does not abort the formatting.
            for (index in args.indices) {
                args[index] = lenientToString(args[index])
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            // Placeholders are filled left to right. A template with more %s than arguments keeps
            // the extra ones literally, e.g. ("%s-%s", 1) gives "1-%s".
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // Example: ("a %s", 1, 2, 3) gives "a 1 [2, 3]".
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            // A toString that throws is logged at WARNING together with the exception. Its result
            // is replaced by a marker of the form "<ClassName@hexIdentityHash threw
            // ExceptionClassName>".
            return try {
                o.toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString = o.javaClass.name + "@" +
                    Integer.toHexString(System.identityHashCode(o))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
            // A null throwable is passed, so only the message is logged, under the lock shared by
            // all the log helpers.
            synchronized(LOCK) {
                val formatted = formatLogMessage(message, null)
                Log.e(tag, formatted)
            }
        }

        @JvmStatic
        fun logErrorThrowable(tag: String, message: String, throwable: Throwable?) {
            synchronized(LOCK) {
                val formatted = formatLogMessage(message, throwable)
                Log.e(tag, formatted)
            }
        }

        @JvmStatic
        fun logWarning(tag: String, message: String?) {
            synchronized(LOCK) {
                // message!! throws NullPointerException for a null message before anything is
                // logged, even though the parameter type accepts null.
                val formatted = formatLogMessage(message!!, null)
                Log.w(tag, formatted)
            }
        }

        @JvmStatic
        fun logWarningThrowable(tag: String, message: String, throwable: Throwable?) {
            synchronized(LOCK) {
                val formatted = formatLogMessage(message, throwable)
                Log.w(tag, formatted)
            }
        }

        @JvmStatic
        fun logInfo(tag: String, message: String) {
            synchronized(LOCK) {
                val formatted = formatLogMessage(message, null)
                Log.i(tag, formatted)
            }
        }

        @JvmStatic
        fun logDebug(tag: String, message: String?) {
            synchronized(LOCK) {
                // Same null rule as logWarning: a null message throws before logging.
                val formatted = formatLogMessage(message!!, null)
                Log.d(tag, formatted)
            }
        }

    }

    abstract fun setValue(target: PropertyTarget, value: Float)

    abstract fun release()

    abstract fun bind(item: Item)

    abstract fun getName(): String

    abstract fun getValue(target: PropertyTarget): Float

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: kotlin.Boolean)

    abstract fun reset()

    abstract fun canHandle(task: Task): kotlin.Boolean

    abstract fun handle(task: Task)
}
