package com.fenvanor.gamesdk.bean

/**
 * The web page's poster to share: the background picture, the QR code's position on it (x, y in the
 * picture's pixels) and width, and the address the QR code holds.
 */
class Share2WxBean {
    var share_bg = ""
    var qc_point: List<Int> = emptyList()
    var qc_width = 0
    var share_url = ""
}
