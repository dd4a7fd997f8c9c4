package addresssearch

import android.content.Context
import androidx.compose.ui.Modifier
import app.addresssearch.ComposeScreenFragment
import app.addresssearch.SearchAddressViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of a compose address search (query field and suggestion list): injected from the
 * fragment component once, when first attached; a subclass may give the content its own padding.
 */
abstract class SearchAddressFragment<T : SearchAddressViewModel>(viewModelClass: Class<T>) :
    ComposeScreenFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The search content's modifier; the base's by default. */
    open fun contentModifier(): Modifier = super.getContentModifier()

    final override fun getContentModifier(): Modifier = contentModifier()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as SearchAddressFragmentInjector).injectSearchAddressFragment(this)
        }
        super.onAttach(context)
    }
}
