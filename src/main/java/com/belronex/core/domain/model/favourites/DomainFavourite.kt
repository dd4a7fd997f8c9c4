package com.belronex.core.domain.model.favourites

import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.parcelize.Parcelize

/**
 * A saved address. The id is null until the server has assigned one.
 */
@Parcelize
data class DomainFavourite(
    val id: String? = null,
    var name: String? = null,
    val address: DomainAddress = DomainAddress(),
    val type: DomainFavouriteType = DomainFavouriteType.CUSTOM,
) : Parcelable
