package chip

/**
 * The small chip an address marker may carry (its ETA, a prebooking's calendar); each kind says
 * when it is shown.
 */
abstract class MapMarkerChip {
    abstract fun canShowChip(): Boolean

    val isShown: Boolean get() = canShowChip()
}
