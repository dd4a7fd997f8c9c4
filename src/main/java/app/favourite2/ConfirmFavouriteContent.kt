/*
 * Stateless composable for the confirm-favourite form. It adds no logic of its own and forwards
 * all thirteen parameters by name to FormContent, so the visibility flags, the texts and the three
 * callbacks reach it unchanged.
 */
package app.favourite2

import androidx.compose.runtime.Composable

@Composable
fun ConfirmFavouriteContent(
    title: String,
    showSubtitle: Boolean,
    showHeader: Boolean,
    showAddress: Boolean,
    showDisplayName: Boolean,
    showCustomName: Boolean,
    subtitle: String,
    addressText: String,
    isCustomType: Boolean,
    displayName: String,
    onConfirm: () -> Unit,
    onNameChanged: (String) -> Unit,
    onAddressChanged: (String) -> Unit
) {
    // Named arguments keep the many same-typed Booleans and Strings from being swapped silently.
    FormContent(
        title = title,
        showSubtitle = showSubtitle,
        showHeader = showHeader,
        showAddress = showAddress,
        showDisplayName = showDisplayName,
        showCustomName = showCustomName,
        subtitle = subtitle,
        addressText = addressText,
        isCustomType = isCustomType,
        displayName = displayName,
        onConfirm = onConfirm,
        onNameChanged = onNameChanged,
        onAddressChanged = onAddressChanged
    )
}
