package result

/** Whether a payment method may pay for the ride being made. */
sealed class Verification {
    object Valid : Verification()
    object Invalid : Verification()
}
