/*
 * Holds a Gson-mapped list of user profiles and gives it value semantics. equals and hashCode
 * depend only on that list. toString frames the list between two strings that decodeString builds
 * at run time. The companion counters are shared by every instance and are bumped as calls pass
 * through them.
 */
package com.app.model

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.l.Permutation
import com.s.reflect.ClassRegistry
import java.lang.reflect.Method

/**
 * Gson fills profiles from the READER_INITIALISE_PROFILES key. Two instances are equal when their
 * lists hold equal elements in the same order, per the List contract.
 */
class InitialiseProfileList(@SerializedName("READER_INITIALISE_PROFILES") private val profiles: List<UserProfile>) :
    ProfileConfig() {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is InitialiseProfileList) {
            // Each toggle update adds a positive step to a non-negative value and reduces it mod
            // 128, so the toggles stay in 0..127. In equals they never change the result.
            val i2 = toggleA + 29
            toggleB = i2 % 128
            return false
        }
        if (profiles != obj.profiles) {
            val i3 = toggleB + 3
            toggleA = i3 % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i2 = toggleA + 49
        toggleB = i2 % 128
        if (i2 % 2 == 0) {
            profiles.hashCode()
            throw NullPointerException()
        }
        // Computed from profiles alone, matching equals, so equal instances hash alike.
        val hashCode = profiles.hashCode()
        val i3 = toggleB + 69
        toggleA = i3 % 128
        return hashCode
    }

    override fun toString(): String {
        // 59 is only an initial capacity; appending more text just grows the builder.
        val sb = StringBuilder(59)
        val firstParamInt = -1 - ExpandableListView.getPackedPositionChild(0L)
        val strArr = arrayOfNulls<Any>(1)
        // decodeString always sets slot 0 unless it throws, and the String cast below relies on
        // that.
        decodeString("", firstParamInt, strArr)
        // intern returns the pooled copy of the decoded prefix, and the list's own toString is
        // appended after it.
        val sb2 = sb.append((strArr[0] as String).intern()).append(profiles)
        val i3 = Color.alpha(0)
        val strArr2 = arrayOfNulls<Any>(1)
        decodeString("", i3, strArr2)
        val sb3 = sb2.append((strArr2[0] as String).intern()).toString()
        val i4 = toggleA + 111
        toggleB = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return sb3
    }

    companion object {
        /**
         * Shared across all instances; every update keeps these counters in 0..127.
         */
        private var tickCounter = 0
        private var seedCounter = 1
        private var toggleA = 0
        private var toggleB = 1
        /**
         * XORed with a fixed constant before it goes to Permutation.decode, and passed unchanged
         * to the per-char helper.
         */
        private var decodeKey = -221546451831624055L

    }

    // Decodes the characters in place through reflectively resolved helpers; the result skips the first four chars.
    private fun decodeString(str: String?, offset: Int, outputs: Array<Any?>) {
        // A null str passes null on to Permutation.decode; otherwise its chars are copied into a
        // fresh array.
        val cArr1: CharArray?
        if (str != null) {
            val i2 = seedCounter + 5
            tickCounter = i2 % 128
            val cArr2 = str.toCharArray()
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            cArr1 = cArr2
        } else {
            cArr1 = null
        }
        val state = Permutation()
        // Permutation.decode produces the working buffer, and its first four chars serve as a
        // repeating mask for every later position.
        val data: CharArray = Permutation.decode(decodeKey xor 0x852b25e1c6a6f3b3uL.toLong(), cArr1, offset)
        state.index = 4
        // Nothing in this loop body advances state.index directly. The loop only ends because the
        // second reflective helper moves the index forward.
        while (state.index < data.size) {
            state.firstValue = state.index - 4
            val i4 = state.index
            // Example: at index 6 the char is XORed with data[2], and firstValue is 2, the char's
            // position in the output.
            val c = data[state.index].code.toLong() xor data[state.index % 4].code.toLong()
            val i5 = state.firstValue.toLong()
            val j = decodeKey

            val charValue =
                try {
                    // The Method is resolved once through ClassRegistry and cached under a fixed
                    // id. invoke with a null receiver calls it as a static method with char,
                    // position and key as longs.
                    val args = arrayOf<Any>(c, i5, j)
                    val method = ClassRegistry.cache.get(115837452) ?: (ClassRegistry.resolve(Color.blue(0) + 22, TextUtils.indexOf("", "").toChar(), 14537 -
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>).getMethod(
                        "",
                        java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                    ).also { ClassRegistry.cache.put(115837452, it) }
                    (method as Method).invoke(null, *args) as Char
                } catch (th: Throwable) {
                    // Unwraps the reflection wrapper so callers see the helper's own exception.
                    throw th.cause ?: th
                }
            // Writes in place. Positions 0..3 are never written, so the mask stays the same for
            // the whole pass.
            data[i4] = charValue
            try {
                val args2 = arrayOf<Any>(state, state)
                val method2 = ClassRegistry.cache.get(1382110582) ?: (ClassRegistry.resolve(ExpandableListView.getPackedPositionChild(0L) + 18, (676 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), 29425 -
                        SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 }) as Class<*>).getMethod("", Object::class.java, Object::class.java).also {
                    ClassRegistry.cache.put(1382110582, it)
                }
                (method2 as Method).invoke(null, *args2)
            } catch (th2: Throwable) {
                throw th2.cause ?: th2
            }
            val i6 = seedCounter + 21
            tickCounter = i6 % 128
        }
        // Needs a buffer of at least four chars. Example: a 10-char buffer yields a 6-char string
        // taken from positions 4..9.
        val result = String(data, 4, data.size - 4)
        val i9 = seedCounter + 47
        tickCounter = i9 % 128
        outputs[0] = result
    }


}
