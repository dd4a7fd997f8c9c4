package util

/** A comma-separated address list ("a@x.fi, b@x.fi") as single addresses, blanks dropped. */
fun String.toRecipients(): List<String> = split(',').map { it.trim() }.filter { it.isNotEmpty() }
