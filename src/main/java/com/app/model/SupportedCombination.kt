package com.app.model

import com.google.gson.annotations.SerializedName

/**
 * One EMV combination a transaction supports: an application identifier and its kernel.
 */
data class SupportedCombination(
    @SerializedName("aid")
    val aid: String,

    @SerializedName("kernelId")
    val kernelId: String
)
