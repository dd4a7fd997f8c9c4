/*
 * Abstract view model that forwards the application, auth repository and action to FlowViewModel
 * and adds one observable favourites holder.
 */
package app.favourite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ij.AuthRepository
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.FlowViewModel

abstract class BaseFavouriteViewModel(
    application: Application,
    authRepository: AuthRepository,
    action: Function2<*, *, *>
) : FlowViewModel(application, authRepository, action) {

    /**
     * Holds a single DomainFavourite rather than a list, and has no value until a subclass or
     * caller sets one.
     */
    val favourites = MutableLiveData<DomainFavourite>()

}
