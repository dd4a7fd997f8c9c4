/*
 * Declares one Retrofit suspend GET listing payment methods for the given paymentProviderName
 * query, returning the raw Response.
 */
package app.payment.datasource

import com.belronex.core.data.model.payment.PaymentMethodV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentMethodApi {
    @GET("v2/payment/methods/me")
    suspend fun getPaymentMethods(
        @Query("paymentProviderName") providerName: String
    ): Response<List<PaymentMethodV2>>
}
