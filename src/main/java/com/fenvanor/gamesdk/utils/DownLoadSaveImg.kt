package com.fenvanor.gamesdk.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.core.common.image.AlbumUtils
import okhttp3.OkHttpClient
import okhttp3.Request

object DownLoadSaveImg {
    private val client by lazy { OkHttpClient() }

    /**
     * Downloads the picture at url and saves it to the album under the url's last path segment;
     * tells the user the outcome, then onDone or onFail runs on the main thread.
     */
    fun saveNetImage(context: Context, scope: CoroutineScope, url: String, onDone: () -> Unit, onFail: () -> Unit) {
        val appContext = context.applicationContext
        scope.launch(Dispatchers.IO) {
            val saved = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val bytes = response.body()?.bytes()
                    val bitmap = if (response.isSuccessful && bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
                    val name = url.substringBefore('?').substringAfterLast('/').ifBlank { "img_${System.currentTimeMillis()}.jpg" }
                    bitmap != null && AlbumUtils.saveBitmapToAlbum(appContext, bitmap, name)
                }
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(appContext, if (saved) "图片已保存到相册" else "图片保存失败", Toast.LENGTH_SHORT).show()
                if (saved) onDone() else onFail()
            }
        }
    }
}
