package app.di

/**
 * The user settings cache names the clock NowProvider; it is CurrentTimeProvider.
 */
typealias NowProvider = CurrentTimeProvider
