/*
 * Hosts LanreNexScreen in a Compose-based dialog backed by NotesViewModel; load is called on each
 * view creation before the content is set, cancelling requests dismissal, and every resume reports
 * the dialog as shown.
 */
package com.belronex.passengerapp.presentation.screens.booking.lanrenex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.lanrenex.NotesDialogBase
import app.lanrenex.NotesViewModel
import app.lanrenex.LanreNexScreen

class NotesDialogFragment : NotesDialogBase<NotesViewModel>(NotesViewModel::class.java) {

  override fun getTheme(): Int = getThemeResource()

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    viewModel.requestDismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    viewModel.load()
    // dialog can be null here, in which case no input mode is set; otherwise the window resizes
    // when the soft keyboard opens.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    return ComposeView(requireContext()).apply {
      setContent {
        LanreNexScreen(notesViewModel = viewModel)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    viewModel.onShown()
  }
}
