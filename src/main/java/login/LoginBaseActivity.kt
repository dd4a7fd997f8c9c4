package login

import app.login.LoginActivityInjector
import app.login.LoginViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Activity base that fixes the view model class to LoginViewModel and injects through a context
 * listener. Subclasses must be LoginActivity, or the injection cast fails.
 */
abstract class LoginBaseActivity<T : BaseViewModel> : BaseViewModelActivity<T>(
    // T must really be LoginViewModel.
    @Suppress("UNCHECKED_CAST") (LoginViewModel::class.java as Class<T>)
) {
    private var injected = false

    init {
        // Registered in the constructor, so the factory is set before BaseViewModelActivity.onCreate
        // reads viewModel.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                ((application as GeneratedComponentManager<*>).generatedComponent() as LoginActivityInjector)
                    .injectLoginActivity(this as LoginActivity)
            }
        }
    }
}
