/*
 * Shows CustomFieldsScreen in a Compose-based dialog and forwards dialog events to
 * CustomFieldsViewModel: cancelling requests dismissal, each resume reports the dialog as shown,
 * and each view creation sets the state and then fetches data. The theme comes from the base
 * class's getThemeResource.
 */
package com.belronex.passengerapp.presentation.screens.booking.customfields

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.customfields.CustomFieldsScreen
import app.booking.customfields.CustomFieldsDialogBase
import app.booking.customfields.CustomFieldsViewModel

class CustomFieldDialogFragment : CustomFieldsDialogBase<CustomFieldsViewModel>(CustomFieldsViewModel::class.java) {

  override fun getTheme(): Int = getThemeResource()

  override fun onCancel(dialog: DialogInterface) {
    // onCancel runs when the dialog is cancelled, such as by back press, not on a plain dismiss.
    super.onCancel(dialog)
    viewModel.requestDismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    ComposeView(requireContext()).apply {
      setContent {
        CustomFieldsScreen(viewModel = viewModel)
      }
    }

  override fun onResume() {
    super.onResume()
    viewModel.onShown()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.setState(2)
    viewModel.fetchData()
  }
}
