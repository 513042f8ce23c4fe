package common.core.game.store

import com.fenvanor.youqutao.ext.mmkv
import com.fenvanor.youqutao.net.model.ALiYunLoginBean

/** The session of the logged-in player (MMKV): its token for the server and the game URL it opens. */
object LoginStore {

    /** The game URL of the last login; WelcomeActivity drops it (key GAME_URL_INFO) to force a new login. */
    var loginUrl: String?
        get() = mmkv.decodeString("GAME_URL_INFO", null)
        set(value) {
            if (value == null) mmkv.remove("GAME_URL_INFO") else mmkv.encode("GAME_URL_INFO", value)
        }

    /** The token sent with every call ("" before a login). */
    val token: String
        get() = mmkv.decodeString("LOGIN_TOKEN", "") ?: ""

    fun saveLoginInfo(bean: ALiYunLoginBean) {
        mmkv.encode("LOGIN_TOKEN", bean.token)
        mmkv.encode("LOGIN_PLAYER_ID", bean.player_id)
        GameConfigStore.base.value = bean.ws_url
    }
}
