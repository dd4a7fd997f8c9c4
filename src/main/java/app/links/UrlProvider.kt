package app.links

/**
 * A web page's address, as the onboarding terms screen opens its links.
 */
interface UrlProvider {
    val url: String
}

/** An address read from a string resource when asked for. */
class ResourceUrlProvider(private val context: android.content.Context, private val resId: Int) : UrlProvider {
    override val url: String get() = context.getString(resId)
}
