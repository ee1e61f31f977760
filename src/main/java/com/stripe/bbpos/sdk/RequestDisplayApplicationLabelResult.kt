/*
 * Holds one proto3 string label and converts it to and from protobuf bytes through the companion
 * ADAPTER, which the Message base class uses for its encode calls. Tags the decoder does not
 * recognize are kept as raw bytes in unknownFields and written back after the label, so a
 * decode-then-encode round trip keeps them. The Builder, newBuilder and copy all produce new
 * instances, and the hash is computed once and then cached.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RequestDisplayApplicationLabelResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val label: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestDisplayApplicationLabelResult, RequestDisplayApplicationLabelResult.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the label and unknown fields into a fresh Builder, so edits made through the builder
   * never change this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.label = label
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two results with the same label are unequal if only
   * one carried extra decoded bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestDisplayApplicationLabelResult) return false
    if (unknownFields != other.unknownFields) return false
    if (label != other.label) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed, so a result that
   * really hashes to 0 is recomputed on every call; the value is the unknownFields hash times 37
   * plus the label hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + label.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """label=${sanitize(label)}"""
    return result.joinToString(prefix = "RequestDisplayApplicationLabelResult{", separator = ", ", postfix = "}")
  }

  fun copy(label: String = this.label, unknownFields: ByteString = this.unknownFields):
      RequestDisplayApplicationLabelResult = RequestDisplayApplicationLabelResult(label, unknownFields)

  class Builder : Message.Builder<RequestDisplayApplicationLabelResult, Builder>() {
    @JvmField
    var label: String = ""

    fun label(label: String) = apply { this.label = label }

    override fun build(): RequestDisplayApplicationLabelResult = RequestDisplayApplicationLabelResult(
        label = label,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestDisplayApplicationLabelResult> = object : ProtoAdapter<RequestDisplayApplicationLabelResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestDisplayApplicationLabelResult::class, 
      "type.googleapis.com/RequestDisplayApplicationLabelResult",
      Syntax.PROTO_3,
      null,
      "com/stripe/bbpos/sdk/on_request_display_application_label.proto"
    ) {
      // An empty label is the proto3 default and is not written, so it adds nothing; a label "AB"
      // costs 1 key byte, 1 length byte and 2 data bytes, 4 bytes in all.
      override fun encodedSize(`value`: RequestDisplayApplicationLabelResult): Int {
        var size = value.unknownFields.size
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
        return size
      }

      // Writes the label before the unknown fields, which is the layout encodedSize counts.
      override fun encode(writer: ProtoWriter, `value`: RequestDisplayApplicationLabelResult) {
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run in the opposite order
      // to give the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RequestDisplayApplicationLabelResult) {
        writer.writeBytes(value.unknownFields)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
      }

      // Starts from the empty default, so input without tag 1 decodes to an empty label; if tag 1
      // appears more than once, the last value wins.
      override fun decode(reader: ProtoReader): RequestDisplayApplicationLabelResult {
        var label: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> label = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestDisplayApplicationLabelResult(
          label = label,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown fields and keeps the label, since no field here is marked as
      // redacted.
      override fun redact(`value`: RequestDisplayApplicationLabelResult): RequestDisplayApplicationLabelResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Configures a Builder inside the lambda and returns the built message in a single expression.
     */
    inline fun build(body: Builder.() -> Unit): RequestDisplayApplicationLabelResult = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}
