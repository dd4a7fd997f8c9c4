package app.offers

import com.belronex.core.data.model.offer.OfferType
import com.belronex.core.data.model.offer.OffersResponse
import j20.a0_2
import l20.f_2
import l20.s_2
import l20.t_2

interface OfferEtaApi {
    /**
     * The offer type fills the path segment; nullable ids are sent as query parameters only when
     * non-null, and lang is always sent.
     */
    @f_2("v4/offersEta/{offerType}")
    suspend fun fetchOfferEta(
        @s_2("offerType") offerType: OfferType,
        @t_2("pickupLatitude") pickupLatitude: Double,
        @t_2("pickupLongitude") pickupLongitude: Double,
        @t_2("destinationLatitude") destinationLatitude: Double,
        @t_2("destinationLongitude") destinationLongitude: Double,
        @t_2("businessAccountId") businessAccountId: String?,
        @t_2("pickupDispatchAddressId") pickupDispatchAddressId: String?,
        @t_2("destinationDispatchAddressId") destinationDispatchAddressId: String?,
        @t_2("lang") lang: String,
    ) : a0_2<OffersResponse>
}
