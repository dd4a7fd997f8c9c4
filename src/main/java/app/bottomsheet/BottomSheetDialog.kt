package app.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppDimens
import app.ui.theme.LocalColorScheme

/**
 * A modal sheet over the screen holding [content]; dismissing it (back, a tap outside) calls
 * [setShowDialog] with false, so the caller stops showing it.
 */
@Composable
fun BottomSheetDialog(setShowDialog: (Boolean) -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = { setShowDialog(false) }) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = AppDimens.SpaceLarge, topEnd = AppDimens.SpaceLarge),
            color = LocalColorScheme.current.imageBackground,
        ) {
            Box(modifier = Modifier.padding(AppDimens.SpaceDefault)) { content() }
        }
    }
}
