package app.tormetor

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Wraps AnimatedMessageContent as a Compose runtime lambda instance under a fixed key.
 */
val animatedMessageLambda =
    composableLambdaInstance(
        -1485879443,
        false,
        AnimatedMessageContent,
    )
