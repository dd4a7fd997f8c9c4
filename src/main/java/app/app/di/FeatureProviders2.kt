/*
 * Builds the view models for the app's screens (sign-in, address search, ride and prebooking
 * offers, delivery, history, payment, profile, settings and tipping), plus two argument-free
 * helpers and a default language tag provider. Each provider wraps a navigation coordinator, or in
 * a few cases another view model, in small single-purpose action objects. It then passes those
 * actions, together with the injected repositories, formatters and trackers, to the view model's
 * constructor. Providers that need a second view model take the current activity's ViewModelStore
 * and force a lazy initializer at once, so that lookup happens while the provider runs. No
 * provider keeps state between calls.
 */
package app.di

import account.DeleteAccountUseCase
import actions.BookingFlowViewModelInitializer
import actions.DeliveryAddressBackAction
import actions.DeliveryAddressDismissAction
import actions.DeliveryAddressSelectedAction
import actions.DeliveryBackAction
import actions.DeliveryConfirmedAction
import actions.DeliveryEditAddressAction
import actions.DeliveryOrderAddressAction
import actions.DeliveryPaymentAction
import actions.DestinationChangeBackAction
import actions.DestinationChangeCallAction
import actions.DestinationChangeDismissAction
import actions.DestinationChangedAction
import actions.EditPrebookingAddressAction
import actions.EditPrebookingViewModelInitializer
import actions.FavouriteEditAction
import actions.FavouriteSelectedAction
import actions.FavouritesBackAction
import actions.FlightInfoDismissAction
import actions.HistoryConfirmationBackAction
import actions.HistoryConfirmationCancellationReasonAction
import actions.HistoryDetailsBackAction
import actions.HistoryDetailsCancelAction
import actions.HistoryItemSelectedAction
import actions.HistoryRateAction
import actions.HistoryRebookAction
import actions.HistoryReceiptAction
import actions.HomeViewModelInitializer
import app.bindings.OfferSelectedAction
import actions.OffersBackAction
import actions.PaymentMethodSelectedAction
import actions.PaymentMethodsAddCardAction
import actions.PaymentMethodsBackAction
import actions.PaymentViewModelInitializer
import actions.PermissionsGrantedAction
import actions.PhoneNumberBackAction
import actions.PhoneNumberContinueAction
import actions.PrebookingAddressBackAction
import actions.PrebookingAddressDismissAction
import actions.PrebookingAddressSelectedAction
import actions.PrebookingConfirmationBackAction
import actions.PrebookingConfirmationCancellationReasonAction
import actions.PrebookingDetailsBackAction
import actions.PrebookingDetailsCancelAction
import actions.PrebookingDetailsEditAction
import actions.PrebookingOfferSelectedAction
import actions.PrebookingOffersBackAction
import actions.ProfileBackAction
import actions.ProfileLogoutAction
import actions.RideTrackingViewModelInitializer
import actions.SearchAddressBackAction
import actions.SearchAddressCreateFavouriteAction
import actions.SearchAddressMapAction
import actions.SearchAddressSelectedAction
import actions.SettingsBackAction
import actions.SettingsLanguageAction
import actions.SignInBackAction
import actions.SignInContinueAction
import actions.TipSelectionCompletedAction
import actions.TipSelectionDismissAction
import actions.VerificationBackAction
import actions.VerificationSuccessAction
import app.activitytracking.ActivityContextProvider
import address.AddressRepository
import address.AddressSearchRepository
import addresssearch.AddressSearchStateProvider
import addresssearch.DeliveryAddressSearchViewModel
import addresssearch.PrebookingAddressSearchViewModel
import app.addresssearch.SearchAddressViewModel
import addressselection.DeliveryAddressSelectionUseCase
import addressselection.PrebookingAddressSelectionUseCase
import addressselection.RideAddressSelectionUseCase
import airport.AirportRepository
import app.monetary.CurrencyAmountConverter
import app.format.PercentageFormatter
import analytics.AnalyticsTracker
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.y_2
import androidx.appcompat.widget.q_2
import androidx.lifecycle.ViewModelStore
import appinfo.AppInfoRepository
import auth.AuthRepository
import app.auth.AuthRepositoryImpl
import banner.BannerRepository
import booking.BookingRepositoryImpl
import bookingactions.HomeAppSettingsAction
import bookingactions.HomeDestinationAction
import bookingactions.HomeFavouritesAction
import bookingactions.HomeHistoryAction
import bookingactions.HomeLocationSettingsAction
import bookingactions.HomeMenuAction
import bookingactions.HomeModule
import bookingactions.HomeOffersAction
import bookingactions.HomePaymentAction
import bookingactions.HomePickupAction
import bookingactions.HomeProfileAction
import bookingactions.HomeSettingsAction
import bookingactions.PrebookingSummaryBackAction
import bookingactions.PrebookingSummaryConfirmAction
import createbooking.BookingConfigRepository
import createbooking.BookingSettingsRepository
import bookinghistory.FetchBookingHistoryUseCase
import bookinghistory.FetchUpcomingBookingsUseCase
import bookingstatus.BookingStatusMapper
import cancellation.CancelBookingUseCase
import card.CardRepository
import app.booking6.ClearBookingUseCaseImpl
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import common.CommonModule
import company.CompanyRepository
import configuration.ConfigurationRepository
import consent.MarketingConsentRepository
import coordinators.FavouritesCoordinator
import coordinators.SignInCoordinator
import coordinators.VerificationCoordinator
import coroutines.CoroutineUtils
import coupon.CouponRepository
import datetime.BookingDateFormatter
import delivery.DeliveryBookingViewModel
import deliveryorder.DeliveryOrderViewModel
import destinationchange.DestinationChangeViewModel
import driver.DriverRepository
import errors.ErrorMapper
import fare.FareFormatter
import favourites2.DeleteFavouriteUseCase
import favourites.FavouritesRepository
import features.FeatureFlagRepository
import fleet.FleetRepository
import flight.FlightRepository
import flightinfo.FlightInfoViewModel
import flightnavigation.FlightCoordinator
import formatting.CurrencyFormatter
import formatting.DateFormatter
import formatting.DistanceFormatter
import formatting.DurationFormatter
import formatting.TimeFormatter
import app.format.TitleCaser
import history.BookingHistoryRepository
import garsadex.GarsaDexViewModel
import historydetails.HistoryDetailsViewModel
import historylist.BookingHistoryViewModel
import home.HomeViewModel
import inject.AppModule
import java.util.Locale
import journey.JourneyScope
import language.LanguageRepository
import launcher.CoroutineLauncher
import legal.LegalLinksProvider
import locale.LocaleProvider
import location.LocationRepository
import logout.LogoutUseCase
import monetary.MoneyFormatter
import navigation.BookingCoordinator
import navigation.DeliveryCoordinator
import app.history.HistoryCoordinator
import navigation.PrebookingPaymentAuthorizationCoordinator
import navigation.ElnoViaCoordinator
import nearby.NearbyDriversRepository
import notifications.NotificationSettingsRepository
import offerfetch.FetchOffersUseCase
import offers.OffersViewModel
import offerselection.OfferSelectionUseCase
import offerselection.PrebookingOfferSelectionUseCase
import payment.PaymentMethodsViewModel
import payment.PrebookingPaymentAuthorizationViewModel
import paymentauthorization.PrebookingPaymentAuthorizationUseCase
import paymentmethod2.PaymentMethodFormatterImpl
import app.payment2.PaymentMethodRepository
import paymentselection.PaymentMethodSelectionRepository
import permissioncheck.PermissionChecker
import permissions.PermissionsViewModel
import permissionsnavigation.PermissionsCoordinator
import pickup.PickupRepository
import prebooking.EditPrebookingViewModel
import prebooking.PrebookingDetailsViewModel
import prebookingconfirmation.PrebookingConfirmationViewModel
import prebookingnavigation.PrebookingCoordinator
import prebookingoffers.PrebookingOffersViewModel
import prebookingsummary.PrebookingSummaryViewModel
import preferences.PreferencesRepository
import app.pricing.PriceEstimator
import profile.UserProfileViewModel
import profilenavigation.ProfileCoordinator
import rating.RatingRepository
import receipt.ReceiptRepository
import resources.ResourceProvider
import servicearea.ServiceAreaRepository
import session.SessionRepository
import settings.SettingsViewModel
import settingsnavigation.SettingsCoordinator
import signin.PhoneNumberViewModel
import signin.SignInViewModel
import signin.VerificationCodeViewModel
import threedsecure.ThreeDSecureHandler
import tip.TipRepository
import tipnavigation.TipCoordinator
import tipoptions.FetchTipOptionsUseCase
import tipping.TipSelectionViewModel
import tipsubmission.SubmitTipUseCase
import tracking.AnalyticsCardTracker
import tracking.EventTracker
import tracking.ScreenTracker
import user.UserRepository
import userprofile.FetchUserProfileUseCase
import vehicle.VehicleTypeRepository
import verification.VerificationRepository
import version.AppVersionProvider
import app.di4.ViewModelFactory
import wallet.WalletRepository

class FeatureProviders : AppModule {

    companion object {

        /**
         * Both navigation actions wrap the same signInCoordinator, one to continue and one to go
         * back. PhoneNumberViewModel's actions use that coordinator too, so routing changes in it
         * affect both screens.
         */
        @JvmStatic
        fun provideSignInViewModel(
            module: ViewModelModule,
            application: Application,
            authRepository: AuthRepository,
            addressRepository: AddressRepository,
            analyticsTracker: AnalyticsTracker,
            signInCoordinator: SignInCoordinator,
            analyticsCardTracker: AnalyticsCardTracker
        ): SignInViewModel {
            return SignInViewModel(
                application, authRepository, addressRepository, analyticsTracker,
                SignInContinueAction(signInCoordinator), analyticsCardTracker,
                SignInBackAction(signInCoordinator)
            )
        }

        /**
         * Wires the address search screen into the ride booking flow. All four exits from the
         * screen (select, back, create favourite, open map) forward to one bookingCoordinator.
         */
        @JvmStatic
        fun provideSearchAddressViewModel(
            module: BookingViewModelModule,
            application: Application,
            addressRepository: AddressRepository,
            analyticsTracker: AnalyticsTracker,
            sessionRepository: SessionRepository,
            bookingRepository: BookingRepositoryImpl,
            bookingCoordinator: BookingCoordinator,
            analyticsCardTracker: AnalyticsCardTracker,
            configurationRepository: ConfigurationRepository
        ): SearchAddressViewModel {
            // These four actions do not depend on each other, so the order they are built in does
            // not matter. Only their position in the constructor call below counts.
            val selectedAction = SearchAddressSelectedAction(bookingCoordinator)
            val backAction = SearchAddressBackAction(bookingCoordinator)
            val createFavouriteAction = SearchAddressCreateFavouriteAction(bookingCoordinator)
            val mapAction = SearchAddressMapAction(bookingCoordinator)
            // The actions come after the repositories and trackers, in the order selected, back,
            // create favourite, map. That sequence must match the constructor's parameter list.
            return SearchAddressViewModel(
                application, addressRepository, analyticsTracker, sessionRepository, bookingRepository,
                analyticsCardTracker, configurationRepository, selectedAction, backAction,
                createFavouriteAction, mapAction
            )
        }

        /**
         * Builds the delivery booking view model with four delivery actions (confirmed, back, edit
         * address, payment), each wrapping the same deliveryCoordinator. It also takes booking
         * config and settings, user and session data, and the AuthRepositoryImpl and
         * ClearBookingUseCaseImpl types as declared here.
         */
        @JvmStatic
        fun provideDeliveryBookingViewModel(
            module: BookingViewModelModule,
            application: Application,
            bookingConfigRepository: BookingConfigRepository,
            bookingSettingsRepository: BookingSettingsRepository,
            userRepository: UserRepository,
            authRepositoryImpl: AuthRepositoryImpl,
            clearBookingUseCase: ClearBookingUseCaseImpl,
            sessionRepository: SessionRepository,
            deliveryCoordinator: DeliveryCoordinator,
            analyticsCardTracker: AnalyticsCardTracker
        ): DeliveryBookingViewModel {
            // The four actions sit together between sessionRepository and analyticsCardTracker.
            // They appear in the same order they are listed in the provider's description.
            return DeliveryBookingViewModel(
                application, bookingConfigRepository, bookingSettingsRepository, userRepository,
                authRepositoryImpl, clearBookingUseCase, sessionRepository,
                DeliveryConfirmedAction(deliveryCoordinator), DeliveryBackAction(deliveryCoordinator),
                DeliveryEditAddressAction(deliveryCoordinator), DeliveryPaymentAction(deliveryCoordinator),
                analyticsCardTracker
            )
        }

        /**
         * History details has two exits, back and cancel, both routed through historyCoordinator.
         * cancelBookingUseCase is passed separately, so the view model receives both a cancel
         * action and the use case.
         */
        @JvmStatic
        fun provideHistoryDetailsViewModel(
            module: q_2,
            application: Application,
            historyCoordinator: HistoryCoordinator,
            sessionRepository: SessionRepository,
            bookingHistoryRepository: BookingHistoryRepository,
            analyticsCardTracker: AnalyticsCardTracker,
            cancelBookingUseCase: CancelBookingUseCase
        ): HistoryDetailsViewModel {
            val backAction = HistoryDetailsBackAction(historyCoordinator)
            val cancelAction = HistoryDetailsCancelAction(historyCoordinator)
            // The back action is the second argument, ahead of bookingHistoryRepository, while the
            // cancel action follows the repository. The constructor order therefore differs from
            // the order the actions were built in.
            return HistoryDetailsViewModel(
                application, backAction, bookingHistoryRepository, cancelAction, sessionRepository,
                analyticsCardTracker, cancelBookingUseCase
            )
        }

        /**
         * Builds the payment methods view model. Unlike most providers here, its selection action
         * wraps a view model taken from the running activity rather than a coordinator.
         */
        @JvmStatic
        fun providePaymentMethodsViewModel(
            module: JourneyScope,
            application: Application,
            resourceProvider: ResourceProvider,
            errorMapper: ErrorMapper,
            paymentMethodRepository: PaymentMethodRepository,
            cardRepository: CardRepository,
            walletRepository: WalletRepository,
            eventTracker: EventTracker,
            bookingCoordinator: BookingCoordinator,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityContextProvider,
            coroutineUtils: CoroutineUtils,
            configurationRepository: ConfigurationRepository
        ): PaymentMethodsViewModel {
            // currentActivity() can return null. The safe call below then yields a null store,
            // which reaches PaymentViewModelInitializer unchanged, and that initializer decides
            // what happens next.
            val activity: ComponentActivity? = contextProvider.currentActivity()
            val viewModelStore: ViewModelStore? = activity?.viewModelStore
            // Shared view model resolved from the current activity's store
            val paymentViewModel = lazy(PaymentViewModelInitializer(viewModelStore, viewModelFactory))
            // Back and add-card go through bookingCoordinator; only the selection action targets
            // the payment view model.
            val backAction = PaymentMethodsBackAction(bookingCoordinator)
            // Reading .value runs the initializer once, right here, so the payment view model is
            // resolved while this provider runs. The action keeps that instance for its whole
            // life, even if the activity is later replaced.
            val selectedAction = PaymentMethodSelectedAction(paymentViewModel.value)
            val addCardAction = PaymentMethodsAddCardAction(bookingCoordinator)
            return PaymentMethodsViewModel(
                application, configurationRepository, eventTracker, cardRepository, walletRepository,
                errorMapper, coroutineUtils, paymentMethodRepository, resourceProvider, selectedAction,
                addCardAction, backAction
            )
        }

        /**
         * Both profile actions, back and logout, wrap profileCoordinator. The logout and
         * delete-account use cases and appVersionProvider are passed in separately beside them.
         */
        @JvmStatic
        fun provideUserProfileViewModel(
            module: ViewModelModule,
            application: Application,
            errorMapper: ErrorMapper,
            fetchUserProfileUseCase: FetchUserProfileUseCase,
            logoutUseCase: LogoutUseCase,
            deleteAccountUseCase: DeleteAccountUseCase,
            analyticsCardTracker: AnalyticsCardTracker,
            appVersionProvider: AppVersionProvider,
            profileCoordinator: ProfileCoordinator
        ): UserProfileViewModel {
            return UserProfileViewModel(
                application, errorMapper, fetchUserProfileUseCase, logoutUseCase, deleteAccountUseCase,
                analyticsCardTracker, appVersionProvider, ProfileBackAction(profileCoordinator),
                ProfileLogoutAction(profileCoordinator)
            )
        }

        /**
         * Takes the same dependency set as provideOffersViewModel, with three differences:
         * analyticsCardTracker replaces eventTracker, PrebookingOfferSelectionUseCase is used, and
         * back goes through prebookingCoordinator. Offer selection targets the edit-prebooking
         * view model from the activity store.
         */
        @JvmStatic
        fun providePrebookingOffersViewModel(
            module: ViewModelModule,
            application: Application,
            analyticsCardTracker: AnalyticsCardTracker,
            fetchOffersUseCase: FetchOffersUseCase,
            priceEstimator: PriceEstimator,
            vehicleTypeRepository: VehicleTypeRepository,
            couponRepository: CouponRepository,
            cardRepository: CardRepository,
            prebookingOfferSelectionUseCase: PrebookingOfferSelectionUseCase,
            moneyFormatter: MoneyFormatter,
            dateFormatter: DateFormatter,
            titleCaser: TitleCaser,
            prebookingCoordinator: PrebookingCoordinator,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityContextProvider,
            configurationRepository: ConfigurationRepository,
            fleetRepository: FleetRepository
        ): PrebookingOffersViewModel {
            // A missing activity gives a null store here, just as in the payment provider; the
            // initializer receives it as is.
            val activity: ComponentActivity? = contextProvider.currentActivity()
            val viewModelStore: ViewModelStore? = activity?.viewModelStore
            val editPrebookingViewModel = lazy(EditPrebookingViewModelInitializer(viewModelStore, viewModelFactory))
            // The .value call resolves the edit-prebooking view model immediately and only once,
            // so the selected-offer action is bound to that single instance.
            val offerSelectedAction = PrebookingOfferSelectedAction(editPrebookingViewModel.value)
            val backAction = PrebookingOffersBackAction(prebookingCoordinator)
            // fleetRepository is the last provider parameter but the fourth constructor argument,
            // and the two actions close the list with selection before back.
            return PrebookingOffersViewModel(
                application, analyticsCardTracker, fetchOffersUseCase, fleetRepository, priceEstimator,
                vehicleTypeRepository, couponRepository, cardRepository, prebookingOfferSelectionUseCase,
                moneyFormatter, dateFormatter, titleCaser, configurationRepository, offerSelectedAction,
                backAction
            )
        }

        /**
         * Prebooking details has three exits (back, edit, cancel), all bound to
         * prebookingCoordinator. No view model is looked up from the activity here.
         */
        @JvmStatic
        fun providePrebookingDetailsViewModel(
            module: ViewModelModule,
            application: Application,
            prebookingCoordinator: PrebookingCoordinator,
            coroutineLauncher: CoroutineLauncher,
            resourceProvider: ResourceProvider,
            moneyFormatter: MoneyFormatter,
            bookingDateFormatter: BookingDateFormatter,
            driverRepository: DriverRepository,
            bookingRepository: BookingRepositoryImpl,
            analyticsCardTracker: AnalyticsCardTracker,
            configurationRepository: ConfigurationRepository
        ): PrebookingDetailsViewModel {
            val backAction = PrebookingDetailsBackAction(prebookingCoordinator)
            val editAction = PrebookingDetailsEditAction(prebookingCoordinator)
            val cancelAction = PrebookingDetailsCancelAction(prebookingCoordinator)
            // The constructor takes edit, cancel and back in that order, in the middle of the list
            // after bookingRepository.
            return PrebookingDetailsViewModel(
                application, coroutineLauncher, resourceProvider, moneyFormatter, bookingRepository,
                editAction, cancelAction, backAction, bookingDateFormatter, driverRepository,
                analyticsCardTracker, configurationRepository
            )
        }

        /**
         * The success and back actions both wrap verificationCoordinator. errorMapper is the last
         * constructor argument.
         */
        @JvmStatic
        fun provideVerificationCodeViewModel(
            module: ViewModelModule,
            application: Application,
            verificationRepository: VerificationRepository,
            verificationCoordinator: VerificationCoordinator,
            analyticsCardTracker: AnalyticsCardTracker,
            errorMapper: ErrorMapper
        ): VerificationCodeViewModel {
            return VerificationCodeViewModel(
                application, verificationRepository, VerificationSuccessAction(verificationCoordinator),
                VerificationBackAction(verificationCoordinator), analyticsCardTracker, errorMapper
            )
        }

        /**
         * Builds the ride offers view model. The back action uses bookingCoordinator, while offer
         * selection goes into the booking flow view model resolved from the current activity's
         * store.
         */
        @JvmStatic
        fun provideOffersViewModel(
            module: q_2,
            application: Application,
            eventTracker: EventTracker,
            fetchOffersUseCase: FetchOffersUseCase,
            fleetRepository: FleetRepository,
            priceEstimator: PriceEstimator,
            vehicleTypeRepository: VehicleTypeRepository,
            couponRepository: CouponRepository,
            cardRepository: CardRepository,
            offerSelectionUseCase: OfferSelectionUseCase,
            moneyFormatter: MoneyFormatter,
            dateFormatter: DateFormatter,
            titleCaser: TitleCaser,
            bookingCoordinator: BookingCoordinator,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityContextProvider,
            configurationRepository: ConfigurationRepository
        ): OffersViewModel {
            val activity: ComponentActivity? = contextProvider.currentActivity()
            val viewModelStore: ViewModelStore? = activity?.viewModelStore
            // BookingFlowViewModelInitializer gets the same nullable store and factory as the
            // other initializers in this file.
            val bookingFlowViewModel = lazy(BookingFlowViewModelInitializer(viewModelStore, viewModelFactory))
            // OfferSelectedAction comes from app.bindings rather than the actions package. Reading
            // .value resolves the booking flow view model now, once, for the life of this action.
            val offerSelectedAction = OfferSelectedAction(bookingFlowViewModel.value)
            val backAction = OffersBackAction(bookingCoordinator)
            return OffersViewModel(
                application, eventTracker, fetchOffersUseCase, fleetRepository, priceEstimator,
                vehicleTypeRepository, couponRepository, cardRepository, offerSelectionUseCase,
                moneyFormatter, dateFormatter, titleCaser, configurationRepository, offerSelectedAction,
                backAction
            )
        }

        /**
         * Handles a destination change during a ride. Back, dismiss and call go to
         * elnoViaCoordinator, while the changed action targets the view model built by
         * RideTrackingViewModelInitializer, held in elnoViaViewModel.
         */
        @JvmStatic
        fun provideDestinationChangeViewModel(
            module: BookingViewModelModule,
            application: Application,
            addressRepository: AddressRepository,
            analyticsTracker: AnalyticsTracker,
            rideAddressSelectionUseCase: RideAddressSelectionUseCase,
            analyticsCardTracker: AnalyticsCardTracker,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityContextProvider,
            elnoViaCoordinator: ElnoViaCoordinator
        ): DestinationChangeViewModel {
            val activity: ComponentActivity? = contextProvider.currentActivity()
            val viewModelStore: ViewModelStore? = activity?.viewModelStore
            // The lazy wrapper is forced two lines below, so the ride tracking view model lookup
            // still happens during this call.
            val elnoViaViewModel = lazy(RideTrackingViewModelInitializer(viewModelStore, viewModelFactory))
            val backAction = DestinationChangeBackAction(elnoViaCoordinator)
            val changedAction = DestinationChangedAction(elnoViaViewModel.value)
            val dismissAction = DestinationChangeDismissAction(elnoViaCoordinator)
            val callAction = DestinationChangeCallAction(elnoViaCoordinator)
            // changedAction is the last argument, after rideAddressSelectionUseCase, while the
            // three coordinator actions come earlier, in the order back, dismiss, call.
            return DestinationChangeViewModel(
                application, addressRepository, analyticsTracker, backAction, dismissAction, callAction,
                analyticsCardTracker, rideAddressSelectionUseCase, changedAction
            )
        }

        /**
         * The main bottom sheet gets no action objects. It receives the home view model instance
         * itself, alongside addressSearchStateProvider and analyticsCardTracker.
         */
        @JvmStatic
        fun provideMainBottomSheetViewModel(
            module: BookingViewModelModule,
            application: Application,
            contextProvider: ActivityContextProvider,
            viewModelFactory: ViewModelFactory,
            addressSearchStateProvider: AddressSearchStateProvider,
            analyticsCardTracker: AnalyticsCardTracker
        ): MainBottomSheetViewModel {
            val activity: ComponentActivity? = contextProvider.currentActivity()
            val viewModelStore: ViewModelStore? = activity?.viewModelStore
            // HomeViewModelInitializer receives the activity's store, which may be null, and the
            // factory.
            val homeViewModel = lazy(HomeViewModelInitializer(viewModelStore, viewModelFactory))
            // homeViewModel.value is evaluated while the constructor arguments are built, so the
            // home view model is resolved once, here, and held by the bottom sheet view model.
            return MainBottomSheetViewModel(
                application, homeViewModel.value, addressSearchStateProvider, analyticsCardTracker
            )
        }

        /**
         * The permissions screen has a single exit, the granted action on permissionsCoordinator,
         * plus the checker it queries.
         */
        @JvmStatic
        fun providePermissionsViewModel(
            module: ViewModelModule,
            application: Application,
            permissionsCoordinator: PermissionsCoordinator,
            permissionChecker: PermissionChecker
        ): PermissionsViewModel {
            val grantedAction = PermissionsGrantedAction(permissionsCoordinator)
            return PermissionsViewModel(application, grantedAction, permissionChecker)
        }

        /**
         * Three delivery address actions (selected, back, dismiss) wrap deliveryCoordinator. The
         * order-address action wraps deliveryOrderViewModel instead, and that view model arrives
         * as an injected parameter rather than from the activity's store.
         */
        @JvmStatic
        fun provideDeliveryAddressSearchViewModel(
            module: BookingViewModelModule,
            application: Application,
            addressRepository: AddressRepository,
            analyticsTracker: AnalyticsTracker,
            deliveryAddressSelectionUseCase: DeliveryAddressSelectionUseCase,
            analyticsCardTracker: AnalyticsCardTracker,
            deliveryOrderViewModel: DeliveryOrderViewModel,
            deliveryCoordinator: DeliveryCoordinator
        ): DeliveryAddressSearchViewModel {
            val selectedAction = DeliveryAddressSelectedAction(deliveryCoordinator)
            val orderAddressAction = DeliveryOrderAddressAction(deliveryOrderViewModel)
            val backAction = DeliveryAddressBackAction(deliveryCoordinator)
            val dismissAction = DeliveryAddressDismissAction(deliveryCoordinator)
            return DeliveryAddressSearchViewModel(
                application, addressRepository, analyticsTracker, selectedAction, backAction, dismissAction,
                analyticsCardTracker, deliveryAddressSelectionUseCase, orderAddressAction
            )
        }

        @JvmStatic
        fun provideResourceProvider(module: CommonModule): ResourceProvider {
            // Builds a new ResourceProvider with no arguments on every call.
            return ResourceProvider()
        }

        /**
         * Builds the booking history list from past and upcoming bookings, formatters for fare,
         * date, distance, status and payment method, and receipt, rating, tip, company,
         * preference, feature flag and configuration sources.
         */
        @JvmStatic
        fun provideBookingHistoryViewModel(
            module: BookingViewModelModule,
            application: Application,
            fetchBookingHistoryUseCase: FetchBookingHistoryUseCase,
            fetchUpcomingBookingsUseCase: FetchUpcomingBookingsUseCase,
            fareFormatter: FareFormatter,
            historyCoordinator: HistoryCoordinator,
            screenTracker: ScreenTracker,
            titleCaser: TitleCaser,
            dateFormatter: DateFormatter,
            distanceFormatter: DistanceFormatter,
            bookingStatusMapper: BookingStatusMapper,
            paymentMethodFormatter: PaymentMethodFormatterImpl,
            receiptRepository: ReceiptRepository,
            ratingRepository: RatingRepository,
            tipRepository: TipRepository,
            companyRepository: CompanyRepository,
            preferencesRepository: PreferencesRepository,
            featureFlagRepository: FeatureFlagRepository,
            configurationRepository: ConfigurationRepository,
            viewModelModule: ViewModelModule
        ): BookingHistoryViewModel {
            // Item selection is the only action here bound to historyCoordinator.
            val itemSelectedAction = HistoryItemSelectedAction(historyCoordinator)
            // These actions are created without a target
            val rebookAction = HistoryRebookAction(null)
            val receiptAction = HistoryReceiptAction(null)
            val rateAction = HistoryRateAction(null)
            // The injected viewModelModule is handed on as the last constructor argument. The
            // actions are interleaved with the formatters rather than grouped together.
            return BookingHistoryViewModel(
                application, fetchBookingHistoryUseCase, fetchUpcomingBookingsUseCase, fareFormatter,
                screenTracker, rebookAction, itemSelectedAction, receiptAction, titleCaser, dateFormatter,
                distanceFormatter, rateAction, bookingStatusMapper, paymentMethodFormatter, receiptRepository,
                ratingRepository, tipRepository, companyRepository, preferencesRepository,
                featureFlagRepository, configurationRepository, viewModelModule
            )
        }

        /**
         * Flight info has one exit, the dismiss action on flightCoordinator. The other parameters
         * are flight and airport data, formatting, a coroutine launcher and configuration.
         */
        @JvmStatic
        fun provideFlightInfoViewModel(
            module: ViewModelModule,
            application: Application,
            flightRepository: FlightRepository,
            flightCoordinator: FlightCoordinator,
            analyticsCardTracker: AnalyticsCardTracker,
            airportRepository: AirportRepository,
            dateFormatter: DateFormatter,
            titleCaser: TitleCaser,
            coroutineLauncher: CoroutineLauncher,
            configurationRepository: ConfigurationRepository
        ): FlightInfoViewModel {
            val dismissAction = FlightInfoDismissAction(flightCoordinator)
            return FlightInfoViewModel(
                application, flightRepository, coroutineLauncher, dateFormatter, titleCaser, dismissAction,
                analyticsCardTracker, airportRepository, configurationRepository
            )
        }

        /**
         * Select, edit and back for favourites all wrap favouritesCoordinator. Deleting a
         * favourite goes through deleteFavouriteUseCase, which is passed as the last argument.
         */
        @JvmStatic
        fun provideFavouritesListViewModel(
            module: ViewModelModule,
            application: Application,
            favouritesRepository: FavouritesRepository,
            favouritesCoordinator: FavouritesCoordinator,
            deleteFavouriteUseCase: DeleteFavouriteUseCase,
            analyticsCardTracker: AnalyticsCardTracker
        ): FavouritesListViewModel {
            return FavouritesListViewModel(
                application, favouritesRepository, FavouriteSelectedAction(favouritesCoordinator),
                FavouriteEditAction(favouritesCoordinator), FavouritesBackAction(favouritesCoordinator),
                analyticsCardTracker, deleteFavouriteUseCase
            )
        }

        /**
         * Has the same dependency shape as PrebookingConfirmationViewModel, but its back and
         * cancellation-reason actions are bound to historyCoordinator.
         */
        @JvmStatic
        fun provideGarsaDexViewModel(
            module: q_2,
            application: Application,
            historyCoordinator: HistoryCoordinator,
            bookingHistoryRepository: BookingHistoryRepository,
            analyticsCardTracker: AnalyticsCardTracker,
            cancelBookingUseCase: CancelBookingUseCase
        ): GarsaDexViewModel {
            return GarsaDexViewModel(
                application, HistoryConfirmationBackAction(historyCoordinator),
                HistoryConfirmationCancellationReasonAction(historyCoordinator), bookingHistoryRepository,
                analyticsCardTracker, cancelBookingUseCase
            )
        }
    }
}

class FeatureProviders2 : AppModule {

    companion object {

        /**
         * Continue and back both wrap signInCoordinator, the same coordinator used by
         * SignInViewModel's actions. verificationRepository is what backs this phone number step.
         */
        @JvmStatic
        fun providePhoneNumberViewModel(
            module: ViewModelModule,
            application: Application,
            verificationRepository: VerificationRepository,
            signInCoordinator: SignInCoordinator,
            analyticsCardTracker: AnalyticsCardTracker,
            errorMapper: ErrorMapper
        ): PhoneNumberViewModel {
            return PhoneNumberViewModel(
                application, verificationRepository, PhoneNumberContinueAction(signInCoordinator),
                PhoneNumberBackAction(signInCoordinator), analyticsCardTracker, errorMapper
            )
        }

        /**
         * Back and cancellation-reason actions wrap prebookingCoordinator.
         * bookingHistoryRepository and cancelBookingUseCase supply the booking data and the cancel
         * operation.
         */
        @JvmStatic
        fun providePrebookingConfirmationViewModel(
            module: ViewModelModule,
            application: Application,
            prebookingCoordinator: PrebookingCoordinator,
            bookingHistoryRepository: BookingHistoryRepository,
            analyticsCardTracker: AnalyticsCardTracker,
            cancelBookingUseCase: CancelBookingUseCase
        ): PrebookingConfirmationViewModel {
            return PrebookingConfirmationViewModel(
                application, PrebookingConfirmationBackAction(prebookingCoordinator),
                PrebookingConfirmationCancellationReasonAction(prebookingCoordinator), bookingHistoryRepository,
                analyticsCardTracker, cancelBookingUseCase
            )
        }

        /**
         * The prebooking summary takes back and confirm actions on prebookingCoordinator, plus
         * time, currency, date and payment method formatters and the company repository.
         */
        @JvmStatic
        fun providePrebookingSummaryViewModel(
            module: y_2,
            application: Application,
            prebookingCoordinator: PrebookingCoordinator,
            companyRepository: CompanyRepository,
            timeFormatter: TimeFormatter,
            analyticsCardTracker: AnalyticsCardTracker,
            currencyFormatter: CurrencyFormatter,
            dateFormatter: DateFormatter,
            coroutineLauncher: CoroutineLauncher,
            resourceProvider: ResourceProvider,
            paymentMethodFormatter: PaymentMethodFormatterImpl,
            configurationRepository: ConfigurationRepository
        ): PrebookingSummaryViewModel {
            val backAction = PrebookingSummaryBackAction(prebookingCoordinator)
            val confirmAction = PrebookingSummaryConfirmAction(prebookingCoordinator)
            // Both actions go last, back before confirm, after configurationRepository.
            return PrebookingSummaryViewModel(
                application, companyRepository, timeFormatter, analyticsCardTracker, currencyFormatter,
                dateFormatter, coroutineLauncher, resourceProvider, paymentMethodFormatter,
                configurationRepository, backAction, confirmAction
            )
        }

        /**
         * Select, back and dismiss go to prebookingCoordinator, while the edit-address action
         * wraps editPrebookingViewModel. That view model is injected directly here rather than
         * read from the activity's store.
         */
        @JvmStatic
        fun providePrebookingAddressSearchViewModel(
            module: ViewModelModule,
            application: Application,
            addressRepository: AddressRepository,
            analyticsTracker: AnalyticsTracker,
            prebookingAddressSelectionUseCase: PrebookingAddressSelectionUseCase,
            analyticsCardTracker: AnalyticsCardTracker,
            editPrebookingViewModel: EditPrebookingViewModel,
            prebookingCoordinator: PrebookingCoordinator
        ): PrebookingAddressSearchViewModel {
            val selectedAction = PrebookingAddressSelectedAction(prebookingCoordinator)
            val editAddressAction = EditPrebookingAddressAction(editPrebookingViewModel)
            val backAction = PrebookingAddressBackAction(prebookingCoordinator)
            val dismissAction = PrebookingAddressDismissAction(prebookingCoordinator)
            // editAddressAction is the final argument, after prebookingAddressSelectionUseCase,
            // which mirrors the delivery address search constructor.
            return PrebookingAddressSearchViewModel(
                application, addressRepository, analyticsTracker, selectedAction, backAction, dismissAction,
                analyticsCardTracker, prebookingAddressSelectionUseCase, editAddressAction
            )
        }

        /**
         * Back and language actions both wrap settingsCoordinator. bookingViewModelModule is
         * passed to the view model as an ordinary dependency.
         */
        @JvmStatic
        fun provideSettingsViewModel(
            module: ViewModelModule,
            application: Application,
            languageRepository: LanguageRepository,
            notificationSettingsRepository: NotificationSettingsRepository,
            appInfoRepository: AppInfoRepository,
            bookingViewModelModule: BookingViewModelModule,
            legalLinksProvider: LegalLinksProvider,
            localeProvider: LocaleProvider,
            marketingConsentRepository: MarketingConsentRepository,
            analyticsCardTracker: AnalyticsCardTracker,
            settingsCoordinator: SettingsCoordinator
        ): SettingsViewModel {
            return SettingsViewModel(
                application, languageRepository, analyticsCardTracker, appInfoRepository, legalLinksProvider,
                bookingViewModelModule, marketingConsentRepository, notificationSettingsRepository,
                localeProvider, SettingsBackAction(settingsCoordinator), SettingsLanguageAction(settingsCoordinator)
            )
        }

        /**
         * The home screen's eleven actions (pickup, destination, favourites, menu, profile,
         * history, settings, payment, offers, location settings, app settings) each wrap the same
         * bookingCoordinator.
         */
        @JvmStatic
        fun provideHomeViewModel(
            module: HomeModule,
            application: Application,
            locationRepository: LocationRepository,
            addressSearchRepository: AddressSearchRepository,
            bookingCoordinator: BookingCoordinator,
            pickupRepository: PickupRepository,
            nearbyDriversRepository: NearbyDriversRepository,
            serviceAreaRepository: ServiceAreaRepository,
            eventTracker: EventTracker,
            durationFormatter: DurationFormatter,
            bannerRepository: BannerRepository
        ): HomeViewModel {
            val pickupAction = HomePickupAction(bookingCoordinator)
            val destinationAction = HomeDestinationAction(bookingCoordinator)
            val favouritesAction = HomeFavouritesAction(bookingCoordinator)
            val menuAction = HomeMenuAction(bookingCoordinator)
            val profileAction = HomeProfileAction(bookingCoordinator)
            val historyAction = HomeHistoryAction(bookingCoordinator)
            val settingsAction = HomeSettingsAction(bookingCoordinator)
            val paymentAction = HomePaymentAction(bookingCoordinator)
            val offersAction = HomeOffersAction(bookingCoordinator)
            val locationSettingsAction = HomeLocationSettingsAction(bookingCoordinator)
            val appSettingsAction = HomeAppSettingsAction(bookingCoordinator)
            // The actions follow durationFormatter in the same order they were built, and
            // eventTracker and bannerRepository close the list.
            return HomeViewModel(
                application, locationRepository, pickupRepository, nearbyDriversRepository,
                serviceAreaRepository, addressSearchRepository, durationFormatter, pickupAction,
                destinationAction, favouritesAction, menuAction, profileAction, historyAction, settingsAction,
                paymentAction, offersAction, locationSettingsAction, appSettingsAction, eventTracker,
                bannerRepository
            )
        }

        /**
         * Builds the prebooking payment authorization view model without any action objects. The
         * coordinator is passed directly as the last argument, next to the 3-D Secure handler and
         * payment selection sources.
         */
        @JvmStatic
        fun providePrebookingPaymentAuthorizationViewModel(
            module: y_2,
            application: Application,
            coroutineLauncher: CoroutineLauncher,
            resourceProvider: ResourceProvider,
            moneyFormatter: MoneyFormatter,
            bookingDateFormatter: BookingDateFormatter,
            prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
            fareFormatter: FareFormatter,
            paymentAuthorizationCoordinator: PrebookingPaymentAuthorizationCoordinator,
            driverRepository: DriverRepository,
            analyticsCardTracker: AnalyticsCardTracker,
            paymentMethodSelectionRepository: PaymentMethodSelectionRepository,
            bookingSettingsRepository: BookingSettingsRepository,
            threeDSecureHandler: ThreeDSecureHandler,
            configurationRepository: ConfigurationRepository
        ): PrebookingPaymentAuthorizationViewModel {
            return PrebookingPaymentAuthorizationViewModel(
                application, configurationRepository, analyticsCardTracker, fareFormatter,
                bookingSettingsRepository, bookingDateFormatter, driverRepository,
                prebookingPaymentAuthorizationUseCase, threeDSecureHandler, paymentMethodSelectionRepository,
                resourceProvider, coroutineLauncher, moneyFormatter, paymentAuthorizationCoordinator
            )
        }

        /**
         * Dismiss and completed actions wrap tipCoordinator. Fetching and submitting tips go
         * through their own use cases, with percentage and currency conversion for display.
         */
        @JvmStatic
        fun provideTipSelectionViewModel(
            module: ViewModelModule,
            application: Application,
            fetchTipOptionsUseCase: FetchTipOptionsUseCase,
            submitTipUseCase: SubmitTipUseCase,
            percentageFormatter: PercentageFormatter,
            currencyAmountConverter: CurrencyAmountConverter,
            titleCaser: TitleCaser,
            dateFormatter: DateFormatter,
            analyticsCardTracker: AnalyticsCardTracker,
            tipCoordinator: TipCoordinator,
            configurationRepository: ConfigurationRepository
        ): TipSelectionViewModel {
            val dismissAction = TipSelectionDismissAction(tipCoordinator)
            val completedAction = TipSelectionCompletedAction(tipCoordinator)
            // The two actions close the list, dismiss before completed.
            return TipSelectionViewModel(
                application, fetchTipOptionsUseCase, submitTipUseCase, titleCaser, dateFormatter,
                percentageFormatter, currencyAmountConverter, configurationRepository, analyticsCardTracker,
                dismissAction, completedAction
            )
        }

        @JvmStatic
        fun provideTitleCaser(module: CommonModule): TitleCaser {
            // Builds a new TitleCaser with no arguments on every call.
            return TitleCaser()
        }
    }
}

/**
 * Works as a function that returns the JVM default locale's language tag, so it can be passed
 * wherever a () -> String is expected.
 */
object DefaultLanguageTagProvider : () -> String {
    /**
     * Locale.getDefault() is read on every call, so a later change to the default locale shows up
     * on the next invoke. For example, a default of Locale("en", "US") yields "en-US".
     */
    override fun invoke(): String = Locale.getDefault().toLanguageTag()
}
