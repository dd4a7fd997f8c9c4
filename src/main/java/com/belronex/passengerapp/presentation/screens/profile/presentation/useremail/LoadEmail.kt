package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import app.profile.email.EmailLoadCoroutine
import app.profile.email.EmailViewModel

/** Loads the passenger's e-mail into the screen (EmailLoadCoroutine). */
internal suspend fun EmailViewModel.loadEmail() = EmailLoadCoroutine(this)
