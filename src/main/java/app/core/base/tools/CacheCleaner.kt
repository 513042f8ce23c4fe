package app.core.base.tools

import com.fenvanor.base.appContext
import common.base.game.util.ApiConfig

/** Drops the web game's cached files, so the next load fetches them anew. */
object CacheCleaner {
    fun clearCache() {
        ApiConfig.cacheDir(appContext).deleteRecursively()
    }
}
