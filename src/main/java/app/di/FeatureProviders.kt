/*
 * Builds the feature view models for address search, rating, custom fields, payment, pairing, ride
 * screens, tipping and the user profile, plus a CoroutineLauncher. Each provider forwards its
 * parameters positionally into a view model constructor and wraps the flow's coordinator,
 * navigator or NamesHost in one binding object per navigation target, so the view model receives
 * those bindings rather than the coordinator itself. Four providers first resolve a sibling view
 * model through the current activity's view model store and wrap it the same way. Each call
 * constructs a new view model, and every provider is @JvmStatic so it can be called as a static
 * method.
 */
package app.di

import app.account.FetchUserAccountUseCaseImpl
import deleteaccount.DeleteAccountUseCaseImpl
import app.activitytracking.ActivityContextProvider
import address.AddressRepository
import app.addresssearch.DeliveryDestinationSearchViewModel
import app.addresssearch.SearchAddressViewModelImpl
import addresstracking.AddressSearchTracker
import app.monetary.CurrencyAmountConverter
import app.monetary.PercentageAmountConverter
import analytics.AnalyticsCardTracker
import analytics.AnalyticsJourneyTracker
import analytics.AnalyticsTracker
import android.app.Application
import androidx.appcompat.widget.q_2
import auth.AuthRepository
import app.bindings.AddCreditCardLAction
import app.bindings.AddressFromOfferDismissAction
import app.bindings.BookingCancelledRef
import app.bindings.CallDriverAction
import app.bindings.CallSupportAction
import app.bindings.CreateBookingViewModel
import app.bindings.CreateFavouriteFromOfferAction
import app.bindings.CreditCardActionsReference
import app.bindings.DeliveryAddressDismissAction
import app.bindings.DeliveryAddressSetAction
import app.bindings.DismissPaymentSelectorRef
import app.bindings.DismissProfileRef
import app.bindings.EndFlowAction
import app.bindings.EndRideFlowRef
import app.bindings.FavouriteActionsFromOfferAction
import app.bindings.FavouriteViewModelCreateFavouriteRef
import app.bindings.FinalizationAction
import app.bindings.GoToAddCreditCardRef
import app.bindings.GoToAssigningDriverRef
import app.bindings.GoToCreditCardActionsRef2
import app.bindings.GoToDriverDetailsRef
import app.bindings.GoToRenvoNixRef
import app.bindings.GoToFavouriteActionsRef
import app.bindings.GoToNotificationsPermissionPromptRef3
import app.bindings.GoToRideRatingRef
import app.bindings.GoToUserJallaLinRef
import app.bindings.GoToUserEmailEntryRef
import app.bindings.OfferScreenFromAddressReference
import app.bindings.OnCallDismissedRef
import app.bindings.OnCustomFieldsDismissedRef
import app.bindings.OnCustomFieldsSubmittedRef
import app.bindings.OnPaymentMethodSelectedRef
import app.bindings.PairingInfoDismissReference
import app.bindings.PaymentDismissedAction
import app.bindings.PaymentSelectedSignalAction
import app.bindings.RatingDismissedAction
import app.bindings.RefreshAction
import app.bindings.SetTipDismissedAction
import app.bindings.StoreRatingPromptAction
import app.bindings.StoreViewModelInitializer
import app.bindings.TertiaryViewModelProvider
import app.bindings.TripRefreshViewModelProvider
import app.bindings.UpdateElnoViaStepRef3
import rating2.BookingRatingViewModel
import bookingrepository.BookingRepositoryImpl
import app.customfields.FetchBusinessCustomFieldsUseCaseImpl
import configuration.ConfigurationRepository
import app.navigation2.PairingCoordinatorImpl
import app.navigation2.PlaceBookingCoordinatorImpl
import app.navigation2.PlaceDeliveryCoordinatorImpl
import app.navigation2.ElnoViaCoordinatorImpl
import coroutinemodule.CoroutineModule
import coroutines.CoroutineUtils
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.customfields.CustomFieldsViewModel
import customfieldsdata.CustomFieldsRepository
import deliveryorder.DeliveryOrderViewModel
import deliverypayment.DeliveryPaymentViewModel
import destinationsearch.DeliveryDestinationRepository
import driver.DriverLocationSource
import driver.DriverStatusSource
import app.email.IsUserEmailConfirmedUseCaseImpl
import farepayment.PaymentFareHolder
import app.format.ContextPriceFormatter
import journey.JourneyScope
import launcher.CoroutineLauncher
import app.locale.SupportedLocalesProviderImpl
import app.logout.LogoutUseCaseImpl
import modules.AppModule
import app.pairing.codevalidation.PairingCodeValidationViewModel
import pairing4.ValidatePairingInfoUseCaseImpl
import pairingvalidation.PairingCodeValidator
import app.payment.methods2.PaymentMethodListViewModelPrimary
import phonecall.PhoneCallTracker
import profilenavigation.NamesHost
import pushpermission.RequestCustomPushNotificationsPromptUseCaseImpl
import ratinganalytics.RatingAnalytics
import rating.RatingPromptRepositoryImpl
import ratingstore.RatingStore
import ratingsubmit.RatingSubmitter
import ratingvalidation.RatingValidator
import elnovia.call.ElnoViaCallViewModel
import ridesteps.ElnoViaStepTracker
import ride.tracking.PendingElnoViaViewModel
import session.SessionRepository
import app.hilt.tip.TipBookingViewModel
import app.galrevel.GalreVelUseCaseImpl
import app.tip2.UpdateBookingCurrencyTipUseCaseImpl
import app.tip2.UpdateBookingPercentageTipUseCaseImpl
import app.userprofile.UserProfileViewModel
import app.payment.AmountLimitValidator
import storage.VehicleNameFormatter
import app.di4.ViewModelFactory

/**
 * Declares no fields, so the providers share no state here; anything shared between view models
 * arrives through parameters or the activity's view model store.
 */
object FeatureProviders : AppModule {
    /**
     * All four offer-related bindings wrap the same PlaceBookingCoordinatorImpl instance. The
     * constructor takes analyticsTracker and configurationRepository before the bindings, which
     * differs from this method's parameter order; because arguments are positional, changing
     * either list means checking the other.
     */
    @JvmStatic
    fun provideSearchAddressViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        addressRepository: AddressRepository,
        addressTracker: AddressSearchTracker,
        currentBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
        bookingRepository: BookingRepositoryImpl,
        coordinatorImpl: PlaceBookingCoordinatorImpl,
        analyticsTracker: AnalyticsTracker,
        configurationRepository: ConfigurationRepository
    ): SearchAddressViewModelImpl {
        return SearchAddressViewModelImpl(
            application,
            addressRepository,
            addressTracker,
            currentBookingUseCase,
            bookingRepository,
            analyticsTracker,
            configurationRepository,
            OfferScreenFromAddressReference(coordinatorImpl),
            AddressFromOfferDismissAction(coordinatorImpl),
            CreateFavouriteFromOfferAction(coordinatorImpl),
            FavouriteActionsFromOfferAction(coordinatorImpl)
        )
    }

    /**
     * Resolves the trip view model before building the rating view model. tripViewModel.value is
     * read while the constructor arguments are evaluated, so the value exists before
     * BookingRatingViewModel is created. If no activity is current, the safe call hands a null
     * store to TripRefreshViewModelProvider.
     */
    @JvmStatic
    fun provideBookingRatingViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        contextProvider: ActivityContextProvider,
        viewModelFactory: ViewModelFactory,
        ratingSubmitter: RatingSubmitter,
        ratingValidator: RatingValidator,
        vehicleNameFormatter: VehicleNameFormatter,
        journeyTracker: AnalyticsJourneyTracker,
        ratingPromptRepository: RatingPromptRepositoryImpl,
        ratingAnalytics: RatingAnalytics,
        coordinatorImpl: PlaceBookingCoordinatorImpl,
        ratingStore: RatingStore
    ): BookingRatingViewModel {
        // The trip view model is shared through the current activity's view model store
        val tripViewModel = DensityUtils.lazyValue(
            TripRefreshViewModelProvider(
                contextProvider.currentActivity?.viewModelStore,
                viewModelFactory
            )
        )

        // RefreshAction wraps the shared trip view model, while the dismissed and store-prompt
        // actions wrap the coordinator. ratingSubmitter and journeyTracker go last in the
        // constructor, although they come earlier in this method's parameters.
        return BookingRatingViewModel(
            application,
            ratingValidator,
            vehicleNameFormatter,
            ratingPromptRepository,
            ratingAnalytics,
            ratingStore,
            RatingDismissedAction(coordinatorImpl),
            RefreshAction(tripViewModel.value),
            StoreRatingPromptAction(coordinatorImpl),
            ratingSubmitter,
            journeyTracker
        )
    }

    /**
     * OnCustomFieldsSubmittedRef wraps the offer view model found through
     * StoreViewModelInitializer, while OnCustomFieldsDismissedRef wraps the coordinator, so the
     * two bindings reach different objects.
     */
    @JvmStatic
    fun provideCustomFieldsViewModel(
        module: JourneyScope,
        application: Application,
        customFieldsUseCase: FetchBusinessCustomFieldsUseCaseImpl,
        vehicleNameFormatter: VehicleNameFormatter,
        cardTracker: AnalyticsCardTracker,
        customFieldsRepository: CustomFieldsRepository,
        coordinatorImpl: PlaceBookingCoordinatorImpl,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityContextProvider
    ): CustomFieldsViewModel {
        // The offer view model is shared through the current activity's view model store
        val offerViewModel = DensityUtils.lazyValue(
            StoreViewModelInitializer(
                contextProvider.currentActivity?.viewModelStore,
                viewModelFactory
            )
        )

        // viewModelFactory and contextProvider are used only for the lookup above and are not
        // handed to CustomFieldsViewModel.
        return CustomFieldsViewModel(
            application,
            customFieldsUseCase,
            vehicleNameFormatter,
            cardTracker,
            customFieldsRepository,
            OnCustomFieldsSubmittedRef(offerViewModel.value),
            OnCustomFieldsDismissedRef(coordinatorImpl)
        )
    }

    /**
     * Resolves the delivery order view model through TertiaryViewModelProvider over the current
     * activity's store. Its value is read inside the argument list, so the lookup is finished
     * before DeliveryPaymentViewModel is constructed.
     */
    @JvmStatic
    fun provideDeliveryPaymentViewModel(
        module: q_2,
        application: Application,
        analyticsTracker: AnalyticsTracker,
        fareHolder: PaymentFareHolder,
        sessionRepository: SessionRepository,
        authRepository: AuthRepository,
        coordinatorImpl: PlaceDeliveryCoordinatorImpl,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityContextProvider,
        configurationRepository: ConfigurationRepository
    ): DeliveryPaymentViewModel {
        // The delivery order view model is shared through the current activity's view model store
        val deliveryOrderViewModel = DensityUtils.lazyValue(
            TertiaryViewModelProvider(
                contextProvider.currentActivity?.viewModelStore,
                viewModelFactory
            )
        )

        // Only the payment-selected signal goes to the delivery order view model; the dismissed,
        // add-card and card-actions bindings all wrap PlaceDeliveryCoordinatorImpl.
        // configurationRepository is the last constructor argument.
        return DeliveryPaymentViewModel(
            application,
            analyticsTracker,
            fareHolder,
            sessionRepository,
            authRepository,
            PaymentSelectedSignalAction(deliveryOrderViewModel.value),
            PaymentDismissedAction(coordinatorImpl),
            AddCreditCardLAction(coordinatorImpl),
            CreditCardActionsReference(coordinatorImpl),
            configurationRepository
        )
    }

    /**
     * Creates a new CoroutineLauncher with no arguments on every call and keeps no reference to
     * it.
     */
    @JvmStatic
    fun provideCoroutineLauncher(module: CoroutineModule): CoroutineLauncher {
        return CoroutineLauncher()
    }

    /**
     * Shares its shape with provideDeliveryPaymentViewModel but differs in three ways: it takes an
     * AnalyticsCardTracker instead of an AnalyticsTracker, it resolves the offer view model
     * through CreateBookingViewModel instead of TertiaryViewModelProvider, and it binds to
     * PlaceBookingCoordinatorImpl instead of the delivery coordinator.
     */
    @JvmStatic
    fun providePaymentMethodListViewModel(
        module: q_2,
        application: Application,
        cardTracker: AnalyticsCardTracker,
        fareHolder: PaymentFareHolder,
        sessionRepository: SessionRepository,
        authRepository: AuthRepository,
        coordinatorImpl: PlaceBookingCoordinatorImpl,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityContextProvider,
        configurationRepository: ConfigurationRepository
    ): PaymentMethodListViewModelPrimary {
        // The offer view model is shared through the current activity's view model store
        val offerViewModel = DensityUtils.lazyValue(
            CreateBookingViewModel(
                contextProvider.currentActivity?.viewModelStore,
                viewModelFactory
            )
        )

        // OnPaymentMethodSelectedRef takes the resolved offer view model; the dismiss, add-card
        // and card-actions references take the coordinator.
        return PaymentMethodListViewModelPrimary(
            application,
            cardTracker,
            fareHolder,
            sessionRepository,
            authRepository,
            OnPaymentMethodSelectedRef(offerViewModel.value),
            DismissPaymentSelectorRef(coordinatorImpl),
            GoToAddCreditCardRef(coordinatorImpl),
            GoToCreditCardActionsRef2(coordinatorImpl),
            configurationRepository
        )
    }

    /**
     * Finalization, ending the flow and dismissing the pairing info each get their own binding
     * over the same PairingCoordinatorImpl. These bindings follow the formatter, validator, use
     * case and tracker in the constructor.
     */
    @JvmStatic
    fun providePairingCodeValidationViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        vehicleNameFormatter: VehicleNameFormatter,
        pairingCodeValidator: PairingCodeValidator,
        validatePairingInfoUseCase: ValidatePairingInfoUseCaseImpl,
        analyticsTracker: AnalyticsTracker,
        coordinatorImpl: PairingCoordinatorImpl
    ): PairingCodeValidationViewModel {
        return PairingCodeValidationViewModel(
            application,
            vehicleNameFormatter,
            pairingCodeValidator,
            validatePairingInfoUseCase,
            analyticsTracker,
            FinalizationAction(coordinatorImpl),
            EndFlowAction(coordinatorImpl),
            PairingInfoDismissReference(coordinatorImpl)
        )
    }

    /**
     * Seven bindings wrap one ElnoViaCoordinatorImpl: four come before pushPromptUseCase and three
     * come after configurationRepository. stepTracker is not placed next to navigator as in the
     * parameter list; it follows pushPromptUseCase.
     */
    @JvmStatic
    fun providePendingElnoViaViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        driverLocationRepository: DriverLocationSource,
        driverStatusRepository: DriverStatusSource,
        eventTracker: PhoneCallTracker,
        rideAnalytics: AnalyticsJourneyTracker,
        navigator: ElnoViaCoordinatorImpl,
        stepTracker: ElnoViaStepTracker,
        priceFormatter: ContextPriceFormatter,
        pushPromptUseCase: RequestCustomPushNotificationsPromptUseCaseImpl,
        configurationRepository: ConfigurationRepository
    ): PendingElnoViaViewModel {
        // The constructor order mixes bindings with services. priceFormatter comes before the
        // first binding, and pushPromptUseCase, stepTracker and configurationRepository sit
        // between the two binding groups.
        return PendingElnoViaViewModel(
            application,
            driverLocationRepository,
            driverStatusRepository,
            eventTracker,
            rideAnalytics,
            priceFormatter,
            BookingCancelledRef(navigator),
            EndRideFlowRef(navigator),
            UpdateElnoViaStepRef3(navigator),
            GoToNotificationsPermissionPromptRef3(navigator),
            pushPromptUseCase,
            stepTracker,
            configurationRepository,
            GoToAssigningDriverRef(navigator),
            GoToRideRatingRef(navigator),
            GoToDriverDetailsRef(navigator)
        )
    }

    /**
     * Support call, driver call and call dismissal each get a binding over the same coordinator.
     * The current booking reaches the view model only through
     * FetchCurrentInMemoryBookingUseCaseImpl.
     */
    @JvmStatic
    fun provideElnoViaCallViewModel(
        module: q_2,
        application: Application,
        currentBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
        rideAnalytics: AnalyticsJourneyTracker,
        coordinatorImpl: ElnoViaCoordinatorImpl
    ): ElnoViaCallViewModel {
        return ElnoViaCallViewModel(
            application,
            currentBookingUseCase,
            rideAnalytics,
            CallSupportAction(coordinatorImpl),
            CallDriverAction(coordinatorImpl),
            OnCallDismissedRef(coordinatorImpl)
        )
    }

    /**
     * Unlike the providers that look a view model up in the activity store, this one receives
     * DeliveryOrderViewModel as a parameter. It wraps that view model in DeliveryAddressSetAction,
     * so the caller's instance is the one the binding holds.
     */
    @JvmStatic
    fun provideDeliveryDestinationSearchViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        addressRepository: AddressRepository,
        addressTracker: AddressSearchTracker,
        deliveryDestinationRepository: DeliveryDestinationRepository,
        analyticsTracker: AnalyticsTracker,
        deliveryOrderViewModel: DeliveryOrderViewModel,
        coordinatorImpl: PlaceDeliveryCoordinatorImpl
    ): DeliveryDestinationSearchViewModel {
        // The dismiss and favourite bindings wrap PlaceDeliveryCoordinatorImpl, and the
        // address-set binding comes last.
        return DeliveryDestinationSearchViewModel(
            application,
            addressRepository,
            addressTracker,
            DeliveryAddressDismissAction(coordinatorImpl),
            FavouriteViewModelCreateFavouriteRef(coordinatorImpl),
            GoToFavouriteActionsRef(coordinatorImpl),
            analyticsTracker,
            deliveryDestinationRepository,
            DeliveryAddressSetAction(deliveryOrderViewModel)
        )
    }

    /**
     * Passes both the percentage and the currency tip update use cases. The only navigation
     * binding, SetTipDismissedAction, is appended after configurationRepository.
     */
    @JvmStatic
    fun provideTipBookingViewModel(
        module: KotlinBaseSingleton,
        application: Application,
        galreVelUseCase: GalreVelUseCaseImpl,
        updatePercentageTipUseCase: UpdateBookingPercentageTipUseCaseImpl,
        updateCurrencyTipUseCase: UpdateBookingCurrencyTipUseCaseImpl,
        coroutineUtils: CoroutineUtils,
        densityUtils: DensityUtils,
        amountLimitValidator: AmountLimitValidator,
        journeyTracker: AnalyticsJourneyTracker,
        navigator: ElnoViaCoordinatorImpl,
        configurationRepository: ConfigurationRepository
    ): TipBookingViewModel {
        return TipBookingViewModel(
            application,
            galreVelUseCase,
            updatePercentageTipUseCase,
            updateCurrencyTipUseCase,
            coroutineUtils,
            densityUtils,
            amountLimitValidator,
            journeyTracker,
            configurationRepository,
            SetTipDismissedAction(navigator)
        )
    }

    /**
     * journeyScope is forwarded as an ordinary constructor argument. All four navigation bindings
     * wrap the same NamesHost rather than a coordinator.
     */
    @JvmStatic
    fun provideUserProfileViewModel(
        module: DensityUtils,
        application: Application,
        fetchUserAccountUseCase: FetchUserAccountUseCaseImpl,
        logoutUseCase: LogoutUseCaseImpl,
        analyticsTracker: AnalyticsTracker,
        isUserEmailConfirmedUseCase: IsUserEmailConfirmedUseCaseImpl,
        journeyScope: JourneyScope,
        supportedLocalesProvider: SupportedLocalesProviderImpl,
        deleteAccountUseCase: DeleteAccountUseCaseImpl,
        namesHost: NamesHost
    ): UserProfileViewModel {
        return UserProfileViewModel(
            application,
            fetchUserAccountUseCase,
            logoutUseCase,
            analyticsTracker,
            isUserEmailConfirmedUseCase,
            journeyScope,
            supportedLocalesProvider,
            deleteAccountUseCase,
            GoToRenvoNixRef(namesHost),
            GoToUserEmailEntryRef(namesHost),
            GoToUserJallaLinRef(namesHost),
            DismissProfileRef(namesHost)
        )
    }
}
