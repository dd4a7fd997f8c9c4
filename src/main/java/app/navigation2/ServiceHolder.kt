package app.navigation2

import app.service.AppService

/**
 * Wraps one AppService so it can be passed or injected as a single object.
 */
class ServiceHolder(val service: AppService) {
    /** The package id of the app's store page. */
    fun getPackageId(): String = service.getPackageId()
}
