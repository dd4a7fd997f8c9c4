package app.bindings

import app.tips2.TipsNavigatorImpl

/**
 * No-argument callback of the default-tip menu's "other" entry: opens the custom tip menu.
 */
class DefaultTipSaveReference(
    private val receiver: TipsNavigatorImpl,
) : Function0<Unit> {
    override operator fun invoke(): Unit = receiver.goToCustomTip()
}
