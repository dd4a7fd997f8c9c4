/*
 * Holds one log upload request with its id, URL, headers and raw body, plus a fixed description
 * and a JSON content type. equals and hashCode are overridden because the body is a ByteArray,
 * whose default equality is by reference, so they compare its contents instead.
 */
package app.logs.request

data class LogRequest(
    val id: String,
    val url: String,
    val headers: Map<String, String>,
    val body: ByteArray,
) {

    val description: String = "Logs Request"
    val contentType: String? = "application/json"

    /**
     * The same fields are compared here as are hashed below, so equal requests always have equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogRequest) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (url != other.url) return false
        if (headers != other.headers) return false
        if (!body.contentEquals(other.body)) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + body.contentHashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the body bytes, since an array's default toString shows only its
        // identity.
        return "Request(id=$id, description=$description, url=$url, headers=$headers, " +
            "body=${body.contentToString()}, contentType=$contentType)"
    }
}
