package common.core.base.cache

import com.fenvanor.base.appContext
import java.io.File

/** The app's caches: the web pages' and the app's cache directories. */
object CacheManager {

    fun clearCache() {
        listOf(appContext.cacheDir, appContext.codeCacheDir, File(appContext.dataDir, "app_webview"))
            .forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
