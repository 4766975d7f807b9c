/*
 * Works out which Downloads subfolder and file name the screen in target uses for its APK, then
 * looks that file up or deletes it. On API 29 and up it goes through the MediaStore Downloads
 * table; below that it uses a plain file under the public Downloads directory. Kind 1 is the
 * lookup, and every other kind deletes. Each branch reads the screen's context first, and a screen
 * with no context ends the task early.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The IO steps of the APK downloads: the update sheet's and the direct-version download of the
 * purchase screens (the discount dialog and the planning purchase fragment), each with its own
 * folder and file name under Downloads. Kind 1 looks for the copy saved earlier and gives its uri
 * as an ApkLocation, or null when there is none or no context. Kind 0 removes that copy and tells
 * whether none is left.
 */
class ApkCacheTask(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context: Context
        val folder: String
        val name: String
        if (target is UpdateDialogFragment) {
            // With no context the lookup answers null and the delete answers false, so the caller
            // sees "not found" or "not removed".
            context = target.context ?: return if (kind == 1) null else false
            // The update sheet knows its own saved copy.
            if (kind == 1) {
                return target.getDownloadedApkUri()
            }
            folder = "PrivitraApp"
            name = "Privitra.apk"
        } else if (target is DiscountCodeDialog) {
            context = target.context ?: return if (kind == 1) null else false
            folder = "SampleappDownloads"
            name = "Sampleapp.apk"
        } else {
            // Any target that is neither of the first two types is cast here, and the cast throws
            // for anything but a PlanningPurchaseFragment.
            val fragment = target as PlanningPurchaseFragment
            context = fragment.context ?: return if (kind == 1) null else false
            folder = "StudyplannerApp"
            name = "Studyplanner.apk"
        }
        return if (kind == 1) find(context, folder, name) else delete(context, folder, name)
    }

    private fun find(context: Context, folder: String, name: String): Any? {
        val uri: Uri = if (Build.VERSION.SDK_INT >= 29) {
            val resolver = context.contentResolver
            // Rows must match the display name exactly and have a relative path under
            // Download/<folder>/; the trailing % also matches subfolders. Rows come newest first,
            // so with several copies the latest added one wins.
            resolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Downloads._ID),
                "_display_name = ? AND relative_path LIKE ?",
                arrayOf(name, Environment.DIRECTORY_DOWNLOADS + "/" + folder + "/%"),
                MediaStore.Downloads.DATE_ADDED + " DESC"
            )?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    // Because use is inline, this return leaves find itself, not just the block;
                    // use's finally still closes the cursor.
                    return null
                }
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
            } ?: return null
        } else {
            val file = legacyFile(folder, name)
            if (!file.exists()) {
                return null
            }
            // The authority must match the FileProvider declared as packageName plus
            // ".fileprovider". getUriForFile throws IllegalArgumentException for a file outside
            // that provider's configured paths.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
        return ApkLocation(uri)
    }

    private fun delete(context: Context, folder: String, name: String): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            val resolver = context.contentResolver
            resolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Downloads._ID),
                "_display_name = ? AND relative_path LIKE ?",
                arrayOf(name, Environment.DIRECTORY_DOWNLOADS + "/" + folder + "/%"), null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                    resolver.delete(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id), null, null)
                }
            }
            // On API 29 and up the answer is always true, even when the query gives no cursor or
            // matches nothing.
            return true
        }
        val file = legacyFile(folder, name)
        // Below API 29 a missing file counts as already removed; otherwise the answer is whether
        // File.delete succeeded.
        return !file.exists() || file.delete()
    }

    private fun legacyFile(folder: String, name: String): File =
        File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder), name)
}
