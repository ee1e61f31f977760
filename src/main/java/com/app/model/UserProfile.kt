package com.app.model

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.app.cipher.LongKeystreamState
import com.app.reflect.MethodCache
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign

class UserProfile(
    @SerializedName("name")
    private var name: String,

    @SerializedName("data")
    private var data: List<DataItem>
) {
    companion object {
        private var slotHigh: Int = 0
        private var slotLow: Int = 1
        private var seed: Long = 0L
        private var slotCounter: Int = 0
        private val defaultInstance: UserProfile
        private var slotState: Int = 0

        init {
            slotState = 1
            initSeed()
            val key = (Process.myTid() shr 22) + 57637
            defaultInstance = UserProfile(decrypt("", key).intern(), ArrayList())
            slotState = (slotCounter + 3) % 128
        }

        @JvmStatic
        fun defaultProfile(): UserProfile {
            val counter = slotCounter + 113
            slotState = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return defaultInstance
        }

        @JvmStatic
        internal fun initSeed() {
            seed = -2414750963734133270L
        }

        // Decodes a string literal: each char is turned into a long by a reflectively cached
        // method and masked with the seed, the state being advanced by a second cached method.
        private fun decrypt(encoded: String, key: Int): String {
            val counter = slotLow + 99
            var next = counter % 128
            slotHigh = next
            next += 81
            slotLow = next % 128
            val chars = encoded.toCharArray()
            val state = LongKeystreamState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val step = slotHigh + 39
                slotLow = step % 128
                if (step % 2 == 0) {
                    val position = state.index
                    val current = chars[state.index]
                    val longValue: Long = try {
                        var method = MethodCache.cache.get(-601407474)
                        if (method == null) {
                            val classId = 31 - TextUtils.getOffsetAfter("", 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (MethodCache.loadClass(classId,
                                (1 - zoomControlsTimeout.sign).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 21846) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            MethodCache.cache.put(-601407474, method)
                        }
                        (method as Method).invoke(null, current.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = longValue and (seed and 0x165c3d183814f47cL)
                    try {
                        var method = MethodCache.cache.get(1522753658)
                        if (method == null) {
                            method = (MethodCache.loadClass(21 - KeyEvent.keyCodeFromString(""),
                                View.resolveSizeAndState(0, 0, 0).toChar(), TextUtils.getCapsMode("", 0, 0) + 28550) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            MethodCache.cache.put(1522753658, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val current = chars[state.index]
                    val longValue: Long = try {
                        var method = MethodCache.cache.get(-601407474)
                        if (method == null) {
                            method = (MethodCache.loadClass((ViewConfiguration.getScrollBarSize() shr 8) + 31,
                                (MotionEvent.axisFromString("") + 1).toChar(), Color.argb(0, 0, 0, 0) + 21846) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            MethodCache.cache.put(-601407474, method)
                        }
                        (method as Method).invoke(null, current.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = longValue xor (seed xor 0x165c3d183814f47cL)
                    try {
                        var method = MethodCache.cache.get(1522753658)
                        if (method == null) {
                            method = (MethodCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 21,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                28549 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            MethodCache.cache.put(1522753658, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = MethodCache.cache.get(1522753658)
                    if (method == null) {
                        method = (MethodCache.loadClass(KeyEvent.normalizeMetaState(0) + 21,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 28550 - Color.green(0)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        MethodCache.cache.put(1522753658, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }

    fun getName(): String {
        val counter = slotCounter + 31
        var next = counter % 128
        slotState = next
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        val value = name
        next += 47
        slotCounter = next % 128
        return value
    }

    override fun equals(other: Any?): Boolean {
        slotState = (slotCounter + 105) % 128
        if (this === other) return true
        if (other !is UserProfile) return false
        if (name != other.name) {
            val counter = slotCounter + 15
            slotState = counter % 128
            return counter % 2 == 0
        }
        if (data != other.data) {
            val counter = slotCounter + 71
            slotState = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val counter = slotCounter + 21
        slotState = counter % 128
        val parity = counter % 2
        val hashCode = name.hashCode()
        return if (parity == 0) (hashCode ushr 49) * data.hashCode() else hashCode * 31 + data.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder(59)
        val key1 = TextUtils.getTrimmedLength("") + 51869
        val builder1 = builder.append(decrypt("", key1).intern()).append(name)
        val key2 = 24407 - TextUtils.getCapsMode("", 0, 0)
        val builder2 = builder1.append(decrypt("", key2).intern()).append(data)
        val key3 = 49603 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val result = builder2.append(decrypt("", key3).intern()).toString()
        slotCounter = (slotState + 73) % 128
        return result
    }
}
