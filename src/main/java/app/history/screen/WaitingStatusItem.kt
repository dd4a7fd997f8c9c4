/*
 * Defines the waiting trip status: its label string and the theme's info color.
 */
package app.history.screen

import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

object WaitingStatusItem : StatusItem(
	text = { stringResource(R.string.history_waiting_status_label) },
	color = { AppTheme.current.info }
)
