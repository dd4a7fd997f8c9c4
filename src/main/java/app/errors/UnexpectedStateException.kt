package app.errors

/**
 * Thrown where the code reaches a state its checks rule out.
 */
class UnexpectedStateException(message: String? = null) : IllegalStateException(message)
