/*
 * Contract for a suspending execute call that takes and returns nothing.
 */
package app.booking6

interface ClearBookingUseCase {
  suspend fun execute()
}
