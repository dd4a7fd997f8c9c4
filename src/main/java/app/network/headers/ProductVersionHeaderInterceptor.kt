/*
 * Stamps every request passing through this OkHttp interceptor with an
 * x-passenger-app-android-version header before continuing the chain.
 */
package app.network.headers

import app.di.AppVersionProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class ProductVersionHeaderInterceptor(
    productVersion: AppVersionProvider
) : Interceptor {

    private val productVersion: () -> String = productVersion

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.run {
            val originalRequest = request()
            // header() replaces any earlier value under this name instead of adding a second one,
            // and the version is read again for each request.
            val requestBuilder =
                originalRequest.newBuilder().header(
                    "x-passenger-app-android-version",
                    productVersion()
                )
            proceed(requestBuilder.build())
        }
}
