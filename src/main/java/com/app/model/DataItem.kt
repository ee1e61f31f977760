package com.app.model

import com.google.gson.annotations.SerializedName

/**
 * One EMV data element of a reader profile: its tag and its value, both as hex text.
 */
data class DataItem(
    @SerializedName("tag")
    val tag: String,

    @SerializedName("value")
    val value: String
)
