package app.navigation2

import location.LocationRepository
import me.SessionStore

/**
 * Plain holder passing the session and location stores together.
 */
class CoordinatorDependencies(
    val sessionStore: SessionStore,
    val configStore: LocationRepository,
) {
    /** The app's build (its application id) under the name the booking coordinator reads it. */
    val buildInfo: SessionStore get() = sessionStore

    /** Location services under the name the booking coordinator asks them to be switched on. */
    val stateUpdater: LocationRepository get() = configStore
}
