package favouriteedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di4.ViewModelFactory
import app.favourites.edit.EditFavouriteFragmentInjector
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction
import com.belronex.passengerapp.presentation.base.observeDialogs
import com.belronex.passengerapp.presentation.base.observeMessages
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ui.feedback.LoadingDialog

/**
 * Hilt base of the favourite edit screen: injected once by its fragment component (app.di4.FragmentCImpl) when it
 * is first attached; the screen's own view model is [screenViewModel] (the name [androidx.fragment.app.Fragment]
 * subclasses leave free for the flow's shared view model). Shows the view model's loader, dialogs and messages.
 */
abstract class BaseFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) :
    Fragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false
    private var loadingDialog: LoadingDialog? = null

    lateinit var viewModelFactory: ViewModelFactory<T>

    val screenViewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass] }

    /** Whether the screen's toolbar offers a way back. */
    open val hasBackNavigation: Boolean
        get() = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as EditFavouriteFragmentInjector).injectEditFavouriteFragment(this as EditFavouriteFragment)
        }
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = LoadingDialog(context).also { loadingDialog = it }
        screenViewModel.loaderEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                dialog.setMessage(it.message, it.messageResId)
                // A PaymentMethodSelectAction hides the loader; every other input shows it.
                if (it is PaymentMethodSelectAction) dialog.dialog?.dismiss() else dialog.dialog?.show()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDialogs(screenViewModel, context, viewLifecycleOwner)
        observeMessages(screenViewModel, context, viewLifecycleOwner)
    }
}
