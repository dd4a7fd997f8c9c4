/*
 * Tags every request passing through this OkHttp interceptor with an x-lang header, then continues
 * the chain with the rebuilt request.
 */
package app.network.headers

import app.di.LanguageTagSupplier
import okhttp3.Interceptor
import okhttp3.Response

internal class LanguageHeaderInterceptor(
    langCode: LanguageTagSupplier
) : Interceptor {

    /**
     * The supplier is called once per request, so a changed language applies from the next call
     * on.
     */
    private val langCode: () -> String = langCode

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.run {
            val originalRequest = request()
            val requestBuilder =
                originalRequest.newBuilder().header(
                    "x-lang",
                    langCode()
                )
            proceed(requestBuilder.build())
        }
}
