/*
 * Holds one shared instance, reached by either companion getter, whose oaid reads or writes the
 * MMKV key on every access.
 */
package d.b.c.l

import com.fenvanor.youqutao.ext.mmkv

/** The device's stored OAID ("" until one is saved). */
class OaidManager private constructor() {

    var oaid: String
        get() = mmkv.decodeString("OAID", "") ?: ""
        set(value) {
            mmkv.encode("OAID", value)
        }

    companion object {
        private val instance = OaidManager()

        fun get() = instance

        fun get_instnace() = instance
    }
}
