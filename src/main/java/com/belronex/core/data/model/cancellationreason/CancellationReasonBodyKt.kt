/*
 * Builds the request body from a domain cancellation reason, sending the name of its
 * cancellationReasonType as the code along with the comment text.
 */
package com.belronex.core.data.model.cancellationreason

import app.cancellation.DomainCancellationReason

fun DomainCancellationReason.toCancellationReasonBody(): CancellationReasonBody {
    return CancellationReasonBody(
        cancellationReasonType.name,
        commentText
    )
}
