package com.app.model

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.app.cipher.KeystreamState
import com.app.reflect.MethodCache
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign

class StringDecryptor(
    @SerializedName("MANIFEST")
    private val manifest: Map<String, List<String>>
) : ProfileConfig() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val counter = slotCounter + 67
            slotState = counter % 128
            return counter % 2 != 0
        }
        if (other !is StringDecryptor) {
            return false
        }
        if (this.manifest != other.manifest) {
            return false
        }
        slotState = (slotCounter + 99) % 128
        return true
    }

    override fun hashCode(): Int {
        slotState = (slotCounter + 53) % 128
        val hashCode = this.manifest.hashCode()
        slotState = (slotCounter + 35) % 128
        return hashCode
    }

    override fun toString(): String {
        val builder = StringBuilder(39)
        val c = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
        val i1 = ViewConfiguration.getEdgeSlop() shr 16
        val builder1 = builder.append(decrypt("", "", "", c, i1).intern()).append(this.manifest)
        val c1 = (50301 - TextUtils.indexOf("", '0', 0)).toChar()
        val i2 = TextUtils.getTrimmedLength("") + 306853876
        val str = builder1.append(decrypt("", "", "", c1, i2).intern()).toString()
        slotState = (slotCounter + 7) % 128
        return str
    }

    companion object {
        private var slotHigh: Int = 0
        private var slotLow: Int = 1
        private var slotCounter: Int = 0
        private var seedMask: Int = -7229609
        private var seed: Long = 2656618324751820328L
        private var charMask: Char = '\uaf57'
        private var slotState: Int = 1

        // Decodes a string literal: the key and table are mixed through methods looked up
        // reflectively and cached, then each input char is xored with the resulting keystream.
        private fun decrypt(table: String, input: String, key: String, keyXor: Char, tableShift: Int): String {
            val keyChars = key.toCharArray()
            slotHigh = (slotLow + 95) % 128
            val inputChars = input.toCharArray()
            val tableCounter = slotHigh + 15
            slotLow = tableCounter % 128
            if (tableCounter % 2 == 0) {
                throw NullPointerException()
            }
            val tableChars = table.toCharArray()
            val state = KeystreamState()
            val keyLength = keyChars.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor keyXor.code).toChar()
            tableCopy[2] = tableCopy[2] + tableShift.toChar().code
            val outputLength = inputChars.size
            val output = CharArray(outputLength)
            state.index = 0
            while (state.index < outputLength) {
                val first: Int = try {
                    var method = MethodCache.cache.get(-274298287)
                    if (method == null) {
                        method = (MethodCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 36,
                            (18278 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            25537 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>).getMethod("", Any::class.java)
                        MethodCache.cache.put(-274298287, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second: Int = try {
                    var method = MethodCache.cache.get(1337723182)
                    if (method == null) {
                        method = (MethodCache.loadClass(Drawable.resolveOpacity(0, 0) + 22,
                            (35358 - TextUtils.indexOf("", '0', 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22492) as Class<*>)
                            .getMethod("", Any::class.java)
                        MethodCache.cache.put(1337723182, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[state.index % 4].code * 32718
                val firstTableChar = tableCopy[first]
                try {
                    var method = MethodCache.cache.get(-199179593)
                    if (method == null) {
                        method = (MethodCache.loadClass((ViewConfiguration.getKeyRepeatDelay() shr 16) + 19,
                            TextUtils.getTrimmedLength("").toChar(),
                            22617 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>)
                            .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(-199179593, method)
                    }
                    (method as Method).invoke(null, state, mixed, firstTableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val shuffled: Char = try {
                    var method = MethodCache.cache.get(1732928247)
                    if (method == null) {
                        val classId = TextUtils.lastIndexOf("", '0') + 23
                        val classKey = (64269 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (MethodCache.loadClass(classId, classKey, uptimeMillis.sign + 297) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(1732928247, method)
                    }
                    (method as Method).invoke(null, mixedSecond, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = shuffled
                keyCopy[second] = state.value
                val position = state.index
                val inputChar = inputChars[state.index]
                output[position] = (keyCopy[second].code.toLong() xor inputChar.code.toLong()
                        xor (seed xor -0x4c6ce784006e50a9L)
                        xor (seedMask.toLong() xor -0x4c6ce784006e50a9L).toInt().toLong()
                        xor (charMask.code.toLong() xor -0x4c6ce784006e50a9L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(output)
        }
    }
}
