/*
 * Formats times for display: a timestamp by a date pattern in the China locale, and a duration
 * split into days, hours, minutes and seconds.
 */
package common.core.game.store

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    /** A duration as 天/小时/分/秒, leaving out the leading zero parts. */
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val days = seconds / 86400
        val hours = seconds % 86400 / 3600
        val minutes = seconds % 3600 / 60
        // 90061000 ms gives 1天1小时1分1秒, and 3600000 gives 1小时0分0秒, since zero parts after the first
        // shown one stay.
        return buildString {
            if (days > 0) append(days).append("天")
            if (days > 0 || hours > 0) append(hours).append("小时")
            if (days > 0 || hours > 0 || minutes > 0) append(minutes).append("分")
            append(seconds % 60).append("秒")
        }
    }
}
