/*
 * Converts a count of seconds, given as text, into a clock string. The text is parsed as a Float
 * and truncated, so input that cannot be parsed leaves the default of 00:00.
 */
package com.pelvalix.recorder.best.helpers

import java.text.DecimalFormat

object ToolBox {
    // Formats a number of seconds as mm:ss, or hh:mm:ss from one hour on
    fun converTime(str: String): String {
        var converted: String
        val df = DecimalFormat("00")
        converted = "00:00"
        try {
            // For example, "3725.9" becomes 3725, which is 62 minutes and 5 seconds; since 62 is
            // at least 60, the result is 01:02:05.
            val total = str.toFloat().toInt()
            if (total == 0) {
                converted = "00:00"
            } else if (total < 60) {
                val sec = total
                converted = "00:" + df.format(sec.toLong())
            } else {
                val mins = total / 60
                var secs = total % 60
                if (mins < 60) {
                    converted = df.format(mins.toLong()) + ":" + df.format(secs.toLong())
                } else {
                    val hr = (mins / 60).toLong()
                    converted = df.format(hr) + ":" + df.format((mins % 60).toLong()) + ":" + df.format(
                        secs.toLong()
                    )
                }
            }
        } catch (e: Exception) {
        }
        return converted
    }
}
