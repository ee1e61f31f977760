/*
 * Lets Wire's enum adapter turn wire integers into NfcDetectCard.Result constants.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.reflect.KClass

/**
 * A [EnumAdapter] for [NfcDetectCard.Result].
 */
class NfcDetectCardResultAdapter(
  kc: KClass<NfcDetectCard.Result>,
  syntax: Syntax,
  result: NfcDetectCard.Result
) : EnumAdapter<NfcDetectCard.Result>(kc, syntax, result) {
  /**
   * Hands the number-to-constant lookup to the enum's own fromValue rather than doing it here.
   */
  override fun fromValue(value: Int) = NfcDetectCard.Result.fromValue(value)
}
