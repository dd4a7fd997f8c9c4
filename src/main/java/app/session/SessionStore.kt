package app.session

/**
 * Keeps the state of the signed-in session.
 */
interface SessionStore {
    fun store()
}
