/*
 * Defines the onboard trip status: its label string and the theme's warning color.
 */
package app.history.screen

import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

object OnboardStatusItem : StatusItem(
	text = { stringResource(R.string.history_onboard_status_label) },
	color = { AppTheme.current.warning }
)
