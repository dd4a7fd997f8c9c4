package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch
import app.ui.theme.AppDimens
import app.ui.theme.AppTypography
import app.ui.theme.LocalColorScheme

/**
 * Shows suggestions below the anchor.
 */
@Composable
fun showAutoComplete(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null,
    textFieldModifier: Modifier = Modifier,
    singleLine: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onDismissRequest: () -> Unit = {},
) {
    val colors = LocalColorScheme.current
    // Starts at zero until the first layout pass reports the field size, so the menu's first frame
    // may be measured with zero width.
    var anchorSize by remember { mutableStateOf(Size.Zero) }

    Column(modifier = modifier) {
        // onClear is always passed as a non-null lambda here, so the decorated field shows its
        // clear button whenever the value is non-empty and enabled, even if the caller gave no
        // onClear.
        showDecoratedField(
            value = value,
            hint = hint,
            onValueChange = { onValueChange(it) },
            modifier = textFieldModifier.onGloballyPositioned { anchorSize = it.size.toSize() },
            onClear = { onClear?.invoke() },
            singleLine = singleLine,
            isError = isError,
            enabled = enabled,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )

        // The menu is open exactly while suggestions is non-empty, so the caller closes it by
        // passing an empty list; onDismissRequest alone does not hide it. Width follows the
        // measured field, and height is capped at a third of the view height.
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(with(LocalDensity.current) { anchorSize.width.toDp() })
                .sizeIn(maxHeight = with(LocalDensity.current) { (LocalView.current.height / 3f).toDp() })
                .border(1.dp, colors.border, RectangleShape)
                .background(colors.background),
            properties = PopupProperties(focusable = false),
        ) {
            // Picking a suggestion goes through onValueChange, the same path as typing, so the
            // caller decides whether to clear the list afterwards.
            suggestions.forEachIndexed { i, s ->
                DropdownMenuItem(
                    onClick = { onValueChange(s) }
                ) {
                    Text(s)
                }
                // Dividers sit only between items; with three suggestions, two dividers are drawn
                // and none after the last.
                if (i < suggestions.size - 1) Divider(
                    Modifier.fillMaxWidth(),
                    color = colors.border
                )
            }
        }
    }
}

@Composable
fun showValidatedField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val colors = LocalColorScheme.current

    Column(
        modifier = modifier
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(hint, overflow = TextOverflow.Ellipsis, maxLines = 1) },
            trailingIcon = {
                // Show a warning icon when the field is in an error state
                if (isError) {
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = "error",
                        tint = colors.error
                    )
                }
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colors.text,
                focusedBorderColor = colors.primary,
            ),
        )

        // The message shows only when both the error flag is set and the text has visible
        // characters; a blank errorText with isError still shows the warning icon but no message.
        if (isError && !errorText.isNullOrBlank()) {
            // Animates between successive error messages while the error persists; the block
            // leaves composition without animation when the error clears.
            AnimatedContent(targetState = errorText, label = "") {
                Text(
                    text = it,
                    color = colors.error
                )
            }
        }

        // Adds fixed spacing below every field, whether or not an error message is shown, so
        // stacked fields keep a steady rhythm.
        Spacer(Modifier.height(AppDimens.SpaceLarge))
    }
}

/**
 * Shows a decorated text field.
 *
 * @param value      The current value of the text field.
 * @param hint       The hint to display in the text field.
 * @param onValueChange Callback for when the value of the text field changes.
 * @param modifier   The modifier to apply to the text field.
 * @param onClear    Called by the clear button; without it no clear button is shown.
 * @param singleLine Whether the text field is single-line.
 * @param isError   Whether the text field is in an error state.
 * @param enabled    Whether the text field is enabled or not.
 * @param showTrailingContent Whether [trailingContent] is shown in place of the clear button.
 * @param trailingContent The composable content for the trailing slot.
 * @param backgroundColor The background color of the text field when it is not in an error state.
 * @param focusRequester The focus requester attached to the text field.
 * @param keyboardOptions The keyboard options of the text field.
 * @param keyboardActions The keyboard actions of the text field.
 * @param visualTransformation The visual transformation of the text field.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showDecoratedField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null,
    singleLine: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    showTrailingContent: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
    backgroundColor: Color = LocalColorScheme.current.background,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val colors = LocalColorScheme.current

    // Every visual state below switches on isError alone; backgroundColor applies only when there
    // is no error.
    val fieldBackground = if (isError) colors.errorBackground else backgroundColor
    val borderColor = if (isError) colors.error else colors.border
    val cursorBrush = SolidColor(if (isError) colors.error else MaterialTheme.colors.primary)
    val hintColor = if (isError) colors.errorVariant else colors.textSecondary
    val iconTint = if (isError) colors.textSecondary else colors.icon

    // Remembered so the same requester survives recomposition and stays tied to the modifier
    // below.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .border(1.dp, borderColor, MaterialTheme.shapes.small)
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent {
                // Scroll the field into view when it gets focus
                if (it.isFocused) {
                    // bringIntoView suspends, so it needs a coroutine; the scope is tied to this
                    // composition and is cancelled when the field leaves it.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
        enabled = enabled,
        textStyle = AppTypography.body.copy(color = MaterialTheme.colors.onSurface),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .background(fieldBackground, RoundedCornerShape(AppDimens.CornerSmall))
                    .padding(
                        horizontal = AppDimens.FieldPaddingHorizontal,
                        vertical = AppDimens.FieldPaddingVertical
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint sits under the inner text field in the same Box and shows only
                        // while the value is empty, acting as a placeholder rather than a floating
                        // label.
                        if (value.isEmpty()) {
                            Text(
                                text = hint,
                                color = hintColor,
                                maxLines = if (singleLine) 1 else Int.MAX_VALUE
                            )
                        }
                        innerTextField()
                    }
                    // When showTrailingContent is true it replaces the clear button even if
                    // trailingContent is null, leaving the slot empty.
                    if (showTrailingContent) {
                        trailingContent?.invoke()
                    } else if (onClear != null && value.isNotEmpty() && enabled) {
                        // Unbounded ripple with a fixed radius keeps the touch feedback circular
                        // around the small icon instead of filling the padded box.
                        Box(
                            modifier = Modifier
                                .padding(start = AppDimens.SpaceSmall)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        radius = AppDimens.RippleRadius
                                    ),
                                    role = Role.Button,
                                    onClick = onClear
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // No content description; the clickable's Button role is the only
                            // accessibility cue for this clear control.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_clear),
                                contentDescription = null,
                                modifier = Modifier.size(AppDimens.IconSize),
                                tint = iconTint
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * The input fields of the forms under one name: called as a composable it is the field with its
 * suggestion menu; [showDecoratedField] is the plain decorated field of an input cell.
 */
object AutoCompleteField {

    /**
     * A text field with the suggestions below it. [enabled] and [isEnabled] must both hold for
     * the field to take input; [onDone] answers the keyboard's done action unless
     * [keyboardActions] are given.
     */
    @Composable
    operator fun invoke(
        value: String,
        hint: String,
        onValueChange: (String) -> Unit,
        suggestions: List<String>,
        onClear: (() -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isError: Boolean = false,
        isEnabled: Boolean = true,
        focusRequester: FocusRequester = remember { FocusRequester() },
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        onDone: () -> Unit = {},
    ) {
        showAutoComplete(
            value = value,
            hint = hint,
            onValueChange = onValueChange,
            suggestions = suggestions,
            onClear = onClear,
            textFieldModifier = modifier,
            singleLine = true,
            isError = isError,
            enabled = enabled && isEnabled,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = if (keyboardActions == KeyboardActions.Default) {
                KeyboardActions(onDone = { onDone() })
            } else {
                keyboardActions
            },
        )
    }

    /**
     * The decorated field of an input cell. With [openMenu] the cell opens something on tap,
     * so [trailingContent] takes the place of the clear button; [allowDecimal] asks for a decimal
     * keyboard.
     */
    @Composable
    fun showDecoratedField(
        value: String,
        label: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean = true,
        isError: Boolean = false,
        allowDecimal: Boolean = false,
        openMenu: Boolean = false,
        trailingContent: (@Composable () -> Unit)? = null,
    ) {
        app.ui.components.showDecoratedField(
            value = value,
            hint = label,
            onValueChange = onValueChange,
            singleLine = true,
            isError = isError,
            enabled = enabled,
            showTrailingContent = openMenu,
            trailingContent = trailingContent,
            keyboardOptions = if (allowDecimal) {
                KeyboardOptions(keyboardType = KeyboardType.Decimal)
            } else {
                KeyboardOptions.Default
            },
        )
    }
}
