package jwt

import android.util.Base64
import org.json.JSONObject

/**
 * The claims of a JWT that the app reads, each null when absent: [exp] is the expiry in epoch
 * seconds, [sub] the account id, [email] its address.
 */
data class JwtClaims(val exp: Long?, val sub: String? = null, val email: String? = null)

/**
 * Decodes the payload (the second, base64url part) of this JWT; null for a null token or one that
 * is not a well-formed JWT.
 */
fun String?.decodeClaims(): JwtClaims? {
    val payload = this?.split('.')?.getOrNull(1) ?: return null
    return runCatching {
        val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        JwtClaims(
            exp = if (json.has("exp")) json.getLong("exp") else null,
            sub = json.optString("sub").takeIf { it.isNotEmpty() },
            email = json.optString("email").takeIf { it.isNotEmpty() },
        )
    }.getOrNull()
}
