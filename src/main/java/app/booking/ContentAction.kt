/*
 * Defines a closed set of parcelable actions that content can request. Each variant carries only
 * the data its handler needs: a booking id, a favourite, a favourite type or a store URL.
 * Acknowledge and Dismiss carry nothing, and because every variant is Parcelable, each can travel
 * in a Bundle.
 */
package app.booking

import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a `when` over ContentAction must cover every subclass declared here.
 */
sealed class ContentAction : Parcelable {

    /**
     * bookingId may be null here and in ElnoVia, unlike PrebookingPaymentAuthorization, so
     * handlers must cope with a missing id.
     */
    @Parcelize
    data class BookingRating2(
        val bookingId: String?,
    ) : ContentAction()

    @Parcelize
    data class PrebookingPaymentAuthorization(
        val bookingId: String,
    ) : ContentAction()

    @Parcelize
    data class ElnoVia(
        val bookingId: String?,
    ) : ContentAction()

    @Parcelize
    object Acknowledge : ContentAction()

    @Parcelize
    object Dismiss : ContentAction()

    @Parcelize
    data class EditFavourite(
        val favourite: DomainFavourite,
    ) : ContentAction()

    /**
     * Because type defaults to null, CreateFavourite() needs no argument.
     */
    @Parcelize
    data class CreateFavourite(
        val type: DomainFavouriteType? = null,
    ) : ContentAction()

    @Parcelize
    data class DeprecationNotice(
        val storeUrl: String,
    ) : ContentAction()
}
