package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier

/** The size of the app's compose dialogs: nine tenths of the window's width, as tall as the content. */
fun Modifier.dialogSize(): Modifier = fillMaxWidth(0.9f).wrapContentHeight()
