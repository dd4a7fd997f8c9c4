/*
 * Builds the view model wiring for the app's fragments. Each inject method reads bindings from the
 * singleton component, builds use cases, data sources and navigation callbacks, and sets a
 * ViewModelFactory, and sometimes extra shared view models, on the fragment. Most callbacks end at
 * a coordinator or navigator from the singleton component, which moves between screens. Screens
 * that cooperate share view models through the host activity's ViewModelStore:
 * ViewModelProvider.get by class key creates the instance on the first lookup and returns that
 * same instance afterwards. No field holds anything beyond the four references the constructor
 * stores.
 */
package app.di4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.pickup.PickupAddressFragmentInjector;
import app.pickup.PickupSheetViewModels;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel;
import favourites.actions.HistoryFavouriteActionsViewModel;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component: one per fragment, built by Hilt's FragmentComponentManager through the
 * host activity's ActivityCImpl and ComponentTriple. It injects the fragments (one method each)
 * from the singleton bindings and gives the fragment's default view model factory.
 */
public final class FragmentCImpl extends AbstractActivityComponent implements FragmentComponent, userprofile.UserProfileFragmentInjector, app.favourites.list.FavouritesListFragmentInjector, favourites.FavouriteActionsSheetInjector, app.favourites.edit.EditFavouriteFragmentInjector, favourites.FavouriteFlowFragmentInjector,
    paymentmethods.UserPaymentMethodListFragmentInjector, app.payments.card.CreditCardSheetInjector, app.factory.ManagePaymentMethodsAddCardInjector, app.factory.AddCardFlowAddCardInjector, app.pairing.codevalidation.PairingCodeValidationInjector, deliveryorder.DeliveryOrderFragmentInjector, deliveryorder.DeliveryDateBottomSheetInjector, addresssearch.SearchAddressFragmentInjector, deliverypayment.DeliveryPaymentMethodListInjector, app.paymentauthorization.DeliveryPaymentAuthorizationFragmentInjector,
    app.addresssearch.AddressForOfferFragmentInjector, selritec.HistoryEditPrebookingVehicleListInjector, app.history.prebook.HistoryEditPrebookingCaltaRixFragmentComponent,
    PickupAddressFragmentInjector, app.offer.OfferFragmentInjector, onboardingname.OnboardingNameFragmentInjector, onboardingpayment.OnboardingPaymentMethodFragmentInjector, renvonix.RenvoNixFragmentInjector, jallalin.UserJallaLinFragmentInjector, email.EmailFragmentInjector, notificationpermission.NotificationPermissionFragmentInjector,
    paymentmethods.OfferPaymentMethodListInjector, cardactions.OfferCreditCardActionsInjector,
    app.lanrenex.NotesDialogInjector, app.booking.customfields.CustomFieldDialogInjector,
    app.caltarix.OfferCaltaRixInjector,
    app.booking.prebooking.PrebookingCaltaRixFragmentComponent,
    app.paymentauthorization.BookingPaymentAuthorizationFragmentInjector,
    app.pairing2.PairingPaymentAuthorizationFragmentInjector,
    app.pairing2.PairingFinalizationFragmentInjector, app.pairing2.PairingDestinationFragmentInjector,
    app.pairing2.PairingFinalizationPaymentListInjector,
    paymentauthorization.PaymentAuthorizationConfirmationFragmentInjector,
    promocodes.OfferCouponListFragmentInjector,
    offers.OfferVehicleListInjector,
    com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetInjector,
    app.booking.prebooking.PrebookingDateFragmentComponent,
    app.booking.prebooking.PrebookingVehicleListInjector,
    com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragmentInjector,
    com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragmentInjector,
    driverinfo.DriverDetailsFragmentInjector, callsheet.ElnoViaCallBottomSheetFragmentInjector,
    cancellationreasons.CancellationReasonListInjector, cancellationreasons.CustomCancellationReasonInjector,
    cancellation.DriverDetailsCancellationReasonsInjector, cancellation.PrebookingCancellationReasonsInjector, confirmation.PrebookingConfirmationInjector, app.booking.prebooking.PrebookingConfirmationFragmentComponent, assigningdriver.AssigningDriverCancellationReasonsInjector,
    dallelor.DalleLorTripFragmentInjector, garsadex.GarsaDexCancellationReasonsInjector,
    app.booking.history.HistoryDetailsInjector, app.fees2.FeesTooltipInjector, questions.QuestionsFragmentInjector {
  // Source of every binding here: providers read with get(), apiClient(...) for network
  // interfaces, and factory methods such as createCaltaRix() or onboardingTermsSeen(). Inject
  // methods copy it into a local s, which the factory lambdas capture, so the bindings are read
  // from it when a supplier runs, not earlier, unless a method reads them before building the
  // factory.
  public final SingletonComponent singleton;
  public final ActivityRetainedImpl activityRetained;
  // The host activity's component. Its activity field is cast to ViewModelStoreOwner wherever a
  // view model must be shared with the activity or with sibling fragments, so the host activity
  // must be a ViewModelStoreOwner or those casts throw ClassCastException. Its Hilt factory is
  // also reused by this component.
  public final ActivityCImpl activityComponent;
  public final Fragment fragment;

  // Stores the parent components and the fragment and builds nothing else; every dependency is
  // resolved later, inside the inject method called for the fragment or inside the suppliers that
  // method hands out.
  public FragmentCImpl(SingletonComponent singleton, ActivityRetainedImpl activityRetained,
      ActivityCImpl activityComponent, Fragment fragment) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
    this.activityComponent = activityComponent;
    this.fragment = fragment;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The fragment gets exactly the activity's default view model factory: the ViewModelFactory2
    // key set and a ProviderFactory over the singleton and retained components. Hilt-made view
    // models therefore resolve the same way in a fragment as in its activity, and a change to the
    // activity's factory changes both.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  /**
   * The side menu's coupons (coupon9): the passenger's active coupons (GET /v1/coupons) and the promo code field
   * (POST /v2/coupons); closing finishes the coupons screen.
   */
  @Override
  public void injectCouponListFragment(
      com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment fragment) {
    SingletonComponent s = singleton;
    // One coupon network source, built at injection, is given to the view model and to
    // PromoCodesRepository, so listing the active coupons and entering a promo code go through the
    // same data source object for every view model this factory creates.
    app.coupon3.CouponNetworkDataSource coupons = new app.coupon3.CouponNetworkDataSource(s.apiClient(app.coupon3.CouponApi.class));
    // Everything else is built inside the supplier, which runs only when the factory is asked for
    // a view model: the formatters, the coupons flow host over the activity tracker, and the
    // config repository read. Nothing is resolved when the fragment is injected except the coupon
    // source above.
    fragment.setViewModelFactory(new ViewModelFactory<app.hilt.coupon.ActivePromoCodesViewModelImpl>(
        () -> new app.hilt.coupon.ActivePromoCodesViewModelImpl(
            s.application,
            coupons,
            new app.format.MonthDayDateFormatter(s.application),
            new app.format.ContextPercentFormatter(s.application),
            new app.format.TipPriceFormatter(),
            new app.bindings.DismissCouponsAction(new coupons.CouponsFlowHostImpl(s.activityLifecycleTrackerProvider.get())),
            s.flowAnalyticsTrackerProvider.get(),
            new app.coupon.PromoCodesRepository(coupons),
            s.configRepositoryProvider.get())));
  }

  // Wires the booking screen's pickup sheet with two models: its own view model through a factory,
  // and the favourite actions model that it shares with the booking screen through the activity's
  // store. Both receive the one booking coordinator read at the start of the method.
  @Override
  public void injectPickupAddressFragment(PickupAddressFragment fragment) {
    SingletonComponent s = singleton;
    // The booking screen's coordinator carries out the steps the sheet asks for; the sheet reads the
    // booking that the booking screen keeps in the session (bookingRepositoryProvider).
    app.navigation2.PlaceBookingCoordinatorImpl bookingFlow = s.placeBookingCoordinatorProvider.get();
    // Apart from the coordinator, every dependency is built inside the supplier: the address
    // repository over the address API, passenger messages, and the favourites and recents sources.
    // Each creation gets new network sources, while the config, analytics, preference and booking
    // repository bindings come from providers read at that moment.
    fragment.setViewModelFactory(new ViewModelFactory<PickupAddressViewModel>(() -> PickupSheetViewModels.pickupAddressViewModel(
        s.application,
        bookingFlow,
        new app.address.AddressRepositoryImpl(
            new address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi.class))),
        s.configRepositoryProvider.get(),
        s.flowAnalyticsTrackerProvider.get(),
        s.fixedPreferenceStoreProvider.get(),
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get()),
        s.bookingRepositoryProvider.get(),
        new app.passenger.PassengerMessageRepository(
            new nordalia.PassengerNetworkMessagesDataSource(s.apiClient(nordalia.NordaLiaApi.class))),
        // The sheet's favourites and recent places (the address search answers them for a blank text).
        new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class)),
        new recents.RecentsNetworkDataSource(s.apiClient(recents.RecentsApi.class)))));
    // Shared with the booking screen (the activity's store), as its favourite actions sheet is.
    fragment.setFavouriteActionsViewModel(new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity,
        new ViewModelFactory<HistoryFavouriteActionsViewModel>(() -> PickupSheetViewModels.favouriteActionsViewModel(
            s.application,
            bookingFlow,
            new favourites2.DeleteFavouriteUseCaseImpl(
                new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class))),
            s.flowAnalyticsTrackerProvider.get()))).get(HistoryFavouriteActionsViewModel.class));
  }

  // ---- The offer screen's ride options (payopt6): payment method list, card actions, notes, custom fields.

  /** The booking coordinator, through which the option dialogs close and open one another. */
  private app.navigation2.PlaceBookingCoordinatorImpl bookingCoordinator() {
    // Reads the provider on every call, so each inject method and each dismiss lambda that calls
    // this gets the coordinator at that moment. Whether all callers see the same object depends on
    // how the singleton component binds it, which nothing here controls.
    return singleton.placeBookingCoordinatorProvider.get();
  }

  /**
   * The offer screen's view model (the activity's store), to which the option dialogs report back; read when a
   * dialog's view model is made (on the UI thread, the offer screen being the one that opened the dialog).
   */
  private app.offer.OfferViewModelImpl offerViewModel() {
    // Looks the offer view model up in the activity's store by class key. The first lookup in the
    // activity creates it with OfferViewModels.factory, the same helper the offer fragment's
    // factory comes from; later lookups return the stored instance and never use the factory
    // passed, so the coordinator argument only matters for whichever lookup comes first.
    return new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity,
        app.offer.OfferViewModels.factory(singleton, bookingCoordinator())).get(app.offer.OfferViewModelImpl.class);
  }

  /**
   * The offer screen's pre-booking date and time sheet (prebook8): its pickers are the coordinator's date and time
   * dialogs; a valid time becomes the booking's pickup time and the offer screen reloads its fares for it.
   */
  @Override
  public void injectOfferDateBottomSheetFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    // Read once at injection. The date and time picker refs and the dismiss ref all capture this
    // one coordinator object. The offer view model, by contrast, is looked up inside the supplier,
    // so it is fetched when the sheet's view model is built.
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = bookingCoordinator();
    fragment.setViewModelFactory(new ViewModelFactory<prebook.PreBookDateViewModel>(() -> {
      // One max-date provider over the config repository is given both to the view model and to
      // ConfigStore, so the maximum pickup date shown by the sheet and the one ConfigStore
      // validates against come from the same provider object.
      app.date.PreBookingMaxDateProvider maxDate = new app.date.PreBookingMaxDateProvider(s.configRepositoryProvider.get());
      // The time formatter uses the device's localized short time style, so a pickup at 14:05
      // shows as 2:05 PM in a US English locale and as 14:05 in a German one. The prebooking
      // confirmation, by contrast, uses a fixed pattern.
      return new prebook.PreBookDateViewModel(
          s.application,
          new app.format.OfferDateFormatter(s.application),
          date -> date.format(java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)),
          new app.bindings.GoToDatePickerRef(coordinator),
          new app.bindings.GoToTimePickerRef(coordinator),
          new app.booking7.BookingDateUseCaseImpl(
              new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get())),
          maxDate,
          new validation.ConfigStore(s.bookingRepositoryProvider.get(), maxDate),
          s.flowAnalyticsTrackerProvider.get(),
          new app.bindings.OnDateSelectedRef(offerViewModel()),
          new app.bindings.OnDateDismissedRef(coordinator));
    }));
  }

  /**
   * The edit-prebooking screen's view model (editprebook8's PrebookingScreenViewModel): its fragment keeps it in the
   * activity's store, so the screen's sheets (date, flight info, vehicle list, address searches) reach the same
   * instance here.
   */
  private app.booking.prebooking.PrebookingScreenViewModel editPrebookingViewModel() {
    // Same store lookup as offerViewModel, under the PrebookingScreenViewModel class key and with
    // PrebookingScreenViewModels.factory. The edit screen's own fragment receives the same factory
    // helper, so whichever asks first creates the instance, and the date, flight, vehicle and
    // address sheets reach that one instance afterwards.
    return new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity,
        app.booking.prebooking.PrebookingScreenViewModels.factory(singleton, bookingCoordinator()))
        .get(app.booking.prebooking.PrebookingScreenViewModel.class);
  }

  /**
   * The edit-prebooking screen's date and time sheet (prebook8): the same pickers and validation as the offer screen's
   * sheet; a valid time becomes the pickup time of the prebooking held in memory, and the edit screen re-reads it.
   */
  @Override
  public void injectDateFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment fragment) {
    SingletonComponent s = singleton;
    // The coordinator carries the picker refs and the dismiss action. The only other differences
    // from the offer screen's sheet are the ref classes and that the selection action targets the
    // edit screen's view model instead of the offer's.
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = bookingCoordinator();
    fragment.setViewModelFactory(new ViewModelFactory<app.booking.prebooking.PrebookingTitleViewModel>(() -> {
      app.date.PreBookingMaxDateProvider maxDate = new app.date.PreBookingMaxDateProvider(s.configRepositoryProvider.get());
      // Arguments follow the offer sheet's order: formatter, time lambda, pickers, the date use
      // case over the in-memory booking, max date, ConfigStore, analytics, then the selection and
      // dismiss callbacks. Keeping the order aligned matters because both view models are built
      // positionally.
      return new app.booking.prebooking.PrebookingTitleViewModel(
          s.application,
          new app.format.OfferDateFormatter(s.application),
          date -> date.format(java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)),
          new app.bindings.GoToDatePickerRef4(coordinator),
          new app.bindings.GoToTimePickerRef4(coordinator),
          new app.booking7.BookingDateUseCaseImpl(
              new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get())),
          maxDate,
          new validation.ConfigStore(s.bookingRepositoryProvider.get(), maxDate),
          s.flowAnalyticsTrackerProvider.get(),
          new app.bindings.DateSelectedAction(editPrebookingViewModel()),
          new app.bindings.DateDismissedAction(coordinator));
    }));
  }

  /**
   * The edit-prebooking screen's vehicle list (prebook8): the vehicles of the fleet passed; the choice becomes the
   * offer of the prebooking held in memory, the edit screen re-reads it and the list closes.
   */
  @Override
  public void injectEditPrebookingVehicleListFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment fragment) {
    // Read once at injection and captured by the dismiss lambda. The lambda implements a Kotlin
    // function type from Java, so it must return Unit.INSTANCE explicitly; every lambda callback
    // in this class follows the same pattern.
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = bookingCoordinator();
    // The OfferSelectedRefresh is built inside the supplier, so the edit-prebooking view model is
    // looked up in the activity's store only when the vehicle list's view model is created.
    fragment.setViewModelFactory(new ViewModelFactory<app.booking.prebooking.PreBookingRouter>(
        () -> app.booking.prebooking.PreBookingRouter.create(singleton,
            new app.booking.prebooking.OfferSelectedRefresh(editPrebookingViewModel()),
            () -> { coordinator.onEditPrebookingVehicleListDismissed(); return kotlin.Unit.INSTANCE; })));
  }

  /**
   * The payment methods screen's card actions sheet view model (pay9), shared (activity store) by the sheet and the
   * user's payment method list: delete removes the card at the backend; the sheet closes through the navigator.
   */
  private app.payments.card.CreditCardActionsViewModel paymentMethodsCreditCardActionsViewModel() {
    SingletonComponent s = singleton;
    payments.PaymentMethodsNavigator navigator = s.paymentMethodsNavigatorProvider.get();
    // Serves as the supplier of two factories, by method reference. The navigator is read from its
    // provider when the supplier runs and captured by the dismiss lambda; the payment repository
    // and analytics tracker are read at the same moment.
    return new app.payments.card.CreditCardActionsViewModel(s.application,
        () -> { navigator.onCreditCardActionsDismissed(); return kotlin.Unit.INSTANCE; },
        s.paymentRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get());
  }

  /** The payment methods screen's list (pay9): add card, card actions and back go to the payment methods navigator. */
  @Override
  public void injectManagePaymentMethodsFlowAddCardFragment(
      com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment fragment) {
    SingletonComponent s = singleton;
    // Read at injection and given to both dismiss refs, so the add card form's exits go through
    // this navigator object whenever they fire.
    payments.PaymentMethodsNavigator navigator = s.paymentMethodsNavigatorProvider.get();
    // The payment repository is read from its provider three times: as the card source, as a
    // second repository argument and inside CreditCardSaverImpl. The card validator and the view
    // model each get their own DeviceCountryProvider.
    fragment.setViewModelFactory(new ViewModelFactory<app.factory.RideViewModelFactory>(
        () -> new app.factory.RideViewModelFactory(
            s.application, s.paymentRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(),
            s.paymentRepositoryProvider.get(), new locales.DeviceCountryProvider(),
            new app.carddetails.BrandCardFormatConfig(), new locale.CountryPostalCodeFormats(),
            new app.payment3.CreditCardSaverImpl(s.paymentRepositoryProvider.get()),
            new validator.card.DomainCardValidatorImpl(new locales.DeviceCountryProvider()),
            new app.bindings.OnAddCardDismissRef(navigator), new app.bindings.DismissAddCardRef(navigator))));
  }

  // The add card form of the stand-alone add-card flow. It mirrors the payment methods screen's
  // form but navigates through an AddCardFlowNavigator instead of the payment methods navigator.
  @Override
  public void injectAddCardFlowAddCardFragment(
      com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment fragment) {
    SingletonComponent s = singleton;
    // Built here from the activity tracker rather than read from a singleton provider, just as
    // ActivityCImpl builds one for the add-card flow activity. Each injection therefore gets a new
    // navigator, which both dismiss actions share.
    payments.AddCardFlowNavigator navigator = new payments.AddCardFlowNavigator(s.activityLifecycleTrackerProvider.get());
    // Same dependencies and argument order as the payment methods screen's form; only the view
    // model class and the two dismiss classes differ.
    fragment.setViewModelFactory(new ViewModelFactory<app.factory.PassengerViewModelFactory>(
        () -> new app.factory.PassengerViewModelFactory(
            s.application, s.paymentRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(),
            s.paymentRepositoryProvider.get(), new locales.DeviceCountryProvider(),
            new app.carddetails.BrandCardFormatConfig(), new locale.CountryPostalCodeFormats(),
            new app.payment3.CreditCardSaverImpl(s.paymentRepositoryProvider.get()),
            new validator.card.DomainCardValidatorImpl(new locales.DeviceCountryProvider()),
            new app.bindings.AddCardDismissAction(navigator), new app.bindings.AddCardDismissHandler(navigator))));
  }

  // The user's payment method list on the payment methods screen. It gets two factories: one for
  // the list and one for the card actions model that the list opens.
  @Override
  public void injectUserPaymentMethodListFragment(
      com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment fragment) {
    SingletonComponent s = singleton;
    payments.PaymentMethodsNavigator navigator = s.paymentMethodsNavigatorProvider.get();
    // createCaltaRix() and the provider reads run when the supplier runs. The add card, dismiss
    // and card actions refs all share the navigator read at injection.
    fragment.setViewModelFactory(new ViewModelFactory<app.payment.methods2.PaymentMethodListViewModelSecondary>(
        () -> new app.payment.methods2.PaymentMethodListViewModelSecondary(
            s.application, s.flowAnalyticsTrackerProvider.get(), s.createCaltaRix(),
            s.selectedPaymentMethodRepositoryProvider.get(), s.paymentRepositoryProvider.get(),
            new app.bindings.AddCardAction(navigator),
            new app.bindings.OnPaymentMethodsDismissRef(navigator),
            new app.bindings.GoToCreditCardActionsRef(navigator),
            s.configRepositoryProvider.get())));
    // Uses the same supplier as the card actions sheet's own factory, so the list and the sheet
    // build identically wired card actions models.
    fragment.setCreditCardActionsViewModelFactory(
        new ViewModelFactory<app.payments.card.CreditCardActionsViewModel>(this::paymentMethodsCreditCardActionsViewModel));
  }

  @Override
  public void injectCreditCardActionsBottomSheet(
      com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment fragment) {
    // Reuses paymentMethodsCreditCardActionsViewModel as the supplier, the same one the payment
    // method list uses.
    fragment.setViewModelFactory(
        new ViewModelFactory<app.payments.card.CreditCardActionsViewModel>(this::paymentMethodsCreditCardActionsViewModel));
  }

  /** The card actions sheet's view model, shared (activity store) by the sheet and the payment method list. */
  private app.payment.methods2.PaymentMethodDialog offerCreditCardActionsViewModel() {
    SingletonComponent s = singleton;
    // The dismiss lambda calls bookingCoordinator() when it fires, not when the model is built, so
    // the coordinator is read from its provider at dismissal time. The offer, delivery and pairing
    // lists each get a PaymentMethodDialog wired to their own coordinator.
    return new app.payment.methods2.PaymentMethodDialog(s.application,
        () -> { bookingCoordinator().onCreditCardActionsDismissed(); return kotlin.Unit.INSTANCE; },
        s.paymentRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get());
  }

  // The offer screen's payment method list. Its factory builds the list's view model, and a second
  // factory builds the offer flow's card actions model.
  @Override
  public void injectOfferPaymentMethodListBottomSheetFragment(
      com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    // Read at injection; the dismiss, add card and card actions lambdas capture it and call it
    // only when they fire.
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = bookingCoordinator();
    fragment.setViewModelFactory(new ViewModelFactory<app.payment.methods2.PaymentMethodListViewModelPrimary>(
        () -> {
          // Looked up once per view model creation and handed to the selection ref. A choice first
          // goes through OfferPaymentMethodSelected, which also holds the session's booking
          // repository, and then reaches this offer view model.
          app.offer.OfferViewModelImpl offer = offerViewModel();
          return new app.payment.methods2.PaymentMethodListViewModelPrimary(
            s.application, s.flowAnalyticsTrackerProvider.get(), s.createCaltaRix(),
            s.selectedPaymentMethodRepositoryProvider.get(), s.paymentRepositoryProvider.get(),
            // The chosen method (now the default one) shows on the offer screen, with its fares.
            new app.payment.methods2.OfferPaymentMethodSelected(s.bookingRepositoryProvider.get(),
                new app.bindings.OnPaymentMethodSelectedRef(offer)),
            () -> { coordinator.dismissPaymentSelector(); return kotlin.Unit.INSTANCE; },
            () -> { coordinator.goToAddCreditCard(); return kotlin.Unit.INSTANCE; },
            card -> { coordinator.goToCreditCardActions(card); return kotlin.Unit.INSTANCE; },
            s.configRepositoryProvider.get());
        }));
    // The offer flow's card actions use PaymentMethodDialog, whose dismissal returns through the
    // booking coordinator.
    fragment.setCreditCardActionsViewModelFactory(
        new ViewModelFactory<app.payment.methods2.PaymentMethodDialog>(this::offerCreditCardActionsViewModel));
  }

  @Override
  public void injectOfferCreditCardActionsSheet(
      com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment fragment) {
    // Same supplier as the offer payment list's card actions factory, so the sheet opened from
    // that list builds the same wiring.
    fragment.setViewModelFactory(
        new ViewModelFactory<app.payment.methods2.PaymentMethodDialog>(this::offerCreditCardActionsViewModel));
  }

  // The offer screen's notes dialog. It loads the booking's current notes and saves new ones
  // through the same in-memory booking reader, and reports saved notes to the offer screen.
  @Override
  public void injectNotesDialogFragment(com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment fragment) {
    SingletonComponent s = singleton;
    // One in-memory booking reader, built at injection, serves both LoadNotesUseCaseImpl and
    // NorlaLixUseCaseImpl, so loading and saving look at the same current booking.
    app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl currentBooking =
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get());
    // The field takes at most 140 characters; the same limit validates the save.
    validation.TextValidator notesValidator = new validation.TextValidator(140);
    fragment.setViewModelFactory(new ViewModelFactory<app.lanrenex.NotesViewModel>(() -> {
      // Fetched once per creation; the saved-notes ref targets this instance. The dismiss lambda,
      // by contrast, reads the booking coordinator only when it runs.
      app.offer.OfferViewModelImpl offer = offerViewModel();
      return new app.lanrenex.NotesViewModel(
        s.application,
        new app.loadnotes.LoadNotesUseCaseImpl(currentBooking),
        new app.norlalix.NorlaLixUseCaseImpl(notesValidator, currentBooking, s.bookingRepositoryProvider.get()),
        notesValidator,
        s.flowAnalyticsTrackerProvider.get(),
        // Saved notes: the offer screen reads the booking's notes (its notes row) again.
        new app.bindings.OnNotesSubmittedRef(offer),
        () -> { bookingCoordinator().onNotesDismissed(); return kotlin.Unit.INSTANCE; });
    }));
  }

  // OfferCouponListViewModels.factory receives offerViewModel as a method reference, that is, a
  // way to look the offer view model up rather than the instance, together with the coordinator
  // read now.
  @Override
  public void injectOfferCouponListFragment(
      com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment fragment) {
    // A chosen or removed coupon: the offer screen reads the booking's coupon and prices the ride again.
    fragment.setViewModelFactory(app.promocodes.OfferCouponListViewModels.factory(
        singleton, bookingCoordinator(), this::offerViewModel));
  }

  // The offer screen's custom fields dialog. It fetches the business's custom fields, submits the
  // values onto the booking and hands the result to the offer screen.
  @Override
  public void injectCustomFieldDialogFragment(
      com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment fragment) {
    SingletonComponent s = singleton;
    app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl currentBooking =
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get());
    // Each view model gets its own InMemoryCustomFieldsStore, so fields held by one dialog
    // instance are not shared with another. The fetch and the submit use case both use the
    // session's booking repository, read separately from its provider.
    fragment.setViewModelFactory(new ViewModelFactory<app.booking.customfields.CustomFieldsViewModel>(
        () -> new app.booking.customfields.CustomFieldsViewModel(
            s.application,
            new app.customfields.FetchBusinessCustomFieldsUseCaseImpl(
                new app.elrevio.network.ElreVioNetworkDataSource(s.apiClient(app.elrevio.network.ElreVioApi.class)),
                new app.customfields.InMemoryCustomFieldsStore(), s.bookingRepositoryProvider.get()),
            new app.booking.customfields.RequiredFieldsFilter(),
            s.flowAnalyticsTrackerProvider.get(),
            new app.booking.domain.SubmitBookingUseCaseImpl(currentBooking, s.bookingRepositoryProvider.get()),
            // Submitted: the values are on the booking, whose request the offer screen now sends.
            new app.bindings.OnCustomFieldsSubmittedRef(offerViewModel()),
            () -> { bookingCoordinator().onCustomFieldsDismissed(); return kotlin.Unit.INSTANCE; })));
  }

  // The offer screen's flight details sheet; both of its submit ends report to the offer view
  // model, and its dismissal goes to the booking coordinator.
  @Override
  public void injectOfferCaltaRixFragment(com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment fragment) {
    SingletonComponent s = singleton;
    // offerViewModel() is called twice inside the supplier; both calls return the same stored
    // instance, so the submit handler and the submit callback report to one offer view model.
    fragment.setViewModelFactory(new ViewModelFactory<app.caltarix.CaltaRixViewModel>(
        () -> app.caltarix.CaltaRixViewModels.offerCaltaRixViewModel(
            s.application, s.bookingRepositoryProvider.get(), s.activityLifecycleTrackerProvider.get(),
            s.flowAnalyticsTrackerProvider.get(), s.configRepositoryProvider.get(),
            // Skipped or sent: the offer screen sends the booking request again.
            new app.bindings.CaltaRixSubmitHandler(offerViewModel()), new app.bindings.CaltaRixSubmitCallback(offerViewModel()),
            () -> { bookingCoordinator().onCaltaRixDismissed(); return kotlin.Unit.INSTANCE; })));
  }

  // ---- The edit-prebooking screen's flight details sheet (prebook8c): the flight of the prebooking in memory; once
  // sent, the edit screen reads the prebooking again; closes through the booking coordinator.
  @Override
  public void injectCaltaRixFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment fragment) {
    SingletonComponent s = singleton;
    // Unlike the offer screen's flight sheet, this one passes the booking coordinator and the edit
    // screen's view model straight to PrebookingBaseViewModel.create, both resolved when the
    // supplier runs.
    fragment.setViewModelFactory(new ViewModelFactory<app.booking.prebooking.PrebookingBaseViewModel>(
        () -> app.booking.prebooking.PrebookingBaseViewModel.create(
            s.application, s.bookingRepositoryProvider.get(), s.activityLifecycleTrackerProvider.get(),
            s.flowAnalyticsTrackerProvider.get(), s.configRepositoryProvider.get(), bookingCoordinator(),
            editPrebookingViewModel())));
  }

  // ---- The offer screen's vehicle list (vehicle6b): its choice goes to the offer screen's view model.

  @Override
  public void injectOfferVehicleListFragment(
      com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment fragment) {
    // Here offerViewModel() is evaluated at injection, before the factory exists. Opening the
    // vehicle list therefore creates the offer view model in the activity's store if the offer
    // screen has not done so yet, and otherwise just fetches the stored one.
    fragment.setViewModelFactory(offers.VehicleListViewModels.factory(singleton, bookingCoordinator(), offerViewModel()));
  }

  // ---- The booking's payment authorization (payauth6): the authorization dialog and its confirmation.

  @Override
  public void injectBookingPaymentAuthorizationFragment(
      com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment fragment) {
    SingletonComponent s = singleton;
    // One in-memory booking reader is shared by the confirm, payment, abort, placed-booking and
    // authorize use cases, so all five act on the same session booking.
    app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl currentBooking =
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get());
    // Read at injection; the method references below bind to this object, so the dialog's ends go
    // to it regardless of later provider reads.
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = s.placeBookingCoordinatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<app.paymentauthorization.BookingPaymentAuthorizationViewModel>(
        () -> new app.paymentauthorization.BookingPaymentAuthorizationViewModel(
            s.application,
            new createbooking.ConfirmBookingUseCase(currentBooking, s.bookingsApiRepositoryProvider.get(), s.bookingRepositoryProvider.get()),
            new createbooking.UpdateBookingUseCase(s.bookingsApiRepositoryProvider.get()),
            new payment.ConfirmPaymentUseCase(s.paymentRepositoryProvider.get(), currentBooking, s.bookingRepositoryProvider.get()),
            new abort.AbortBookingUseCase(s.bookingsApiRepositoryProvider.get(), currentBooking, s.bookingRepositoryProvider.get()),
            new placedbooking.GetPlacedBookingUseCase(currentBooking),
            new authorization.AuthorizePaymentUseCase(currentBooking),
            // Confirmed: on to the confirmation; the user left, or dismissed an error: back to the offer.
            coordinator::goToPaymentAuthorizationConfirmed,
            coordinator::onBackFromPaymentAuthorizationPressed,
            coordinator::onBackFromPaymentAuthorizationPressed,
            continuation -> {
              // The fourth end is a Kotlin suspend function seen from Java. The extra parameter is
              // its continuation, which is left unused, and the lambda returns Unit directly after
              // calling the pre-authorization error handler, so it never suspends.
              coordinator.onBackFromPaymentAuthorizationOnPreAuthError();
              return kotlin.Unit.INSTANCE;
            },
            s.cancellationSharedMessageProvider.get())));
  }

  /** The pairing finalization: its view model lives in the activity's store (shared with its payment list). */
  @Override
  public void injectPairingFinalizationFragment(
      com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment fragment) {
    // The factory is made from the singleton alone. The finalization's payment method list reaches
    // the same view model through PairingFinalizationViewModels.shared on the activity's store.
    fragment.setViewModelFactory(app.pairing2.PairingFinalizationViewModels.factory(singleton));
  }

  /** The finalization's destination search: the address chosen becomes the paired ride's destination, then back. */
  @Override
  public void injectPairingDestinationFragment(
      com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment fragment) {
    SingletonComponent s = singleton;
    // The pairing coordinator only serves the finish lambda, which ends the screen. The search,
    // the suggestion details and the destination repository do the rest.
    app.navigation2.PairingCoordinatorImpl coordinator = s.pairingCoordinatorProvider.get();
    // One address repository backs both the autocomplete search and the suggestion details lookup,
    // so a picked suggestion is resolved through the same repository that listed it.
    app.address.AddressRepositoryImpl addressRepository = new app.address.AddressRepositoryImpl(
        new address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi.class)));
    fragment.setViewModelFactory(new ViewModelFactory<destinations.DestinationViewModel>(() ->
        new destinations.DestinationViewModel(s.application,
            new app.search.AddressAutoCompleteSearchImpl(addressRepository, s.configRepositoryProvider.get(),
                new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class)),
                new recents.RecentsNetworkDataSource(s.apiClient(recents.RecentsApi.class))),
            new app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl(addressRepository),
            () -> { coordinator.finishScreen(); return kotlin.Unit.INSTANCE; },
            new destinationsearch.DeliveryDestinationRepository(s.bookingRepositoryProvider.get()))));
    // The favourite actions model is the shared activity-store one, built with the booking
    // coordinator rather than the pairing coordinator. If it already exists in the store, that
    // instance is returned and this argument has no effect.
    fragment.setFavouriteActionsViewModel(addressFavouriteActionsViewModel(s.placeBookingCoordinatorProvider.get()));
  }

  /**
   * The finalization's payment method list: the method chosen becomes the default, the booking being made takes it
   * and the finalization (the activity's) builds its payment row again; add card and card actions go to the pairing
   * coordinator.
   */
  @Override
  public void injectPairingFinalizationPaymentMethodListBottomSheetFragment(
      com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PairingCoordinatorImpl coordinator = s.pairingCoordinatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<app.passenger.PassengerAppViewModel>(() -> {
      // Looked up inside the supplier, so the finalization's view model is found, or created with
      // the shared helper, in the activity's store when this list's model is made. The selection
      // action then reports to that instance.
      pairing.finalization.PairingFinalizationViewModelImpl finalization =
          app.pairing2.PairingFinalizationViewModels.shared(s, (ViewModelStoreOwner) activityComponent.activity);
      return new app.passenger.PassengerAppViewModel(s.application, s.flowAnalyticsTrackerProvider.get(),
          s.createCaltaRix(), s.selectedPaymentMethodRepositoryProvider.get(), s.paymentRepositoryProvider.get(),
          new app.payment.methods2.OfferPaymentMethodSelected(s.bookingRepositoryProvider.get(),
              new app.bindings.PaymentSelectedAction(finalization)),
          new app.bindings.DismissPaymentSelectorAction(coordinator),
          new app.bindings.GoToAddCreditCardAction(coordinator),
          new app.bindings.CreditCardActionsAction(coordinator),
          s.configRepositoryProvider.get());
    }));
    // The card actions model is built per call of this supplier, with its dismissal going through
    // the pairing coordinator read at injection.
    fragment.setCreditCardActionsViewModelFactory(new ViewModelFactory<app.payment.methods2.PaymentMethodDialog>(() ->
        new app.payment.methods2.PaymentMethodDialog(s.application,
            () -> { coordinator.onCreditCardActionsDismissed(); return kotlin.Unit.INSTANCE; },
            s.paymentRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get())));
  }

  // Reuses the booking screen's authorization view model for a paired ride; only the ends differ.
  @Override
  public void injectPairingPaymentAuthorizationFragment(
      com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment fragment) {
    SingletonComponent s = singleton;
    // Built once per injection and shared by the five booking use cases. The construction matches
    // the booking screen's authorization; only the coordinator and its method references differ.
    app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl currentBooking =
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get());
    app.navigation2.PairingCoordinatorImpl coordinator = s.pairingCoordinatorProvider.get();
    // The paired booking is the session's current booking: authorized as a booked ride's payment,
    // its ends going to the pairing coordinator (confirmed: on to the ride; left: out of the pairing).
    fragment.setViewModelFactory(new ViewModelFactory<app.paymentauthorization.BookingPaymentAuthorizationViewModel>(
        () -> new app.paymentauthorization.BookingPaymentAuthorizationViewModel(
            s.application,
            new createbooking.ConfirmBookingUseCase(currentBooking, s.bookingsApiRepositoryProvider.get(), s.bookingRepositoryProvider.get()),
            new createbooking.UpdateBookingUseCase(s.bookingsApiRepositoryProvider.get()),
            new payment.ConfirmPaymentUseCase(s.paymentRepositoryProvider.get(), currentBooking, s.bookingRepositoryProvider.get()),
            new abort.AbortBookingUseCase(s.bookingsApiRepositoryProvider.get(), currentBooking, s.bookingRepositoryProvider.get()),
            new placedbooking.GetPlacedBookingUseCase(currentBooking),
            new authorization.AuthorizePaymentUseCase(currentBooking),
            coordinator::onBookingConfirmed,
            coordinator::onPaymentAuthorizationDismissed,
            coordinator::onPaymentAuthorizationDismissed,
            coordinator::onPaymentAuthorizationDismissed,
            s.cancellationSharedMessageProvider.get())));
  }

  // The payment authorization's confirmation step; besides its own factory, it gets the booking
  // screen's view model from the activity's store as its flow view model.
  @Override
  public void injectPaymentAuthorizationConfirmationFragment(
      com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment fragment) {
    SingletonComponent s = singleton;
    // PaymentAuthorizationSteps.onConfirmationShown turns the booking coordinator, read when the
    // model is built, into the confirmation's single callback argument.
    fragment.setViewModelFactory(new ViewModelFactory<paymentauthorization.PaymentAuthorizationConfirmationViewModel>(
        () -> new paymentauthorization.PaymentAuthorizationConfirmationViewModel(
            s.application,
            app.paymentauthorization.PaymentAuthorizationSteps.onConfirmationShown(s.placeBookingCoordinatorProvider.get()))));
    // The flow's view model is the booking screen's (the activity's store).
    fragment.setFlowViewModel(new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity)
        .get(booking.BookingViewModel.class));
  }

  /** The offer screen (offer6): its view model lives in the activity's store (app.offer.OfferViewModels). */
  @Override
  public void injectOfferFragment(com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment fragment) {
    SingletonComponent s = singleton;
    // Sets the factory that offerViewModel() also uses. Because both come from the same factory
    // helper, the instance in the activity's store is wired the same way whichever side creates it
    // first.
    fragment.setViewModelFactory(app.offer.OfferViewModels.factory(s, s.placeBookingCoordinatorProvider.get()));
  }

  // ---- The address screens opened from the offer screen (addr6): changing an address, no coverage.

  @Override
  public void injectAddressScreen(app.addresssearch.AddressScreenBaseFragment<?> fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = s.placeBookingCoordinatorProvider.get();
    // One address repository serves search and suggestion details. Both view model branches below
    // share these objects, along with the in-memory booking reader built next.
    app.address.AddressRepositoryImpl addressRepository = new app.address.AddressRepositoryImpl(
        new address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi.class)));
    // The suggestions as typed; for a blank text the passenger's favourites and recent places.
    app.search.AddressAutoCompleteSearchImpl search = new app.search.AddressAutoCompleteSearchImpl(
        addressRepository, s.configRepositoryProvider.get(),
        new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class)),
        new recents.RecentsNetworkDataSource(s.apiClient(recents.RecentsApi.class)));
    app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl details =
        new app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl(addressRepository);
    app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl currentBooking =
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get());
    // The view model shared with the booking screen (created by BookingActivity in its store).
    fragment.setFlowViewModel(new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity)
        .get(booking.BookingViewModel.class));
    // Only two subclasses get a view model factory and favourite actions; any other
    // AddressScreenBaseFragment gets just the booking screen's view model set above.
    if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment) {
      com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment f =
          (com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment) fragment;
      // Offer address branch: the four navigation refs all capture the one booking coordinator
      // read at injection, and the view model also gets the shared search, details and booking
      // reader.
      f.setViewModelFactory(new ViewModelFactory<app.addresssearch.SearchAddressViewModelImpl>(() ->
          new app.addresssearch.SearchAddressViewModelImpl(s.application, search, details, currentBooking,
              s.bookingRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(), s.configRepositoryProvider.get(),
              new app.bindings.OfferScreenFromAddressReference(coordinator),
              new app.bindings.AddressFromOfferDismissAction(coordinator),
              new app.bindings.CreateFavouriteFromOfferAction(coordinator),
              new app.bindings.FavouriteActionsFromOfferAction(coordinator))));
      // Both branches take the activity-store favourite actions model. If the pickup sheet created
      // it first in this activity, that instance is returned and the coordinator passed here is
      // not used.
      f.setFavouriteActionsViewModel(addressFavouriteActionsViewModel(coordinator));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment) {
      com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment f =
          (com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment) fragment;
      // No-coverage branch: the same dependencies in the same order, but a different view model
      // class and different ref classes over the same coordinator.
      f.setViewModelFactory(new ViewModelFactory<app.addresssearch.AddressViewModelImpl>(() ->
          new app.addresssearch.AddressViewModelImpl(s.application, search, details, currentBooking,
              s.bookingRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(), s.configRepositoryProvider.get(),
              new app.bindings.GoToOfferScreenFromAddressRef(coordinator),
              new app.bindings.DismissAddressAndOfferRef(coordinator),
              new app.bindings.GoToCreateFavouriteOfferRef(coordinator),
              new app.bindings.GoToFavouriteActionsOfferRef(coordinator))));
      f.setFavouriteActionsViewModel(addressFavouriteActionsViewModel(coordinator));
    }
  }

  /** The favourite actions (edit, delete) of the address screens, shared with the booking screen's. */
  private HistoryFavouriteActionsViewModel addressFavouriteActionsViewModel(app.navigation2.PlaceBookingCoordinatorImpl coordinator) {
    SingletonComponent s = singleton;
    // ViewModelProvider.get by class key returns the instance already in the activity's store when
    // one exists, so the coordinator and delete use case built here only matter for the first
    // lookup in that activity. The pickup sheet's lookup uses the same key, so they share one
    // instance.
    return new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity,
        new ViewModelFactory<HistoryFavouriteActionsViewModel>(() -> PickupSheetViewModels.favouriteActionsViewModel(
            s.application,
            coordinator,
            new favourites2.DeleteFavouriteUseCaseImpl(
                new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class))),
            s.flowAnalyticsTrackerProvider.get()))).get(HistoryFavouriteActionsViewModel.class);
  }

  // ---- Ride tracking (waiti7): the pending ride screen. Its view model polls the session's booking through the
  // backend and hands on to the next ride step through the ride coordinator's refs; the host booking screen's
  // view model redraws the map for the booking.

  @Override
  public void injectPendingElnoViaFragment(
      com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    bookingrepository.BookingRepositoryImpl session = s.bookingRepositoryProvider.get();
    // session is the booking kept for the session, while bookings is the bookings API repository;
    // SessionBookingFetcher and RideStatusUseCase both take this same pair, read once at
    // injection.
    app.booking5.BookingRepositoryImpl bookings = s.bookingsApiRepositoryProvider.get();
    // The flow analytics tracker fills two parameters; pushPromptUseCase() is called inside the
    // supplier, so each view model gets its own prompt use case.
    fragment.setViewModelFactory(new ViewModelFactory<ride.tracking.PendingElnoViaViewModel>(
        () -> new ride.tracking.PendingElnoViaViewModel(
            s.application,
            new bookingsource.SessionBookingFetcher(session, bookings),
            bookings,
            s.flowAnalyticsTrackerProvider.get(),
            s.flowAnalyticsTrackerProvider.get(),
            new app.format.ContextPriceFormatter(s.application),
            new app.bindings.GoToNotificationsPermissionPromptRef(coordinator),
            pushPromptUseCase(),
            new app.bindings.BookingCancelledRef(coordinator),
            new app.bindings.EndRideFlowRef(coordinator),
            new app.bindings.UpdateElnoViaStepRef3(coordinator),
            new ridestatus.RideStatusUseCase(session, bookings),
            s.configRepositoryProvider.get(),
            new app.bindings.GoToAssigningDriverRef(coordinator),
            new app.bindings.GoToRideRatingRef(coordinator),
            new app.bindings.GoToDriverDetailsRef(coordinator))));
    // rideHostModel() runs at injection, so the booking screen's view model is looked up now
    // rather than when the ride view model is built; the pending ride screen reports to that host.
    fragment.setElnoViaViewModel(rideHostModel());
  }

  /** The driver-not-found screen (waiti7): reschedule the ride (date, time) or leave the ride flow. */
  @Override
  public void injectDriverNotFoundFragment(
      com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    bookingrepository.BookingRepositoryImpl session = s.bookingRepositoryProvider.get();
    app.booking5.BookingRepositoryImpl bookings = s.bookingsApiRepositoryProvider.get();
    // The date picker ref gets its own DateTimePickerImpl over the activity tracker, while the
    // time picker goes through the ride coordinator. A no-op string consumer fills one callback
    // slot, and the rescheduling confirmation goes to the coordinator.
    fragment.setViewModelFactory(new ViewModelFactory<elnovia.drivernotfound.DriverNotFoundViewModel>(
        () -> new elnovia.drivernotfound.DriverNotFoundViewModel(
            s.application,
            session,
            new app.date.PreBookingMaxDateProvider(s.configRepositoryProvider.get()),
            new app.bindings.GoToRideDatePickerRef(new app.navigation2.DateTimePickerImpl(s.activityLifecycleTrackerProvider.get())),
            new app.bindings.GoToRideTimePickerRef(coordinator),
            s.flowAnalyticsTrackerProvider.get(),
            new app.bindings.EndRideFlowRef(coordinator),
            new app.bindings.DriverNotFoundCoroutine(),
            new bookingsource.SessionBookingFetcher(session, bookings),
            bookings,
            s.flowAnalyticsTrackerProvider.get(),
            app.bindings.NoOpStringConsumer.INSTANCE,
            new app.format.ContextPriceFormatter(s.application),
            new app.bindings.GoToNotificationsPermissionPromptRef(coordinator),
            pushPromptUseCase(),
            new app.bindings.ConfirmReschedulingRef(coordinator),
            s.configRepositoryProvider.get())));
    // Same host model construction as the pending screen, so both screens redraw through the one
    // booking view model in the activity's store.
    fragment.setElnoViaViewModel(rideHostModel());
  }

  // ---- Ride tracking (driver7): the driver-details screen. Its view model polls the session's booking (driver,
  // vehicle, ETA, the driver's position) and shares the passenger's location; the host booking screen's view model
  // redraws the map for the booking.
  @Override
  public void injectDriverDetailsFragment(
      com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    bookingrepository.BookingRepositoryImpl session = s.bookingRepositoryProvider.get();
    app.booking5.BookingRepositoryImpl bookings = s.bookingsApiRepositoryProvider.get();
    // The share lambda passes the URL and the name on to the coordinator. PassengerLocationSender
    // combines the location provider, the bookings API repository and the singleton's Retrofit
    // module, all read when the supplier runs.
    fragment.setViewModelFactory(new ViewModelFactory<app.elnovia.driverdetails.DriverDetailsViewModel>(
        () -> new app.elnovia.driverdetails.DriverDetailsViewModel(
            s.application,
            new bookingsource.SessionBookingFetcher(session, bookings),
            bookings,
            s.flowAnalyticsTrackerProvider.get(),
            s.flowAnalyticsTrackerProvider.get(),
            new app.format.ContextPriceFormatter(s.application),
            new app.bindings.GoToNotificationsPermissionPromptRef(coordinator),
            pushPromptUseCase(),
            new app.bindings.DriverCancellationReasonsAction(coordinator),
            new app.bindings.EndRideFlowRef(coordinator),
            new app.bindings.UpdateElnoViaStepRef3(coordinator),
            s.configRepositoryProvider.get(),
            new app.bindings.GoToCallRef(coordinator),
            (url, name) -> { coordinator.goToShare(url, name); return kotlin.Unit.INSTANCE; },
            new app.elnovia.driverdetails.PassengerLocationSender(s.locationProviderProvider.get(), bookings,
                SingletonComponent.retrofitModule(s)),
            new app.bindings.GoToSetTipRef(coordinator))));
    // Unlike the other ride screens, the shared model here takes the activity itself as well as
    // the host model.
    fragment.setSharedViewModel(new driverinfo.DriverDetailsHostModel(rideHostModel(), activityComponent.activity));
  }

  // ---- Ride tracking (cancel7): the cancellation reason sheets of the ride screens (waiting confirmation, assigning
  // driver, driver details: the reason list and the custom reason). They send the reason for the cancelled booking
  // (POST v1/bookings/{id}/cancellation-reason) and end the ride flow through the ride coordinator's refs.

  /** Whether the ride screens ask for the notification permission, as each ride view model is given it. */
  private pushpermission.RequestCustomPushNotificationsPromptUseCaseImpl pushPromptUseCase() {
    // Builds a new prompt use case on each call, from a permission requester over the activity
    // tracker and the device info. Every ride screen's supplier calls it, so each ride view model
    // gets its own.
    return new pushpermission.RequestCustomPushNotificationsPromptUseCaseImpl(
        new permission.PermissionRequesterImpl(singleton.activityLifecycleTrackerProvider.get()),
        new device.AndroidDeviceInfo());
  }

  /** The ride screens' host: the booking screen's view model, which redraws the map for the ride. */
  private pendingride.ElnoViaHostModel rideHostModel() {
    // Builds a new wrapper on each call, but the wrapped booking view model is the single instance
    // in the activity's store, so every wrapper drives the same booking screen.
    return new pendingride.ElnoViaHostModel(
        new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity).get(booking.BookingViewModel.class));
  }

  private app.delivery2.DeliveryNoteSubmitterImpl cancellationReasonSubmitter() {
    // Builds a new submitter over the cancellation reason API on each call. Every reason sheet
    // below, including the history ones, gets its own, but all of them send through the same API
    // interface.
    return new app.delivery2.DeliveryNoteSubmitterImpl(new cancellationreason.CancellationReasonRepositoryImpl(
        singleton.apiClient(cancellationreason.CancellationReasonApi.class)));
  }

  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation
      .WaitingConfirmationCancellationReasonListBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    // The list sheet's ends: EndCallFromAddressRef and the custom reason ref capture the
    // coordinator read at injection. The reasons come from a new CancelReasonsSourceImpl per view
    // model.
    fragment.setViewModelFactory(new ViewModelFactory<cancellationreasons.WaitingConfirmationCancellationReasonListViewModel>(
        () -> new cancellationreasons.WaitingConfirmationCancellationReasonListViewModel(s.application,
            new app.bindings.EndCallFromAddressRef(coordinator),
            new app.bindings.GoToWaitingConfirmationCustomCancellationReasonRef(coordinator),
            new cancellation.CancelReasonsSourceImpl(), s.flowAnalyticsTrackerProvider.get(),
            cancellationReasonSubmitter())));
  }

  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation
      .WaitingConfirmationCustomCancellationReasonBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    // The custom reason sheet has no reason source; it takes a ResourceProvider instead and ends
    // through EndCallFromRideRef.
    fragment.setViewModelFactory(new ViewModelFactory<cancellationreasons.WaitingConfirmationCustomCancellationReasonViewModel>(
        () -> new cancellationreasons.WaitingConfirmationCustomCancellationReasonViewModel(s.application,
            new app.bindings.EndCallFromRideRef(coordinator), new resources.ResourceProvider(s.application),
            s.flowAnalyticsTrackerProvider.get(), cancellationReasonSubmitter())));
  }

  @Override
  public void injectAssigningDriverCancellationReasonListFragment(
      com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver
          .AssigningDriverCancellationReasonListBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    // Same shape as the waiting-confirmation list; its end goes through EndBookingRef and its
    // custom reason through the assigning-driver ref.
    fragment.setViewModelFactory(new ViewModelFactory<assigningdriver.AssigningDriverCancellationReasonListViewModel>(
        () -> new assigningdriver.AssigningDriverCancellationReasonListViewModel(s.application,
            new app.bindings.EndBookingRef(coordinator),
            new app.bindings.GoToAssigningDriverCustomCancellationReasonRef(coordinator),
            new cancellation.CancelReasonsSourceImpl(), s.flowAnalyticsTrackerProvider.get(),
            cancellationReasonSubmitter())));
  }

  @Override
  public void injectAssigningDriverCustomCancellationReasonFragment(
      com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver
          .AssigningDriverCustomCancellationReasonBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<assigningdriver.AssigningDriverCustomCancellationReasonViewModel>(
        () -> new assigningdriver.AssigningDriverCustomCancellationReasonViewModel(s.application,
            new app.bindings.EndBookingRef(coordinator), new resources.ResourceProvider(s.application),
            s.flowAnalyticsTrackerProvider.get(), cancellationReasonSubmitter())));
  }

  @Override
  public void injectDriverDetailsCancellationReasonListFragment(
      com.belronex.passengerapp.presentation.screens.booking.cancellationreasons
          .DriverDetailsCancellationReasonListBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    // Unlike the waiting and assigning sheets, the driver-details sheets also receive a reader of
    // the in-memory booking.
    fragment.setViewModelFactory(new ViewModelFactory<app.presentation.cancellation.DriverDetailsCancellationReasonListViewModel>(
        () -> new app.presentation.cancellation.DriverDetailsCancellationReasonListViewModel(s.application,
            new app.bindings.EndBookingAction(coordinator), new cancellation.CancelReasonsSourceImpl(),
            new app.bindings.CustomCancellationReasonAction(coordinator),
            new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get()),
            s.flowAnalyticsTrackerProvider.get(), cancellationReasonSubmitter())));
  }

  @Override
  public void injectDriverDetailsCustomCancellationReasonFragment(
      com.belronex.passengerapp.presentation.screens.booking.cancellationreasons
          .DriverDetailsCustomCancellationReasonBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<app.presentation.cancellation.DriverDetailsCustomCancellationReasonViewModel>(
        () -> new app.presentation.cancellation.DriverDetailsCustomCancellationReasonViewModel(s.application,
            new app.bindings.EndBookingHandler(coordinator), new resources.ResourceProvider(s.application),
            new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get()),
            s.flowAnalyticsTrackerProvider.get(), cancellationReasonSubmitter())));
  }

  // ---- The prebooking confirmation (prebookconf8): the prebooking's details, edit, add to calendar; closes through the
  // booking coordinator.
  @Override
  public void injectPrebookingConfirmationFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation
          .PrebookingConfirmationFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = s.placeBookingCoordinatorProvider.get();
    // The time here uses a fixed HH:mm pattern in the default locale, so a 2:05 PM pickup shows as
    // 14:05 whatever the device's 12- or 24-hour preference. This differs from the date sheets'
    // localized short style.
    fragment.setViewModelFactory(new ViewModelFactory<app.actions.PrebookingConfirmationViewModel>(
        () -> new app.actions.PrebookingConfirmationViewModel(s.application,
            new app.format.MonthDayDateFormatter(s.application),
            date -> date.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm", java.util.Locale.getDefault())),
            new app.format.ContextPriceFormatter(s.application), s.bookingRepositoryProvider.get(),
            new app.bindings.GoToEditPrebookingAction(coordinator), new app.bindings.AddToCalendarEmAction(coordinator),
            new app.bindings.BookingConfirmationDismissedAction(coordinator),
            new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get()),
            new fare.FareFetcherProvider(s.fareStoreProvider.get()), s.flowAnalyticsTrackerProvider.get(),
            s.configRepositoryProvider.get())));
    // The host model wraps the booking screen's view model, taken from the activity's store at
    // injection.
    fragment.setSharedViewModel(new confirmation.PrebookingHostModel(
        new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity).get(booking.BookingViewModel.class)));
  }

  // ---- The edit-prebooking screen (editprebook8): the placed prebooking in memory, saved with PUT request + PUT confirm.
  @Override
  public void injectConfirmationFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = s.placeBookingCoordinatorProvider.get();
    // The fragment receives the same factory helper editPrebookingViewModel() uses; with the
    // fragment keeping its model in the activity's store, the edit screen's sheets resolve the
    // instance created here.
    fragment.setViewModelFactory(app.booking.prebooking.PrebookingScreenViewModels.factory(s, coordinator));
    // This shared factory builds nothing new: it returns the booking view model already in the
    // activity's store, so it yields the booking screen's instance whatever store it is used with.
    fragment.setSharedViewModelFactory(new ViewModelFactory<booking.BookingViewModel>(
        () -> new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity).get(booking.BookingViewModel.class)));
  }

  // ---- The prebooking confirmation's cancellation reasons (prebookconf8): both close through the booking coordinator.
  @Override
  public void injectPrebookingConfirmationCancellationReasonListFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason
          .PrebookingConfirmationCancellationReasonListBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = s.placeBookingCoordinatorProvider.get();
    // Both prebooking reason sheets close through the booking coordinator read at injection, and
    // each view model gets a new submitter and reason source.
    fragment.setViewModelFactory(new ViewModelFactory<app.booking.cancellationreason.PrebookingConfirmationCancellationReasonListViewModel>(
        () -> new app.booking.cancellationreason.PrebookingConfirmationCancellationReasonListViewModel(s.application,
            new app.bindings.BookingConfirmationDismissReference(coordinator),
            new app.bindings.CustomCancellationReasonReference(coordinator), new cancellation.CancelReasonsSourceImpl(),
            s.flowAnalyticsTrackerProvider.get(), cancellationReasonSubmitter())));
  }

  @Override
  public void injectPrebookingConfirmationCustomCancellationReasonFragment(
      com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason
          .PrebookingConfirmationCustomCancellationReasonBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = s.placeBookingCoordinatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<app.booking.cancellationreason.PrebookingConfirmationCustomCancellationReasonViewModel>(
        () -> new app.booking.cancellationreason.PrebookingConfirmationCustomCancellationReasonViewModel(s.application,
            new app.bindings.BookingConfirmationDismissAction(coordinator), new resources.ResourceProvider(s.application),
            s.flowAnalyticsTrackerProvider.get(), cancellationReasonSubmitter())));
  }

  // ---- The history's planned rides (histedit9): the edit screen, its date sheet, and the cancellation reasons after a
  // cancel from it; all navigate through the history coordinator. The edit view model lives in the activity's store
  // (BasePreBookingFragment), so the date sheet changes the same instance.
  private app.history.prebook.PrebookingActionsViewModel historyEditPrebookingViewModel() {
    // Looks up the history edit screen's view model in the activity's store, with a factory made
    // from the history coordinator. The edit fragment's factory below comes from the same helper,
    // so the sheets and the edit screen reach one instance.
    return new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity,
        app.history.prebook.PrebookingActionsViewModels.factory(singleton, singleton.historyCoordinatorProvider.get()))
        .get(app.history.prebook.PrebookingActionsViewModel.class);
  }

  @Override
  public void inject(com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingFragment fragment) {
    // Reads the history coordinator at injection and gives the edit fragment the same factory the
    // sheets use for their store lookup.
    fragment.setViewModelFactory(app.history.prebook.PrebookingActionsViewModels.factory(singleton, singleton.historyCoordinatorProvider.get()));
  }

  /** The edit screen's flight details sheet (histedit9): the planned ride's flight; closes through the history coordinator. */
  @Override
  public void inject(com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingCaltaRixFragment fragment) {
    app.history.HistoryCoordinatorImpl coordinator = singleton.historyCoordinatorProvider.get();
    // HistoryEditFlightSheet.create receives the coordinator read at injection and the edit view
    // model, which is looked up when the supplier runs.
    fragment.setViewModelFactory(new ViewModelFactory<app.history.prebook.PrebookingDetailsViewModel>(
        () -> app.history.prebook.HistoryEditFlightSheet.create(singleton, coordinator, historyEditPrebookingViewModel())));
  }

  /** The edit screen's vehicle list (histedit9): the offer chosen goes on the planned ride; closes through the history coordinator. */
  @Override
  public void injectHistoryEditPrebookingVehicleListFragment(
      com.belronex.passengerapp.presentation.screens.history.presentation.garsadex.HistoryEditPrebookingVehicleListFragment fragment) {
    app.history.HistoryCoordinatorImpl coordinator = singleton.historyCoordinatorProvider.get();
    // As with the flight sheet, the history edit view model is resolved inside the supplier rather
    // than at injection.
    fragment.setViewModelFactory(new ViewModelFactory<selritec.HistoryEditPrebookingVehicleListViewModel>(
        () -> app.history.prebook.HistoryEditVehicleList.create(singleton, coordinator, historyEditPrebookingViewModel())));
  }

  @Override
  public void inject(com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingDateFragment fragment) {
    SingletonComponent s = singleton;
    app.history.HistoryCoordinatorImpl coordinator = s.historyCoordinatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<app.history.prebook.PreBookDateTimePickerViewModel>(() -> {
      // Same wiring as the offer and edit-prebooking date sheets, except that the pickers use the
      // history coordinator and the choice goes to the history edit view model.
      app.date.PreBookingMaxDateProvider maxDate = new app.date.PreBookingMaxDateProvider(s.configRepositoryProvider.get());
      return new app.history.prebook.PreBookDateTimePickerViewModel(
          s.application,
          new app.format.OfferDateFormatter(s.application),
          date -> date.format(java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)),
          new app.bindings.GoToDatePickerAction(coordinator),
          new app.bindings.CalendarTimePickerAction(coordinator),
          new app.booking7.BookingDateUseCaseImpl(
              new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get())),
          maxDate,
          new validation.ConfigStore(s.bookingRepositoryProvider.get(), maxDate),
          s.flowAnalyticsTrackerProvider.get(),
          new app.bindings.DateSelectedAction(historyEditPrebookingViewModel()),
          // The sheet closes (navigate up: back on the edit screen).
          () -> { coordinator.showEditDate(); return kotlin.Unit.INSTANCE; });
    }));
  }

  @Override
  public void injectGarsaDexCancellationReasonListFragment(
      com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason.GarsaDexCancellationReasonListBottomSheetFragment fragment) {
    // The list factory comes from GarsaDexViewModels; the submitter is made here at injection, not
    // per view model.
    fragment.setViewModelFactory(garsadex.GarsaDexViewModels.listFactory(singleton, singleton.historyCoordinatorProvider.get(),
        cancellationReasonSubmitter()));
  }

  @Override
  public void injectGarsaDexCustomCancellationReasonFragment(
      com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason.GarsaDexCustomCancellationReasonBottomSheetFragment fragment) {
    // The arguments may be absent. With no bundle the booking id is null, and Bundle.getString
    // also returns null when the key is missing, so the custom factory must cope with a null id.
    android.os.Bundle args = fragment.getArguments();
    fragment.setViewModelFactory(garsadex.GarsaDexViewModels.customFactory(singleton, singleton.historyCoordinatorProvider.get(),
        cancellationReasonSubmitter(), args != null ? args.getString("bookingId") : null));
  }

  // ---- After the ride (rating7): the ride's rating sheet (stars, feedback tags, comment: POST
  // v1/ratings/bookings/{id}) and the store-rating prompt it may open; both close through the ride coordinator.
  @Override
  public void injectElnoViaRatingFragment(
      com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    // One ratings network source backs both the rating sender and the feedback repository.
    app.rating.RatingRepository ratingsSource =
        new ratings.datasource.RatingsNetworkDataSource(s.apiClient(ratings.datasource.RatingsApi.class));
    // pickupViewModelUnder(fragment) runs inside the supplier, so the pickup sheet must be in the
    // same fragment manager when the rating model is built; otherwise the IllegalStateException
    // aborts the creation.
    fragment.setViewModelFactory(new ViewModelFactory<rating2.ElnoViaRatingViewModel>(
        () -> new rating2.ElnoViaRatingViewModel(
            s.application,
            new sendrating.RatingRepository(ratingsSource),
            new validators.CommentValidator(),
            rating.RatingScreens.promptRepository(s.application, s.fixedPreferenceStoreProvider.get()),
            new feedback.FeedbackRepository(ratingsSource),
            new ratingstore.RatingStore(s.fixedPreferenceStoreProvider.get(), pickupViewModelUnder(fragment)),
            new app.bindings.EndFlowSuspendAction(coordinator),
            new app.bindings.EndFlowSuspendCallback(coordinator),
            new app.bindings.StoreRatingPromptReference(coordinator),
            new bookingsource.SessionBookingFetcher(s.bookingRepositoryProvider.get(), s.bookingsApiRepositoryProvider.get()),
            s.flowAnalyticsTrackerProvider.get())));
  }

  /** A booking's rating sheet (from the pickup sheet's rating banner); its refresh goes to the pickup sheet's model. */
  @Override
  public void injectBookingRatingFragment(
      com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceBookingCoordinatorImpl coordinator = s.placeBookingCoordinatorProvider.get();
    app.rating.RatingRepository ratingsSource =
        new ratings.datasource.RatingsNetworkDataSource(s.apiClient(ratings.datasource.RatingsApi.class));
    // Here RatingStore gets null in place of a pickup model, and the booking is read by
    // GetBookingUseCaseImpl from the bookings API instead of the session fetcher the ride rating
    // uses.
    fragment.setViewModelFactory(new ViewModelFactory<rating2.BookingRatingViewModel>(
        () -> new rating2.BookingRatingViewModel(
            s.application,
            new sendrating.RatingRepository(ratingsSource),
            new validators.CommentValidator(),
            rating.RatingScreens.promptRepository(s.application, s.fixedPreferenceStoreProvider.get()),
            new feedback.FeedbackRepository(ratingsSource),
            new ratingstore.RatingStore(s.fixedPreferenceStoreProvider.get(), null),
            new app.bindings.RatingDismissedAction(coordinator),
            new app.bindings.RefreshAction(pickupViewModelUnder(fragment)),
            new app.bindings.StoreRatingPromptAction(coordinator),
            new bookings.GetBookingUseCaseImpl(s.bookingsApiRepositoryProvider.get()),
            s.flowAnalyticsTrackerProvider.get())));
  }

  /** The pickup sheet's model (it lives in PickupAddressViewModel) of the sheet under [fragment] in the booking graph. */
  private static app.pickup.PickupViewModel pickupViewModelUnder(androidx.fragment.app.Fragment fragment) {
    // Scans only the fragments of the given fragment's parent FragmentManager, in list order, and
    // takes the first PickupAddressFragment; child fragments of those siblings are not searched.
    for (androidx.fragment.app.Fragment f : fragment.getParentFragmentManager().getFragments()) {
      if (f instanceof PickupAddressFragment) return ((PickupAddressFragment) f).getViewModel().pickupViewModel;
    }
    // With no pickup sheet among them this throws; neither caller catches it, so the view model
    // creation fails instead of receiving null.
    throw new IllegalStateException("No pickup sheet under " + fragment);
  }

  /** The notification permission prompt over a ride waiting for its driver (svc10): allow asks the system, later closes it. */
  @Override
  public void injectBookingNotificationPermissionDialogFragment(
      com.belronex.passengerapp.presentation.screens.notificationpermissiondialog.BookingNotificationPermissionDialogFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    // One requester serves both the NotificationPermissionRequest wrapper and the view model's own
    // argument, so both act through the same tracker-bound object.
    permission.PermissionRequesterImpl requester = new permission.PermissionRequesterImpl(s.activityLifecycleTrackerProvider.get());
    fragment.setViewModelFactory(new ViewModelFactory<notificationpermission.NotificationPermissionViewModelDefault>(
        () -> new notificationpermission.NotificationPermissionViewModelDefault(
            s.application,
            new app.permission.NotificationPermissionRequest(requester),
            requester,
            s.flowAnalyticsTrackerProvider.get(),
            new app.bindings.DismissNotificationsPermissionPromptRef(coordinator),
            new app.bindings.GoToNotificationSettingsRef(coordinator))));
  }

  @Override
  public void injectBookingPlayStoreRatingDialogFragment(
      com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment fragment) {
    SingletonComponent s = singleton;
    // The prompt repository is built by RatingScreens.promptRepository with the same arguments as
    // in both rating sheets; the store link goes through the ride coordinator, read when the
    // supplier runs.
    fragment.setViewModelFactory(new ViewModelFactory<rating2.DefaultRatingViewModel>(
        () -> new rating2.DefaultRatingViewModel(
            s.application,
            rating.RatingScreens.promptRepository(s.application, s.fixedPreferenceStoreProvider.get()),
            new app.bindings.GoToStoreRef(s.elnoViaCoordinatorProvider.get()),
            s.flowAnalyticsTrackerProvider.get())));
  }

  /** The ride's call sheet (driver7): call the driver (the booking's phone) or support; both open the dialer. */
  @Override
  public void injectElnoViaCallBottomSheetFragment(
      com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    // CallBookingSource reads the booking through a session fetcher; the support and driver calls
    // are method references to the coordinator read at injection.
    fragment.setViewModelFactory(new ViewModelFactory<elnovia.call.ElnoViaCallViewModel>(
        () -> new elnovia.call.ElnoViaCallViewModel(
            s.application,
            new elnovia.call.CallBookingSource(new bookingsource.SessionBookingFetcher(
                s.bookingRepositoryProvider.get(), s.bookingsApiRepositoryProvider.get())),
            s.flowAnalyticsTrackerProvider.get(),
            coordinator::callSupport,
            coordinator::callDriver,
            new app.bindings.OnCallDismissedRef(coordinator))));
  }

  // ---- The tips screen (tips7; side menu -> Tips): the default tip menu and the custom tip menu. The default tip is the
  // passenger's user setting on the backend (SingletonComponent.userSettingsRepositoryProvider); both menus move on
  // through the tips navigator.

  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment fragment) {
    SingletonComponent s = singleton;
    usersettings.UserSettingsRepositoryImpl settings = s.userSettingsRepositoryProvider.get();
    // One limit validator is shared by the percentage and currency converters, and both converters
    // also read the same user settings repository that the default tip fetcher uses.
    app.payment.AmountLimitValidator limits = new app.payment.AmountLimitValidator(s.application);
    app.tips2.TipsNavigatorImpl navigator = s.tipsNavigatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<settip.SetDefaultTipMenuViewModel>(
        () -> new settip.SetDefaultTipMenuViewModel(
            s.application,
            new app.tip.DefaultTipFetcher(settings),
            new app.tip.options.TipAmountProvider(),
            new app.format.TipPriceFormatter(),
            new app.format.ContextPercentFormatter(s.application),
            new app.monetary.PercentageAmountConverter(limits, settings),
            new app.monetary.CurrencyAmountConverter(limits, settings),
            s.configRepositoryProvider.get(),
            s.flowAnalyticsTrackerProvider.get(),
            new app.bindings.DefaultTipSaveReference(navigator),
            new app.bindings.DefaultTipDismissReference(navigator))));
  }

  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment fragment) {
    SingletonComponent s = singleton;
    usersettings.UserSettingsRepositoryImpl settings = s.userSettingsRepositoryProvider.get();
    app.payment.AmountLimitValidator limits = new app.payment.AmountLimitValidator(s.application);
    // The custom menu adds percentage and amount input formatters, and it receives the limits
    // directly as well as through both converters.
    fragment.setViewModelFactory(new ViewModelFactory<settip.SetCustomTipMenuViewModel>(
        () -> new settip.SetCustomTipMenuViewModel(
            s.application,
            new app.tip.DefaultTipFetcher(settings),
            new app.monetary.PercentageAmountConverter(limits, settings),
            new app.monetary.CurrencyAmountConverter(limits, settings),
            new settip.TipPercentageInputFormatter(),
            new settip.TipAmountInputFormatter(),
            limits,
            s.flowAnalyticsTrackerProvider.get(),
            s.configRepositoryProvider.get(),
            new app.bindings.CustomTipDismissReference(s.tipsNavigatorProvider.get()))));
  }

  /** The in-ride tip sheet (tip7): the booking's tip, saved through PUT v1/bookings/{id}/tip; closes via the coordinator. */
  @Override
  public void injectTipBottomSheetFragment(
      com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl currentBooking =
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get());
    // The limit validator and the in-memory booking reader are shared by the percentage and
    // currency tip updates, both of which go through the bookings API repository.
    app.payment.AmountLimitValidator limits = new app.payment.AmountLimitValidator(s.application);
    fragment.setViewModelFactory(new ViewModelFactory<app.hilt.tip.SetTipBookingViewModel>(
        () -> new app.hilt.tip.SetTipBookingViewModel(
            s.application,
            new app.galrevel.GalreVelUseCase(currentBooking),
            new app.tip2.UpdateBookingPercentageTipUseCase(limits, s.bookingsApiRepositoryProvider.get(), currentBooking),
            new app.tip2.UpdateBookingCurrencyTipUseCase(limits, s.bookingsApiRepositoryProvider.get(), currentBooking),
            new settip.TipPercentageInputFormatter(),
            new settip.TipAmountInputFormatter(),
            limits,
            s.flowAnalyticsTrackerProvider.get(),
            s.configRepositoryProvider.get(),
            new app.bindings.SetTipDismissedAction(s.elnoViaCoordinatorProvider.get()))));
  }

  // ---- Ride tracking (tip7): the post-trip tip screen (trip summary with the fees, tips offered, a custom tip, sent
  // as POST v1/bookings/{id}/tip-payment). Closing it or a paid tip moves the ride on to its rating.
  @Override
  public void injectDalleLorTripFragment(
      com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    app.booking5.BookingRepositoryImpl bookings = s.bookingsApiRepositoryProvider.get();
    // Two TipPostTripDoneRef instances over the same coordinator, and two tracker reads, fill
    // separate parameters. The session fetcher and GetBookingUseCaseImpl both use the one API
    // repository read at injection.
    fragment.setViewModelFactory(new ViewModelFactory<app.ride.tipselection.DalleLorTripViewModel>(
        () -> new app.ride.tipselection.DalleLorTripViewModel(
            s.application,
            s.flowAnalyticsTrackerProvider.get(),
            new app.bindings.DalleLorTripModelCoroutine2(),
            new app.bindings.TipPostTripDoneRef(coordinator),
            s.flowAnalyticsTrackerProvider.get(),
            new app.bindings.TipPostTripDoneRef(coordinator),
            new bookingsource.SessionBookingFetcher(s.bookingRepositoryProvider.get(), bookings),
            bookings,
            new app.format.TipPriceFormatter(),
            new app.format.ContextPercentFormatter(s.application),
            new app.format.OfferDateFormatter(s.application),
            new app.bindings.DalleLorTripModelCoroutine3(),
            pushPromptUseCase(),
            new paymentmethod2.PaymentMethodFormatterImpl(s.activityLifecycleTrackerProvider.get()),
            new googlepay.GooglePayProcessorImpl(s.manageBookingDataSourceProvider.get()),
            s.activityFlowNavigatorProvider.get(),
            new app.fees.FeeMessageFactory(s.application),
            new bookings.GetBookingUseCaseImpl(bookings),
            s.fixedPreferenceStoreProvider.get(),
            new paymentmethod.CreateStripeNativePaymentMethodUseCase(s.paymentMethodCreator()),
            s.configRepositoryProvider.get(),
            new app.di.DensityUtils())));
  }

  // ---- Ride tracking (assign7): the assigning driver screen. Its view model polls the session's booking, shows the
  // wait (short: animated messages; long: trip details and fees), the live location sharing prompt, and hands on to
  // the next ride step (or the assigning driver cancellation reasons) through the ride coordinator's refs.

  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.ElnoViaCoordinatorImpl coordinator = s.elnoViaCoordinatorProvider.get();
    bookingrepository.BookingRepositoryImpl session = s.bookingRepositoryProvider.get();
    app.booking5.BookingRepositoryImpl bookings = s.bookingsApiRepositoryProvider.get();
    // One price formatter serves both the view model and the fees and surcharges use case, so both
    // show prices in the same form.
    app.format.ContextPriceFormatter priceFormatter = new app.format.ContextPriceFormatter(s.application);
    fragment.setViewModelFactory(new ViewModelFactory<app.tormetor.AssigningDriverViewModel>(
        () -> new app.tormetor.AssigningDriverViewModel(
            s.application,
            new bookingsource.SessionBookingFetcher(session, bookings),
            bookings,
            s.flowAnalyticsTrackerProvider.get(),
            new app.format.MonthDayDateFormatter(s.application),
            new app.format.DateTimeTextFormatter(s.application),
            priceFormatter,
            new app.bindings.GoToAssigningDriverCancellationReasonsRef(coordinator),
            new app.bindings.EndBookingRef(coordinator),
            new app.bindings.UpdateElnoViaStepRef3(coordinator),
            new app.bindings.GoToNotificationsPermissionPromptRef(coordinator),
            pushPromptUseCase(),
            new fare.FareFetcherProvider(s.fareStoreProvider.get()),
            s.flowAnalyticsTrackerProvider.get(),
            new fees.GetFeesAndSurchargesUseCaseImpl(s.application, priceFormatter, s.configRepositoryProvider.get()),
            s.configRepositoryProvider.get(),
            new app.bindings.GoToCallRef(coordinator),
            SingletonComponent.retrofitModule(s))));
    // The flow's view model is the booking screen's (the activity's store); the ride screens report to it.
    booking.BookingViewModel host =
        new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity).get(booking.BookingViewModel.class);
    // host is looked up once and used both as the flow view model and, wrapped, as the shared
    // model, so the two refer to the same booking view model.
    fragment.setFlowViewModel(host);
    fragment.setSharedViewModel(new pendingride.ElnoViaHostModel(host));
  }

  /** The delivery order form (delivery8): its view model in the activity's store, navigating through the delivery coordinator. */
  @Override
  public void injectDeliveryOrderFragment(
      com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment fragment) {
    SingletonComponent s = singleton;
    // Gives the order form the same factory helper deliveryOrderViewModel() uses, so the date,
    // address and payment sheets reach the form's model.
    fragment.setViewModelFactory(app.delivery3.DeliveryOrderViewModels.factory(s, s.placeDeliveryCoordinatorProvider.get()));
  }

  /** The delivery order form's view model, shared through the activity's store by the form and its sheets. */
  private app.delivery3.DeliveryOrderViewModelImpl deliveryOrderViewModel() {
    SingletonComponent s = singleton;
    // The first lookup in the activity creates the form's view model with the delivery
    // coordinator; later lookups, from any sheet, return it without using the factory.
    return new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity,
        app.delivery3.DeliveryOrderViewModels.factory(s, s.placeDeliveryCoordinatorProvider.get()))
        .get(app.delivery3.DeliveryOrderViewModelImpl.class);
  }

  /**
   * The delivery's address searches: the address chosen becomes the pickup or the drop-off of the booking being made,
   * then the order form (the activity's view model) reads it again.
   */
  /**
   * Adding a favourite (favadd9), in the manage-favourites flow (side menu -> Favourites -> add) and in the
   * add-favourite flow (the booking screen's add favourite): the address search, then the confirm screen that saves
   * the favourite at the backend (POST v1/favorites).
   */
  @Override
  public void injectFavouriteFlowFragment(androidx.fragment.app.Fragment fragment) {
    SingletonComponent s = singleton;
    app.address.AddressRepositoryImpl addressRepository = new app.address.AddressRepositoryImpl(
        new address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi.class)));
    // One favourites source is shared by the autocomplete search and CreateFavouriteUseCaseImpl.
    favourites3.FavouritesNetworkDataSource favourites =
        new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class));
    app.search.AddressAutoCompleteSearchImpl search = new app.search.AddressAutoCompleteSearchImpl(
        addressRepository, s.configRepositoryProvider.get(), favourites,
        new recents.RecentsNetworkDataSource(s.apiClient(recents.RecentsApi.class)));
    app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl details =
        new app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl(addressRepository);
    ij.AuthRepository navigationParams = new ij.AuthRepository(s.activityLifecycleTrackerProvider.get());
    // The same validator instance goes into the create use case and into both confirm screens'
    // view models.
    app.validation.FavouriteNameValidator nameValidator = new app.validation.FavouriteNameValidator();
    app.favourite.usecase.CreateFavouriteUseCaseImpl createFavourite =
        new app.favourite.usecase.CreateFavouriteUseCaseImpl(favourites, nameValidator);
    // Both navigators are read at injection, whichever branch runs: the manage flow uses the
    // first, the add flow the second.
    app.favourites.navigation.ManageFavouritesNavigator manage = s.manageFavouritesNavigatorProvider.get();
    app.favourites.navigation.AddFavouriteNavigator add = s.addFavouriteNavigatorProvider.get();
    // Dispatch by concrete fragment type, covering two manage-flow screens and two add-flow
    // screens. Any other fragment gets no factory, although the shared objects above are still
    // built.
    if (fragment instanceof com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment) {
      ((com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment) fragment)
          .setViewModelFactory(new ViewModelFactory<app.favourites.flow.ManageFavouritesAddressViewModelFactory>(() ->
              new app.favourites.flow.ManageFavouritesAddressViewModelFactory(s.application, navigationParams, search, details,
                  new app.bindings.DismissFavouriteRef1(manage), s.flowAnalyticsTrackerProvider.get(),
                  new app.bindings.GoToConfirmFavouriteRef2(manage))));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowConfirmFavouriteFragment) {
      ((com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowConfirmFavouriteFragment) fragment)
          .setViewModelFactory(new ViewModelFactory<app.favourites.flow.ManageFavouritesViewModelFactory>(() ->
              new app.favourites.flow.ManageFavouritesViewModelFactory(s.application, createFavourite,
                  new app.bindings.OnBackFromConfirmFavouriteRef2(manage), new app.bindings.DismissFavouriteRef3(manage),
                  s.flowAnalyticsTrackerProvider.get(), nameValidator)));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment) {
      ((com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment) fragment)
          .setViewModelFactory(new ViewModelFactory<app.favourites.flow.AddFavouriteAddressViewModelFactory>(() ->
              new app.favourites.flow.AddFavouriteAddressViewModelFactory(s.application, navigationParams, search, details,
                  new app.bindings.DismissAction(add), s.flowAnalyticsTrackerProvider.get(),
                  new app.bindings.GoToConfirmFavouriteRef(add))));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowConfirmFavouriteFragment) {
      ((com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowConfirmFavouriteFragment) fragment)
          .setViewModelFactory(new ViewModelFactory<app.favourites.flow.AddFavouriteViewModelFactory>(() ->
              new app.favourites.flow.AddFavouriteViewModelFactory(s.application, createFavourite,
                  new app.bindings.OnBackFromConfirmFavouriteRef(add), new app.bindings.DismissFavouriteConfirmRef(add),
                  s.flowAnalyticsTrackerProvider.get(), nameValidator)));
    }
  }

  @Override
  public void injectSearchAddressFragment(addresssearch.SearchAddressFragment<?> fragment) {
    SingletonComponent s = singleton;
    // The delivery coordinator serves only the two delivery branches; the prebooking branches read
    // the booking coordinator, and the history branches the history coordinator, inside their own
    // branch.
    app.navigation2.PlaceDeliveryCoordinatorImpl coordinator = s.placeDeliveryCoordinatorProvider.get();
    app.address.AddressRepositoryImpl addressRepository = new app.address.AddressRepositoryImpl(
        new address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi.class)));
    app.search.AddressAutoCompleteSearchImpl search = new app.search.AddressAutoCompleteSearchImpl(
        addressRepository, s.configRepositoryProvider.get(),
        new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class)),
        new recents.RecentsNetworkDataSource(s.apiClient(recents.RecentsApi.class)));
    app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl details =
        new app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl(addressRepository);
    // Seven subclasses are told apart here. The search and suggestion details above are shared by
    // all of them, and a fragment of any other type gets nothing.
    if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment) {
      com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment f =
          (com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment) fragment;
      // The pickup set action reports to the delivery form's view model, which is looked up when
      // the supplier runs, after the choice passes through DeliveryPickupRepository.
      f.setViewModelFactory(new ViewModelFactory<app.addresssearch.DeliveryPickupSearchViewModel>(() ->
          new app.addresssearch.DeliveryPickupSearchViewModel(s.application, search, details,
              new app.bindings.DeliveryPickupDismissAction(coordinator),
              new app.bindings.DeliveryPickupCreateFavouriteRef(coordinator),
              new app.bindings.DeliveryPickupFavouriteActionsRef(coordinator),
              s.flowAnalyticsTrackerProvider.get(),
              new app.delivery3.DeliveryPickupRepository(s.bookingRepositoryProvider.get()),
              new app.bindings.DeliveryPickupSetAction(deliveryOrderViewModel()))));
      // Favourite actions come from the activity-store model built with the booking coordinator,
      // as in the delivery destination branch.
      f.setFavouriteActionsViewModel(addressFavouriteActionsViewModel(s.placeBookingCoordinatorProvider.get()));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment) {
      // The edit-prebooking screen's pickup search (prebook8): the pickup of the prebooking in memory; the edit screen reads it again.
      app.navigation2.PlaceBookingCoordinatorImpl bookingCoordinator = bookingCoordinator();
      ((com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment) fragment)
          .setViewModelFactory(new ViewModelFactory<app.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel>(() ->
              new app.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel(s.application, search, details,
                  new app.bindings.OnPickupAddressDismissedRef2(bookingCoordinator),
                  new app.bindings.GoToCreateFavouriteRef4(bookingCoordinator),
                  new app.bindings.GoToFavouriteActionsRef4(bookingCoordinator),
                  s.flowAnalyticsTrackerProvider.get(),
                  new app.prebooking.SetPrebookingPickupAddressUseCase(s.bookingRepositoryProvider.get()),
                  new app.bindings.OnPickupAddressSetRef2(editPrebookingViewModel()))));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment) {
      // The edit-prebooking screen's via search (prebook8c): a via of the prebooking in memory; the edit screen reads the vias again.
      app.navigation2.PlaceBookingCoordinatorImpl bookingCoordinator = bookingCoordinator();
      com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment f =
          (com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment) fragment;
      // The via branch reuses the pickup branch's favourite refs; its dismiss ref, its via use
      // case and the ref to the edit screen differ.
      f.setViewModelFactory(new ViewModelFactory<app.addresssearch.SearchPrebookingConfirmationViaAddressViewModel>(() ->
          new app.addresssearch.SearchPrebookingConfirmationViaAddressViewModel(s.application, search, details,
              new app.bindings.OnViaAddressDismissedRef2(bookingCoordinator),
              new app.bindings.GoToCreateFavouriteRef4(bookingCoordinator),
              new app.bindings.GoToFavouriteActionsRef4(bookingCoordinator),
              s.flowAnalyticsTrackerProvider.get(),
              new app.prebooking.SetPrebookingViaAddressUseCase(s.bookingRepositoryProvider.get()),
              new app.bindings.OnViaSetRef2(editPrebookingViewModel()))));
      f.setFavouriteActionsViewModel(addressFavouriteActionsViewModel(bookingCoordinator));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment) {
      // The edit-prebooking screen's destination search (prebook8): the destination of the prebooking in memory.
      app.navigation2.PlaceBookingCoordinatorImpl bookingCoordinator = bookingCoordinator();
      ((com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment) fragment)
          .setViewModelFactory(new ViewModelFactory<app.addresssearch.PrebookingDestinationSearchViewModel>(() ->
              new app.addresssearch.PrebookingDestinationSearchViewModel(s.application, search, details,
                  new app.bindings.OnPickupAddressDismissedRef2(bookingCoordinator),
                  new app.bindings.GoToCreateFavouriteRef4(bookingCoordinator),
                  new app.bindings.GoToFavouriteActionsRef4(bookingCoordinator),
                  s.flowAnalyticsTrackerProvider.get(),
                  new app.addresssearch.SelectPrebookingAddressUseCase(s.bookingRepositoryProvider.get()),
                  new app.bindings.OnPrebookingDestinationSetRef(editPrebookingViewModel()))));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment) {
      com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment f =
          (com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment) fragment;
      // Same shape as the delivery pickup branch, with destination classes; the form's view model
      // is again looked up inside the supplier.
      f.setViewModelFactory(new ViewModelFactory<app.addresssearch.DeliveryDestinationSearchViewModel>(() ->
          new app.addresssearch.DeliveryDestinationSearchViewModel(s.application, search, details,
              new app.bindings.DeliveryAddressDismissAction(coordinator),
              new app.bindings.FavouriteViewModelCreateFavouriteRef(coordinator),
              new app.bindings.GoToFavouriteActionsRef(coordinator),
              s.flowAnalyticsTrackerProvider.get(),
              new destinationsearch.DeliveryDestinationRepository(s.bookingRepositoryProvider.get()),
              new app.bindings.DeliveryAddressSetAction(deliveryOrderViewModel()))));
      f.setFavouriteActionsViewModel(addressFavouriteActionsViewModel(s.placeBookingCoordinatorProvider.get()));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment) {
      // The history edit screen's pickup search (histedit9): the planned ride's pickup; the edit screen reads it again.
      app.history.HistoryCoordinatorImpl historyCoordinator = s.historyCoordinatorProvider.get();
      ((com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment) fragment)
          .setViewModelFactory(new ViewModelFactory<app.addresssearch.PrebookingPickupAddressViewModel>(() ->
              app.history.prebook.HistoryEditAddressSearches.pickup(s, search, details, historyCoordinator, historyEditPrebookingViewModel())));
    } else if (fragment instanceof com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment) {
      // The history edit screen's destination search (histedit9).
      app.history.HistoryCoordinatorImpl historyCoordinator = s.historyCoordinatorProvider.get();
      com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment f =
          (com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment) fragment;
      // HistoryEditAddressSearches builds the view model from the shared search objects, the
      // history coordinator and the history edit model resolved in the supplier.
      f.setViewModelFactory(new ViewModelFactory<app.addresssearch.PrebookingDestinationSearchViewModel>(() ->
          app.history.prebook.HistoryEditAddressSearches.destination(s, search, details, historyCoordinator, historyEditPrebookingViewModel())));
      f.setFavouriteActionsViewModel(addressFavouriteActionsViewModel(s.placeBookingCoordinatorProvider.get()));
    }
  }

  /**
   * The delivery order's payment method list: the method chosen becomes the default, the booking being made forgets
   * its earlier one and the order form reads the method again; add card and card actions go to the delivery coordinator.
   */
  @Override
  public void injectDeliveryPaymentMethodListBottomSheetFragment(
      com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceDeliveryCoordinatorImpl coordinator = s.placeDeliveryCoordinatorProvider.get();
    // The selection callback looks up the form's view model only when a method is chosen, then
    // calls onPaymentSelected on it. The other three callbacks go to the delivery coordinator read
    // at injection.
    fragment.setViewModelFactory(new ViewModelFactory<deliverypayment.DeliveryPaymentMethodListViewModel>(() ->
        new deliverypayment.DeliveryPaymentMethodListViewModel(
            s.application, s.createCaltaRix(),
            s.selectedPaymentMethodRepositoryProvider.get(), s.paymentRepositoryProvider.get(),
            new app.payment.methods2.OfferPaymentMethodSelected(s.bookingRepositoryProvider.get(),
                () -> { deliveryOrderViewModel().onPaymentSelected(); return kotlin.Unit.INSTANCE; }),
            () -> { coordinator.onPaymentDismissed(); return kotlin.Unit.INSTANCE; },
            () -> { coordinator.goToAddCreditCard(); return kotlin.Unit.INSTANCE; },
            card -> { coordinator.goToCreditCardActions(card); return kotlin.Unit.INSTANCE; },
            s.configRepositoryProvider.get())));
    // The card actions model is built per supplier call as a PaymentMethodDialog, with its
    // dismissal through the delivery coordinator.
    fragment.setCreditCardActionsViewModelFactory(
        new ViewModelFactory<app.payments.card.CreditCardActionsViewModel>(() ->
            new app.payment.methods2.PaymentMethodDialog(s.application,
                () -> { coordinator.onCreditCardActionsDismissed(); return kotlin.Unit.INSTANCE; },
                s.paymentRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get())));
  }

  /**
   * The delivery order's payment authorization: the order (the session's booking) is authorized as a booked ride's
   * payment, its ends going to the delivery coordinator (confirmed: on to the delivery; left or failed: out of it).
   */
  @Override
  public void injectDeliveryPaymentAuthorizationFragment(
      com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment fragment) {
    SingletonComponent s = singleton;
    app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl currentBooking =
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get());
    app.navigation2.PlaceDeliveryCoordinatorImpl coordinator = s.placeDeliveryCoordinatorProvider.get();
    // Unlike the booking and pairing versions, the delivery authorization also receives the
    // analytics tracker; its three non-confirmation ends all call onPaymentAuthorizationDismissed.
    fragment.setViewModelFactory(new ViewModelFactory<app.paymentauthorization.DeliveryPaymentAuthorizationViewModel>(
        () -> new app.paymentauthorization.DeliveryPaymentAuthorizationViewModel(
            s.application,
            new createbooking.ConfirmBookingUseCase(currentBooking, s.bookingsApiRepositoryProvider.get(), s.bookingRepositoryProvider.get()),
            new createbooking.UpdateBookingUseCase(s.bookingsApiRepositoryProvider.get()),
            new payment.ConfirmPaymentUseCase(s.paymentRepositoryProvider.get(), currentBooking, s.bookingRepositoryProvider.get()),
            new abort.AbortBookingUseCase(s.bookingsApiRepositoryProvider.get(), currentBooking, s.bookingRepositoryProvider.get()),
            new placedbooking.GetPlacedBookingUseCase(currentBooking),
            new authorization.AuthorizePaymentUseCase(currentBooking),
            coordinator::onDeliveryConfirmed,
            coordinator::onPaymentAuthorizationDismissed,
            coordinator::onPaymentAuthorizationDismissed,
            coordinator::onPaymentAuthorizationDismissed,
            s.flowAnalyticsTrackerProvider.get(),
            s.cancellationSharedMessageProvider.get())));
  }

  /** The delivery's date sheet: as soon as possible, or a date and time; the choice goes to the order form. */
  @Override
  public void injectDeliveryDateBottomSheetFragment(
      com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PlaceDeliveryCoordinatorImpl coordinator = s.placeDeliveryCoordinatorProvider.get();
    fragment.setViewModelFactory(new ViewModelFactory<app.delivery3.DeliveryOrderViewModel>(() -> {
      // Same date sheet wiring as the offer screen's, with the delivery coordinator's pickers, and
      // the form's model, looked up in the supplier, receiving the choice.
      app.date.PreBookingMaxDateProvider maxDate = new app.date.PreBookingMaxDateProvider(s.configRepositoryProvider.get());
      return new app.delivery3.DeliveryOrderViewModel(
          s.application,
          new app.format.OfferDateFormatter(s.application),
          date -> date.format(java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)),
          new app.bindings.GoToDatePickerRef3(coordinator),
          new app.bindings.GoToTimePickerRef3(coordinator),
          new app.booking7.BookingDateUseCaseImpl(
              new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get())),
          maxDate,
          new validation.ConfigStore(s.bookingRepositoryProvider.get(), maxDate),
          s.flowAnalyticsTrackerProvider.get(),
          new app.bindings.OnDateSelectedHandler(deliveryOrderViewModel()),
          new app.bindings.OnDateDismissedRef2(coordinator));
    }));
  }

  /** The taxi search of the pairing flow (pair and pay): its three callbacks go to the pairing coordinator. */
  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PairingCoordinatorImpl coordinator = s.pairingCoordinatorProvider.get();
    // The pairing data source is read from its provider twice, once for the fetch use case and
    // once for the view model; the code validator is built new here.
    fragment.setViewModelFactory(new ViewModelFactory<app.pairing.PairingInfoSelectionViewModel>(() ->
        new app.pairing.PairingInfoSelectionViewModel(
            s.application,
            new pairing3.FetchPairingInfoUseCaseImpl(s.pairingNetworkDataSourceProvider.get(),
                new pairingvalidation.PairingCodeValidator()),
            s.pairingNetworkDataSourceProvider.get(),
            s.flowAnalyticsTrackerProvider.get(),
            new app.bindings.GoToCodeValidationRef(coordinator),
            new app.bindings.EndPairingRef(coordinator),
            new app.bindings.OnPairingInfoSelectionDismissedRef(coordinator))));
    // The flow's view model is the booking screen's (the activity's store).
    fragment.setFlowViewModel(new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity)
        .get(booking.BookingViewModel.class));
  }

  /** The pairing code screen: the right code goes on to the finalization, the flow's end and back go to the pairing coordinator. */
  @Override
  public void injectPairingCodeValidationFragment(
      com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment fragment) {
    SingletonComponent s = singleton;
    app.navigation2.PairingCoordinatorImpl coordinator = s.pairingCoordinatorProvider.get();
    // Two separate PairingCodeValidator objects are created, one for the view model and one for
    // ValidatePairingInfoUseCaseImpl, which also takes the session booking repository.
    fragment.setViewModelFactory(new ViewModelFactory<app.pairing.codevalidation.PairingCodeValidationViewModel>(() ->
        new app.pairing.codevalidation.PairingCodeValidationViewModel(
            s.application,
            new pairingvalidation.PairingCodeValidator(),
            s.pairingNetworkDataSourceProvider.get(),
            new pairing4.ValidatePairingInfoUseCaseImpl(s.pairingNetworkDataSourceProvider.get(),
                new pairingvalidation.PairingCodeValidator(), s.bookingRepositoryProvider.get()),
            s.flowAnalyticsTrackerProvider.get(),
            new app.bindings.FinalizationAction(coordinator),
            new app.bindings.EndFlowAction(coordinator),
            new app.bindings.PairingInfoDismissReference(coordinator))));
  }

  /** The favourite edit screen (fav9): rename (PATCH /v1/favorites/{id}) and delete; back, saved and deleted return to the list. */
  @Override
  public void injectEditFavouriteFragment(
      com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment fragment) {
    SingletonComponent s = singleton;
    app.favourites.navigation.ManageFavouritesNavigator navigator = s.manageFavouritesNavigatorProvider.get();
    // One favourites source backs both renaming, through NameStoreImpl, and deletion.
    favourites3.FavouritesNetworkDataSource favourites =
        new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class));
    // All four navigation refs share the navigator read at injection; the name validator is built
    // per view model.
    fragment.setViewModelFactory(new ViewModelFactory<app.favourites.edit.EditFavouriteViewModel>(
        () -> new app.favourites.edit.EditFavouriteViewModel(
            s.application,
            new app.bindings.OnBackFromEditFavouriteRef1(navigator),
            new app.bindings.OnBackFromEditFavouriteRef2(navigator),
            new app.bindings.DismissFavouriteRef2(navigator),
            new app.bindings.GoToEditFavouriteAddressRef(navigator),
            new app.favourites.update.NameStoreImpl(favourites),
            new favourites2.DeleteFavouriteUseCaseImpl(favourites),
            new app.validation.FavouriteNameValidator(),
            s.flowAnalyticsTrackerProvider.get())));
  }

  /** The edit screen's address search of a home or work favourite (fav9): a picked address goes back to the edit screen. */
  @Override
  public void injectEditFavouriteAddressFragment(
      com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment fragment) {
    SingletonComponent s = singleton;
    app.favourites.navigation.ManageFavouritesNavigator navigator = s.manageFavouritesNavigatorProvider.get();
    app.address.AddressRepositoryImpl addressRepository = new app.address.AddressRepositoryImpl(
        new address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi.class)));
    app.search.AddressAutoCompleteSearchImpl search = new app.search.AddressAutoCompleteSearchImpl(
        addressRepository, s.configRepositoryProvider.get(),
        new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class)),
        new recents.RecentsNetworkDataSource(s.apiClient(recents.RecentsApi.class)));
    // One close ref instance fills two parameters of the view model, so both of those ends close
    // the address search the same way.
    app.bindings.CloseEditFavouriteAddressRef close = new app.bindings.CloseEditFavouriteAddressRef(navigator);
    fragment.setViewModelFactory(new ViewModelFactory<app.hilt.favourite.EditFavouriteViewModel>(
        () -> new app.hilt.favourite.EditFavouriteViewModel(s.application,
            new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()), search,
            new app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl(addressRepository), close,
            s.flowAnalyticsTrackerProvider.get(), close)));
  }

  /** The ride history's list (hist9): three pages (upcoming, active, past rides) read from the history backend. */
  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment fragment) {
    SingletonComponent s = singleton;
    fragment.setViewModelFactory(new ViewModelFactory<app.rides.RidesViewModel>(() -> {
      // The coordinator and the history source are read when the supplier runs. All three tab
      // models share that one source, each wrapping it in its own past, future or current bookings
      // object.
      app.history.HistoryCoordinatorImpl c = s.historyCoordinatorProvider.get();
      app.history3.HistoryNetworkDataSource history = s.historyDataSourceProvider.get();
      // Argument order is past, upcoming, active, then the list's own end ref. Each tab gets its
      // own formatters and refs, and the past tab uses the Ref2 classes.
      return new app.rides.RidesViewModel(
          s.application,
          new app.history2.HistoryListBookingsViewModel(s.application, s.configRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(),
              new bookings.PastBookings(history), new coroutines.CoroutineLauncher(), new resources.ResourceProvider(s.application),
              new app.format.ContextPriceFormatter(s.application), new app.format.TitleCaser(), new app.bindings.EndRef3(c),
              new app.bindings.GoToHistoryDetailsRef2(c), new app.bindings.GoToSelriTecDetailsRef2(c), new app.bindings.GoToElnoViaRef2(c)),
          new app.history2.HistoryListUpcomingBookingsViewModel(s.application, s.configRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(),
              new bookings.FutureBookings(history), new coroutines.CoroutineLauncher(), new resources.ResourceProvider(s.application),
              new app.format.ContextPriceFormatter(s.application), new app.format.TitleCaser(), new app.bindings.EndRef3(c),
              new app.bindings.GoToHistoryDetailsRef(c), new app.bindings.GoToSelriTecDetailsRef(c), new app.bindings.GoToElnoViaRef(c)),
          new app.history2.HistoryListActiveBookingsViewModel(s.application, s.configRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(),
              new bookings.CurrentBookings(history), new app.format.DateTimeTextFormatter(s.application), new resources.ResourceProvider(s.application),
              new app.format.ContextPriceFormatter(s.application), new app.format.TitleCaser(), new app.bindings.EndRef(c),
              new app.bindings.GoToHistoryDetailsRef(c), new app.bindings.GoToSelriTecDetailsRef(c), new app.bindings.GoToElnoViaRef(c)),
          new app.bindings.EndRef4(c));
    }));
  }

  /** A past ride's details and receipt (hist9): GET v3/history/details/{id}; the fees row opens the fees tooltip, back the list. */
  @Override
  public void injectHistoryDetailsFragment(
      com.belronex.passengerapp.presentation.screens.history.presentation.historydetails.HistoryDetailsFragment fragment) {
    SingletonComponent s = singleton;
    fragment.setViewModelFactory(new ViewModelFactory<historydetails.HistoryDetailsViewModel>(() -> {
      app.history.HistoryCoordinatorImpl c = s.historyCoordinatorProvider.get();
      // The pricing lambda opens the fees tooltip with the ride's pricing, and back leaves the
      // details; both capture the coordinator read when the supplier runs.
      return new historydetails.HistoryDetailsViewModel(s.application,
          new historydetails.HistoryDetailsBookingUseCase(s.historyDataSourceProvider.get()),
          new app.format.ContextPriceFormatter(s.application), s.flowAnalyticsTrackerProvider.get(), new app.format.TitleCaser(),
          new app.format.ContextPercentFormatter(s.application), new app.format.DateTimeTextFormatter(s.application),
          new app.format.MonthDayDateFormatter(s.application),
          new paymentmethod2.PaymentMethodFormatterImpl(s.activityLifecycleTrackerProvider.get()), s.configRepositoryProvider.get(),
          pricing -> { c.showPricing(pricing); return kotlin.Unit.INSTANCE; },
          () -> { c.onBackFromHistoryDetails(); return kotlin.Unit.INSTANCE; });
    }));
  }

  /** The history's fees tooltip (hist9): the ride's fees explained from its pricing; OK or cancel pops it (the details again). */
  @Override
  public void injectFeesTooltipBottomSheetFragment(
      com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment fragment) {
    SingletonComponent s = singleton;
    // The dismiss reference uses the history coordinator, read when the view model is built.
    fragment.setViewModelFactory(new ViewModelFactory<app.fees2.FeesTooltipViewModel>(() -> new app.fees2.FeesTooltipViewModel(
        s.application, new app.booking.navigation.OnFeesDismissedReference(s.historyCoordinatorProvider.get()),
        new app.fees.FeeMessageFactory(s.application))));
  }

  /** The favourites list (side menu -> Favourites) (fav9): GET /v1/favorites/me; a row opens its edit screen, add opens the add flow. */
  @Override
  public void injectFavouritesListFragment(
      com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment fragment) {
    SingletonComponent s = singleton;
    // Wraps a router over the manage-favourites navigator and the tracker; the list's create, edit
    // and dismiss refs all go through it.
    app.favourites.navigation.SettingsNavigator settings = new app.favourites.navigation.SettingsNavigator(
        s.activityLifecycleTrackerProvider.get(),
        new app.favourites.navigation.ManageFavouritesSettingsRouter(
            s.manageFavouritesNavigatorProvider.get(), s.activityLifecycleTrackerProvider.get()));
    // One favourites source backs both the list's request provider and deletion from the list.
    favourites3.FavouritesNetworkDataSource favourites =
        new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class));
    fragment.setViewModelFactory(new ViewModelFactory<com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel>(
        () -> new com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel(
            s.application,
            new app.booking.source.BookingRequestProviderImpl(favourites),
            new app.bindings.GoToCreateFavouriteRef2(settings),
            new app.bindings.GoToEditFavouriteRef(settings),
            new app.bindings.DismissFavouriteRef4(settings),
            s.flowAnalyticsTrackerProvider.get(),
            new favourites2.DeleteFavouriteUseCaseImpl(favourites))));
    // The lookup uses manageFavouriteActionsFactory(), the factory the actions sheet also
    // receives, so the list watches the same instance in this activity's store that the sheet
    // uses.
    app.favourites.list.FavouriteActionsRefreshKt.refetchAfterSheetDeletes(fragment, new ViewModelProvider(
        (ViewModelStoreOwner) activityComponent.activity, manageFavouriteActionsFactory()).get(HistoryFavouriteActionsViewModel.class));
  }

  /**
   * The manage-favourites flow's favourite actions sheet (fav9): its view model lives in the activity's store (the list
   * watches its deletes); edit opens the edit screen, delete removes the favourite at the backend, then the sheet closes.
   */
  private ViewModelFactory<HistoryFavouriteActionsViewModel> manageFavouriteActionsFactory() {
    SingletonComponent s = singleton;
    app.favourites.navigation.ManageFavouritesSettingsRouter router = new app.favourites.navigation.ManageFavouritesSettingsRouter(
        s.manageFavouritesNavigatorProvider.get(), s.activityLifecycleTrackerProvider.get());
    // Both lambdas capture the one router built in this call; a new favourites source is created
    // per view model inside the delete use case.
    return new ViewModelFactory<HistoryFavouriteActionsViewModel>(() -> new HistoryFavouriteActionsViewModel(
        s.application,
        () -> { router.closeFavouriteActions(); return kotlin.Unit.INSTANCE; },
        p -> { router.openEditFavourite(p); return kotlin.Unit.INSTANCE; },
        new favourites2.DeleteFavouriteUseCaseImpl(
            new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class))),
        s.flowAnalyticsTrackerProvider.get()));
  }

  @Override
  public void injectFavouriteActionsBottomSheet(
      com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment fragment) {
    fragment.setViewModelFactory(manageFavouriteActionsFactory());
  }

  /** The onboarding name screen (onb10): Continue saves the names (PUT v2/me) and the flow moves on. */
  @Override
  public void injectOnboardingNameFragment(
      com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment fragment) {
    SingletonComponent s = singleton;
    onboarding.OnboardingFlowCoordinatorImpl coordinator = s.onboardingFlowCoordinatorProvider.get();
    // UserApi wraps the user profile repository for the name save; Continue and back both go
    // through the onboarding coordinator read at injection.
    fragment.setViewModelFactory(new ViewModelFactory<app.onboarding.OnboardingNameViewModel>(() -> new app.onboarding.OnboardingNameViewModel(
        s.application, new app.user.UserApi(s.userProfileRepositoryProvider.get()), s.flowAnalyticsTrackerProvider.get(),
        new app.onboarding.EmailAddressValidator(), new app.bindings.StepCompletedRef(coordinator), new app.bindings.GoBackRef(coordinator))));
  }

  /** The onboarding terms screen (onb10): Continue marks the terms seen and the flow moves on; the links open the browser. */
  @Override
  public void injectOnboardingTermsAndConditionsFragment(
      com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment fragment) {
    SingletonComponent s = singleton;
    onboarding.OnboardingFlowCoordinatorImpl coordinator = s.onboardingFlowCoordinatorProvider.get();
    // The seen flag comes from onboardingTermsSeen(). The two links are URLs read from string
    // resources and opened through a UrlNavigatorHost, as on the About screen.
    fragment.setViewModelFactory(new ViewModelFactory<app.hilt.onboarding.OnboardingTermsAndConditionsViewModel>(
        () -> new app.hilt.onboarding.OnboardingTermsAndConditionsViewModel(
            s.application, s.onboardingTermsSeen(), s.flowAnalyticsTrackerProvider.get(),
            new app.links.ResourceUrlProvider(s.application, fi.taksitampere.mobile.R.string.onboarding_terms_url),
            new app.links.ResourceUrlProvider(s.application, fi.taksitampere.mobile.R.string.onboarding_privacy_url),
            new app.bindings.StepCompletedRef(coordinator),
            new app.links.OpenLinkAction(new app.intent.UrlNavigatorHost(s.activityLifecycleTrackerProvider.get())),
            new app.bindings.GoBackRef(coordinator))));
  }

  /**
   * The onboarding payment-method screen (onb10): lists the user's methods (GET v2/payment/methods/me) with an add-card
   * row; a choice is saved as the default method, then the step's seen mark and the flow moves on; add card opens the
   * add-card flow; back goes to the previous step.
   */
  @Override
  public void injectOnboardingPaymentMethodFragment(
      com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment fragment) {
    SingletonComponent s = singleton;
    onboarding.OnboardingFlowCoordinatorImpl coordinator = s.onboardingFlowCoordinatorProvider.get();
    // onboardingPaymentMethodSeen() is called twice, once for the view model and once inside
    // StepCompletionChecker. The show-screen use case reads the config repository, and the add
    // card and back lambdas call the coordinator.
    fragment.setViewModelFactory(new ViewModelFactory<app.onboarding.paymentmethod.OnboardingPaymentMethodViewModel>(
        () -> new app.onboarding.paymentmethod.OnboardingPaymentMethodViewModel(
            s.application, new app.favourites.PaymentMethodsFetcher(s.createCaltaRix()), s.onboardingPaymentMethodSeen(),
            new app.storage.DefaultPaymentMethodStore(s.selectedPaymentMethodRepositoryProvider.get()),
            new app.onboarding.steps.StepCompletionChecker(s.onboardingPaymentMethodSeen()),
            s.flowAnalyticsTrackerProvider.get(), s.configRepositoryProvider.get(),
            new app.onboarding.paymentmethod.ShouldShowOnboardingPaymentMethodScreenUseCase(s.configRepositoryProvider.get()),
            () -> { coordinator.goToAddCreditCard(); return kotlin.Unit.INSTANCE; },
            () -> { coordinator.goBack(); return kotlin.Unit.INSTANCE; },
            new app.bindings.StepCompletedRef(coordinator))));
  }

  /** The profile's name screen (name10): loads the passenger (GET v1/me), saves the names (PUT v2/me), back to the profile. */
  @Override
  public void injectRenvoNixFragment(
      com.belronex.passengerapp.presentation.screens.profile.presentation.username.RenvoNixFragment fragment) {
    SingletonComponent s = singleton;
    profile.ProfileNavigatorImpl navigator = new profile.ProfileNavigatorImpl(s.activityLifecycleTrackerProvider.get());
    // Both callbacks, saved and back, return to the profile through the navigator built at
    // injection from the activity tracker; NameValidatorImpl wraps a MinLengthValidator.
    fragment.setViewModelFactory(new ViewModelFactory<renvonix.RenvoNixViewModel>(() -> new renvonix.RenvoNixViewModel(
        s.application, new app.validation.NameValidatorImpl(new validation.MinLengthValidator()),
        new app.userprofile2.FetchUserProfileUseCaseImpl(s.userProfileRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get()),
        new app.user.UserApi(s.userProfileRepositoryProvider.get()), s.flowAnalyticsTrackerProvider.get(),
        () -> { navigator.goBackToUserProfile(); return kotlin.Unit.INSTANCE; },
        () -> { navigator.goBackToUserProfile(); return kotlin.Unit.INSTANCE; })));
  }

  /**
   * The profile's e-mail screen (name10): the address is checked as typed, saved with PUT v2/me; a not yet verified
   * address gets its verification e-mail again with POST v1/emails/verify. Both return to the profile.
   */
  @Override
  public void injectEmailFragment(
      com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment fragment) {
    SingletonComponent s = singleton;
    profile.ProfileNavigatorImpl navigator = new profile.ProfileNavigatorImpl(s.activityLifecycleTrackerProvider.get());
    // One profile fetch use case is shared by the view model and the e-mail confirmation check.
    app.userprofile2.FetchUserProfileUseCaseImpl fetchProfile =
        new app.userprofile2.FetchUserProfileUseCaseImpl(s.userProfileRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get());
    fragment.setViewModelFactory(new ViewModelFactory<app.profile.email.EmailViewModel>(() -> new app.profile.email.EmailViewModel(
        s.application, new app.emailvalidation.ErrorMapper(), fetchProfile,
        new app.emailupdate.EmailVerifierImpl(s.userProfileRepositoryProvider.get()),
        new app.email.IsUserEmailConfirmedUseCaseImpl(fetchProfile), s.flowAnalyticsTrackerProvider.get(),
        new emailverification.SendEmailVerificationUseCaseImpl(s.userProfileRepositoryProvider.get()),
        new app.bindings.GoBackToUserProfileRef2(navigator), new app.bindings.GoBackToUserProfileRef2(navigator))));
  }

  /**
   * The profile screen (prof10): the passenger's account (v2/me), e-mail confirmation, languages; log out clears the
   * stored sign-in and opens sign-in; delete account is DELETE v1/me, then the log-out. Its rows go through the
   * profile navigator.
   */
  @Override
  public void injectUserProfileFragment(
      com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment fragment) {
    SingletonComponent s = singleton;
    // One user network source is shared by the session repository inside logout and by account
    // deletion.
    app.user.remote.UserNetworkDataSource userService =
        new app.user.remote.UserNetworkDataSource(s.apiClient(app.user.remote.UserApi.class));
    // Logout is built once per injection and passed both to the view model and into
    // DeleteAccountUseCaseImpl, so both paths end in the same log-out steps. Its last step opens
    // sign-in through the activity flow navigator.
    app.logout.LogoutUseCaseImpl logout = new app.logout.LogoutUseCaseImpl(
        new app.session.SessionRepositoryImpl(new app.session.SessionStoreImpl(s.fixedPreferenceStoreProvider.get()), userService),
        s.createPushNotificationHandler(),
        new app.session.SessionManagerImpl(s.bookingRepositoryProvider.get()),
        s.onboardingTermsSeen(), s.onboardingTermsSeen(), s.onboardingTermsSeen(),
        new app.di.GoToLoginAdapter(new navigation.flow.NavigationLauncher(s.activityFlowNavigatorProvider.get())));
    profile.ProfileNavigatorImpl navigator = new profile.ProfileNavigatorImpl(s.activityLifecycleTrackerProvider.get());
    fragment.setViewModelFactory(new ViewModelFactory<app.userprofile.UserProfileViewModel>(() -> new app.userprofile.UserProfileViewModel(
        s.application,
        s.fetchUserAccountUseCaseProvider.get(),
        logout,
        s.flowAnalyticsTrackerProvider.get(),
        new app.email.IsUserEmailConfirmedUseCaseImpl(new app.userprofile2.FetchUserProfileUseCaseImpl(
            s.userProfileRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get())),
        new app.userprofile.LanguageTagValidator(),
        new app.locale.SupportedLocalesProviderImpl(),
        new deleteaccount.DeleteAccountUseCaseImpl(userService, logout),
        new app.bindings.GoToRenvoNixRef(navigator),
        new app.bindings.GoToUserEmailEntryRef(navigator),
        new app.bindings.GoToUserJallaLinRef(navigator),
        new app.bindings.DismissProfileRef(navigator))));
  }

  /**
   * The profile's communication-language screen (lang10): the supported languages and the user's own (v2/me); Save
   * puts the chosen locale on the user (PUT v2/me) and goes back to the profile.
   */
  @Override
  public void injectUserJallaLinFragment(
      com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserJallaLinFragment fragment) {
    SingletonComponent s = singleton;
    profile.ProfileNavigatorImpl navigator = new profile.ProfileNavigatorImpl(s.activityLifecycleTrackerProvider.get());
    // One fetch use case backs both reading the user's language, through JallaLinFetcherImpl, and
    // UpdateMelbeDorUseCaseImpl.
    app.userprofile2.FetchUserProfileUseCaseImpl fetchUser = new app.userprofile2.FetchUserProfileUseCaseImpl(
        s.userProfileRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get());
    fragment.setViewModelFactory(new ViewModelFactory<app.jallalin.UserJallaLinViewModel>(() -> new app.jallalin.UserJallaLinViewModel(
        s.application, s.flowAnalyticsTrackerProvider.get(), new app.locale.SupportedLocalesProviderImpl(),
        new app.language.JallaLinFetcherImpl(fetchUser, new app.userprofile.LanguageTagValidator()),
        new melbedor.UpdateMelbeDorUseCaseImpl(fetchUser, new app.user.UserApi(s.userProfileRepositoryProvider.get())),
        new app.bindings.GoBackToUserProfileAction(navigator))));
  }

  /** The questions screen (side menu -> Questions and answers): the questions page (FaqUrl); its close ends the flow. */
  @Override
  public void injectQuestionsFragment(
      com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFragment fragment) {
    SingletonComponent s = singleton;
    // The FAQ URL comes from the same settings values as the About screen's links; closing goes
    // through a questions navigator host built per view model.
    fragment.setViewModelFactory(new ViewModelFactory<app.screens.ScreenTitleViewModel>(() -> new app.screens.ScreenTitleViewModel(
        s.application,
        new app.bindings.QuestionsDismissedAction(new questions.QuestionsNavigatorHost(s.activityLifecycleTrackerProvider.get())),
        new app.links.FaqUrl(s.application, new app.settings.Settings("prod", "taksitampere")))));
  }
}
