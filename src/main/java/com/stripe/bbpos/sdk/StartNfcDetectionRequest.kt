/*
 * Carries one unsigned 32-bit nfcCardDetectionTimeout as a proto3 message and serializes it
 * through the companion ADAPTER, which the Message base class uses when encoding. Zero is the
 * default and is left off the wire, so a zero timeout and an absent field decode to the same
 * message. Unrecognized tags are kept in unknownFields and written after the timeout, and
 * newBuilder, copy and the Builder carry both values across.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The request to start NFC detection.
 */
class StartNfcDetectionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val nfcCardDetectionTimeout: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartNfcDetectionRequest, StartNfcDetectionRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nfcCardDetectionTimeout = nfcCardDetectionTimeout
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartNfcDetectionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (nfcCardDetectionTimeout != other.nfcCardDetectionTimeout) return false
    return true
  }

  /**
   * Int.hashCode returns the value itself, so a timeout of 30 with unknown-field hash U gives
   * U*37+30; the result is cached, but a result of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + nfcCardDetectionTimeout.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """nfcCardDetectionTimeout=$nfcCardDetectionTimeout"""
    return result.joinToString(prefix = "StartNfcDetectionRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new request, and any argument left out keeps this instance's value.
   */
  fun copy(nfcCardDetectionTimeout: Int = this.nfcCardDetectionTimeout, unknownFields: ByteString =
      this.unknownFields): StartNfcDetectionRequest = StartNfcDetectionRequest(nfcCardDetectionTimeout,
      unknownFields)

  class Builder : Message.Builder<StartNfcDetectionRequest, Builder>() {
    @JvmField
    var nfcCardDetectionTimeout: Int = 0

    // Returns the builder so that calls can be chained.
    fun nfcCardDetectionTimeout(nfcCardDetectionTimeout: Int) = apply {
      this.nfcCardDetectionTimeout = nfcCardDetectionTimeout
    }

    override fun build(): StartNfcDetectionRequest = StartNfcDetectionRequest(
        nfcCardDetectionTimeout = nfcCardDetectionTimeout,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartNfcDetectionRequest> = object :
        ProtoAdapter<StartNfcDetectionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartNfcDetectionRequest::class, 
      "type.googleapis.com/StartNfcDetectionRequest",
      Syntax.PROTO_3,
      null,
      "com/stripe/bbpos/sdk/nfc_detection.proto"
    ) {
      // Zero adds nothing; otherwise the size is 1 key byte plus the varint length of the value,
      // so 30 gives 2 bytes and 300 gives 3.
      override fun encodedSize(`value`: StartNfcDetectionRequest): Int {
        var size = value.unknownFields.size
        if (value.nfcCardDetectionTimeout != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(1, value.nfcCardDetectionTimeout)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StartNfcDetectionRequest) {
        // The Int holds the raw 32 bits, so values above Int.MAX_VALUE show as negative here, and
        // the nonzero check still writes them.
        if (value.nfcCardDetectionTimeout != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.nfcCardDetectionTimeout)
        writer.writeBytes(value.unknownFields)
      }

      // Reversed call order, because the reverse writer builds the output from the end.
      override fun encode(writer: ReverseProtoWriter, `value`: StartNfcDetectionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.nfcCardDetectionTimeout != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.nfcCardDetectionTimeout)
      }

      // Defaults to 0 when tag 1 is absent, and the last tag 1 wins if it repeats.
      override fun decode(reader: ProtoReader): StartNfcDetectionRequest {
        var nfcCardDetectionTimeout: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> nfcCardDetectionTimeout = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartNfcDetectionRequest(
          nfcCardDetectionTimeout = nfcCardDetectionTimeout,
          unknownFields = unknownFields
        )
      }

      // Keeps the timeout and drops only the unknown fields.
      override fun redact(`value`: StartNfcDetectionRequest): StartNfcDetectionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Configures a Builder inside the lambda and returns the built request in one expression.
     */
    inline fun build(body: Builder.() -> Unit): StartNfcDetectionRequest = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}
