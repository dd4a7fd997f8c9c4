package app.tormetor

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Wraps ClearIconContent as a Compose runtime lambda instance under a fixed key.
 */
val clearIconLambda =
    composableLambdaInstance(
        1194738743,
        false,
        ClearIconContent,
    )
