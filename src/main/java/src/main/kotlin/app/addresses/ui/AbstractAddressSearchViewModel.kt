/*
 * Base view model for an address search sheet: it holds the address rows the screen observes and
 * hands dismissal to the onClose callback given by whoever creates it.
 */
package app.addresses.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.ListItemActionModel
import com.belronex.passengerapp.presentation.base.BaseViewModel

abstract class AbstractAddressSearchViewModel(
    application: Application,
    private val onClose: () -> Unit
) : BaseViewModel(application) {

    /**
     * List of saved addresses.
     */
    val addresses = MutableLiveData<List<ListItemActionModel>>()




    ///////////////////////////////////////////////////////////////////////////
    // Closing
    ///////////////////////////////////////////////////////////////////////////

    override fun requestDismiss2() {
        onClose.invoke()
    }

    /**
     * The fragment calls this once its view exists and posts the result into addresses.
     */
    abstract fun currentAddresses(): List<ListItemActionModel>

}
