package app.pagination

/** One link of an HTTP "link" header (RFC 8288): its target and its relation (next, prev, ...). */
data class PageLink(val url: String, val rel: String?)

/**
 * The links of a "link" header such as `<https://x/v2/history/me?page=2>; rel="next", <...>; rel="prev"`;
 * none for a missing header.
 */
fun String?.headerToPageLinks(): List<PageLink> =
    this?.split(',')?.mapNotNull { part ->
        val url = part.substringAfter('<', "").substringBefore('>', "").trim()
        if (url.isEmpty()) return@mapNotNull null
        val rel = part.substringAfter('>').split(';')
            .map { it.trim() }
            .firstOrNull { it.startsWith("rel=") }
            ?.removePrefix("rel=")?.trim('"')
        PageLink(url, rel)
    }.orEmpty()
