/*
 * Wraps the rides view model as a no-argument callback that posts rebuilt tabs.
 */
package app.history.screen

import app.rides.RidesViewModel

class PageContentLoadedReference(private val receiver: RidesViewModel) : () -> Unit {
    override fun invoke() {
        receiver.tabsLiveData.postValue(receiver.buildTabs())
    }
}
