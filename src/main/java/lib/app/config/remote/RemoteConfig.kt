package lib.app.config.remote

import com.fenvanor.youqutao.net.model.Extra
import common.core.game.store.GameConfigStore

/** The remote switches of the last version info, as GameConfigStore keeps them (defaults before one). */
object RemoteConfig {
    val config: Extra
        get() = GameConfigStore.extra
}
