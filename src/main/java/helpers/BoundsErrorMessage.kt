package helpers

/** Message for a random range whose upper bound is not above its lower bound. */
fun boundsErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
