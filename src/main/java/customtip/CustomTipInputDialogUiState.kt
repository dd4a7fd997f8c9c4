package customtip

/**
 * State of the custom tip input dialog: the currency code shown beside the amount field.
 */
data class CustomTipInputDialogUiState(
    val currencyCode: String,
)
