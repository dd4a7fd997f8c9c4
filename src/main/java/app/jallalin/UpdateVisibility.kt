package app.jallalin

import com.belronex.passengerapp.presentation.base.BaseViewModel

/** Shows the screen's content, or its error state when [hasError] (BaseViewModel.updateVisibility's 0 and 1). */
fun BaseViewModel.updateVisibility(hasError: Boolean = false) = updateVisibility(if (hasError) 1 else 0)
