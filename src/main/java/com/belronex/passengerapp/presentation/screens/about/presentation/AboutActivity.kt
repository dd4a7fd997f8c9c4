/*
 * Hosts the about screen as a Compose activity whose onCreate sets the content once. A toolbar and
 * the AboutScreen body sit in one column inside AppTheme. Both the toolbar's back arrow and the
 * body use the viewModel inherited from BaseActivity, so dismissal is handled there.
 */
package com.belronex.passengerapp.presentation.screens.about.presentation

import about.AboutScreen
import about.AboutViewModel
import about.BaseActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ActionButton
import app.ui.components.ToolbarHeader
import fi.taksitampere.mobile.R
import app.model.ToolbarModel
import text.formatTitle
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme

class AboutActivity() : BaseActivity<AboutViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {

                // Padding from both system bar insets keeps the toolbar below the status bar and
                // the screen body above the navigation bar.
                Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
                    // The back arrow asks the view model to dismiss instead of finishing the
                    // activity here.
                    ToolbarHeader(
                        toolbarModel = ToolbarModel(
                            title = formatTitle(stringResource(R.string.menu_screen_button_about)),
                            navigationIconModel = ActionButton(
                                icon = R.drawable.ic_arrow_left,
                                onClick = { viewModel.requestDismiss() }
                            )
                        )
                    )
                    // Fixed gap between the toolbar and the about content.
                    Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt3))
                    AboutScreen(viewModel)
                }
            }
        }
    }
}
