package app.fees2

import com.belronex.core.domain.model.booking.DomainBookingPricing

/** The fees tooltip's start, as its fragment launches it: the ride's [pricing]'s fee messages are read into [viewModel]. */
suspend fun FeesTooltipInitializeCoroutine(viewModel: FeesTooltipViewModel, pricing: DomainBookingPricing) =
    viewModel.initializeFees(pricing)
