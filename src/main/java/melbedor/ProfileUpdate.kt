package melbedor

import app.domain.user.DomainUser
import app.result.UiState
import app.user.UserApi

/** Saves [user] (the signed-in passenger when [userId] is null) and gives the save's state. */
suspend fun UserApi.update(user: DomainUser, userId: String?): UiState = save(user, userId)
