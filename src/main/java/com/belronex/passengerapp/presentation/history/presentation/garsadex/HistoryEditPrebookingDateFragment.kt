/*
 * A concrete fragment that binds HistoryEditPrebookingDateFragmentBase to
 * PreBookDateTimePickerViewModel by passing that class object to the base constructor.
 */
package com.belronex.passengerapp.presentation.history.presentation.garsadex

import app.history.prebook.HistoryEditPrebookingDateFragmentBase
import app.history.prebook.PreBookDateTimePickerViewModel

class HistoryEditPrebookingDateFragment :
    HistoryEditPrebookingDateFragmentBase<PreBookDateTimePickerViewModel>(
        PreBookDateTimePickerViewModel::class.java
    )
