/*
 * Holds a share repository, location preferences and a mutable state flow for the live location
 * sharing screen. The constructor takes the default implementations but exposes them through their
 * interface types.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.DefaultLocationPreferences
import preferences.LocationPreferences
import app.sharelocation.ShareLiveLocationScreenState
import sharing.DefaultShareRepository
import sharing.ShareRepository

class ShareLiveLocationScreenViewModel(
    shareRepository: DefaultShareRepository,
    locationPreferences: DefaultLocationPreferences,
) : ViewModel() {

    /**
     * Typed as the interface, so users of this view model see only ShareRepository members.
     */
    val shareRepository: ShareRepository = shareRepository

    val locationPreferences: LocationPreferences = locationPreferences

    /**
     * Screen state starts from the default button labels.
     */
    val shareState = MutableStateFlow(ShareLiveLocationScreenState())

}
