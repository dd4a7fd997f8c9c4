/*
 * Title view model whose title is textProvider's versionName, drawn in the grey7 colour resource,
 * with an empty subtitle. questionsDismissedAction is only passed on to BaseScreenTitleViewModel.
 */
package app.screens

import android.app.Application
import app.bindings.QuestionsDismissedAction
import app.title.BaseScreenTitleViewModel
import app.version.AppVersion
import fi.taksitampere.mobile.R

internal class ScreenTitleViewModel(
    application: Application,
    questionsDismissedAction: QuestionsDismissedAction,
    val textProvider: AppVersion,
) : BaseScreenTitleViewModel(application, questionsDismissedAction) {
    override fun getTitleColorRes(): Int = R.color.grey7

    override fun getSubtitle(): String = ""

    override fun getTitle(): String = textProvider.versionName
}
