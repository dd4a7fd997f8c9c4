/*
 * Binds the custom bottom sheet base class to GarsaDexCustomCancellationReasonViewModel by passing
 * its Class object as viewModelClass; it adds no behaviour of its own.
 */
package com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason

import garsadex.GarsaDexCustomBottomSheetFragment
import garsadex.GarsaDexCustomCancellationReasonViewModel

class GarsaDexCustomCancellationReasonBottomSheetFragment :
    GarsaDexCustomBottomSheetFragment<GarsaDexCustomCancellationReasonViewModel>(
        viewModelClass = GarsaDexCustomCancellationReasonViewModel::class.java
    )
