package app.di

import java.util.Date

/**
 * The current time, for the caches that expire after a while.
 */
class CurrentTimeProvider : () -> Date {
    override fun invoke(): Date = Date()
}
