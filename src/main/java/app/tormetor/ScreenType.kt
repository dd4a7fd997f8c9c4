package app.tormetor

/**
 * The assigning-driver screen kind (WaitScreenType) under the name the screen state uses.
 */
typealias ScreenType = WaitScreenType
