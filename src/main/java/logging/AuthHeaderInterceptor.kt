/*
 * Adds a Basic Authorization header to every outgoing request, holding a fixed credential string
 * encoded as ISO-8859-1 and then base64. header() replaces any value already present.
 */
package logging

import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString.Companion.encode
import java.nio.charset.StandardCharsets

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("Authorization", "Basic " + "USERNAME:PASSWORD".encode(StandardCharsets.ISO_8859_1).base64())
                .build(),
        )
    }
}
