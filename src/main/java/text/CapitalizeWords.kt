package text

/** Each space-separated word with its first letter in upper case ("add a card" -> "Add A Card"). */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { w -> w.replaceFirstChar { it.uppercaseChar() } }
