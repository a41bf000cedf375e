/*
 * Supplies, as a companion extension on Activity, a device identifier built by hashing the
 * Settings.Secure ANDROID_ID; ConsentManager.requestConsentForm calls it.
 */
package com.pelvalix.recorder.best.helperactivities

import android.app.Activity
import android.provider.Settings
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class UtilsKT {

    companion object {
        /**
         * Returns the ANDROID_ID hashed with MD5 as uppercase hex. That is 16 digest bytes, each
         * written as two hex digits.
         */
        fun Activity.getDeviceHashID(): String {
            val androidID =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            // Returned as initialised if MD5 is unavailable, since the catch only prints the stack
            // trace.
            var deviceHashedID = ""
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(androidID.toByteArray())
                val digest = messageDigest.digest()
                val hexString = StringBuffer()
                for (i in digest) {
                    // Masking undoes sign extension: byte -1 becomes int -1, and 0xFF and -1 gives
                    // 255, written as "ff".
                    hexString.append(String.format("%02x", 0xFF and i.toInt()))
                }
                // Only a to f change case here, so the result is 32 characters drawn from 0 to 9
                // and A to F.
                deviceHashedID = hexString.toString().uppercase(Locale.getDefault())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return deviceHashedID
        }
    }

}
