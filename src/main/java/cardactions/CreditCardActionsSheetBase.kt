package cardactions

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.addresses.ui.AbstractAddressSearchViewModel
import app.addresses.ui.AbstractComposeFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of a flow's credit card actions sheet: an [AbstractComposeFragment] that has its
 * fields injected from the fragment component once, when first attached ([inject]), and whose view
 * model store a subclass may choose ([viewModelStoreSource]).
 */
abstract class CreditCardActionsSheetBase<T : AbstractAddressSearchViewModel>(viewModelClass: Class<T>) :
    AbstractComposeFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Injects this sheet's fields through the fragment component. */
    protected abstract fun inject(component: Any)

    /** The store the sheet's view model lives in; the sheet's own by default. */
    open fun viewModelStoreSource(): ViewModelStore = viewModelStore

    override fun resolveViewModelStore(): ViewModelStore = viewModelStoreSource()

    /** The sheet's view model (the flow's, when [viewModelStoreSource] is the activity's). */
    fun viewModel(): T = viewModel

    override fun onAttach(context: Context) {
        // Injected before anything can read the view model.
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
        super.onAttach(context)
    }
}
