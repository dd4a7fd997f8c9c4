/*
 * Shows a string resource as a large heading and, when a second resource id is given, a smaller
 * secondary line under it, both colored from the current LocalColorScheme.
 */
package app.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme

@Composable
fun TextLabel(
    labelRes: Int,
    valueRes: Int? = null
) {
    // Children stack top to bottom with default start alignment and no modifier, so the label
    // wraps its content size.
    Column() {

        // Message | label
        Text(
            text = stringResource(labelRes),
            style = AppTextStyles.headingTypography.heading1.copy(fontSize = 34.sp),
            color = LocalColorScheme.current.primaryText
        )

        // Spacer
        Spacer(modifier = Modifier.height(AppDimens.SpaceSmallAlt3))

        // Additional info | value
        valueRes?.let {

            // Drawn only when valueRes is non-null; the spacer above is always drawn, so a
            // label-only call still ends with that gap.
            Text(
                text = stringResource(valueRes),
                style = AppTextStyles.headingTypography.heading4,
                color = LocalColorScheme.current.primaryVariant
            )
        }

    }

}
