package app.navigation2

import app.service.AppService

/**
 * Wraps one AppService so it can be passed or injected as a single object.
 */
class ServiceHolder(val service: AppService)
