/*
 * Writes a bitmap to the shared Pictures album as a JPEG at quality 95, through MediaStore on
 * Android 10 and later and as a plain file before that.
 */
package lib.core.common.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object AlbumUtils {
    /**
     * Saves the picture as a JPEG under the name in the album's Pictures folder; true when it was
     * written.
     */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val resolver = context.contentResolver
                // A null row from the resolver ends with false before any bytes are written.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                // A null stream also gives false; otherwise the result is the success flag that
                // compress returns.
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: false
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // The result of mkdirs is not checked, so a missing folder shows up as an
                // exception when the file is opened.
                dir.mkdirs()
                File(dir, fileName).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            }
        } catch (e: Exception) {
            false
        }
    }
}
