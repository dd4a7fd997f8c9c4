package app.navigation2

import android.app.Application
import app.activitytracking.ActivityContextProvider
import app.delay.DelayHelper
import app.service.AppService
import app.session.SessionProvider
import app.settings.SettingsHelper

/**
 * Builds the ride tracking coordinator ([ElnoViaCoordinatorImpl]) from the app's shared parts;
 * SingletonComponent keeps the one instance (elnoViaCoordinatorProvider). The ride followed is the
 * booking session ([session]), the one the booking coordinator hands on after a confirmed booking.
 */
object ElnoViaCoordinators {

    @JvmStatic
    fun create(
        application: Application,
        activityTracker: ActivityContextProvider,
        session: SessionProvider,
    ): ElnoViaCoordinatorImpl = ElnoViaCoordinatorImpl(
        SettingsHelper(application.packageName),
        session,
        DelayHelper(),
        PhoneDialerImpl(activityTracker),
        activityTracker,
        DateTimePickerImpl(activityTracker),
        // The store lists the app under its application id.
        ServiceHolder(AppService { application.packageName }),
    )
}
