package authstate

/** Whether the app holds a signed-in session. */
sealed class AuthState {
    object Authenticated : AuthState()
    object Unauthenticated : AuthState()
}
