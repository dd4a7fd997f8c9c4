package md

/** A signed-in account as the ID token names it: [id] is the token's subject. */
data class Account(
    val id: String,
    val email: String? = null,
)
