package addresssearch

import android.os.Bundle
import app.addresssearch.SearchAddressViewModel

/**
 * An address search that edits one stop of a route chosen by the screen's arguments (the via
 * search): [loadViaId] reads which stop from the arguments once the screen is created.
 */
abstract class BaseAddressSearchFragment<T : SearchAddressViewModel>(viewModelClass: Class<T>) :
    SearchAddressFragment<T>(viewModelClass) {

    /** Reads the stop being edited from the arguments and hands it to the view model. */
    open fun loadViaId() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadViaId()
    }
}
