/*
 * Defines the cancelled trip status label, shown in upper case in the theme border color with
 * caption2 style and less vertical padding than the StatusItem default.
 */
package app.history.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R
import java.util.Locale

/**
 * Uppercasing uses Locale.ROOT, so the result does not depend on the device language.
 */
object CancelledStatusItem : StatusItem(
	text = { stringResource(R.string.history_cancelled_status_label).uppercase(Locale.ROOT) },
	color = { AppTheme.current.border },
	style = { AppTextStyles.headingTypography.caption2 },
	modifier = Modifier.padding(horizontal = AppDimens.SpaceSmallAlt3, vertical = AppDimens.Stroke).wrapContentSize()
)
