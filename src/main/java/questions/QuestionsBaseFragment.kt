package questions

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the questions screen: its view model factory is injected from the fragment component once,
 * when first attached (before [BaseFragment] reads the view model).
 */
internal abstract class QuestionsBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as QuestionsFragmentInjector).injectQuestionsFragment(this as QuestionsFragment)
        }
        super.onAttach(context)
    }
}

/** Fills the questions screen's fields (the fragment component implements it). */
internal interface QuestionsFragmentInjector {
    fun injectQuestionsFragment(fragment: QuestionsFragment)
}
