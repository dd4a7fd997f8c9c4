package app.navigation2

import location.LocationRepository
import me.SessionStore

/**
 * Plain holder passing the session and location stores together.
 */
class CoordinatorDependencies(
    val sessionStore: SessionStore,
    val configStore: LocationRepository,
)
