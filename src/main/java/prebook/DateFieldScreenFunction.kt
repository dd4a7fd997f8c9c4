/*
 * Passes the date text and click handler unchanged to DatePickerField.
 */
package prebook

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData

@Composable
fun DateFieldScreenFunction(dateText: LiveData<String>, onClick: () -> Unit) {
    DatePickerField(dateText, onClick)
}
