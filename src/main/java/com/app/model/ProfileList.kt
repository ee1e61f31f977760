package com.app.model

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.l.CipherParams
import com.s.reflect.ClassRegistry
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

class ProfileList(@SerializedName("READER_PROFILES") private val profiles: List<UserProfile>) : ProfileConfig() {
    override fun equals(obj: Any?): Boolean {
        val i = 2 % 2
        if (this === obj) {
            val i2 = toggleB + 73
            toggleC = i2 % 128
            val i5 = i2 % 2
            return true
        }
        if (obj !is ProfileList) {
            val i3 = toggleC + 69
            toggleB = i3 % 128
            return if (i3 % 2 != 0) {
                false
            } else {
                false
            }
        }
        val atVar = obj as ProfileList?
        if (profiles != atVar!!.profiles) {
            val i4 = toggleB + 53
            toggleC = i4 % 128
            val i6 = i4 % 2
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i2 = toggleC + 103
        toggleB = i2 % 128
        val i4 = i2 % 2
        val hashCode = profiles.hashCode()
        val i3 = toggleB + 11
        toggleC = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun toString(): String {
        val i = 2 % 2
        val list: List<*> = profiles
        val sb = StringBuilder(51)
        val secondParamLong = android.view.ViewConfiguration.getZoomControlsTimeout()
        val secondParamInt = 33 + (if (secondParamLong < 0L) -1 else if (secondParamLong == 0L) 0 else 1)
        val thirdParamInt = 25 - (android.view.ViewConfiguration.getKeyRepeatTimeout() shr 16)

        val firstParamInt = (android.view.ViewConfiguration.getPressedStateDuration() shr 16) + 162

        val strArr = arrayOfNulls<Any>(1)
        shuffleString(false, "", firstParamInt, secondParamInt, thirdParamInt, strArr)
        val sb2 = sb.append((strArr[0] as String).intern()).append(list)
        val firstParamInt2 = android.text.TextUtils.indexOf("", '0') + 118
        val secondParamInt2 = 1 + (android.os.Process.myTid() shr 22)

        val thirdParamInt2 = 1 + android.text.TextUtils.getOffsetAfter("", 0)
        val strArr2 = arrayOfNulls<Any>(1)
        shuffleString(
            false,
            "",
            firstParamInt2,
            secondParamInt2,
            thirdParamInt2,
            strArr2
        )
        val sb3 = sb2.append((strArr2[0] as String).intern()).toString()
        val i2 = toggleC + 55
        toggleB = i2 % 128
        val i3 = i2 % 2
        return sb3
    }

    // Shifts and transforms each char, then optionally rotates and reverses the result.
    private fun shuffleString(
        z: Boolean,
        str: String?,
        i: Int,
        i2: Int,
        i3: Int,
        objArr: Array<Any?>
    ) {
        val i4 = 2 % 2
        val i5 = tickCounter + 21
        seedCounter = i5 % 128
        val i6 = i5 % 2
        val cArr = str?.toCharArray()
        val nVar = CipherParams()
        var cArr2 = CharArray(i2)
        nVar.index = 0
        while (nVar.index < i2) {
            val i7 = seedCounter + 69
            tickCounter = i7 % 128
            val i8 = i7 % 2
            nVar.firstParam = cArr!![nVar.index].code
            cArr2[nVar.index] = (i + nVar.firstParam).toChar()
            val charValue = try {
                val arrayOf = arrayOf<Any>(cArr2[nVar.index].code, key)
                val cVar = ClassRegistry.cache.get(-1281567436) ?: (ClassRegistry.resolve(31 - android.os.SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }, (-1 - android.text.TextUtils.indexOf("", '0', 0, 0)).toChar(), 23162 -
                        (android.text.TextUtils.getCapsMode("", 0, 0) + 0)) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE).also {
                    ClassRegistry.cache.put(-1281567436, it)
                }
                (cVar as Method).invoke(null, *arrayOf) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            cArr2[nVar.index] = charValue
            try {
                val objArr2 = arrayOf<Any>(nVar, nVar)
                val cVar2 = ClassRegistry.cache.get(-784843548) ?: (ClassRegistry.resolve(21 - android.graphics.PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, android.text.TextUtils.getOffsetBefore("", 0).toChar(),
                    13951 + TextUtils.getOffsetBefore("", 0)) as Class<*>).getMethod("", java.lang.Object::class.java, java.lang.Object::class.java).also { ClassRegistry.cache.put(-784843548, it) }
                (cVar2 as Method).invoke(null, *objArr2)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        if (i3 > 0) {
            val i9 = tickCounter + 53
            seedCounter = i9 % 128
            val i10 = i9 % 2
            nVar.shift = i3
            val tempCharArray = CharArray(i2)
            System.arraycopy(cArr2, 0, tempCharArray, 0, i2)
            System.arraycopy(tempCharArray, 0, cArr2, i2 - nVar.shift, nVar.shift)
            System.arraycopy(tempCharArray, nVar.shift, cArr2, 0, i2 - nVar.shift)
        }
        if (z) {
            val cArr3 = CharArray(i2)
            nVar.index = 0
            while (nVar.index < i2) {
                val i11 = seedCounter + 23
                tickCounter = i11 % 128
                val i12 = i11 % 2
                cArr3[nVar.index] = cArr2[i2 - nVar.index - 1]
                try {
                    val objArr3 = arrayOf<Any>(nVar, nVar)
                    val cVar3 = ClassRegistry.cache.get(-784843548) ?: (ClassRegistry.resolve((android.os.Process.myPid() shr 22) + 21, (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 13952 -
                            AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }) as Class<*>).getMethod("", java.lang.Object::class.java, java.lang.Object::class.java).also { ClassRegistry.cache.put(-784843548, it) }
                    (cVar3 as Method).invoke(null, *objArr3)
                } catch (th2: Throwable) {
                    throw th2.cause ?: th2
                }
            }
            cArr2 = cArr3
        }
        objArr[0] = String(cArr2)
    }

    companion object {
        private var tickCounter: Int = 0
        private var seedCounter: Int = 1
        private var key: Int = 0
        private var toggleB: Int = 0
        private var toggleC: Int = 1

        // Instance created reflectively through its synthetic DefaultConstructorMarker constructor.
        @JvmField
        val defaultInstance: Any

        init {
            toggleC = 1
            resetKey()
            defaultInstance = try {
                val os = arrayOf<Any?>(null)
                val ctor = ClassRegistry.cache.get(-1497169908) ?: (ClassRegistry.resolve(ExpandableListView.getPackedPositionGroup(0L) + 24,
                    (1 - android.os.SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 12856) as Class<*>).getDeclaredConstructor(DefaultConstructorMarker::class.java)
                    .also { ClassRegistry.cache.put(-1497169908, it) }
                (ctor as Constructor<*>).newInstance(*os)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val i = toggleB + 61
            toggleC = i % 128
            val i2 = i % 2
        }

        private fun resetKey() {
            key = -1591562205
        }
    }


}
