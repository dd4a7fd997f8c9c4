/*
 * Builds the view models for cancellation reasons, the ride screen, favourites, prebooking, notes,
 * offers, onboarding, pairing, payment selection and custom tips. Every provider is a @JvmStatic
 * method that passes its collaborators positionally into a view model constructor. It wraps the
 * relevant coordinator, navigator or sibling view model in per-action binding objects, which the
 * view model receives instead of the coordinator. Two providers, notes and passenger app, resolve
 * a sibling view model from the current activity's view model store and read its value
 * immediately; the rest take any sibling view model as a parameter. Each call constructs a new
 * view model.
 */
package app.di

import app.activitytracking.ActivityContextProvider
import address.AddressRepository
import app.addresssearch.DestinationAddressViewModel
import app.addresssearch.PrebookingPickupAddressViewModel
import addresstracking.AddressSearchTracker
import analytics.AnalyticsCardTracker
import analytics.AnalyticsJourneyTracker
import analytics.AnalyticsTracker
import analyticsprovider.AnalyticsTrackerProvider
import android.app.Application
import androidx.appcompat.widget.q_2
import app.monetary.CurrencyAmountConverter
import app.monetary.PercentageAmountConverter
import auth.AuthRepository
import app.bindings.AddToCalendarEmAction
import app.bindings.BookingConfirmationDismissedAction
import app.bindings.CreateFavouriteAction
import app.bindings.CreditCardActionsAction
import app.bindings.CustomTipDismissReference
import app.bindings.DismissPaymentSelectorAction
import app.bindings.DriverCancellationReasonsAction
import app.bindings.EndBookingHandler
import app.bindings.EndCallFromRideRef
import app.bindings.EndCallRef
import app.bindings.EndPairingRef
import app.bindings.EndRideTripRef
import app.bindings.FavouriteActionsAction
import app.bindings.CaltaRixViewModelProvider
import app.bindings.GoBackRef
import app.bindings.GoToAddCreditCardAction
import app.bindings.GoToCallRef
import app.bindings.GoToCodeValidationRef
import app.bindings.GoToCreateFavouriteRef
import app.bindings.GoToCustomCancellationReasonRef
import app.bindings.GoToEditPrebookingAction
import app.bindings.GoToFavouriteActionsRef3
import app.bindings.GoToNotificationsPermissionPromptRef1
import app.bindings.GoToPaymentAuthorizationRef
import app.bindings.GoToSetTipRef
import app.bindings.GoToShareRef
import app.bindings.OnBackFromCancellationReasonsRef2
import app.bindings.OnBackFromEditFavouriteAddressRef
import app.bindings.OnBackFromEditFavouriteAddressRef2
import app.bindings.OnDeliveryAddressDismissedRef
import app.bindings.OnDestinationAddressSetRef
import app.bindings.OnNotesDismissedRef
import app.bindings.OnNotesSubmittedRef
import app.bindings.OnPairingInfoSelectionDismissedRef
import app.bindings.PaymentSelectedAction
import app.bindings.PaymentSelectorViewModelProvider
import app.bindings.PickupAddressDismissReference
import app.bindings.PickupAddressSetAction
import app.bindings.StepCompletedRef
import app.bindings.UpdateElnoViaStepRef
import app.booking7.BookingDateUseCaseImpl
import app.booking.navigation.BookingFlowGoToCustomFieldsRef
import app.booking.navigation.BookingFlowGoToDateSelectionRef
import app.booking.navigation.BookingFlowGoToCaltaRixRef
import app.booking.navigation.BookingFlowGoToNotesRef
import app.booking.navigation.BookingFlowGoToPaymentSelectorRef
import app.booking.navigation.BookingFlowOnBookingConfirmedRef
import app.booking.navigation.EmptyNavigationHolder
import app.booking.navigation.GoToAddressFromOfferReference
import app.booking.navigation.GoToCouponsReference
import app.booking.navigation.GoToOfferListReference
import app.booking.navigation.GoToPaymentAuthorizationReference
import app.booking.navigation.OnOfferScreenDismissedReference
import app.norlalix.NorlaLixUseCaseImpl
import bookingoptions.BookingOptionsRepository
import bookingpricing.BookingPricingSource
import bookingrepository.BookingRepositoryImpl
import velveren.ShouldShowBusinessVelveRenUseCase
import cancellation.BookingCancellationViewModel
import cancelreasons.CancelReasonsViewModel
import configuration.ConfigurationRepository
import app.navigation2.PairingCoordinatorImpl
import app.navigation2.PlaceBookingCoordinatorImpl
import app.navigation2.PlaceDeliveryCoordinatorImpl
import app.navigation2.ElnoViaCoordinatorImpl
import coroutines.CoroutineUtils
import coupon.BookingCouponUseCaseImpl
import createbooking.CreateBookingUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import settip.SetCustomTipMenuViewModel
import destinationsearch.DestinationAddressSearchRepository
import destinationsearch.DestinationSearchRepository
import driver.DriverLocationSource
import driver.DriverStatusSource
import app.elnovia.driverdetails.ScreenViewModel
import app.hilt.favourite.EditFavouriteViewModel
import app.history.prebook.PrebookingActionsViewModel
import farepayment.PaymentFareHolder
import favourites.FavouritesRepository
import feedback.FeedbackRepository
import fleets.StandardFleetFetcher
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.DateTimeTextFormatter
import app.format.TipPriceFormatter
import app.history.HistoryCoordinatorImpl
import garsadex.GarsaDexCustomCancellationReasonViewModel
import journey.JourneyScope
import kyc.KycRepository
import launcher.CoroutineLauncher
import app.favourites.navigation.ManageFavouritesNavigator
import modules.AppModule
import app.lanrenex.NotesViewModel
import notesstorage.BookingNotesRepository
import app.offer.OfferViewModelImpl
import offers.OfferRepository
import app.zenvavel.NotPlacedZenvaVelSaver
import app.onboarding.OnboardingNameViewModel
import onboarding.OnboardingFlowCoordinatorImpl
import pairing.PairingRepository
import pairingdata.PairingInfoRepository
import app.pairing.PairingInfoSelectionViewModel
import payment.PaymentRepository
import payment.PaymentStateStore
import payment.usecase.UpdatePaymentMethodUseCase
import app.passenger.PassengerAppViewModel
import phonecall.PhoneCallTracker
import app.actions.PrebookingConfirmationViewModel
import app.booking.prebooking.PrebookingScreenViewModel
import pricing.PricingCalculator
import promocode.ShouldShowPromoCodeUseCase
import pushpermission.RequestCustomPushNotificationsPromptUseCaseImpl
import rating.RideRatingRepository
import cancellation.CancelReasonsSourceImpl
import resources.ResourceProvider
import ridestate.RideStateStore
import session.SessionRepository
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import app.delivery2.DeliveryNoteSubmitterImpl
import app.tip.DefaultTipFetcher
import app.tips2.TipsNavigatorImpl
import app.payment.AmountLimitValidator
import validation.NameValidator
import vehicleoffers.VehicleOfferRepository
import app.di4.ViewModelFactory
import cancellationreasons.WaitingConfirmationCustomCancellationReasonViewModel

/**
 * Holds no fields, so no state is shared between these providers; ordering constraints come only
 * from what callers pass in.
 */
object ServiceProviders : AppModule {

    /**
     * The end-trip and custom-reason bindings share one ElnoViaCoordinatorImpl and come before
     * source, tracker and submitter. A DeliveryNoteSubmitterImpl is the submitter here and in
     * three other cancellation providers in this object.
     */
    @JvmStatic
    fun provideCancelReasonsViewModel(
        module: q_2,
        application: Application,
        rideCoordinator: ElnoViaCoordinatorImpl,
        source: CancelReasonsSourceImpl,
        tracker: AnalyticsTracker,
        submitter: DeliveryNoteSubmitterImpl
    ): CancelReasonsViewModel {
        return CancelReasonsViewModel(
            application,
            EndRideTripRef(rideCoordinator),
            GoToCustomCancellationReasonRef(rideCoordinator),
            source,
            tracker,
            submitter
        )
    }

    /**
     * Passes a single binding, EndBookingHandler. The constructor takes resources before fetcher,
     * which is the reverse of this method's parameter order.
     */
    @JvmStatic
    fun provideBookingCancellationViewModel(
        module: q_2,
        application: Application,
        rideCoordinator: ElnoViaCoordinatorImpl,
        fetcher: FetchCurrentInMemoryBookingUseCaseImpl,
        resources: ResourceProvider,
        tracker: AnalyticsTracker,
        submitter: DeliveryNoteSubmitterImpl
    ): BookingCancellationViewModel {
        return BookingCancellationViewModel(
            application,
            EndBookingHandler(rideCoordinator),
            resources,
            fetcher,
            tracker,
            submitter
        )
    }

    /**
     * Eight bindings wrap the same ElnoViaCoordinatorImpl. The constructor order differs widely
     * from the parameter list: paymentMethodUseCase is fifth, and journeyTracker sits between
     * UpdateElnoViaStepRef and GoToCallRef. Follow the constructor's positions when adding or
     * moving an argument.
     */
    @JvmStatic
    fun provideScreenViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        locationSource: DriverLocationSource,
        statusSource: DriverStatusSource,
        callTracker: PhoneCallTracker,
        rideCoordinator: ElnoViaCoordinatorImpl,
        journeyTracker: AnalyticsJourneyTracker,
        ratingRepository: RideRatingRepository,
        priceFormatter: ContextPriceFormatter,
        pushUseCase: RequestCustomPushNotificationsPromptUseCaseImpl,
        paymentMethodUseCase: UpdatePaymentMethodUseCase,
        configurationRepository: ConfigurationRepository,
        feedbackRepository: FeedbackRepository
    ): ScreenViewModel {
        return ScreenViewModel(
            application,
            locationSource,
            statusSource,
            callTracker,
            paymentMethodUseCase,
            ratingRepository,
            GoToNotificationsPermissionPromptRef1(rideCoordinator),
            pushUseCase,
            priceFormatter,
            DriverCancellationReasonsAction(rideCoordinator),
            EndCallRef(rideCoordinator),
            UpdateElnoViaStepRef(rideCoordinator),
            journeyTracker,
            GoToCallRef(rideCoordinator),
            GoToSetTipRef(rideCoordinator),
            GoToShareRef(rideCoordinator),
            GoToPaymentAuthorizationRef(rideCoordinator),
            feedbackRepository,
            configurationRepository
        )
    }

    /**
     * The two back bindings wrap the same ManageFavouritesNavigator but are placed apart: one
     * comes before journeyTracker, an AnalyticsTracker here, and the other comes after it as the
     * last argument.
     */
    @JvmStatic
    fun provideEditFavouriteViewModel(
        module: DensityUtils,
        application: Application,
        favouritesRepository: FavouritesRepository,
        addressRepository: AddressRepository,
        editTracker: AddressSearchTracker,
        navigator: ManageFavouritesNavigator,
        journeyTracker: AnalyticsTracker
    ): EditFavouriteViewModel {
        return EditFavouriteViewModel(
            application,
            favouritesRepository,
            addressRepository,
            editTracker,
            OnBackFromEditFavouriteAddressRef(navigator),
            journeyTracker,
            OnBackFromEditFavouriteAddressRef2(navigator)
        )
    }

    /**
     * Its one binding, OnBackFromCancellationReasonsRef2, wraps HistoryCoordinatorImpl. This
     * matches the waiting-confirmation variant below in shape, except that the variant wraps
     * ElnoViaCoordinatorImpl.
     */
    @JvmStatic
    fun provideHistoryCancellationReasonViewModel(
        module: DensityUtils,
        application: Application,
        historyCoordinator: HistoryCoordinatorImpl,
        resources: ResourceProvider,
        tracker: AnalyticsTracker,
        submitter: DeliveryNoteSubmitterImpl
    ): GarsaDexCustomCancellationReasonViewModel {
        return GarsaDexCustomCancellationReasonViewModel(
            application,
            OnBackFromCancellationReasonsRef2(historyCoordinator),
            resources,
            tracker,
            submitter
        )
    }

    /**
     * The dismiss and favourite bindings wrap HistoryCoordinatorImpl. The caller-supplied
     * PrebookingActionsViewModel is wrapped in PickupAddressSetAction and passed last, after
     * journeyTracker and searchRepository.
     */
    @JvmStatic
    fun providePrebookingPickupAddressViewModel(
        module: DensityUtils,
        application: Application,
        addressRepository: AddressRepository,
        tracker: AddressSearchTracker,
        searchRepository: DestinationSearchRepository,
        journeyTracker: AnalyticsTracker,
        editPrebookingViewModel: PrebookingActionsViewModel,
        historyCoordinator: HistoryCoordinatorImpl
    ): PrebookingPickupAddressViewModel {
        return PrebookingPickupAddressViewModel(
            application,
            addressRepository,
            tracker,
            PickupAddressDismissReference(historyCoordinator),
            CreateFavouriteAction(historyCoordinator),
            FavouriteActionsAction(historyCoordinator),
            journeyTracker,
            searchRepository,
            PickupAddressSetAction(editPrebookingViewModel)
        )
    }

    /**
     * Here .value is read directly on the lazyValue result, so offerViewModel holds the resolved
     * view model and not a wrapper. If no activity is current, CaltaRixViewModelProvider receives
     * a null store. OnNotesSubmittedRef wraps that view model, while OnNotesDismissedRef wraps
     * PlaceBookingCoordinatorImpl.
     */
    @JvmStatic
    fun provideNotesViewModel(
        module: JourneyScope,
        application: Application,
        notesUseCase: NorlaLixUseCaseImpl,
        notesRepository: BookingNotesRepository,
        coroutineUtils: CoroutineUtils,
        tracker: AnalyticsCardTracker,
        placeBookingCoordinator: PlaceBookingCoordinatorImpl,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityContextProvider
    ): NotesViewModel {
        // The offer view model is shared through the current activity's view model store
        val offerViewModel = DensityUtils.lazyValue(
            CaltaRixViewModelProvider(
                contextProvider.currentActivity?.viewModelStore,
                viewModelFactory
            )
        ).value
        return NotesViewModel(
            application,
            notesUseCase,
            notesRepository,
            coroutineUtils,
            tracker,
            OnNotesSubmittedRef(offerViewModel),
            OnNotesDismissedRef(placeBookingCoordinator)
        )
    }

    /**
     * Builds the offer view model from twenty-four services, counting application, plus eleven
     * bindings that all wrap the one PlaceBookingCoordinatorImpl. Some arguments are reordered
     * relative to the parameters: businessVelveRenUseCase moves up beside promoCodeUseCase, and
     * coroutineUtils moves down after bookingOptionsRepository.
     */
    @JvmStatic
    fun provideOfferViewModel(
        module: EmptyNavigationHolder,
        application: Application,
        offerRepository: OfferRepository,
        zenvaVelSaver: NotPlacedZenvaVelSaver,
        fleetFetcher: StandardFleetFetcher,
        pricingCalculator: PricingCalculator,
        sessionRepository: SessionRepository,
        paymentRepository: PaymentRepository,
        rideStateStore: RideStateStore,
        vehicleOfferRepository: VehicleOfferRepository,
        bookingDateUseCase: BookingDateUseCaseImpl,
        couponUseCase: BookingCouponUseCaseImpl,
        createBookingUseCase: CreateBookingUseCaseImpl,
        cardTracker: AnalyticsCardTracker,
        coroutineUtils: CoroutineUtils,
        configurationRepository: ConfigurationRepository,
        promoCodeUseCase: ShouldShowPromoCodeUseCase,
        bookingOptionsRepository: BookingOptionsRepository,
        trackerProvider: AnalyticsTrackerProvider,
        dateTimeFormatter: DateTimeTextFormatter,
        percentFormatter: ContextPercentFormatter,
        tipPriceFormatter: TipPriceFormatter,
        bookingPricingSource: BookingPricingSource,
        createStripePaymentMethodUseCase: CreateStripeNativePaymentMethodUseCase,
        placeBookingCoordinator: PlaceBookingCoordinatorImpl,
        businessVelveRenUseCase: ShouldShowBusinessVelveRenUseCase
    ): OfferViewModelImpl {
        return OfferViewModelImpl(
            application,
            offerRepository,
            zenvaVelSaver,
            fleetFetcher,
            pricingCalculator,
            sessionRepository,
            paymentRepository,
            rideStateStore,
            vehicleOfferRepository,
            bookingDateUseCase,
            couponUseCase,
            createBookingUseCase,
            cardTracker,
            configurationRepository,
            promoCodeUseCase,
            businessVelveRenUseCase,
            bookingOptionsRepository,
            coroutineUtils,
            trackerProvider,
            dateTimeFormatter,
            percentFormatter,
            tipPriceFormatter,
            bookingPricingSource,
            createStripePaymentMethodUseCase,
            GoToAddressFromOfferReference(placeBookingCoordinator),
            GoToPaymentAuthorizationReference(placeBookingCoordinator),
            BookingFlowGoToPaymentSelectorRef(placeBookingCoordinator),
            BookingFlowGoToNotesRef(placeBookingCoordinator),
            BookingFlowOnBookingConfirmedRef(placeBookingCoordinator),
            BookingFlowGoToCustomFieldsRef(placeBookingCoordinator),
            BookingFlowGoToCaltaRixRef(placeBookingCoordinator),
            BookingFlowGoToDateSelectionRef(placeBookingCoordinator),
            GoToOfferListReference(placeBookingCoordinator),
            GoToCouponsReference(placeBookingCoordinator),
            OnOfferScreenDismissedReference(placeBookingCoordinator)
        )
    }

    /**
     * The constructor takes tracker before nameValidator, which is the reverse of this method's
     * parameters. The step-completed and go-back bindings share one OnboardingFlowCoordinatorImpl.
     */
    @JvmStatic
    fun provideOnboardingNameViewModel(
        module: DensityUtils,
        application: Application,
        kycRepository: KycRepository,
        nameValidator: NameValidator,
        tracker: AnalyticsTracker,
        onboardingCoordinator: OnboardingFlowCoordinatorImpl
    ): OnboardingNameViewModel {
        return OnboardingNameViewModel(
            application,
            kycRepository,
            tracker,
            nameValidator,
            StepCompletedRef(onboardingCoordinator),
            GoBackRef(onboardingCoordinator)
        )
    }

    /**
     * Follows the payment-selector shape. The host resolved through
     * PaymentSelectorViewModelProvider is wrapped in PaymentSelectedAction, while the dismiss,
     * add-card and card-actions bindings wrap PairingCoordinatorImpl. If no activity is current,
     * the provider receives a null store.
     */
    @JvmStatic
    fun providePassengerAppViewModel(
        module: q_2,
        application: Application,
        tracker: AnalyticsTracker,
        fareHolder: PaymentFareHolder,
        sessionRepository: SessionRepository,
        authRepository: AuthRepository,
        coordinator: PairingCoordinatorImpl,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityContextProvider,
        configurationRepository: ConfigurationRepository
    ): PassengerAppViewModel {
        // The finalization view model is shared through the current activity's view model store
        val finalizationHost = DensityUtils.lazyValue(
            PaymentSelectorViewModelProvider(
                contextProvider.currentActivity?.viewModelStore,
                viewModelFactory
            )
        ).value
        // PaymentSelectedAction is the only binding here built on the resolved host rather than on
        // the coordinator.
        val action = PaymentSelectedAction(finalizationHost)
        return PassengerAppViewModel(
            application,
            tracker,
            fareHolder,
            sessionRepository,
            authRepository,
            action,
            DismissPaymentSelectorAction(coordinator),
            GoToAddCreditCardAction(coordinator),
            CreditCardActionsAction(coordinator),
            configurationRepository
        )
    }

    /**
     * The code-validation, end-pairing and dismissal bindings all wrap the same
     * PairingCoordinatorImpl and follow the two repositories and the tracker.
     */
    @JvmStatic
    fun providePairingInfoSelectionViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        pairingRepository: PairingRepository,
        pairingInfoRepository: PairingInfoRepository,
        tracker: AnalyticsTracker,
        coordinator: PairingCoordinatorImpl
    ): PairingInfoSelectionViewModel {
        return PairingInfoSelectionViewModel(
            application,
            pairingRepository,
            pairingInfoRepository,
            tracker,
            GoToCodeValidationRef(coordinator),
            EndPairingRef(coordinator),
            OnPairingInfoSelectionDismissedRef(coordinator)
        )
    }

    /**
     * Three bindings over PlaceBookingCoordinatorImpl (edit prebooking, add to calendar,
     * confirmation dismissed) sit between bookingRepository and fetcher. Both trackerProvider and
     * tracker are forwarded, and launcher has the CoroutineLauncher type that
     * FeatureProviders.provideCoroutineLauncher returns.
     */
    @JvmStatic
    fun providePrebookingConfirmationViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        placeBookingCoordinator: PlaceBookingCoordinatorImpl,
        launcher: CoroutineLauncher,
        resources: ResourceProvider,
        trackerProvider: AnalyticsTrackerProvider,
        fetcher: FetchCurrentInMemoryBookingUseCaseImpl,
        bookingRepository: BookingRepositoryImpl,
        tracker: AnalyticsTracker,
        paymentStateStore: PaymentStateStore,
        configurationRepository: ConfigurationRepository
    ): PrebookingConfirmationViewModel {
        return PrebookingConfirmationViewModel(
            application,
            launcher,
            resources,
            trackerProvider,
            bookingRepository,
            GoToEditPrebookingAction(placeBookingCoordinator),
            AddToCalendarEmAction(placeBookingCoordinator),
            BookingConfirmationDismissedAction(placeBookingCoordinator),
            fetcher,
            paymentStateStore,
            tracker,
            configurationRepository
        )
    }

    /**
     * The dismiss and favourite bindings wrap PlaceDeliveryCoordinatorImpl. The last argument
     * wraps the caller-supplied PrebookingScreenViewModel in OnDestinationAddressSetRef.
     */
    @JvmStatic
    fun provideDestinationAddressViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        addressRepository: AddressRepository,
        tracker: AddressSearchTracker,
        searchRepository: DestinationAddressSearchRepository,
        journeyTracker: AnalyticsTracker,
        editPrebookingConfirmationViewModel: PrebookingScreenViewModel,
        coordinator: PlaceDeliveryCoordinatorImpl
    ): DestinationAddressViewModel {
        return DestinationAddressViewModel(
            application,
            addressRepository,
            tracker,
            OnDeliveryAddressDismissedRef(coordinator),
            GoToCreateFavouriteRef(coordinator),
            GoToFavouriteActionsRef3(coordinator),
            journeyTracker,
            searchRepository,
            OnDestinationAddressSetRef(editPrebookingConfirmationViewModel)
        )
    }

    /**
     * tipFormatter is a DefaultTipFetcher, priceFormatter a PercentageAmountConverter and
     * amountFormatter a CurrencyAmountConverter, and they are passed in that order. The
     * constructor gets bookingPayloadBuilder, a DensityUtils, as its sixth argument. The single
     * binding wraps TipsNavigatorImpl and comes last.
     */
    @JvmStatic
    fun provideSetCustomTipMenuViewModel(
        module: DensityUtils,
        application: Application,
        tipFormatter: DefaultTipFetcher,
        priceFormatter: PercentageAmountConverter,
        amountFormatter: CurrencyAmountConverter,
        coroutineUtils: CoroutineUtils,
        bookingPayloadBuilder: DensityUtils,
        pickupValidator: AmountLimitValidator,
        tracker: AnalyticsTracker,
        coordinator: TipsNavigatorImpl,
        configurationRepository: ConfigurationRepository
    ): SetCustomTipMenuViewModel {
        return SetCustomTipMenuViewModel(
            application,
            tipFormatter,
            priceFormatter,
            amountFormatter,
            coroutineUtils,
            bookingPayloadBuilder,
            pickupValidator,
            tracker,
            configurationRepository,
            CustomTipDismissReference(coordinator)
        )
    }

    /**
     * Has the same constructor shape as the history cancellation reason provider, but its one
     * binding, EndCallFromRideRef, wraps ElnoViaCoordinatorImpl.
     */
    @JvmStatic
    fun provideWaitingCancellationReasonViewModel(
        module: q_2,
        application: Application,
        coordinator1: ElnoViaCoordinatorImpl,
        resources: ResourceProvider,
        tracker: AnalyticsTracker,
        submitter: DeliveryNoteSubmitterImpl
    ): WaitingConfirmationCustomCancellationReasonViewModel {
        return WaitingConfirmationCustomCancellationReasonViewModel(
            application,
            EndCallFromRideRef(coordinator1),
            resources,
            tracker,
            submitter
        )
    }
}
