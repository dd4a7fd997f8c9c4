package app.session

import app.storage.KeyValueStore

/**
 * Stores an empty session: the login tokens are written as null, so the next start asks for
 * sign-in again.
 */
class SessionStoreImpl(
    private val tokenStore: KeyValueStore,
) : SessionStore {
    override fun store() {
        tokenStore.putString("LOGIN_ACCESS_TOKEN", null, null)
        tokenStore.putString("LOGIN_REFRESH_TOKEN", null, null)
        tokenStore.putString("LOGIN_ID_TOKEN", null, null)
    }
}
