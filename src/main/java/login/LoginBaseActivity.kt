package login

import android.os.Bundle
import app.login.LoginActivityInjector
import app.login.LoginViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the login activity: fixes the view model class to LoginViewModel and has its
 * activity component (app.di4.ActivityCImpl) inject it through a context listener. Subclasses must
 * be LoginActivity, or the injection cast fails.
 */
abstract class LoginBaseActivity<T : BaseViewModel> : BaseViewModelActivity<T>(
    // T must really be LoginViewModel.
    @Suppress("UNCHECKED_CAST") (LoginViewModel::class.java as Class<T>)
), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    init {
        // Registered in the constructor, so the factory is set before BaseViewModelActivity.onCreate
        // reads viewModel.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as LoginActivityInjector).injectLoginActivity(this as LoginActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
