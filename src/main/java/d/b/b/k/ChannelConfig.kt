package d.b.b.k

/** The channel the game SDK reports for this app, set at launch. */
object ChannelConfig {
    var channel = ""
}
