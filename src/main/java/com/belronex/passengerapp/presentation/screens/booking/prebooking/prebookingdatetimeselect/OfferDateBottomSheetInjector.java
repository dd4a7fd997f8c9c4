package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect;

/** Injects the offer screen's pre-booking date and time sheet. */
public interface OfferDateBottomSheetInjector {
  void injectOfferDateBottomSheetFragment(OfferDateBottomSheetFragment fragment);
}
