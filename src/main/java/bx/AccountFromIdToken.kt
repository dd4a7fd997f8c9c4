package bx

import jwt.decodeClaims
import md.Account

/** The account an ID token names (its subject and email claims); null without a readable subject. */
fun String?.accountFromIdToken(): Account? {
    val claims = decodeClaims() ?: return null
    return claims.sub?.let { Account(id = it, email = claims.email) }
}
