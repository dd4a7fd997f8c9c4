package app.bottomsheet

import androidx.compose.runtime.Composable
import app.norvatix.ui.ContentDialog

/**
 * A modal sheet over the screen holding [content]; dismissing it (back, a tap outside) calls
 * [setShowDialog] with false, so the caller stops showing it.
 */
@Composable
fun BottomSheetDialog(setShowDialog: (Boolean) -> Unit, content: @Composable () -> Unit) =
    ContentDialog(setShowDialog) { content() }
