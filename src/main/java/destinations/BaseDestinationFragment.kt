package destinations

import android.content.Context
import androidx.compose.ui.Modifier
import app.addresssearch.ComposeScreenFragment
import app.addresssearch.SearchAddressViewModel
import app.pairing2.PairingDestinationFragmentInjector
import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the pairing finalization's destination search (a compose address search):
 * injected from the fragment component once, when first attached; a subclass may give the content
 * its own [modifier].
 */
abstract class BaseDestinationFragment<T : SearchAddressViewModel>(viewModelClass: Class<T>) :
    ComposeScreenFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The search content's modifier; the base's by default. */
    open fun modifier(): Modifier = super.getContentModifier()

    final override fun getContentModifier(): Modifier = modifier()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as PairingDestinationFragmentInjector)
                .injectPairingDestinationFragment(this as PairingDestinationFragment)
        }
        super.onAttach(context)
    }
}
