package tips

/**
 * The tips screen's view model under the name its activity takes it by; it is the tips flow's TipOptionsViewModel.
 */
typealias TipsViewModel = TipOptionsViewModel
