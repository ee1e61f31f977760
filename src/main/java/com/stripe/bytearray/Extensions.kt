/*
 * Converts byte arrays to lowercase hex text and back, two characters per byte.
 */
package com.stripe.bytearray

object Extensions {
    /**
     * toUByte keeps each value in 0..255, so byte -1 becomes "ff" rather than "-1".
     */
    fun ByteArray.toHexString(): String =
        joinToString(separator = "") { it.toUByte().toString(radix = 16).padStart(length = 2, padChar = '0') }
    
    fun String.hexStringToByteArray(): ByteArray {
        // An odd-length string drops its last character; a non-hex pair makes toInt throw.
        val byteArray = ByteArray(length / 2)
        for (index in byteArray.indices) {
            val indexOfString = index * 2
            val hexValue = this.substring(indexOfString, indexOfString + 2)
            byteArray[index] = hexValue.toInt(radix = 16).toByte()
        }
        return byteArray
    }
}
