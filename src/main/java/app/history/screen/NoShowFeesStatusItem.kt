/*
 * Defines the no-show fee status label, upper-cased and drawn in the theme border color with
 * caption2 style and the same padding as the cancelled status.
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
 * Locale.ROOT keeps the uppercasing the same for every device language.
 */
object NoShowFeesStatusItem : StatusItem(
	text = { stringResource(R.string.noshow_fees_history_status).uppercase(Locale.ROOT) },
	color = { AppTheme.current.border },
	style = { AppTextStyles.headingTypography.caption2 },
	modifier = Modifier.padding(horizontal = AppDimens.SpaceSmallAlt3, vertical = AppDimens.Stroke).wrapContentSize()
)
