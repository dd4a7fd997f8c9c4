package app.tormetor

/**
 * Wraps the message content with key -1485879443.
 */
val animatedMessageLambda =
    y0.a_2(
        -1485879443,
        AnimatedMessageContent,
        false,
    )
