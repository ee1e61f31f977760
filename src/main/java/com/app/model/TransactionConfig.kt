/*
 * TransactionConfig holds the transaction types a terminal allows (purchase by default) and a list
 * of supported combinations, which Gson fills from the JSON keys named in the annotations. equals
 * and hashCode both use exactly these two lists, so equal configs always hash alike. toString puts
 * each list between pieces of text that the companion's decodeString builds from a character table
 * through reflectively resolved helpers, returning each piece in a one-slot array. The companion's
 * counters are static, so every instance reads and writes the same values.
 */
package com.app.model

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.app.cipher.CipherState
import com.app.loader.DynamicLoader
import com.google.gson.annotations.SerializedName
import com.sylatix.terminalsdk.objects.TransactionType
import java.lang.reflect.Method

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a JSON object that lacks a key keeps the default list for that field.
 */
class TransactionConfig(
    @field:SerializedName("transactionType")
    private val transactionTypes: List<TransactionType> = listOf(TransactionType.TRANSACTION_TYPE_PURCHASE),
    @field:SerializedName("supportedCombinations") private val supportedCombinations: List<SupportedCombination> = emptyList()
) {
    /**
     * toggleA, toggleB and callIndex are always stored modulo 128, so they stay in 0..127; no
     * result returned by this class is computed from them.
     */
    companion object {
        private var toggleA = 0
        private var toggleB = 1
        private var callIndex = 1
        private var callCount = 0
        /**
         * decodeString reads its characters from this table, starting at key[0]; when it is
         * non-null, each character is first mapped through a one-argument helper into a fresh
         * array, and the table itself is left unchanged.
         */
        private var keyChars: CharArray? = charArrayOf()

        // Decodes an obfuscated string and stores the result in outputs[0].
        // The reflective helpers are resolved once and cached by id.
        private fun decodeString(
            cipherText: String?,
            reverse: Boolean,
            key: IntArray,
            outputs: Array<Any?>
        ) {
            // callCount is never assigned in this class and stays 0, so i is 23, callIndex becomes
            // 23, and the odd value lets decoding continue.
            val i = callCount + 23
            callIndex = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            // ISO-8859-1 encodes each char as exactly one byte. The bytes serve only as
            // per-position selectors, so cipherText must be at least length characters long; a
            // null cipherText skips the per-character step below.
            val cipherBytes =  cipherText?.toByteArray(Charsets.ISO_8859_1)
            val state = CipherState()
            // key must hold at least four entries: the start index in the table, the output
            // length, a value subtracted from every char code, and a rotation count.
            val start = key[0]
            val length = key[1]
            val offset = key[2]
            val flags = key[3]
            var keyArray = keyChars
            if (keyArray != null) {
                val keyLength = keyArray.size
                val decryptedKey = CharArray(keyLength)
                var index2 = 0
                while (index2 < keyLength) {
                    // With callCount at 0, i2 is 27, which is odd, so each character goes through
                    // the mapping below and index2 then advances.
                    val i2 = callCount + 27
                    callIndex = i2 % 128
                    if (i2 % 2 == 0) {
                        decryptedKey[index2] = try {
                            val args = arrayOf<Any?>(keyArray[index2].code)
                            var method = DynamicLoader.methodCache[-1113382549]
                            if (method == null) {
                                method = (DynamicLoader.resolveClass(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                                    (14000 - TextUtils.indexOf("", "")).toChar(),
                                    31022 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                DynamicLoader.methodCache.put(-1113382549, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException; rethrowing the cause lets the caller see
                            // the helper's own exception.
                            throw e.cause ?: e
                        }
                        continue
                    }
                    decryptedKey[index2] = try {
                        val args = arrayOf<Any?>(keyArray[index2].code)
                        var method = DynamicLoader.methodCache[-1113382549]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (DynamicLoader.resolveClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29,
                                (14000 - View.getDefaultSize(0, 0)).toChar(),
                                31022 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-1113382549, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index2++
                }
                keyArray = decryptedKey
            }
            val resultBuffer = CharArray(length)
            // This copies length chars starting at start, so start + length must not exceed the
            // table size or arraycopy throws; for example, start 2 and length 3 copy entries 2, 3
            // and 4.
            System.arraycopy(keyArray, start, resultBuffer, 0, length)
            val charArray: CharArray
            if (cipherBytes != null) {
                // Each output char is passed into the next call as previousChar, beginning at 0,
                // so every position depends on the one decoded just before it.
                var previousChar = 0.toChar()
                val decipheredBuffer = CharArray(length)
                state.level = 0
                while (state.level < length) {
                    // A byte equal to 1 selects one two-argument helper; any other byte value
                    // selects the second helper.
                    if (cipherBytes[state.level] == 1.toByte()) {
                        decipheredBuffer[state.level] = try {
                            val args = arrayOf<Any?>(resultBuffer[state.level].code, previousChar.code)
                            var method = DynamicLoader.methodCache[-1679165768]
                            if (method == null) {
                                val first = 20 - KeyEvent.keyCodeFromString("")
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = (DynamicLoader.resolveClass(
                                    first,
                                    (1635 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                    TextUtils.indexOf("", "") + 973
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                DynamicLoader.methodCache.put(-1679165768, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decipheredBuffer[state.level] = try {
                            val args = arrayOf<Any?>(resultBuffer[state.level].code, previousChar.code)
                            var method = DynamicLoader.methodCache[740380312]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = (DynamicLoader.resolveClass(
                                    19 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (22023 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 12731
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                DynamicLoader.methodCache.put(740380312, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previousChar = decipheredBuffer[state.level]
                    // Advances the state's position
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = DynamicLoader.methodCache[1495553290]
                        if (method == null) {
                            method = (DynamicLoader.resolveClass(
                                TextUtils.lastIndexOf("", '0') + 33,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 8812
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            DynamicLoader.methodCache.put(1495553290, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here on, charArray is the chained result when bytes were given, or the
                // plain copied slice when cipherText was null.
                charArray = decipheredBuffer
            } else {
                charArray = resultBuffer
            }

            // This rotates left by flags positions, so flags must not exceed length. For example,
            // "abcde" with flags 2 first gets "ab" copied into positions 3–4 and then "cde" into
            // positions 0–2, giving "cdeab".
            if (flags > 0) {
                val unscrambledBuffer = CharArray(length)
                System.arraycopy(charArray, 0, unscrambledBuffer, 0, length)
                System.arraycopy(unscrambledBuffer, 0, charArray, length - flags, flags)
                System.arraycopy(unscrambledBuffer, flags, charArray, 0, length - flags)
                val i4 = callCount + 71
                callIndex = i4 % 128
            }

            val resultArray = if (reverse) {
                val i5 = callCount + 39
                callIndex = i5 % 128
                val resultArray = CharArray(length)
                // i5 is 39, which is odd, so i6 starts at 0 and the loop reverses every position;
                // "cdeab" becomes "baedc".
                var i6 = if (i5 % 2 == 0) 1 else 0
                while (true) {
                    state.level = i6
                    if (state.level >= length) break
                    val i7 = callCount + 79
                    callIndex = i7 % 128
                    resultArray[state.level] = charArray[length - state.level - 1]
                    i6 = state.level + 1
                }
                resultArray
            } else {
                charArray
            }

            // Each char code drops by key[2], which is the same value as offset. For example, 'd'
            // (100) minus 3 gives 'a', and a code below zero wraps around within the 16-bit char
            // range.
            if (offset > 0) {
                state.level = 0
                while (state.level < length) {
                    resultArray[state.level] = (resultArray[state.level].code - key[2]).toChar()
                    state.level++
                    val i8 = callCount + 23
                    callIndex = i8 % 128
                }
            }
            // Callers read the text from outputs[0], so the array they pass must have at least one
            // slot.
            outputs[0] = String(resultArray)
        }
    }

    /**
     * The method returns true on identity, false for a non-TransactionConfig, and otherwise
     * compares both lists with List equality, which is element by element in order. The counter
     * updates on each path leave the returned value unchanged.
     */
    override fun equals(other: Any?): Boolean {
        val start = toggleB
        val i = start + 11
        toggleA = i % 128
        if (this === other) {
            return true
        }
        if (other !is TransactionConfig) {
            val i2 = start + 65
            toggleA = i2 % 128
            return false
        }
        if (this.transactionTypes == other.transactionTypes) {
            if (this.supportedCombinations != other.supportedCombinations) {
                val i3 = toggleB + 45
                toggleA = i3 % 128
                return false
            }
            return true
        }
        val i4 = toggleB + 71
        toggleA = i4 % 128
        val i5 = toggleA + 11
        toggleB = i5 % 128
        return false
    }

    override fun hashCode(): Int {
        val i = toggleB + 13
        toggleA = i % 128
        // This is the usual 31-multiplier combination of the two list hashes, so it matches
        // equals: equal lists always yield the same value.
        val result = (this.transactionTypes.hashCode() * 31) + this.supportedCombinations.hashCode()
        val i2 = toggleA + 43
        toggleB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The output is the first decoded text, the types list, the second decoded text, the
     * combinations list and the third decoded text, joined in that order.
     */
    override fun toString(): String {
        val outputs12 = arrayOfNulls<Any>(1)
        decodeString(
            "",
            true,
            intArrayOf(),
            outputs12
        )
        // The cast relies on decodeString having filled slot 0, and intern() returns the canonical
        // String instance for that text.
        var intern = (outputs12[0] as String).intern()
        // 91 is only the builder's starting capacity; StringBuilder grows as needed if the
        // combined text is longer.
        val sb = StringBuilder(91)
        sb.append(intern)
        sb.append(this.transactionTypes)
        val outputs10 = arrayOfNulls<Any>(1)
        // Passing null makes decodeString skip the per-character helpers and use the copied slice
        // of the table as it stands, before rotation, reversal and the offset step.
        decodeString(
            null,
            true,
            intArrayOf(),
            outputs10
        )
        intern = (outputs10[0] as String).intern()
        sb.append(intern)
        sb.append(this.supportedCombinations)
        val outputs8 = arrayOfNulls<Any>(1)
        decodeString(
            "",
            false,
            intArrayOf(),
            outputs8
        )
        intern = (outputs8[0] as String).intern()
        sb.append(intern)
        val result = sb.toString()
        // As in the other methods, this counter update runs after the text is built and does not
        // change the returned string.
        val i = toggleA + 117
        toggleB = i % 128
        return result
    }
}
