/*
 * Small standalone helpers for Android intents, views, strings, URIs, nullable pairs, coroutine
 * timeouts, retries and date conversion. They share no state. The only dependency between them is
 * that retryWithDefaults delegates to retry with fixed arguments.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.error.AppError
import app.result.Result
import app.result.UiState
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

fun Context.canResolveIntent(intent: Intent): Boolean {
    // resolveActivity returns null when no activity can handle the intent.
    return intent.resolveActivity(this.packageManager) != null
}

suspend inline fun <P1, P2, R> invokeIfBothNonNull(p1: P1?, p2: P2?, crossinline block: suspend (P1, P2) -> R): R? {
    return if (p1 != null && p2 != null) {
        block.invoke(p1, p2)
    } else {
        null
    }
}

suspend inline fun <T> runWithTimeout(timeout: Long, crossinline block: suspend () -> Result<T>): Result<T> {
    // withTimeoutOrNull yields null when the timeout expires, and that case is turned into a
    // ResultError.
    return withTimeoutOrNull(timeout) { block() }
        ?: Result.ResultError(AppError("Failed to execute block within specified delay"))
}

// Returns the locale's language name written in that same language,
// with the first letter capitalized
fun Locale.capitalizedDisplayLanguage(): String {
    val displayLanguage = getDisplayLanguage(this)
    return displayLanguage.lowercase().replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
    }
}

fun Uri.getNonNullQueryParams(): LinkedHashMap<String, String> {
    // Only entries whose getQueryParameter result is non-null are kept. A repeated name keeps the
    // single value getQueryParameter returns.
    return queryParameterNames.associateWith { getQueryParameter(it) }.filterValues { it != null } as LinkedHashMap<String, String>
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
}

fun String.stripToDigitsAndSlashes(): String {
    // Everything except digits and slashes is removed, so "12/34 ab" becomes "12/34".
    val patternMatcher = Pattern.compile("[^\\/0-9]")

    return patternMatcher.matcher(this).replaceAll("")
}

fun String.keepDigitsAndWhitespace(): String {
    // Everything except digits and whitespace is removed, so "4111 1111-x" becomes "4111 1111".
    val patternMatcher = Pattern.compile("[^\\s0-9]")

    return patternMatcher.matcher(this).replaceAll("")
}

fun String.removeSpacesAndHyphens(): String {
    // "12 34-56" becomes "123456".
    val patternMatcher = Pattern.compile("\\s|-")

    return patternMatcher.matcher(this).replaceAll("")
}

// Calls block until it yields UiIdle, waiting with an exponentially growing delay
// (capped at maxDelay) between attempts; the last attempt's result is returned as is.
suspend fun retry(
        retryLimit: Int,
        delayMillis: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> UiState
): UiState {
    var delay = delayMillis
    // There are retryLimit - 1 guarded attempts plus the final call, so block runs at most
    // retryLimit times. With retryLimit of 1 or less, only the final call runs, and any
    // IOException it throws propagates.
    repeat(retryLimit - 1) {
        try {
            block()?.let {
                    if (it is UiState.UiIdle) {
                        return it
                    }
                }
        } catch (e: IOException) {
            // Exception thrown - Do nothing
        }
        delay(delay)
        // With delayMillis 250 and factor 2.0, the waits are 250, 500, 1000 and so on, each
        // clipped to maxDelay.
        delay = (delay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

suspend fun retryWithDefaults(
        maxDelay: Long,
        block: suspend () -> UiState
): UiState {
    // Block runs up to seven times with six waits between calls: 250, 500, 1000, 2000, 4000 and
    // 8000 ms, each capped at maxDelay.
    return retry(
            retryLimit = 7,
            delayMillis = 250,
            factor = 2.0,
            maxDelay = maxDelay,
            block = block
    )
}

/**
 * This is the non-suspending counterpart of invokeIfBothNonNull.
 */
inline fun <T1, T2, R> letBothNonNull(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    return if (p1 != null && p2 != null) {
        block(p1, p2)
    } else {
        null
    }
}

/**
 * Converts a Date to a ZonedDateTime in the given timezone, or in UTC when no timezone is given.
 */
@SuppressLint("NewApi")
fun Date.toZonedDateTime(timezoneId: String?): ZonedDateTime = ZonedDateTime.ofInstant(
    this.toInstant(),
    if (timezoneId == null) ZoneId.of("UTC") else ZoneId.of(timezoneId))
@SuppressLint("NewApi")
fun ZonedDateTime.toDate(): Date {
    // The fields below are interpreted in the default zone of Calendar.getInstance, not in this
    // value's zone.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    // Calendar months are zero-based, so June (6) becomes 5.
    calendar.set(Calendar.MONTH, monthValue - 1)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)

    return calendar.time
}
