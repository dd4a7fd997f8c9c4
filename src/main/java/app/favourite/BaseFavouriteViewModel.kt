package app.favourite

import android.app.Application
import androidx.lifecycle.r0_2
import app.auth.AuthRepository
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.FlowViewModel

/**
 * Subclasses supply the action passed to FlowViewModel.
 */
abstract class BaseFavouriteViewModel(
    application: Application,
    authRepository: AuthRepository,
    action: Function2<*, *, *>
) : FlowViewModel(application, authRepository, action) {

    /**
     * Holds DomainFavourite values shared by every subclass.
     */
    val favourites = r0_2<DomainFavourite>()

}
