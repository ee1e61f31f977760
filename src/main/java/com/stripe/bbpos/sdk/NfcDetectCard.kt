package com.stripe.bbpos.sdk

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The outcome of the card detection that StartNfcDetectionRequest starts.
 */
class NfcDetectCard {
  enum class Result(
    override val `value`: Int,
  ) : WireEnum {
    DETECTED(0),
    TIMEOUT(1),
    ;

    companion object {
      /**
       * DETECTED, value 0, is the proto3 default; an unrecognised wire value fails to decode
       * rather than falling back to it.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Result> = NfcDetectCardResultAdapter(Result::class, Syntax.PROTO_3, DETECTED)

      /**
       * The constant for a wire value, or null for a value that has none.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Result? = when (`value`) {
        0 -> DETECTED
        1 -> TIMEOUT
        else -> null
      }
    }
  }
}
