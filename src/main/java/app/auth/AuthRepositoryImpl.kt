/*
 * Implements sign-in by passing the email and password to the booking repository's
 * abortBookingWhenPaymentFailed and returning whatever it returns.
 */
package app.auth

import app.booking5.BookingRepository

class AuthRepositoryImpl(
    private val remoteSource: BookingRepository,
) : AuthRepository {

    override suspend fun signIn(email: String, password: String): Any? = remoteSource.abortBookingWhenPaymentFailed(email, password)
}
