/*
 * Wraps the Gson-mapped READER_PROFILES list with value semantics, where equals and hashCode rest
 * on the list alone. toString frames the list between two strings built by shuffleString.
 * shuffleString shifts each char by an offset and passes it, with the companion key, through a
 * reflectively resolved helper. It can then rotate the buffer left and reverse it. The companion
 * initialiser sets key before it builds defaultInstance, so key is set before any instance exists.
 */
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

/**
 * Equal when both lists hold equal elements in the same order, per the List contract.
 */
class ProfileList(@SerializedName("READER_PROFILES") private val profiles: List<UserProfile>) : ProfileConfig() {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            // These counter bumps never change the outcome of equals.
            val i2 = toggleB + 73
            toggleC = i2 % 128
            return true
        }
        if (obj !is ProfileList) {
            val i3 = toggleC + 69
            toggleB = i3 % 128
            return false
        }
        if (profiles != obj.profiles) {
            val i4 = toggleB + 53
            toggleC = i4 % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i2 = toggleC + 103
        toggleB = i2 % 128
        // Computed from profiles only, so it agrees with equals.
        val hashCode = profiles.hashCode()
        val i3 = toggleB + 11
        toggleC = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun toString(): String {
        val sb = StringBuilder(51)
        val secondParamLong = android.view.ViewConfiguration.getZoomControlsTimeout()
        // Each argument is a base value adjusted by a signum or a right shift of a system value.
        // Together they set the char offset, output length and rotation for this call.
        val secondParamInt = 33 + (if (secondParamLong < 0L) -1 else if (secondParamLong == 0L) 0 else 1)
        val thirdParamInt = 25 - (android.view.ViewConfiguration.getKeyRepeatTimeout() shr 16)

        val firstParamInt = (android.view.ViewConfiguration.getPressedStateDuration() shr 16) + 162

        val strArr = arrayOfNulls<Any>(1)
        // reverse is false here, so only the shift, the helper and the optional rotation apply.
        shuffleString(false, "", firstParamInt, secondParamInt, thirdParamInt, strArr)
        val sb2 = sb.append((strArr[0] as String).intern()).append(profiles)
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
        // The second decoded string closes the text after the list.
        val sb3 = sb2.append((strArr2[0] as String).intern()).toString()
        val i2 = toggleC + 55
        toggleB = i2 % 128
        return sb3
    }

    // Shifts and transforms each char, then optionally rotates and reverses the result.
    private fun shuffleString(
        reverse: Boolean,
        str: String?,
        charOffset: Int,
        length: Int,
        rotation: Int,
        outputs: Array<Any?>
    ) {
        val i5 = tickCounter + 21
        seedCounter = i5 % 128
        val cArr = str?.toCharArray()
        val params = CipherParams()
        // The output has exactly length chars. str must be non-null and hold at least length
        // chars, or the !! and the indexing throw.
        var cArr2 = CharArray(length)
        params.index = 0
        while (params.index < length) {
            val i7 = seedCounter + 69
            tickCounter = i7 % 128
            params.firstParam = cArr!![params.index].code
            // Example: charOffset 3 applied to 'a' (97) gives 100, 'd', before the helper
            // transforms it.
            cArr2[params.index] = (charOffset + params.firstParam).toChar()
            val charValue = try {
                // The helper gets the shifted code and the key as ints. Its Method is cached under
                // a fixed id after the first resolution.
                val args = arrayOf<Any>(cArr2[params.index].code, key)
                val method = ClassRegistry.cache.get(-1281567436) ?: (ClassRegistry.resolve(31 - android.os.SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }, (-1 - android.text.TextUtils.indexOf("", '0', 0, 0)).toChar(), 23162 -
                        (android.text.TextUtils.getCapsMode("", 0, 0) + 0)) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE).also {
                    ClassRegistry.cache.put(-1281567436, it)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            cArr2[params.index] = charValue
            try {
                // Only this call can advance params.index inside the loop, so the loop ends only
                // through it.
                val args2 = arrayOf<Any>(params, params)
                val method2 = ClassRegistry.cache.get(-784843548) ?: (ClassRegistry.resolve(21 - android.graphics.PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, android.text.TextUtils.getOffsetBefore("", 0).toChar(),
                    13951 + TextUtils.getOffsetBefore("", 0)) as Class<*>).getMethod("", java.lang.Object::class.java, java.lang.Object::class.java).also { ClassRegistry.cache.put(-784843548, it) }
                (method2 as Method).invoke(null, *args2)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        // Needs rotation ≤ length; otherwise length - shift becomes a negative copy length and
        // arraycopy throws.
        if (rotation > 0) {
            val i9 = tickCounter + 53
            seedCounter = i9 % 128
            params.shift = rotation
            // A snapshot is needed because both copies write into cArr2 while reading the original
            // order.
            val tempCharArray = CharArray(length)
            System.arraycopy(cArr2, 0, tempCharArray, 0, length)
            // Example: length 5 and rotation 2 turn abcde into cdeab. The head "ab" moves to the
            // tail, then "cde" moves to the front.
            System.arraycopy(tempCharArray, 0, cArr2, length - params.shift, params.shift)
            System.arraycopy(tempCharArray, params.shift, cArr2, 0, length - params.shift)
        }
        if (reverse) {
            val cArr3 = CharArray(length)
            params.index = 0
            while (params.index < length) {
                val i11 = seedCounter + 23
                tickCounter = i11 % 128
                // Example: with length 3, abc becomes cba.
                cArr3[params.index] = cArr2[length - params.index - 1]
                try {
                    val args3 = arrayOf<Any>(params, params)
                    // Uses the same cache id as the first loop, so it shares that helper. The
                    // index again advances only through this call.
                    val method3 = ClassRegistry.cache.get(-784843548) ?: (ClassRegistry.resolve((android.os.Process.myPid() shr 22) + 21, (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 13952 -
                            AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }) as Class<*>).getMethod("", java.lang.Object::class.java, java.lang.Object::class.java).also { ClassRegistry.cache.put(-784843548, it) }
                    (method3 as Method).invoke(null, *args3)
                } catch (th2: Throwable) {
                    throw th2.cause ?: th2
                }
            }
            cArr2 = cArr3
        }
        // Builds the result from the final buffer, already rotated and reversed as requested.
        outputs[0] = String(cArr2)
    }

    companion object {
        /**
         * Shared by all instances and bumped mod 128, so the counters stay in 0..127.
         */
        private var tickCounter: Int = 0
        private var seedCounter: Int = 1
        /**
         * Set only by resetKey during companion init, and passed to every per-char helper call.
         */
        private var key: Int = 0
        private var toggleB: Int = 0
        private var toggleC: Int = 1

        // Instance created reflectively through its synthetic DefaultConstructorMarker constructor.
        @JvmField
        val defaultInstance: Any

        init {
            // toggleC is reset and resetKey runs before defaultInstance is built, so key is
            // already set when that construction runs.
            toggleC = 1
            resetKey()
            defaultInstance = try {
                // The single null fills the DefaultConstructorMarker parameter.
                val os = arrayOf<Any?>(null)
                val ctor = ClassRegistry.cache.get(-1497169908) ?: (ClassRegistry.resolve(ExpandableListView.getPackedPositionGroup(0L) + 24,
                    (1 - android.os.SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 12856) as Class<*>).getDeclaredConstructor(DefaultConstructorMarker::class.java)
                    .also { ClassRegistry.cache.put(-1497169908, it) }
                (ctor as Constructor<*>).newInstance(*os)
            } catch (th: Throwable) {
                // Unwraps the reflection wrapper so initialisation fails with the constructor's
                // own exception.
                throw th.cause ?: th
            }
            val i = toggleB + 61
            toggleC = i % 128
        }

        private fun resetKey() {
            // This is the only assignment to key; nothing here changes it later.
            key = -1591562205
        }
    }


}
