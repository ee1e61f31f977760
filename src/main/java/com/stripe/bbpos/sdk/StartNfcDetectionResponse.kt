/*
 * Represents a proto3 message with no declared fields, so its only content is whatever raw tags
 * end up in unknownFields. Decoding sends every tag to readUnknownField, encoding writes those
 * bytes back unchanged, and redact empties them. Equality and hashing therefore depend only on
 * unknownFields, so two responses built without extra bytes are equal.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The response to StartNfcDetectionRequest.
 */
class StartNfcDetectionResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartNfcDetectionResponse, StartNfcDetectionResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartNfcDetectionResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike messages that have fields; with no fields, the unknownFields hash is the
   * whole result.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list stays empty, so every instance prints as StartNfcDetectionResponse{} whatever unknown
   * bytes it holds.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "StartNfcDetectionResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): StartNfcDetectionResponse =
      StartNfcDetectionResponse(unknownFields)

  class Builder : Message.Builder<StartNfcDetectionResponse, Builder>() {
    override fun build(): StartNfcDetectionResponse = StartNfcDetectionResponse(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartNfcDetectionResponse> = object :
        ProtoAdapter<StartNfcDetectionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartNfcDetectionResponse::class, 
      "type.googleapis.com/StartNfcDetectionResponse",
      Syntax.PROTO_3,
      null,
      "com/stripe/bbpos/sdk/nfc_detection.proto"
    ) {
      // With no fields, the size is just the retained unknown bytes, which is 0 for a default
      // instance.
      override fun encodedSize(`value`: StartNfcDetectionResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StartNfcDetectionResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // The order of writes cannot matter here, since only one block is written.
      override fun encode(writer: ReverseProtoWriter, `value`: StartNfcDetectionResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartNfcDetectionResponse {
        // Every tag, whatever its number, is kept as unknown data rather than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return StartNfcDetectionResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown fields leaves nothing behind, so redaction always yields an empty
      // response.
      override fun redact(`value`: StartNfcDetectionResponse): StartNfcDetectionResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    inline fun build(body: Builder.() -> Unit): StartNfcDetectionResponse = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}
