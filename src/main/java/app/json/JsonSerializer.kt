package app.json

import org.json.JSONException

/**
 * Serializes a type [T] to the equivalent JSON string.
 */
interface JsonSerializer<T> {
    /**
     * Callers must handle JSONException; the result may also be null.
     */
    @Throws(JSONException::class)
    fun toJson(t: T): String?
}
