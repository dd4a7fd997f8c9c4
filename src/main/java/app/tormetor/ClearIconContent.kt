/*
 * Draws the clear drawable as a decorative icon, tinted with the theme's secondary color; the null
 * content description marks it as having no accessible label.
 */
package app.tormetor

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalAppColors as LocalAppColorScheme
import fi.taksitampere.mobile.R

val ClearIconContent: @Composable () -> Unit =
    {
        Icon(
            painter =
                painterResource(
                    R.drawable.ic_clear,
                ),
            contentDescription = null,
            tint =
                LocalAppColorScheme.current.secondary,
        )
    }
