/*
 * Holds an app code and two ad slot ids, all empty by default.
 */
package com.fenvanor.gamesdk.ad.csj

class CSJAdInfo {
    var appCode = ""
    var cp_ad_id = ""
    var video_ad_id = ""
}
