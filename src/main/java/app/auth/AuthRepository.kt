/*
 * Declares a suspending sign-in by email and password with an untyped, nullable result.
 */
package app.auth

interface AuthRepository {
    suspend fun signIn(email: String, password: String): Any?
}
