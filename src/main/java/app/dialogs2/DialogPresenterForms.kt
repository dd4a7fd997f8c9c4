package app.dialogs2

import android.content.Context
import androidx.annotation.StringRes

/** A [DialogPresenter] with a title, a message and a positive and negative button, named by their resources. */
fun DialogPresenter(
    context: Context?,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes positiveRes: Int,
    positiveAction: () -> Unit,
    @StringRes negativeRes: Int,
): DialogPresenter = DialogPresenter(
    context = context,
    titleRes = titleRes,
    messageRes = messageRes,
    positiveButtonTextRes = positiveRes,
    onPositive = positiveAction,
    negativeButtonTextRes = negativeRes,
)

/** The same dialog in the button-text form of the edit screens. */
fun DialogPresenter(
    context: Context?,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButtonText: Int,
    @StringRes negativeButtonText: Int,
    onPositiveButtonClick: () -> Unit,
): DialogPresenter = DialogPresenter(
    context = context,
    titleRes = title,
    messageRes = message,
    positiveButtonTextRes = positiveButtonText,
    onPositive = onPositiveButtonClick,
    negativeButtonTextRes = negativeButtonText,
)
