package com.belronex.passengerapp.presentation.screens.rating

import rating.BaseElnoViaRatingFragment
import rating2.ElnoViaRatingViewModel

/**
 * Only fixes the view model type for BaseElnoViaRatingFragment.
 */
class ElnoViaRatingFragment :
    BaseElnoViaRatingFragment<ElnoViaRatingViewModel>(ElnoViaRatingViewModel::class.java)
