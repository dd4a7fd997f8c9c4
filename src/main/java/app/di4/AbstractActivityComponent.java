/*
 * Gathers, in one abstract type, the injector interfaces of the app's fragment screens, together
 * with Hilt's fragment entry point. These screens run from address search, booking and prebooking
 * through payments, profile, sharing and tracking. An object of this type can be cast to any
 * listed fragment's injector interface and asked to inject that fragment. The type adds no members
 * of its own, so every inject method comes from those interfaces, and a concrete subclass must
 * implement each one. A fragment whose injector interface is not in the implements list cannot be
 * reached through a cast of this type; the cast throws ClassCastException.
 */
package app.di4;

import app.addresssearch.AddressPickerFragmentInjector;
import app.addresssearch.AddressMapFragmentInjector;
import app.addresssearch.AddressDetailsFragmentInjector;
import app.addresssearch.AddressListFragmentInjector;
import app.addresssearch.AddressConfirmFragmentInjector;
import app.addresssearch.AddressInputFragmentInjector;
import app.addresssearch.AddressSuggestionsFragmentInjector;
import app.addresssearch.AddressHistoryFragmentInjector;

// waits for PrebookingPaymentAuthorizationFragment: import app.booking.prebooking.PrebookingPaymentAuthorizationFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The class is abstract and its body is empty, so it cannot be instantiated and only forms the
 * union of the listed interfaces. DefaultViewModelFactories.FragmentEntryPoint lets Hilt's default
 * view model factory lookup reach this component from a fragment. GeneratedComponent is the marker
 * interface that Hilt's component managers expect of component objects. Java merges abstract
 * methods with identical signatures from different interfaces. Two injectors may therefore share
 * an inject method only when their return types agree; otherwise this class does not compile.
 */
public abstract class AbstractActivityComponent
    implements fees.FeesFragmentInjector,
    app.history.prebook.HistoryEditPrebookingDateFragmentComponent,
    // waits for HistoryEditPrebookingCaltaRixFragment: app.history.prebook.HistoryEditPrebookingCaltaRixFragmentComponent,
    app.history.prebook.HistoryEditPrebookingFragmentComponent,
    // waits for SelriTecDetailsFragment: app.history.prebook.SelriTecDetailsFragmentComponent,
    flight.FlightFragmentInjector,
    flight.FlightDetailsFragmentInjector,
    app.addresssearch.AddressSearchFragmentInjector,
    app.addresssearch.AddressResultsFragmentInjector,
        AddressPickerFragmentInjector,
        AddressMapFragmentInjector,
        AddressDetailsFragmentInjector,
        AddressListFragmentInjector,
        AddressConfirmFragmentInjector,
        AddressInputFragmentInjector,
        AddressSuggestionsFragmentInjector,
        AddressHistoryFragmentInjector,
    prebookingdetails.PrebookingDetailsFragmentInjector,
    prebookingdetails.PrebookingDetailsSheetFragmentInjector,
    prebookingedit.PrebookingEditFragmentInjector,
    prebookingedit.PrebookingEditDateFragmentInjector,
    cancellationreasons.CancellationReasonListInjector,
    cancellationreasons.CustomCancellationReasonInjector,
    cancellation.CancellationFragmentInjector,
    booking.BookingFragmentInjector,
    com.belronex.passengerapp.presentation.screens.menuMainActivity.offers.LanreNexFragmentComponent,
    com.belronex.passengerapp.presentation.screens.menuMainActivity.offers.details.OfferDetailsFragmentComponent,
    promotions.PromotionsFragmentInjector,
    rating.RatingFragmentInjector,
    rating.RatingCommentFragmentInjector,
    app.booking.prebooking.PrebookingFragmentInjector,
    app.booking.prebooking.PrebookingDateFragmentInjector,
    app.booking.prebooking.PrebookingTimeFragmentInjector,
    // waits for PrebookingPaymentAuthorizationFragment: PrebookingPaymentAuthorizationFragmentComponent,
    summary.BookingSummaryFragmentInjector,
    summary.BookingNotesFragmentInjector,
    vehicle.VehicleTypeFragmentInjector,
    ride.RideFragmentInjector,
    app.tormetor.AssigningDriverFragmentComponent,
    arrival.DriverArrivalFragmentInjector,
    trip.TripFragmentInjector,
    receipt.ReceiptFragmentInjector,
    feedback.FeedbackFragmentInjector,
    app.hilt.tip.TipBottomSheetFragmentInjector,
    coupons.CouponFragmentInjector,
    wallet.WalletFragmentInjector,
    wallet.PaymentMethodsFragmentInjector,
    wallet.AddPaymentMethodFragmentInjector,
    account.AccountFragmentInjector,
    app.hilt.coupon.UserCouponListFragmentComponent,
    messages.MessagesFragmentInjector,
    messages.MessageDetailsFragmentInjector,
    support.SupportFragmentInjector,
    places.PlacesFragmentInjector,
    places.PlaceSearchFragmentInjector,
    places.PlaceDetailsFragmentInjector,
    places.PlaceEditFragmentInjector,
    places.PlaceListFragmentInjector,
    language.LanguageFragmentInjector,
    legal.LegalFragmentInjector,
    app.hilt.favourite.EditFavouriteAddressFragmentInjector,
    addresses.SavedAddressesFragmentInjector,
    com.belronex.passengerapp.presentation.screens.booking.prebooking.historyScreen.HistoryScreenFragmentInjector,
    invoices.InvoiceFragmentInjector,
    app.rides.HistoryListInjector,
    menu.MenuFragmentInjector,
    notices.NoticeFragmentInjector,
    onboarding.OnboardingFragmentInjector,
    app.hilt.onboarding.OnboardingTermsFragmentInjector,
    signup.SignUpFragmentInjector,
    verification.VerificationFragmentInjector,
    password.PasswordFragmentInjector,
    permissions.PermissionsFragmentInjector,
    app.pairing.PairingInfoSelectionInjector,
    pairinginfo.PairingInfoFragmentInjector,
    cards.CardListFragmentInjector,
    cards.CardDetailsFragmentInjector,
    corporate.CorporateFragmentInjector,
    corporate.CorporateAccountFragmentInjector,
    app.payments.card.CardFormFragmentInjector,
    phone.PhoneNumberFragmentInjector,
    profile.ProfileFragmentInjector,
    profileedit.EditProfileFragmentInjector,
    com.belronex.passengerapp.presentation.screens.menuMainActivity.profile.fragments.userprofile.UserProfileFragmentInjector,
    referral.ReferralFragmentInjector,
    share.ShareFragmentInjector,
    share.ShareLiveLocationFragmentInjector,
    share.ShareContactsFragmentInjector,
    search.SearchFragmentInjector,
    tips.SetCustomTipMenuInjector,
    tips.SetDefaultTipMenuInjector,
    tracking.TrackingFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {}
