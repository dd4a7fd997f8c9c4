/*
 * Logs a clearBookingId message, then calls refreshSession on the injected SessionProvider; no
 * other state is touched.
 */
package app.booking6

import logging.AppLog
import app.logging.logTag
import app.session.SessionProvider

class ClearBookingUseCaseImpl(private val bookingRepository: SessionProvider) : ClearBookingUseCase {

  override suspend fun execute() {
    AppLog.info(logTag(), "clearBookingId")
    bookingRepository.refreshSession()
  }
}
