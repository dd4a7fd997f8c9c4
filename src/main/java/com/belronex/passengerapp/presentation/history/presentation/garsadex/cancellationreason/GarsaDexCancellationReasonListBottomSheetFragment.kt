/*
 * Binds the generic bottom sheet base class to GarsaDexCancellationReasonListViewModel by handing
 * it that Class object; it adds no behaviour of its own.
 */
package com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason

import garsadex.GarsaDexBottomSheetFragment
import garsadex.GarsaDexCancellationReasonListViewModel

class GarsaDexCancellationReasonListBottomSheetFragment :
    GarsaDexBottomSheetFragment<GarsaDexCancellationReasonListViewModel>(
        viewModelClass = GarsaDexCancellationReasonListViewModel::class.java
    )
