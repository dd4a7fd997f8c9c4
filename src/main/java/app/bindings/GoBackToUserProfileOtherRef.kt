package app.bindings

/** The e-mail screen's return once its address is saved: the names host's goBackToUserProfile, bound as [GoBackToUserProfileRef2] binds it. */
typealias GoBackToUserProfileOtherRef = GoBackToUserProfileRef2
