package tips

/**
 * Declares an empty singleton object with no members or state of its own.
 */
object TipOptionsHolder
