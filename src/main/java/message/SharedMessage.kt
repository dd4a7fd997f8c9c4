package message

/**
 * A message one screen of a flow sends to the others sharing its message provider
 * (messaging.CancellationSharedMessageProvider).
 */
sealed interface SharedMessage

/** Asks the listening screens to refresh what they show. */
object RefreshMessage : SharedMessage

/** Tells the listening screens that the flow ended in an error. */
object ErrorMessage : SharedMessage
