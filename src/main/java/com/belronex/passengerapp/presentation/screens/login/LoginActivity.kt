/*
 * Shows the login screen as a Compose view whose content comes from the view model. The activity
 * asks the view model to check the session on a fresh start and again whenever a new intent
 * arrives. Results for request code 444 go to redirectLogin on an IO coroutine. The login style is
 * chosen for dark or light mode.
 */
package com.belronex.passengerapp.presentation.screens.login

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import fi.taksitampere.mobile.R
import app.login.redirectLogin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginBaseActivity
import app.login.LoginScreen
import app.login.LoginViewModel
import app.ui.theme.AppTheme
import app.ui2.isDarkModeEnabled

class LoginActivity : LoginBaseActivity<LoginViewModel>() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this).apply {
            setContent {
                AppTheme {
                    LoginScreen(viewModel = viewModel)
                }
            }
        }
        setContentView(composeView)

        // A recreated activity gets a non-null bundle, so the session check runs only on a fresh
        // start and is not repeated after rotation.
        if (savedInstanceState == null) {
            viewModel.checkSessionState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the login redirection, handed on to the view model
        if (requestCode == 444) {
            // The coroutine runs in viewModelScope rather than the activity's scope, so it keeps
            // going if the activity is destroyed. Any resultCode reaches redirectLogin, and data
            // may be null.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.redirectLogin(data)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced first, so later getIntent calls see the new intent when
        // the session check runs.
        setIntent(intent)
        viewModel.checkSessionState()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun computeTheme() {
        if (isDarkModeEnabled())
            setTheme(R.style.BaseAppTheme_Login_Dark)
        else setTheme(R.style.BaseAppTheme_Login_Light)
    }
}
