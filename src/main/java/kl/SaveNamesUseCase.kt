package kl

/** The profile name screen's save: the passenger profile save (PUT v2/me) that onboarding uses too. */
typealias SaveNamesUseCase = app.user.UserApi
