package com.belronex.passengerapp.presentation.screens.profile.presentation.username

import renvonix.LoadNamesCoroutine
import renvonix.RenvoNixViewModel

/** Loads the passenger's names into the screen (LoadNamesCoroutine). */
suspend fun RenvoNixViewModel.loadNames() = LoadNamesCoroutine(this)()
