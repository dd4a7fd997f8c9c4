package session

import authstate.AuthState

/** Tells whether a user is signed in now. */
fun interface SessionStateProvider {
    fun getAuthState(): AuthState
}
