package app.norvatix.ui

import androidx.compose.runtime.Composable

/**
 * The modal sheet (app.bottomsheet.BottomSheetDialog) as the onboarding terms screen calls it:
 * [onDismiss] runs when the sheet is dismissed (back, a tap outside).
 */
@Composable
fun BottomSheetDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) =
    app.bottomsheet.BottomSheetDialog(setShowDialog = { show -> if (!show) onDismiss() }, content = content)
