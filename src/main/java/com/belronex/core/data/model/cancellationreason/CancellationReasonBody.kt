/*
 * Holds a cancellation reason code and an optional comment, serialized by Gson under the JSON keys
 * cancellationReason and comment.
 */
package com.belronex.core.data.model.cancellationreason

import com.google.gson.annotations.SerializedName

data class CancellationReasonBody(

    @SerializedName("cancellationReason")
    val reasonCode: String,

    @SerializedName("comment")
    val comment: String? = null
)
