package app.history.screen

import kotlinx.coroutines.CoroutineScope

/**
 * Effect block that invokes [action] when it starts.
 *
 * @param action Callback run by the effect.
 */
class HistoryPageEffect(
	private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Runs action once each time the effect starts; the scope is not used.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		action()
	}
}
