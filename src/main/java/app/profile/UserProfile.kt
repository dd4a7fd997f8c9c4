package app.profile

/** The signed-in passenger's account (the backend's user and the cached copy) under the name the profile reads. */
typealias UserProfile = app.account.UserAccount
