/*
 * Contract for suspending fleet lookups that return a Result.
 */
package fleets

import result.Result

interface FleetFetcher {

    suspend fun fetchFleets(): Result

}
