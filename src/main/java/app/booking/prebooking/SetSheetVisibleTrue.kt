/*
 * Callback that shows the sheet by setting the shared Compose state flag to true.
 */
package app.booking.prebooking

import androidx.compose.runtime.MutableState

class SetSheetVisibleTrue(
    @JvmField val isSheetVisible: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        isSheetVisible.value = true
    }
}
