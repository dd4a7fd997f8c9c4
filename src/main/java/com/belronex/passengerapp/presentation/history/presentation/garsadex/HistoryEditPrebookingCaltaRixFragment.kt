/*
 * A concrete fragment that binds HistoryEditPrebookingCaltaRixFragmentBase to
 * PrebookingDetailsViewModel by passing that class object to the base constructor.
 */
package com.belronex.passengerapp.presentation.history.presentation.garsadex

import app.history.prebook.HistoryEditPrebookingCaltaRixFragmentBase
import app.history.prebook.PrebookingDetailsViewModel

class HistoryEditPrebookingCaltaRixFragment :
    HistoryEditPrebookingCaltaRixFragmentBase<PrebookingDetailsViewModel>(
        PrebookingDetailsViewModel::class.java
    )
