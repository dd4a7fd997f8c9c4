/*
 * Each suspend method returns the raw Retrofit Response, so callers must check the HTTP status
 * themselves.
 */
package app.payment.datasource

import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * <h1>v1 Payment APIs</h1>
 *
 * Provides methods for adding, updating and deleting payment cards and for confirming booking payments.
 */
interface PaymentApi {

    @POST("v1/payment/methods")
    suspend fun addPaymentMethod(@Body paymentMethodRequestBody: PaymentMethodRequestBody): Response<PaymentMethodSetupResponse>

    /**
     * Updates are sent by POST to the same path that the delete call uses, keyed by
     * paymentMethodId.
     */
    @POST("v1/payment/methods/{paymentMethodId}")
    suspend fun updatePaymentMethod(
        @Path("paymentMethodId") paymentMethodId: String,
        @Body paymentMethodRequestBody: PaymentMethodRequestBody
    ): Response<Void>

    @HTTP(method = "DELETE", path = "v1/payment/methods/{paymentMethodId}", hasBody = true)
    suspend fun deletePaymentMethod(
        @Path("paymentMethodId") paymentMethodId: String,
        @Body paymentMethodRequestBody: PaymentMethodRequestBody
    ): Response<Void>

    /**
     * lang is sent as a query parameter. The response has no body, so only the status carries the
     * outcome.
     */
    @POST("v1/bookings/{bookingId}/confirm-payment")
    suspend fun confirmPayment(@Path("bookingId") bookingId: String, @Query("lang") language: String): Response<Void>

}
