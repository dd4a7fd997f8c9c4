package pairing.finalization

/**
 * Content of the driver card.
 *
 * @property imageUrl driver photo URL (nullable).
 * @property line1 first line of text.
 * @property line2 second line of text (driver name and/or vehicle info).
 */
public data class PairingDriverDetailsViewModel(
    val imageUrl: String? = null,
    val line1: String? = null,
    val line2: CharSequence? = null,
)
