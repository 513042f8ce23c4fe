package d.b.c.l

/** Told when the device's ids are known: the OAID, or null when the device gives none. */
interface OaidCallback {
    fun onIdsValid(idSupplier: String?)
}
