package common.core.game.store

import com.fenvanor.youqutao.ext.mmkv
import com.fenvanor.youqutao.net.model.ALiYunLoginBean
import com.fenvanor.youqutao.net.model.Extra
import com.google.gson.Gson

/**
 * The game's stored settings (MMKV): the remote switches of the last version info, the checks that
 * reset the cached game URL, the web version, and the last login with its time.
 */
object GameConfigStore {
    private val gson = Gson()

    /** The long connection's address of the logged-in player ("" when none). */
    val base = StoredString("WS_BASE")

    fun setBigGameId(id: String) {
        mmkv.encode("BIG_GAME_ID", id)
    }

    val bigGameId: String
        get() = mmkv.decodeString("BIG_GAME_ID", "") ?: ""

    fun setExtra(extra: Extra) {
        mmkv.encode("EXTRA", gson.toJson(extra))
    }

    /** The remote switches of the last version info (defaults before the first). */
    val extra: Extra
        get() = mmkv.decodeString("EXTRA", null)?.let { gson.fromJson(it, Extra::class.java) } ?: Extra()

    fun setLastUrl(url: String) {
        mmkv.encode("LAST_GAME_URL", url)
    }

    fun getLastUrl(): String = mmkv.decodeString("LAST_GAME_URL", "") ?: ""

    /** The time of the last forced re-login that was applied. */
    fun setLastLoginTime(time: Long) {
        mmkv.encode("LAST_FORCED_RELOGIN_TIME", time)
    }

    fun getLastLoginTime(): Long = mmkv.decodeLong("LAST_FORCED_RELOGIN_TIME", 0L)

    fun setWebVersion(version: String) {
        mmkv.encode("WEB_VERSION", version)
    }

    val webVersion: String
        get() = mmkv.decodeString("WEB_VERSION", "") ?: ""

    /** When the stored login was made (0: none). */
    var loginTime: Long
        get() = mmkv.decodeLong("LOGIN_TIME", 0L)
        set(value) {
            mmkv.encode("LOGIN_TIME", value)
        }

    var loginBean: ALiYunLoginBean?
        get() = mmkv.decodeString("LOGIN_BEAN", null)?.let { gson.fromJson(it, ALiYunLoginBean::class.java) }
        set(value) {
            if (value == null) mmkv.remove("LOGIN_BEAN") else mmkv.encode("LOGIN_BEAN", gson.toJson(value))
        }

    class StoredString(private val key: String) {
        var value: String
            get() = mmkv.decodeString(key, "") ?: ""
            set(value) {
                mmkv.encode(key, value)
            }
    }
}
