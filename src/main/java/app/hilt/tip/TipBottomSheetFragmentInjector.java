/*
 * Component-side contract that injects dependencies into the tip bottom sheet fragment.
 */
package app.hilt.tip;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment;

public interface TipBottomSheetFragmentInjector {
    void injectTipBottomSheetFragment(TipBottomSheetFragment fragment);
}
