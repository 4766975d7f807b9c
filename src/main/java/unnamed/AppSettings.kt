/*
 * Gathers app-wide helpers as static companion functions: user settings read and written through
 * one SharedPreferences file, and theme and color resolution. It also holds RecyclerView scroll
 * measurements, and byte-level scanning for NAL start codes, MP4 sniffing and a newline-separated
 * label lookup. Retrofit call awaiting, range checks and lazy opening of the shared SQLite
 * database complete the set. Most setting getters go through getPrefs, which reaches the file
 * through getApp, so the application instance must exist first. Instances add only empty callbacks
 * for subclasses to override and one abstract handle method.
 */
package unnamed

import retrofit2.Call
import retrofit2.await
import retrofit2.awaitResponse

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.StatFs
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SniffFailure
import androidx.media3.extractor.mp4.IncorrectFragmentationSniffFailure
import androidx.media3.extractor.mp4.NoDeclaredBrandSniffFailure
import androidx.media3.extractor.mp4.UnsupportedBrandsSniffFailure
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.resources.MaterialAttributes
import ir.privitra.app.Base
import ir.privitra.app.MainActivity
import ir.privitra.app.R
import java.io.File
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.security.cert.X509Certificate
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import okio.ByteString

abstract class AppSettings {


    companion object {

        @JvmField
        val nameResolutionDelayed = MetadataKey("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", 0)

        /** Per-thread scratch array for isLightColor's XYZ values. */
        private val xyzTempArray = ThreadLocal<DoubleArray>()

        /**
         * Uppercase hex characters indexed by a nibble value 0..15; for the byte 0xAB, index 10
         * gives 'A' and index 11 gives 'B'.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

        // Brand codes accepted as compatible when sniffing an MP4 "ftyp" box.
        @JvmField
        val boxTypes = intArrayOf(
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686
        )

        @JvmStatic
        fun getAuthorizationHeader(): String {
            // Prefixes the stored student token with the Bearer scheme; the token is read as null
            // when none is stored, and isLoggedIn tells whether one is.
            return StringUtils2.concat("Bearer ", getPrefs().getString("student_token", null))
        }

        /**
         * Stored grade code, or -1 when none is stored; getGradeName turns it into a label.
         */
        @JvmStatic
        fun getStudentEdu(): Int = getPrefs().getInt("studentEdu", -1)


        /**
         * Like the other int getters here, -1 stands for an absent key.
         */
        @JvmStatic
        fun getDeviceBBs(): Int = getPrefs().getInt("deviceBBs", -1)


        @JvmStatic
        fun getCompletedPCount(): Int = getPrefs().getInt("completed_p_count", -1)


        @JvmStatic
        fun getTotalStorageGb(): Int {
            // Measures the file system holding the app's files directory, so MainActivity.instance
            // must already be set.
            val stat = StatFs(MainActivity.instance.filesDir.path)
            val bytes = stat.blockCountLong * stat.blockSizeLong
            // Whole GiB, truncated: 64,000,000,000 bytes divide to about 59.6 and return 59.
            return (bytes / (1024 * 1024 * 1024.0)).toInt() // 1GB = 1024*1024*1024 bytes
        }

        @JvmStatic
        fun getStudentGradeName(): String = getGradeName(getStudentEdu())


        @JvmStatic
        fun isLoggedIn(): Boolean {
            // Only checks whether a token is stored, not whether it is still valid.
            return getPrefs().getString("student_token", null) != null
        }

        @JvmStatic
        fun getFcmToken(): String? {
            // Drops the first character of the stored value, and yields null when no token is
            // stored.
            return getPrefs().getString("fcm_token", null)?.substring(1)
        }

        @JvmStatic
        fun getThemeMode(context: Context): ThemeMode {
            // Reads only the night bits of the given context's configuration, unlike
            // isSystemNightMode, which asks UiModeManager first.
            val currentMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            return if (currentMode == Configuration.UI_MODE_NIGHT_YES) ThemeMode.DARK else ThemeMode.LIGHT
        }

        /**
         * The default used when nothing is stored is neither -1 nor 2, so isDarkThemeEnabled
         * treats it as light.
         */
        @JvmStatic
        fun getAppTheme(): Int = getPrefs().getInt("app_theme", 9899)

        @JvmStatic
        fun getGradeName(grade: Int): String = when(grade) {
            1 -> "سوم"
            2 -> "چهارم"
            3 -> "پنجم"
            4 -> "ششم"
            5 -> "هفتم"
            6 -> "هشتم"
            7 -> "نهم"
            8-> "دهم تجربی"
            9 -> "یازدهم تجربی"
            10 -> "دوازدهم تجربی"
            11 -> "دهم انسانی"
            12 -> "یازدهم انسانی"
            13 -> "دوازدهم انسانی"
            14 -> "دهم ریاضی"
            15 -> "یازدهم ریاضی"
            16 -> "دوازدهم ریاضی"
            else -> "نامشخص"
        }

        @JvmStatic
        fun isNetworkOffline(): Boolean {
            // Returns the network monitor's released flag unchanged; isOffline reads the same
            // flag.
            return getApp().networkMonitor.released
        }

        /**
         * True (after telling the user) while there is no network; its callers go on only on
         * false.
         */
        @JvmStatic
        fun checkOnline(): Boolean {
            return if (!isNetworkOffline()) false else { AppContainer.showMessage(0, 28, "اتصال اینترنت برقرار نیست.", ""); true }
        }

        // The names below are the ones AppUtils gave the same settings; callers use both.

        /** True while the network monitor reports no network. */
        @JvmStatic
        fun isOffline(): Boolean = getApp().networkMonitor.released

        @JvmStatic
        fun isNetworkAvailable(): Boolean = !isOffline()

        /** The student's grade code (1..16), -1 when none is stored; the same value as studentEdu. */
        @JvmStatic
        fun getCurrentGrade(): Int = getStudentEdu()

        @JvmStatic
        fun getAuthToken(): String = getAuthorizationHeader()

        @JvmStatic
        fun hasAccount(): Boolean = isLoggedIn()

        @JvmStatic
        fun isDarkMode(): Boolean = isDarkThemeEnabled()

        /** Value before key, as putIntPref. */
        @JvmStatic
        fun saveInt(value: Int, key: String) = putIntPref(value, key)

        @JvmStatic
        fun saveString(key: String, value: String?) = putStringPref(key, value)

        /**
         * Suffix that makes a preference key per user: "_" and the stored user_id, which may be a
         * Long or an Integer; -1 when there is none.
         */
        @JvmStatic
        fun userSuffix(): String {
            // Reads the raw map so the stored type decides: a user_id stored as a String or Float
            // also falls to -1. For 42 the suffix is "_42"; with no id it is "_-1".
            val userId = getPrefs().all["user_id"]
            val id = when (userId) {
                is Long -> userId
                is Int -> userId.toLong()
                else -> -1L
            }
            return "_$id"
        }

        /**
         * Brings studentEdu in line with the stored UserStage, UserGrade and SchoolField, through
         * the same table the grade dialog uses; a combination without a code leaves it as it is.
         */
        @JvmStatic
        fun applyGradeSettings() {
            val prefs = getPrefs()
            val key = GradeStageScore(prefs.getInt("UserStage", -1), prefs.getInt("UserGrade", -1), prefs.getInt("SchoolField", -1))
            val code = GradeSelectionDialog.GRADE_CODE_MAP[key] as Int?
            if (code != null) {
                putIntPref(code, "studentEdu")
            }
        }

        @JvmStatic
        fun getPrefs(): SharedPreferences {
            // The file name comes from a string resource; Android hands back the same
            // SharedPreferences object for one name within a process, so all calls here share one
            // in-memory copy.
            return getApp().applicationContext.getSharedPreferences(getApp().applicationContext.getString(R.string.app_pref_file_key), Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            val context = view.context
            // The throwing lookup names the view's class in its error. canonicalName is null for
            // anonymous and local classes, and the !! then throws before the lookup runs.
            val typedValue = MaterialAttributes.resolveTypedValueOrThrow(view.context, attr, view.javaClass.canonicalName!!)
            val resourceId = typedValue.resourceId
            // A non-zero resourceId means the attribute points at a color resource, which is
            // resolved; otherwise data already holds the literal color.
            return if (resourceId != 0) context.getColor(resourceId) else typedValue.data
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context, resId: Int, default: Int): Int {
            // resolve yields null when the theme lacks the attribute, and that case returns
            // default.
            val typedValue = MaterialAttributes.resolve(context, resId)
            val color = if (typedValue != null) {
                val resourceId = typedValue.resourceId
                if (resourceId != 0) context.getColor(resourceId) else typedValue.data
            } else {
                null
            }
            return color ?: default
        }

        @JvmStatic
        fun resolveThemeColor(resId: Int, context: Context, logTag: String?): Int {
            // logTag must be non-null; it labels the error thrown for a missing attribute.
            val typedValue = MaterialAttributes.resolveTypedValueOrThrow(context, resId, logTag!!)
            val resourceId = typedValue.resourceId
            return if (resourceId != 0) context.getColor(resourceId) else typedValue.data
        }

        @JvmStatic
        fun blendColorWithAlpha(color: Int, fraction: Float, overlay: Int): Int {
            // The overlay's own alpha is scaled by fraction: alpha 255 at 0.5 becomes
            // Math.round(127.5) = 128, and that overlay is composited over color.
            val blendAlpha = Math.round(Color.alpha(overlay) * fraction)
            val blendedColor = ColorUtils.setAlphaComponent(overlay, blendAlpha)
            return ColorUtils.compositeColors(blendedColor, color)
        }

        @JvmStatic
        fun scaleAlpha(color: Int, fraction: Int): Int {
            // Integer math truncates: alpha 255 with fraction 128 gives 128, and alpha 100 with
            // fraction 128 gives 50.
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * fraction / 255)
        }

        @JvmStatic
        fun isSystemNightMode(): Boolean {
            val manager: UiModeManager = getApp().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Explicit night or day settings decide directly; auto and custom modes fall back to
            // the application's current configuration.
            return when(manager.nightMode) {
                UiModeManager.MODE_NIGHT_NO -> false
                UiModeManager.MODE_NIGHT_YES -> true
                else -> (getApp().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
        }

        @JvmStatic
        fun isDarkThemeEnabled(): Boolean {
            // -1 follows the system setting, 2 forces dark, and every other stored value gives
            // light.
            return if (getAppTheme() == -1) isSystemNightMode() else getAppTheme() == 2
        }

        // Treats a color as light when its relative luminance (Y of the sRGB to XYZ conversion) exceeds 0.5.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Fully transparent black returns false before any conversion.
            if (color == Color.TRANSPARENT) return false
            // The scratch array comes from a ThreadLocal, so each thread reuses its own three
            // slots without allocating per call.
            val tempArray = xyzTempArray
            var outXyz = tempArray.get() as DoubleArray?
            if (outXyz == null) {
                outXyz = DoubleArray(3)
                tempArray.set(outXyz)
            }
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            if (outXyz.size != 3) {
                ErrorReporter2.throwIllegalArgument("outXyz must have a length of 3.")
                return false
            }
            // Each channel is linearised with the sRGB transfer curve: 128 gives 128/255 = 0.502,
            // then ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
            var sr = red / 255.0
            sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
            var sg = green / 255.0
            sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
            var sb = blue / 255.0
            sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
            outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
            outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
            outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
            // Only Y decides: mid grey 0x808080 gives Y ≈ 21.6 and counts as dark, while white
            // gives 100 and counts as light.
            return outXyz[1] / 100.0 > 0.5
        }

        @JvmStatic
        fun getSha256Pin(cert: X509Certificate): String {
            // Hashes the DER-encoded public key rather than the whole certificate, so the pin
            // stays the same across certificates reusing one key; the result is base64 behind a
            // sha256/ prefix.
            val key = cert.publicKey.encoded
            val length = key.size
            PdfStorage.checkOffsetAndCount(key.size.toLong(), 0L, length.toLong())
            return "sha256/" + ByteString.of(*key.copyOfRange(0, length)).sha256().base64()
        }

        @JvmStatic
        fun putIntPref(value: Int, key: String) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following get already sees the new value.
            val pref = getPrefs()
            val prefEditor = pref.edit()
            prefEditor.putInt(key, value)
            prefEditor.apply()
        }

        @JvmStatic
        fun putStringPref(key: String, value: String?) {
            // Passing null to putString removes the key.
            val pref = getPrefs()
            val prefEditor = pref.edit()
            prefEditor.putString(key, value)
            prefEditor.apply()
        }

    @JvmStatic
    fun findNalStartCode(data: ByteBuffer, startOffset: Int, endOffset: Int): Int {
        // Scans with absolute gets, so the buffer's position is left unchanged.
        var index = startOffset
        var zeroCount = 0
        while (index < endOffset) {
            val value = data.get(index).toInt() and 0xff
            // Two or more zero bytes followed by 0x01 mark a start code.
            if (zeroCount >= 2 && value == 1) {
                // Returns the index two before the 01, the start of a three-byte code. In 05 00 00
                // 00 01 from offset 0 that is 2, so a four-byte code's leading zero stays before
                // the result.
                return index - 2
            }
            if (value == 0) {
                zeroCount++
            } else {
                zeroCount = 0
            }
            index++
        }
        // endOffset means no start code was found in the range.
        return endOffset
    }

    @JvmStatic
    fun parseMp4Boxes(input: ExtractorInput, fragmentedMp4: Boolean): SniffFailure? {
        val fileEndPosition = input.length
        // Sniffs at most 4096 bytes, or the whole input when its length is known and smaller;
        // certain atoms widen this window below.
        var bytesToSearch = (if (fileEndPosition != -1L && fileEndPosition <= 4096L) fileEndPosition else 4096L).toInt()
        val atomHeader = ParsableByteArray(64)
        var bytesSearched = 0
        var foundGoodFileType = false
        var foundFragment = false
        while (bytesSearched < bytesToSearch) {
            atomHeader.reset(8)
            // Peeks rather than reads, so the input's read position stays put; running out of
            // input ends the scan.
            val success = input.peekFully(atomHeader.data, 0, 8, /* allowEnd= */ true)
            if (!success) {
                break
            }

            var atomSize = atomHeader.readUnsignedInt()
            val atomType = atomHeader.readInt()
            val headerSize: Int
            if (atomSize == 1L) {
                // 64-bit extended size follows the type.
                input.peekFully(atomHeader.data, 8, 8)
                headerSize = 16
                atomHeader.setLimit(16)
                atomSize = atomHeader.readUnsignedLongToLong()
            } else {
                if (atomSize == 0L) {
                    // The atom extends to the end of the input.
                    val endPosition = input.length
                    if (endPosition != -1L) {
                        // Size becomes the distance from the input's position to its end plus the
                        // 8 header bytes. With an unknown length it stays 0 and the size check
                        // below handles it.
                        atomSize = endPosition - input.position + 8L
                    }
                }
                headerSize = 8
            }

            // A size smaller than its own header fails, except for one atom type with an 8-byte
            // header, which is treated as header-only.
            if (atomSize < headerSize) {
                if (atomType != 1718773093 || headerSize != 8) {
                    return AtomSizeTooSmallException(atomType, headerSize, atomSize)
                }
                atomSize = headerSize.toLong()
            }

            bytesSearched += headerSize
            // These two types widen the window by their size, capped at the file end. The first is
            // then entered so its children are read next; the second goes on and is skipped as a
            // whole below.
            if (atomType == 1836019574 || atomType == 1970628964) {
                bytesToSearch += atomSize.toInt()
                if (fileEndPosition != -1L && bytesToSearch > fileEndPosition) {
                    bytesToSearch = fileEndPosition.toInt()
                }
                if (atomType == 1836019574) {
                    continue
                }
            }
            // Only the header was consumed, so the next pass reads these atoms' first child.
            if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                continue
            }
            // Either of these types marks the input as fragmented and ends the scan.
            if (atomType == 1836019558 || atomType == 1836475768) {
                foundFragment = true
                break
            }

            if (atomType == 1835295092) {
                foundGoodFileType = true
            }
            // Stops when one particular atom type exceeds 1,000,000 bytes, or when the atom's body
            // would reach the end of the window.
            if ((atomType == 1937007212 && atomSize > 1000000L) || bytesSearched + atomSize - headerSize >= bytesToSearch) {
                break
            }
            val remainingAtomSize = (atomSize - headerSize).toInt()
            bytesSearched += remainingAtomSize
            if (atomType == 1718909296) {
                // Needs at least the 4-byte major brand and the 4-byte minor version.
                if (remainingAtomSize < 8) {
                    return AtomSizeTooSmallException(atomType, 8, remainingAtomSize.toLong())
                }
                atomHeader.reset(remainingAtomSize)
                input.peekFully(atomHeader.data, 0, remainingAtomSize)
                val brand: Int = atomHeader.readInt()
                // 3368816 is the "3gp" prefix shared by all 3GPP brands.
                if (brand ushr 8 == 3368816 || boxTypes.contains(brand)) {
                    foundGoodFileType = true
                }
                atomHeader.skipBytes(4) // Minor version number.
                // The rest is read as 4-byte compatible brands; a trailing partial brand is
                // dropped by the division.
                val brandCount = atomHeader.bytesLeft() / 4
                val compatibleBrands: IntArray?
                if (!foundGoodFileType && brandCount > 0) {
                    compatibleBrands = IntArray(brandCount)
                    for (brandIndex in 0 until brandCount) {
                        val compatibleBrand = atomHeader.readInt()
                        compatibleBrands[brandIndex] = compatibleBrand
                        if (compatibleBrand ushr 8 == 3368816 || boxTypes.contains(compatibleBrand)) {
                            foundGoodFileType = true
                            break
                        }
                    }
                } else {
                    compatibleBrands = null
                }
                if (!foundGoodFileType) {
                    return UnsupportedBrandsSniffFailure(brand, compatibleBrands)
                }
            } else if (remainingAtomSize != 0) {
                // Moves only the peek position past the body.
                input.advancePeekPosition(remainingAtomSize)
            }
        }


        // Without an accepted brand the scan fails whatever else it saw; a null return at the end
        // means the input passes.
        if (!foundGoodFileType) {
            return NoDeclaredBrandSniffFailure.INSTANCE
        }
        // The caller's expectation about fragmentation must match what was seen; the failure says
        // which way it differs.
        if (fragmentedMp4 != foundFragment) {
            return if (foundFragment) IncorrectFragmentationSniffFailure.FILE_FRAGMENTED else IncorrectFragmentationSniffFailure.FILE_NOT_FRAGMENTED
        }
        return null
    }
        /**
         * Computes i * 8,000,000 / i2 with half-up rounding and no overflow: i = 1,000 and i2 =
         * 8,000,000 give 1,000. Non-positive inputs, a zero result or one above Int.MAX_VALUE all
         * return -2147483647.
         */
        @JvmStatic
        fun computeBitrate(i: Long, i2: Long) = if ((i > 0) && (i2 > 0)) (Util.scaleLargeValue(i, 8000000L, i2, RoundingMode.HALF_UP)).takeIf { it > 0L && it <= 0x7fffffffL }?.toInt() ?: -2147483647 else -2147483647


        @JvmStatic
        fun countItemsBetween(place: RecyclerView.State, helper: OrientationHelper, startChild: View?, endChild: View?, layout: RecyclerView.LayoutManager, measure: Boolean): Int{
            // Returns 0 for an empty layout or adapter, or when either boundary child is missing;
            // the two functions below open with the same guard.
            if(layout.childCount == 0 || place.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!measure) {
                // Without measuring, it counts adapter positions inclusively: children at 3 and 7
                // give 5.
                return abs(layout.getPosition(startChild) - layout.getPosition(endChild)) + 1
            }
            val measuredSize =
                helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
            // The measured pixel span runs from the start child's decorated start to the end
            // child's decorated end, capped at the helper's total space.
            return Math.min(helper.totalSpace, measuredSize)
        }


        @JvmStatic
        fun computeOffset(p: RecyclerView.State, helper: OrientationHelper, startChild: View?, endChild: View?, layout: RecyclerView.LayoutManager, inverted: Boolean, measure: Boolean): Int{
            if (layout.childCount == 0 || p.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            val minPosition = min(layout.getPosition(startChild), layout.getPosition(endChild))
            val maxPosition = max(layout.getPosition(startChild), layout.getPosition(endChild))
            // Counts the items before the visible range: with 100 items and children at 10 and 14
            // this is 10, or 100 - 14 - 1 = 85 when inverted.
            val itemsBefore = if (inverted) max(
                0,
                p.itemCount - maxPosition - 1
            ) else max(0, minPosition)
            if (!measure) {
                return itemsBefore
            }
            val laidOutArea = abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)).toFloat()
            val itemRange = abs(layout.getPosition(startChild) - layout.getPosition(endChild)) + 1
            val avgSizePerRow = laidOutArea / itemRange
            // Estimates the offset from an average row size: 500 px over 5 items is 100 px, so 10
            // items before give 1,000. It then adds how far the start child sits above the start
            // padding, e.g. 0 - (-30) = 30, for 1,030.
            val offsetPos = itemsBefore * avgSizePerRow + (helper.getStartAfterPadding() - helper.getDecoratedStart(startChild))
            return Math.round(offsetPos)
        }


        @JvmStatic
        fun computeItemExtent(p: RecyclerView.State, xu: OrientationHelper, child1: View?, child2: View?, d: RecyclerView.LayoutManager, measure: Boolean): Int{
            if (d.childCount == 0 || p.itemCount == 0 || child1 == null || child2 == null) {
                return 0
            }
            if (!measure) {
                // Without measuring, the extent is just the item count.
                return p.itemCount
            }
            val laidOutArea =
                (xu.getDecoratedEnd(child2) - xu.getDecoratedStart(child1)).toFloat()
            val itemRange = abs(d.getPosition(child1) - d.getPosition(child2)) + 1
            val avgSizePerRow = laidOutArea / itemRange
            // Average row size times item count: 500 px over 5 visible items, with 100 items in
            // all, gives 10,000.
            return (avgSizePerRow * p.itemCount).toInt()
        }


        @JvmStatic
        suspend fun awaitCallback(call: Call<Any>): Any {
            // Cancelling the coroutine during the call reaches the call; the body comes back when
            // the callback resumes the coroutine.
            return call.await()
        }


        @JvmStatic
        suspend fun awaitCallbackOnce(call: Call<Any>): Any? {
            // awaitResponse hands back the whole Response, so HTTP error codes arrive as values
            // rather than exceptions; only failures of the call itself throw.
            return call.awaitResponse()
        }

        // Suspends, then rethrows the error from a dispatched task.
        @JvmStatic
        suspend fun suspendAndThrow(e: Throwable): Nothing {
            // The resume goes through the continuation's own interceptor from a task on
            // Dispatchers.Default, so the exception is never thrown synchronously inside this
            // call.
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                Dispatchers.Default.dispatch(continuation.context, Runnable { continuation.intercepted().resumeWithException(e) })
                COROUTINE_SUSPENDED
            }
        }


        @JvmStatic
        fun requireNoNullElements(size: Int, es: Array<out Any?>) {
            // Checks only the first size entries and throws at the first null, naming its index in
            // the message.
            for (i in 0 until size) {
                if (es[i] == null) throw NullPointerException("at index $i")
            }
        }


        // Binary search over newline-separated entries of target for the labels starting at index.
        @JvmStatic
        fun findSequence(target: ByteString, patterns: Array<out ByteString>, index: Int): String? {
            // target holds sorted entries, each followed by a newline byte; low and high bound the
            // byte range still to search.
            var high: Int = target.size
            var low = 0

            while (low < high) {
                var mid = (low + high) / 2
                // Walks back from the midpoint to the start of its line; before the first line mid
                // reaches -1, so lineStart becomes 0.
                while (mid > -1 && 10.toByte() != target[mid]) {
                    mid--
                }
                val lineStart = mid + 1
                var lineLength = 1
                // Starting at 1 assumes each entry has at least one byte before its newline.
                while (10.toByte() != target[lineStart + lineLength]) {
                    lineLength++
                }
                val lineEnd = lineStart + lineLength
                val entryLength = lineEnd - lineStart
                var labelIndex = index
                var expectDot = false
                var labelByteIndex = 0
                var byteIndex = 0
                var compareResult: Int
                // Compares the labels from index on, joined by dots, against the entry byte by
                // byte; labels b and c are compared as b.c.
                while (true) {
                    val patternByte: Int
                    if (expectDot) {
                        patternByte = '.'.code
                        expectDot = false
                    } else {
                        patternByte = 255 and patterns[labelIndex][labelByteIndex].toInt()
                    }
                    // Unsigned difference of single bytes; a positive result means the labels sort
                    // after this entry.
                    compareResult = patternByte - (255 and target[lineStart + byteIndex].toInt())
                    if (compareResult != 0) break

                    byteIndex++
                    labelByteIndex++
                    if (byteIndex == entryLength) break
                    if (patterns[labelIndex].size != labelByteIndex) continue
                    if (labelIndex == patterns.size - 1) break
                    labelIndex++
                    labelByteIndex = -1
                    // labelByteIndex was set to -1 so that the increment after the dot brings it
                    // to 0 for the next label's first byte.
                    expectDot = true
                }
                // A positive difference moves the search past this line; a negative one falls
                // through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // Every compared byte matched, so the lengths left decide: the bytes left in
                    // the labels, dots not counted, against those left in the entry.
                    val entryBytesLeft = entryLength - byteIndex
                    var labelBytesLeft = patterns[labelIndex].size - labelByteIndex
                    labelIndex++
                    val last = patterns.size
                    while (labelIndex < last) {
                        labelBytesLeft += patterns[labelIndex].size
                        labelIndex++
                    }
                    // Equal lengths are a match and return the entry text; more label bytes mean
                    // the labels sort later, and fewer mean earlier.
                    if (labelBytesLeft >= entryBytesLeft) {
                        if (labelBytesLeft <= entryBytesLeft) {
                            return target.substring(lineStart, entryLength + lineStart).string(Charsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                high = mid
            }
            // null when no entry matches.
            return null
        }


        @JvmStatic
        fun checkFromToIndex(i: Int, i2: Int, i3: Int) {
            // A from below 0 or a to above size is out of bounds, so (2, 5, 4) throws
            // IndexOutOfBoundsException. An in-range pair with from after to, such as (3, 1, 4),
            // goes to ErrorReporter2.throwIllegalArgument.
            if (!(i < 0 || i2 > i3)) {
                if (i <= i2) {
                    return
                }
                ErrorReporter2.throwIllegalArgument(StringUtils2.formatIndexPair(i, i2, "fromIndex: ", " > toIndex: "))
                return
            }
            throw IndexOutOfBoundsException(StringUtils2.formatIndexRange(i, i2, "fromIndex: ", ", toIndex: ", ", size: ") + i3)
        }


        @JvmStatic
        fun toByteExact(value: Long): Byte {
            // value shr 8 is 0 only for 0..255: 256 gives 1 and -1 gives -1, so both fail the
            // check, while 200 passes and converts to the signed byte -56.
            ViewUtils.checkRange(((value.shr(8)) == 0L), "out of range: %s", value)
            return value.toInt().toByte()
        }

        @JvmStatic
        fun getApp(): Base {
            return Base.instance
        }

        @JvmStatic
        fun getDatabase(): SQLiteDatabase {
            // Once opened, the database is kept on Base and reused by later calls.
            val existing = Base.database
            if (existing != null) {
                return existing
            }
            val context = getApp()
            val dbPath = StringUtils2.concat(PdfStorage.storageDir, "/nahaie.sqlite")
            val file = File(dbPath)
            // A missing file opens the download dialog, whose listener gets the target file; this
            // call does not wait for the download and goes on to open the helper at the same path.
            if (!file.exists()) {
                MainActivity.instance
                val dialog =
                    FileDownloadDialog(
                        "لغات فارسی",
                        "db",
                        "https://app-data.example/dbdownload1405.php",
                        "bnfdb.zip"
                    )
                dialog.listener = CctTransportDispatcher(file, context)
                dialog.show(MainActivity.instance.supportFragmentManager, "FreeExam")
            }
            val dbHelper = ExamDatabaseHelper(getApp(), file.path, null, 1)
            Base.database = dbHelper.writableDatabase
            // Base.database is assigned before Base.onDatabaseOpened runs.
            Base.onDatabaseOpened()
            return Base.database!!
        }
    }

    /**
     * The callbacks below are empty defaults, so a subclass overrides only those it needs; handle
     * alone must be supplied.
     */
    open fun onProgress(value: Long) {

    }

    open fun onAction(code: StreamAttributes, target: Metadata){

    }

    open fun onAction(status: ErrorStatus) {

    }

    open fun onAttach(pr: Metadata) {

    }

    open fun onItemEvent(data: Int, state: Long) {

    }

    open fun onRelease() {

    }

    open fun onChanged(position: Int) {

    }

    open fun onRange(state: Int, startTime: Long, endTime: Long) {

    }

    open fun onTime(time: Long) {

    }

    open fun onDuration(duration: Long) {

    }

    open fun onStart() {}
    open fun onStop() {}
    open fun onTick(progress: Long) {}
    open fun onIndexChanged(progress: Int) {}
    abstract fun handle(mediaId: JsonWriter2, extras: Any?)
}
