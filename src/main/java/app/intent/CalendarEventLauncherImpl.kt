/*
 * Opens the system calendar's insert-event screen prefilled from a DomainEvent, using whatever
 * context the provider currently holds. launch builds the insert Intent and checks that some
 * activity can handle it. If one can, it starts the activity and returns UiIdle; if none can, it
 * logs a warning and returns UiError.
 */
package app.intent

import android.app.Application
import android.content.Intent
import android.provider.CalendarContract
import app.activitytracking.ActivityContextProvider
import app.core.canResolveIntent
import app.event.DomainEvent
import app.result.UiState
import app.error.AppError
import extensions.logTag
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import logging.AppLog

internal class CalendarEventLauncherImpl(
    private val contextProvider: ActivityContextProvider,
) : CalendarEventLauncher {
    @Suppress("MagicNumber")
    override fun launch(event: DomainEvent): UiState {
        val context = contextProvider.currentContext
        val tz = Calendar.getInstance().timeZone
        // The event's wall-clock fields are rebuilt in the device's default zone with seconds and
        // nanoseconds zeroed, so hour 14 and minute 30 become 14:30:00 local. SHORT_IDS lets
        // three-letter ids such as EST map to a full zone id. A null date gives a null dateTime.
        val dateTime =
            event.date?.let {
                ZonedDateTime.of(
                    it.year,
                    it.monthValue,
                    it.dayOfMonth,
                    it.hour,
                    it.minute,
                    0,
                    0,
                    ZoneId.of(tz.id, ZoneId.SHORT_IDS),
                )
            }
        // The begin time is in epoch milliseconds, that is, seconds times 1000. A null date or
        // location leaves the matching extra null.
        val intent =
            Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    dateTime?.toEpochSecond()?.times(1000),
                )
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(
                    CalendarContract.Events.DESCRIPTION,
                    event.description,
                )
                .putExtra(
                    CalendarContract.Events.EVENT_LOCATION,
                    event.location?.description,
                )
        // The intent is resolved before starting, so an unhandled action becomes a UiError value
        // instead of a launch attempt.
        return if (context.canResolveIntent(intent)) {
            // Intent.FLAG_ACTIVITY_NEW_TASK is added when we try to start an activity from application context.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            UiState.UiIdle
        } else {
            val message = "Couldn't resolve the intent action: ${intent.action}"
            AppLog.warn(tag = logTag(), message = message)
            UiState.UiError(AppError(message))
        }
    }
}
