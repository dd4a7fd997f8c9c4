package app.ui.components

import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.SelectableItem
import message.MessageContent

/** A cell's texts (title over subtitle, with the message's icons) in the place [modifier] gives it. */
@Composable
fun CellMessage(modifier: Modifier, content: MessageContent) = CellComposables.CellItem(content, modifier)

/**
 * The mark of a single-choice cell: a radio button, filled when [item] is the chosen one. It takes
 * no taps of its own; the cell around it does.
 */
@Composable
fun CellSelectionIndicator(modifier: Modifier, item: SelectableItem<*>) =
    RadioButton(selected = item.isSelected, onClick = null, modifier = modifier)
