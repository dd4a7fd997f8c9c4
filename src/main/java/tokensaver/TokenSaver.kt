package tokensaver

import app.auth2.DomainTokens

/** Stores tokens that a refresh returned, replacing the stored ones. */
fun interface TokenSaver {
    fun save(tokens: DomainTokens)
}
