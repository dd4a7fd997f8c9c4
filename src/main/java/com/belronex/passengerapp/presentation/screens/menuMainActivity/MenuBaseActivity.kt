/*
 * Wraps each subclass's content view in a Compose MenuScreen driven by menuViewModel, embedding
 * the given View through AndroidView. Setting the content also shows a dialog for each message
 * event and starts loadMenu. Back presses close an open menu before reaching the default handling.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity

import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import dialogs.showDialog
import kotlinx.coroutines.launch
import menu.MenuScreen
import menu.MenuViewModel
import app.ui.theme.AppTheme

@Keep
abstract class MenuBaseActivity<T : BaseViewModel> constructor(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass) {

    /**
     * This must be assigned before setContentView, onResume or onBackPressed runs, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var menuViewModel: MenuViewModel

     override fun onBackPressed() {
        // When the menu is open, back only closes it and the press never reaches super.
        if (menuViewModel.state.value.isMenuOpen) {
            menuViewModel.closeMenu()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.onShown()
    }

    override fun setContentView(view: View?) {
        menuViewModel.messageEvent.observe(this) {
            it.getContentIfNotHandled()?.let { event ->
                showDialog(this@MenuBaseActivity, event)
            }
        }

        val composeView = ComposeView(this).apply {
            setContent {
                AppTheme {
                    MenuScreen(viewModel = menuViewModel) {
                        // requireNotNull throws IllegalArgumentException when the factory runs if
                        // a null view was passed.
                        AndroidView(factory = { requireNotNull(view) }, modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
        super.setContentView(composeView)
        // The load runs in the view model's scope, so it is cancelled only when that view model is
        // cleared, not when the activity is.
        menuViewModel.viewModelScope.launch {
            menuViewModel.loadMenu()
        }
    }
}
