/*
 * Holds the custom tip dialog's state and fills in its currency code once, from
 * ConfigurationRepository, on an IO coroutine started when the view model is created.
 */
package com.belronex.passengerapp.presentation.screens.dalleLorTrip.components.customtiminputdialogviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import configuration.ConfigurationRepository
import customtip.CustomTipInputDialogUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomTipInputDialogViewModel(configurationRepository: ConfigurationRepository) :
    ViewModel() {

    /**
     * Observers see this initial state until the init coroutine finishes, so currencyCode can
     * change after the dialog first draws.
     */
    val uiState = MutableStateFlow(
        CustomTipInputDialogUiState("")
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            configurationRepository.getCurrencyCode().let { currencyCode ->
                uiState.update {
                    it.copy(
                        currencyCode = currencyCode
                    )
                }
            }
        }
    }
}
