/*
 * Renders a themed single-line text field whose text, callbacks and flags all come from a
 * SearchItemCellModel, plus a button that shows the same field read-only. SubmitButton observes
 * LiveData, and for each emitted model it builds a disabled InputField holding that model's text,
 * so taps go to the surrounding button. InputField does not keep its own text. It shows model.text
 * and sends edits, clears and focus gains back through the model's optional callbacks. It also
 * asks for keyboard focus when the model marks itself focused and enabled.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.model.PickupSearchItemButtonModel
import app.model.SearchItemCellModel
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

/**
 * Search button showing the current search text
 *
 * @param model search button model
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun SubmitButton(model: LiveData<PickupSearchItemButtonModel>) {
    // observeAsState starts as null until the LiveData has a value, and each later emission
    // recomposes this function.
    val observed by model.observeAsState()

    // While nothing has been observed, nothing is drawn, not even the button frame.
    observed?.let { button ->
        val buttonShape = AppTheme.shapes.small

        Button(
            onClick = button.onClick ?: EmptyAction,
            shape = buttonShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default)
            )
        ) {
            // A missing text shows as an empty field, so the hint appears if the model has one.
            val text: String = observed?.text ?: ""
            // The field inside the button is disabled so that clicks reach the button
            InputField(
                model = SearchItemCellModel(
                    text = mutableStateOf(TextFieldValue(text)),
                    enabled = false
                )
            )
        }
    }
}

@Composable
fun InputField(model: SearchItemCellModel, modifier: Modifier = Modifier) {
    // The tag is captured on first composition, so onFocus keeps receiving that first tag even if
    // later models carry a different one.
    val tag = remember { mutableStateOf(model.tag) }
    val focusRequester = remember { FocusRequester() }

    val hint = model.hint

    // Edits show up only if onTextChanged writes the new value back into model.text. With no
    // callback, typing leaves the displayed text unchanged.
    TextField(
        value = model.text.value,
        onValueChange = {
            model.onTextChanged?.invoke(it)
        },
        trailingIcon = if (model.text.value.text.length > 0 && model.onClear != null && model.enabled) {
            {
                // Focus is requested again after clearing so that the user can keep typing in the
                // emptied field.
                IconButton(onClick = {
                    model.onClear?.invoke()
                    focusRequester.requestFocus()
                }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        } else null,
        enabled = model.enabled,
        placeholder = if (hint != null) {
            {
                Text(
                    hint,
                    color = AppTheme.colors.placeholder,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyText
                )
            }
        } else null,
        textStyle = AppTextStyles.inputTypography.bodyText,
        singleLine = true,
        shape = MaterialTheme.shapes.small,
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.onSurface,
            disabledTextColor = MaterialTheme.colors.onSurface,
            backgroundColor = MaterialTheme.colors.surface,
            cursorColor = MaterialTheme.colors.secondary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colors.primary, MaterialTheme.shapes.small)
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The callback runs each time the field gains focus, not when it loses it.
                if (it.isFocused) {
                    model.onFocus?.invoke(tag.value)
                }
            }
    )

    // The effect exists only while both flags hold. If they turn false and then true again, it
    // re-enters composition and requests focus once more.
    if (model.isFocused && model.enabled) {
        // Keying on Unit makes the request run once per entry into composition, not on every
        // recomposition.
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            onDispose { }
        }
    }
}
