/*
 * Defines the arrived trip status: its label string and the theme's secondary text color.
 */
package app.history.screen

import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

object ArrivedStatusItem : StatusItem(
	text = { stringResource(R.string.history_arrived_status_label) },
	color = { AppTheme.current.secondaryText }
)
