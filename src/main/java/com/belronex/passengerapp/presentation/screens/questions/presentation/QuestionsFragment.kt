package com.belronex.passengerapp.presentation.screens.questions.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import app.model.ToolbarModel
import app.screens.ScreenTitleViewModel
import app.ui.components.ActionButton
import app.ui.components.ToolbarHeader
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R
import questions.QuestionsBaseFragment

/**
 * The questions screen (nav_graph_questions' one destination): the view model's title bar, whose back arrow
 * closes the flow, over the questions page (the address its text provider, FaqUrl, gives) in a web view.
 */
internal class QuestionsFragment : QuestionsBaseFragment<ScreenTitleViewModel>(ScreenTitleViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
                        ToolbarHeader(
                            toolbarModel = ToolbarModel(
                                title = viewModel.getTitle(),
                                subtitle = viewModel.getSubtitle(),
                                toolbarNavigationIconModel = ActionButton(icon = R.drawable.ic_arrow_left, onClick = viewModel::requestDismiss),
                                color = colorResource(viewModel.getTitleColorRes()),
                            )
                        )
                        // The page's own links stay in the web view (without a client they would open the browser).
                        AndroidView(
                            factory = { WebView(it).apply { webViewClient = WebViewClient(); loadUrl(viewModel.textProvider.versionName) } },
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }
}
