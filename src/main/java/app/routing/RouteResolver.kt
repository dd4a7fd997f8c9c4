package app.routing

import app.payment.methods.RouteDestination

/**
 * Resolves route strings into navigation destinations.
 */
interface RouteResolver {
    /**
     * Resolves [route] into a destination.
     *
     * @param route Raw route string.
     */
    fun resolve(route: String): RouteDestination?
}
