package app.trigger

/** One step of the booking flow's state refresh, run for its effect; [T] is what the step reports. */
fun interface Trigger<T> {
    suspend operator fun invoke(): T
}
