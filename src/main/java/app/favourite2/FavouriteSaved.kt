package app.favourite2

import coroutines.CoroutineLauncher

/** What the confirm screen's event stream carries once the new favourite is saved at the backend. */
object FavouriteSaved : CoroutineLauncher()

/** [FavouriteSaved] under the name the confirm screen posts it by. */
val CoroutineLauncher.Companion.favouriteSaved: CoroutineLauncher get() = FavouriteSaved
