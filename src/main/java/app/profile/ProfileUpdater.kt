package app.profile

import app.user.UserApi

/** The profile save the communication-language screen calls: the passenger profile save (PUT v2/me). */
typealias ProfileUpdater = UserApi

/** The same save under the name its constructor takes. */
typealias ProfileUpdaterImpl = UserApi
