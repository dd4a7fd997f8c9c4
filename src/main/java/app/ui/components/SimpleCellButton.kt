package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.model.InputFieldModel

/**
 * This renders an input cell through AutoCompleteField. Each text change is reported to onClick
 * together with item's tag.
 */
class SimpleCellButton(
    val title: String?,
    val subtitle: String?,
    val item: InputFieldModel,
    val enabled: Boolean,
    val visible: Boolean,
    val buttonFlags: Int,
    val onClick: (String, Any?) -> Unit
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        AutoCompleteField.showDecoratedField(
            value = title ?: "",
            label = subtitle ?: "",
            onValueChange = TextChangeHandler(
                onTextChange = onClick,
                state = item
            ),
            // buttonFlags 1 = drawn in a cell button: the field takes no taps, the cell's button gets them.
            enabled = enabled && buttonFlags != 1,
            isError = visible,
            allowDecimal = false,
            openMenu = item.onClick != null,
            // Called inside a lambda: as a function value the class lacks the compiled lambda entry point.
            trailingContent = { CellIconLabel(item)() }
        )
    }
}
