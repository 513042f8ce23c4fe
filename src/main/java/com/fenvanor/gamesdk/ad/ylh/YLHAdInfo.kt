package com.fenvanor.gamesdk.ad.ylh

/** The GDT (YLH) ad SDK's app code, which H5GameSdk.init starts that SDK with. */
class YLHAdInfo {
    var appCode = ""
}
