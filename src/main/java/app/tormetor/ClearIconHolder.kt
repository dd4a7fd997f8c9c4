package app.tormetor

/**
 * Wraps the clear icon content with key 1194738743.
 */
val clearIconLambda =
    y0.a_2(
        1194738743,
        ClearIconContent,
        false,
    )
