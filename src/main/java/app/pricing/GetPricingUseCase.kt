package app.pricing

/** Brings the pricing the booking screen shows (the booking's fare) up to date with the booking. */
fun interface GetPricingUseCase {
    suspend operator fun invoke()
}
