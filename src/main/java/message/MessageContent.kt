package message

import app.core.FormattedDisplayTextWrapper
import app.ui.components.ActionButton

/**
 * Texts of a message cell: a title, or a title with a part in bold, and an optional subtitle.
 * onClick is null for a cell that does not react to taps; the icons, when set, lead and close the
 * cell.
 */
data class MessageContent(
    val title: String? = null,
    val subtitle: String? = null,
    val formattedTitle: FormattedDisplayTextWrapper? = null,
    val onClick: (() -> Unit)? = null,
    val startIcon: ActionButton? = null,
    val endIcon: ActionButton? = null,
    /** The row's item id (e.g. a payment method's), null for an action row; a detail line beside the title. */
    val id: String? = null,
    val detail: String? = null,
)
