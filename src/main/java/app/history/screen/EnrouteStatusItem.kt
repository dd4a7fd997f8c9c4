/*
 * Defines the en-route trip status: its label string and the theme's primary text color.
 */
package app.history.screen

import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

object EnrouteStatusItem : StatusItem(
	text = { stringResource(R.string.history_enroute_status_label) },
	color = { AppTheme.current.primaryText }
)
