package app.links

import app.intent.UrlNavigator

/**
 * A link tap as the onboarding terms screen hands it on: the address opens in the browser.
 */
class OpenLinkAction(private val navigator: UrlNavigator) : (String) -> Unit {
    override fun invoke(url: String) = navigator.open(url)
}
