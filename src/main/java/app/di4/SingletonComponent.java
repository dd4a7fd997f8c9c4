package app.di4;

import android.app.Application;

import app.activitytracking.ActivityLifecycleTracker;
import app.core.ApiNetworkClient;
import app.config.RemoteConfigurationDataSourceImpl;
import app.device.DeviceUpdater;
import app.device.DeviceUpdaterImpl;
import app.di.AlwaysTrueProvider;
import app.di.PaymentModule;
import app.payment.datasource.PaymentApi;
import app.payment.datasource.PaymentMethodApi;
import app.payment.datasource.StripeSettings;
import app.payment.repository.SelectedPaymentMethodRepository;
import app.payment.usecases.GetPaymentMethodsUseCase;
import app.payment2.PaymentRepositoryImpl;
import app.userprofile2.FetchUserProfileUseCaseImpl;
import app.intent.ActivityFlowNavigator;
import app.navigation2.LauncherFlowCoordinatorImpl;
import app.loginstate.LoginStateSourceImpl;
import app.navigation2.StoreNavigator;
import app.push.PushNotificationHandler;
import app.remotesettings.RemoteSettingsApi;
import app.remotesettings.RemoteSettingsDataSourceImpl;
import app.session.SessionTrackerImpl;
import app.update.AppUpdateNetworkDataSource;
import app.update.AppVersionSupportApi;
import app.update.ApplicationUpdateDataSource;
import app.user.remote.UserApi;
import app.user.remote.UserNetworkDataSource;
import auth.AuthDataSource;
import auth.AuthRepositoryImpl;
import auth.LoginTokenStore;
import configuration.ConfigurationRepository;
import okhttp3.OkHttpClient;
import prefs.FixedPreferenceStore;
import sharing.DefaultShareRepository;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.belronex.passengerapp.PassengerAppApplication;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import lg.FlowAnalyticsTracker;
import navigation.FlowNavigator;
import navigation.flow.NavigationLauncher;

/**
 * The singleton component: holds the application-wide objects, injects the application and builds
 * the rest of the chain (activity-retained, activity, fragment and view-model components; see
 * ActivityRetainedImpl, ActivityCImpl, FragmentCImpl, ViewModelFactory2). The module instances fill
 * its constructor slots in the order BaseApplication passes them; the seventh gives the application.
 */
public final class SingletonComponent extends AbstractReceiverComponent {
  public final Application application;

  public final Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;
  public final Provider<ActivityFlowNavigator> activityFlowNavigatorProvider;
  public final Provider<FlowAnalyticsTracker> flowAnalyticsTrackerProvider;
  public final Provider<FixedPreferenceStore> fixedPreferenceStoreProvider;
  public final Provider<LoginTokenStore> loginTokenStoreProvider;
  public final Provider<AuthDataSource> authDataSourceProvider;
  public final Provider<AuthRepositoryImpl> authRepositoryProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<ConfigurationRepository> configRepositoryProvider;
  public final Provider<PaymentRepositoryImpl> paymentRepositoryProvider;
  public final Provider<SelectedPaymentMethodRepository> selectedPaymentMethodRepositoryProvider;
  public final Provider<ApplicationUpdateDataSource> applicationUpdateDataSourceProvider;
  public final Provider<LauncherFlowCoordinatorImpl> launcherFlowCoordinatorProvider;
  /** The onboarding flow (onb10): a new passenger's name and terms, then the launcher's flow hands on to booking. */
  public final Provider<onboarding.OnboardingFlowCoordinatorImpl> onboardingFlowCoordinatorProvider;
  /** The device's location (fused location, or the device-location stand-in under -Dpassenger.location). */
  public final Provider<location.LocationRepository> locationRepositoryProvider;
  public final Provider<location.LocationProvider> locationProviderProvider;
  public final Provider<currentlocation.CurrentLocationProvider> currentLocationProviderProvider;
  public final Provider<geocoding.ReverseGeocoderImpl> reverseGeocoderProvider;
  public final Provider<draftbooking.DraftBookingSourceImpl> draftBookingSourceProvider;
  public final Provider<booking.datasource.ManageBookingNetworkDataSource> manageBookingDataSourceProvider;
  public final Provider<bookingrepository.BookingRepositoryImpl> bookingRepositoryProvider;
  public final Provider<journeysharing.JourneySharingManagerImpl> journeySharingManagerProvider;
  public final Provider<app.user.UserProfileRepositoryImpl> userProfileRepositoryProvider;
  public final Provider<app.account.FetchUserAccountUseCaseImpl> fetchUserAccountUseCaseProvider;
  /** The fare of the booking being made (offer6): the offer screen keeps it, the booking summary reads it. */
  public final Provider<app.fare.InMemoryFareStore> fareStoreProvider;
  /** The fleets of the current offers (offer6): the offer screen keeps them, the vehicle list reads them. */
  public final Provider<app.fare.source.FareRepositoryImpl> fareRepositoryProvider;
  /** The booking flow's screens share their messages (refresh, error) through one provider (payauth6). */
  public final Provider<messaging.CancellationSharedMessageProvider> cancellationSharedMessageProvider;
  /** The backend's bookings (request, confirm, abort, ...): app.booking5's repository (payauth6; offer6 may use it). */
  public final Provider<app.booking5.BookingRepositoryImpl> bookingsApiRepositoryProvider;
  /** The booking screen's coordinator (coord6): its sheets' steps (pickup, offer, payment, confirmation) all go through it. */
  public final Provider<app.navigation2.PlaceBookingCoordinatorImpl> placeBookingCoordinatorProvider;
  /** The pairing flow's coordinator (find the taxi, its code, the paired ride's destination and payment). */
  public final Provider<app.navigation2.PairingCoordinatorImpl> pairingCoordinatorProvider;
  /** The delivery order flow's coordinator (order form, its searches, date and payment sheets). */
  public final Provider<app.navigation2.PlaceDeliveryCoordinatorImpl> placeDeliveryCoordinatorProvider;
  /** The date and time pickers (dialogs over the current activity) of the booking and delivery flows. */
  public final Provider<app.navigation2.DateTimePickerImpl> dateTimePickerProvider;
  /** The pairing API (pairing info, pairing intents, their codes). */
  public final Provider<pairing.network.PairingNetworkDataSource> pairingNetworkDataSourceProvider;
  /** The ride tracking coordinator: one instance, following the booking session. */
  public final Provider<app.navigation2.ElnoViaCoordinatorImpl> elnoViaCoordinatorProvider;
  /** The passenger's user settings (the default tip: GET / PUT v1/user-settings/me), cached five minutes (tips7). */
  public final Provider<usersettings.UserSettingsRepositoryImpl> userSettingsRepositoryProvider;
  /** The Tips screen's navigator (side menu -> Tips: TipsActivity's nav host) (tips7). */
  public final Provider<app.tips2.TipsNavigatorImpl> tipsNavigatorProvider;
  /** The payment methods screen's navigation (side menu -> Payment methods) (pay9). */
  public final Provider<payments.PaymentMethodsNavigator> paymentMethodsNavigatorProvider;
  /** The favourites screens' navigation (side menu -> Favourites and its add flow) (fav9). */
  public final Provider<app.favourites.navigation.ManageFavouritesNavigator> manageFavouritesNavigatorProvider;
  /** The ride history's coordinator (hist9): the history graph's navigation, ride tracking from the history. */
  public final Provider<app.history.HistoryCoordinatorImpl> historyCoordinatorProvider;
  /** The passenger's ride history (GET v2/history/me, GET v3/history/details/{id}) (hist9). */
  public final Provider<app.history3.HistoryNetworkDataSource> historyDataSourceProvider;
  /** The add-favourite flow's navigation (the booking screen's add favourite) (favadd9). */
  public final Provider<app.favourites.navigation.AddFavouriteNavigator> addFavouriteNavigatorProvider;

  public SingletonComponent(analytics.AnalyticsClientRegistry analyticsClientRegistry,
      common.CommonModule commonModule, app.di.ApiModule apiModule,
      androidx.appcompat.widget.WidgetModule widgetModule, app.di.AuthModule authModule,
      common.CommonModule secondCommonModule, ApplicationContextModule applicationContextModule,
      core.CoreModule coreModule, app.di.BookingModule bookingModule, app.di.ConfigModule configModule,
      app.di.DatabaseModule databaseModule, app.di.DeviceModule deviceModule,
      app.di.DispatcherModule dispatcherModule, app.di.LocationModule locationModule,
      runtime.RuntimeModule runtimeModule, app.di.MapModule mapModule, common.CommonModule thirdCommonModule,
      app.di.NetworkModule networkModule, app.di.NotificationModule notificationModule,
      base.BaseModule baseModule, base.BaseModule secondBaseModule, app.di.PaymentModule paymentModule,
      platform.PlatformModule platformModule, app.di.PreferencesModule preferencesModule,
      analytics.AnalyticsClientRegistry secondAnalyticsClientRegistry, app.di.ProfileModule profileModule,
      app.di.RepositoryModule repositoryModule, androidx.activity.ActivityModule activityModule,
      analytics.AnalyticsClientRegistry thirdAnalyticsClientRegistry, app.di.ServiceModule serviceModule,
      app.di.StorageModule storageModule, app.di.LocationModule secondLocationModule,
      core.CoreModule secondCoreModule, app.di.TrackingModule trackingModule,
      app.di.UseCaseModule useCaseModule, base.BaseModule thirdBaseModule) {
    this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    this.activityLifecycleTrackerProvider = DoubleCheck.provider(() -> new ActivityLifecycleTracker(application));
    this.activityFlowNavigatorProvider = DoubleCheck.provider(
        () -> new ActivityFlowNavigator(application, AlwaysTrueProvider.INSTANCE));
    this.flowAnalyticsTrackerProvider = DoubleCheck.provider(
        () -> new FlowAnalyticsTracker(Collections.singletonList(new analytics.FirebaseAnalyticsTracker(
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(application)))));
    this.fixedPreferenceStoreProvider = DoubleCheck.provider(
        () -> new FixedPreferenceStore(application, application.getPackageName()));
    this.loginTokenStoreProvider = DoubleCheck.provider(
        () -> new LoginTokenStore(fixedPreferenceStoreProvider.get(), fixedPreferenceStoreProvider.get()));
    this.authDataSourceProvider = DoubleCheck.provider(
        () -> new AuthDataSource(activityLifecycleTrackerProvider.get(), AlwaysTrueProvider.INSTANCE));
    this.authRepositoryProvider = DoubleCheck.provider(
        () -> new AuthRepositoryImpl(authDataSourceProvider.get(), loginTokenStoreProvider.get()));
    // One HTTP client for every backend API (see apiClient).
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClient::new);
    // The backend's settings, read once and kept (RemoteConfigurationDataSourceImpl caches them).
    this.configRepositoryProvider = DoubleCheck.provider(() -> new RemoteConfigurationDataSourceImpl(
        new RemoteSettingsDataSourceImpl(apiClient(RemoteSettingsApi.class))));
    this.applicationUpdateDataSourceProvider = DoubleCheck.provider(() -> new AppUpdateNetworkDataSource(
        apiClient(AppVersionSupportApi.class), new SessionTrackerImpl()));
    this.launcherFlowCoordinatorProvider = DoubleCheck.provider(() -> new LauncherFlowCoordinatorImpl(
        activityLifecycleTrackerProvider.get(),
        applicationUpdateDataSourceProvider.get(),
        loginTokenStoreProvider.get(),
        new NavigationLauncher(activityFlowNavigatorProvider.get()),
        new FlowNavigator(activityFlowNavigatorProvider.get()),
        flowAnalyticsTrackerProvider.get(),
        new StoreNavigator(activityLifecycleTrackerProvider.get()),
        new app.onboarding2.IsOnboardingCompleteUseCaseImpl(onboardingRepository())));
    this.locationRepositoryProvider = DoubleCheck.provider(
        () -> new location.LocationRepositoryImpl(activityLifecycleTrackerProvider.get()));
    this.locationProviderProvider = DoubleCheck.provider(
        () -> new location.LocationProvider(application, locationRepositoryProvider.get()));
    this.currentLocationProviderProvider = DoubleCheck.provider(
        () -> new currentlocation.CurrentLocationProvider(configRepositoryProvider.get()));
    this.reverseGeocoderProvider = DoubleCheck.provider(
        () -> new geocoding.ReverseGeocoderImpl(apiClient(address.network.AddressApi.class)));
    // The booking being made: its pickup ETA draft, and the booking session with the backend's bookings.
    this.draftBookingSourceProvider = DoubleCheck.provider(draftbooking.DraftBookingSourceImpl::new);
    this.manageBookingDataSourceProvider = DoubleCheck.provider(
        () -> new booking.datasource.ManageBookingNetworkDataSourceImpl(apiClient(booking.datasource.ManageBookingApi.class)));
    this.bookingRepositoryProvider = DoubleCheck.provider(
        () -> new bookingrepository.BookingRepositoryImpl(manageBookingDataSourceProvider.get()));
    // Journey sharing of a ride under way (the consumer SDK stand-in, with the backend's trip tokens).
    this.journeySharingManagerProvider = DoubleCheck.provider(() -> new journeysharing.JourneySharingManagerImpl(
        new app.journey.RaltaRaUseCase(new app.raltara.RaltaRaRepositoryImpl(
            new raltara.TokenDataSourceImpl(apiClient(raltara.TokenApi.class)))),
        this.configRepositoryProvider.get()));
    // The signed-in passenger's profile (v2/me), cached for five minutes.
    this.userProfileRepositoryProvider = DoubleCheck.provider(() -> new app.user.UserProfileRepositoryImpl(
        new app.user.remote.UserNetworkDataSource(apiClient(app.user.remote.UserApi.class)),
        new app.user.remote.InMemoryUserDataSource(), new app.di.CurrentTimeProvider()));
    this.fetchUserAccountUseCaseProvider = DoubleCheck.provider(() -> new app.account.FetchUserAccountUseCaseImpl(
        userProfileRepositoryProvider.get(), userProfileRepositoryProvider.get(), flowAnalyticsTrackerProvider.get()));
    // The user's payment methods: backend lists, Stripe for new cards, Google Pay in its test environment.
    this.paymentRepositoryProvider = DoubleCheck.provider(() -> {
      StripeSettings stripeSettings = PaymentModule.provideStripeSettings(application);
      return PaymentModule.providePaymentRepository(this.configRepositoryProvider.get(),
          apiClient(PaymentApi.class), apiClient(PaymentMethodApi.class),
          PaymentModule.provideGooglePaymentRepository(this.configRepositoryProvider.get(),
              this.activityLifecycleTrackerProvider.get(), stripeSettings, false),
          paymentMethodCreator());
    });
    this.selectedPaymentMethodRepositoryProvider = DoubleCheck.provider(
        () -> new SelectedPaymentMethodRepository(this.fixedPreferenceStoreProvider.get()));
    this.fareStoreProvider = DoubleCheck.provider(app.fare.InMemoryFareStore::new);
    this.fareRepositoryProvider = DoubleCheck.provider(app.fare.source.FareRepositoryImpl::new);
    this.cancellationSharedMessageProvider = DoubleCheck.provider(messaging.CancellationSharedMessageProvider::new);
    this.bookingsApiRepositoryProvider = DoubleCheck.provider(() -> new app.booking5.BookingRepositoryImpl(
        new booking.datasource.StandardCreateBookingNetworkDataSource(apiClient(booking.datasource.ManageBookingApi.class)),
        new booking.datasource.UpdateBookingNetworkDataSource(apiClient(booking.datasource.ManageBookingApi.class)),
        this.manageBookingDataSourceProvider.get(),
        new app.peldaria.ElnoViaNetworkDataSource(apiClient(app.peldaria.ElnoViaApi.class)),
        this.bookingRepositoryProvider.get()));
    this.dateTimePickerProvider = DoubleCheck.provider(() -> new app.navigation2.DateTimePickerImpl(
        this.activityLifecycleTrackerProvider.get()));
    this.pairingCoordinatorProvider = DoubleCheck.provider(() -> new app.navigation2.PairingCoordinatorImpl(
        this.activityLifecycleTrackerProvider.get(), this.bookingRepositoryProvider.get(),
        this.activityFlowNavigatorProvider.get(), new dispatch.ActionDispatcher(this.activityFlowNavigatorProvider.get())));
    this.placeDeliveryCoordinatorProvider = DoubleCheck.provider(() -> new app.navigation2.PlaceDeliveryCoordinatorImpl(
        this.activityLifecycleTrackerProvider.get(), this.bookingRepositoryProvider.get(),
        this.activityFlowNavigatorProvider.get(), new dispatch.ActionDispatcher(this.activityFlowNavigatorProvider.get()),
        this.dateTimePickerProvider.get()));
    this.pairingNetworkDataSourceProvider = DoubleCheck.provider(() -> new pairing.network.PairingNetworkDataSource(
        apiClient(pairing.network.PairingApi.class)));
    this.placeBookingCoordinatorProvider = DoubleCheck.provider(() -> app.navigation2.PlaceBookingCoordinators.create(
        application, this.activityLifecycleTrackerProvider.get(), this.activityFlowNavigatorProvider.get(),
        this.bookingRepositoryProvider.get(), this.fareStoreProvider.get(), this.fareRepositoryProvider.get(),
        this.locationRepositoryProvider.get(), this.flowAnalyticsTrackerProvider.get(),
        this.dateTimePickerProvider.get(), this.pairingCoordinatorProvider.get(), this.placeDeliveryCoordinatorProvider.get()));
    this.elnoViaCoordinatorProvider = DoubleCheck.provider(() -> app.navigation2.ElnoViaCoordinators.create(
        application, this.activityLifecycleTrackerProvider.get(), this.bookingRepositoryProvider.get()));
    this.userSettingsRepositoryProvider = DoubleCheck.provider(() -> new usersettings.UserSettingsRepositoryImpl(
        new app.usersettings.NetworkUserSettingsDataSource(apiClient(app.usersettings.UserSettingsApi.class)),
        new app.usersettings.CachedUserSettingsDataSource(), new app.di.CurrentTimeProvider()));
    this.tipsNavigatorProvider = DoubleCheck.provider(() -> new app.tips2.TipsNavigatorImpl(this.activityLifecycleTrackerProvider.get()));
    this.paymentMethodsNavigatorProvider = DoubleCheck.provider(() -> new payments.PaymentMethodsNavigator(this.activityLifecycleTrackerProvider.get()));
    this.manageFavouritesNavigatorProvider = DoubleCheck.provider(() -> new app.favourites.navigation.ManageFavouritesNavigator(this.activityLifecycleTrackerProvider.get()));
    this.addFavouriteNavigatorProvider = DoubleCheck.provider(() -> new app.favourites.navigation.AddFavouriteNavigator(this.activityLifecycleTrackerProvider.get()));
    this.historyDataSourceProvider = DoubleCheck.provider(() -> new app.history3.HistoryNetworkDataSource(apiClient(app.history3.HistoryApi.class)));
    this.historyCoordinatorProvider = DoubleCheck.provider(() -> {
      app.favourites.navigation.SettingsNavigator favourites = new app.favourites.navigation.SettingsNavigator(
          this.activityLifecycleTrackerProvider.get(),
          new app.favourites.navigation.ManageFavouritesSettingsRouter(this.manageFavouritesNavigatorProvider.get(), this.activityLifecycleTrackerProvider.get()));
      return new app.history.HistoryCoordinatorImpl(
          this.bookingRepositoryProvider.get(),
          this.fareRepositoryProvider.get(),
          this.bookingRepositoryProvider.get(),
          new app.intent.CalendarEventLauncherImpl(this.activityLifecycleTrackerProvider.get()),
          favourites,
          favourites,
          this.launcherFlowCoordinatorProvider.get(),
          this.activityLifecycleTrackerProvider.get(),
          this.dateTimePickerProvider.get(),
          this.bookingsApiRepositoryProvider.get());
    });
    this.onboardingFlowCoordinatorProvider = DoubleCheck.provider(() -> new onboarding.OnboardingFlowCoordinatorImpl(
        this.activityLifecycleTrackerProvider.get(), onboardingRepository(), this.activityFlowNavigatorProvider.get(),
        (kotlin.jvm.functions.Function2) new app.navigation.StartNavigationRef(this.launcherFlowCoordinatorProvider.get())));
  }

  /** The passenger's onboarding state: their profile at the backend and the terms screen's seen mark (onb10). */
  public app.onboarding.OnboardingRepositoryImpl onboardingRepository() {
    return new app.onboarding.OnboardingRepositoryImpl(userProfileRepositoryProvider.get(), onboardingTermsSeen(),
        onboardingPaymentMethodSeen());
  }

  public app.seen.SeenTrackerImpl onboardingTermsSeen() {
    return new app.seen.SeenTrackerImpl(fixedPreferenceStoreProvider.get(), app.onboarding.OnboardingRepositoryImpl.TERMS_SEEN_KEY);
  }

  /** The onboarding payment-method step's seen mark in the app's preferences (onb10). */
  public app.seen.SeenTrackerImpl onboardingPaymentMethodSeen() {
    return new app.seen.SeenTrackerImpl(fixedPreferenceStoreProvider.get(), app.onboarding.OnboardingRepositoryImpl.PAYMENT_METHOD_SEEN_KEY);
  }

  /** Makes Stripe payment methods (from the card form or a Google Pay token) for the screens that take a payment. */
  public app.payment.datasource.PaymentMethodCreator paymentMethodCreator() {
    return PaymentModule.providePaymentMethodCreator(activityLifecycleTrackerProvider.get(),
        PaymentModule.provideStripeSettings(application),
        new FetchUserProfileUseCaseImpl(userProfileRepositoryProvider.get(), flowAnalyticsTrackerProvider.get()));
  }

  /**
   * A client of one backend API interface, on the shared HTTP client with JSON conversion; the base
   * URL is read when the client is built, on first use.
   */
  public <T> ApiNetworkClient<T> apiClient(Class<T> api) {
    return new ApiNetworkClient<>(api, new Retrofit.Builder()
        .client(okHttpClientProvider.get())
        .addConverterFactory(GsonConverterFactory.create()));
  }

  /** Shows push notifications and gives the device's push token. */
  public PushNotificationHandler createPushNotificationHandler() {
    return new PushNotificationHandler(application);
  }

  /** Registers this device's push token with the backend for the signed-in user. */
  public DeviceUpdater createNotifier() {
    return new DeviceUpdaterImpl(createPushNotificationHandler(), fixedPreferenceStoreProvider.get(),
        new UserNetworkDataSource(apiClient(UserApi.class)), new LoginStateSourceImpl(loginTokenStoreProvider.get()));
  }

  /**
   * The cabs around the pickup for one booking screen; the booking view model takes the same one as its
   * map controller.
   */
  public cabs.NearbyCabsControllerImpl createNearbyCabsController() {
    return new cabs.NearbyCabsControllerImpl(
        new app.drivers.DriversNetworkDataSource(apiClient(app.drivers.DriverStateApi.class)));
  }

  /** The user's payment methods with the selected one, as the payment picker dialog loads them. */
  public GetPaymentMethodsUseCase createCaltaRix() {
    return new GetPaymentMethodsUseCase(paymentRepositoryProvider.get(), selectedPaymentMethodRepositoryProvider.get());
  }

  /** The navigator that opens screen flows, as the payment picker dialog takes it. */
  public ActivityFlowNavigator createContextAppData() {
    return activityFlowNavigatorProvider.get();
  }

  /** The live location sharing choice, kept in the app's preferences. */
  public static DefaultShareRepository retrofitModule(SingletonComponent singleton) {
    return new DefaultShareRepository(singleton.fixedPreferenceStoreProvider.get());
  }

  /** The analytics event use case, as the live location sharing screen takes it. */
  public static FlowAnalyticsTracker locationModule(SingletonComponent singleton) {
    return singleton.flowAnalyticsTrackerProvider.get();
  }

  @Override
  public void inject(PassengerAppApplication passengerAppApplication) {
    passengerAppApplication.setContextProvider(activityLifecycleTrackerProvider.get());
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // No module binds the flag, so fragments keep the fixed getContext behaviour.
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new SingletonHolder(this);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceHolder(this);
  }
}
