/*
 * One shared composable lambda that draws the clear icon with a null content description, so
 * accessibility services skip it.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fi.taksitampere.mobile.R

internal object ClearIconSingletons {
    @JvmField
    val `clearIconContent`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_clear), contentDescription = null)
    }
}
