package common.base.game.util

import android.content.Context
import android.webkit.WebResourceResponse
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The H5 game's host, and the disk cache of the game's scripts, style sheets and pictures: a file
 * is fetched once and served from the cache afterwards.
 */
object ApiConfig {
    var baseUrl = ""
        private set

    private val client by lazy { OkHttpClient() }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun cacheDir(context: Context) = File(context.cacheDir, "web_res")

    /**
     * The cached file for this http(s) url, fetched first if it is not cached yet; null when it
     * cannot be had, so that the WebView loads it itself.
     */
    fun getCachedResponse(context: Context, url: String): WebResourceResponse? {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return null
        val file = File(cacheDir(context), key(url))
        if (!file.exists()) {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) return null
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    part.outputStream().use { body.byteStream().copyTo(it) }
                    if (!part.renameTo(file)) return null
                }
            } catch (e: Exception) {
                return null
            }
        }
        return WebResourceResponse(mimeType(url), "UTF-8", FileInputStream(file))
    }

    private fun mimeType(url: String) = when (url.substringBefore('?').substringAfterLast('.').lowercase()) {
        "js" -> "application/javascript"
        "css" -> "text/css"
        "png" -> "image/png"
        else -> "application/octet-stream"
    }

    private fun key(url: String): String =
        MessageDigest.getInstance("SHA-1").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
