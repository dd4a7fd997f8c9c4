package app.di4;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import app.booking.navigation.LoginFlowOnLoginCompleteRef;
import app.booking.navigation.OnDismissLoginFunction;
import app.booking.navigation.StartFlowGoToDeprecationNoticeRef;
import app.booking.navigation.StartFlowStartRef;
import app.login.LoginViewModel;
import app.navigation.StartNavigationRef;
import app.reporting.ErrorReporterImpl;
import app.session.SessionStoreImpl;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import login.LoginUseCaseImpl;
import navigation.flow.ActivityFlowHandler;
import pelmetix.base.TipSummaryViewModel;

/**
 * The activity component: one per activity, built by Hilt's ActivityComponentManager through
 * ActivityRetainedImpl and ComponentPair. It injects the activities (each sets the activity's view
 * model factory, its view model built from singleton bindings), gives the activity's default view
 * model factory (Hilt's, for the view models of ViewModelFactory2) and builds the fragment components
 * (FragmentCImpl).
 */
public final class ActivityCImpl extends AbstractAppComponent implements ActivityComponent,
    app.viewmodel.ManageCouponsInjector,
    profile.ProfileActivityInjector,
    passenger.OnboardingActivityInjector,
    app.payments.card.ManagePaymentInjector,
    app.payments.card.AddCardInjector,
    app.favourites.navigation.ManageFavouritesFlowActivityInjector,
    app.hilt.settings.SettingsActivityInjector {
  public final SingletonComponent singleton;
  public final ActivityRetainedImpl activityRetained;
  public final Activity activity;

  public ActivityCImpl(SingletonComponent singleton, ActivityRetainedImpl activityRetained, Activity activity) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
    this.activity = activity;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ViewModelFactory2.keySet(), new ProviderFactory(singleton, activityRetained));
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new ComponentTriple(singleton, activityRetained, this);
  }

  /** The add-favourite flow (favadd9): its flow view model sets the add-favourite graph through its navigator. */
  @Override
  public void injectAddFavouriteFlowActivity(
      com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<app.favourites.flow.AddFavouriteConfirmViewModelFactory>(() ->
        new app.favourites.flow.AddFavouriteConfirmViewModelFactory(s.application,
            new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
            new app.booking.navigation.StartGqAltFlowReference(s.addFavouriteNavigatorProvider.get()))));
  }

  /** The tips screen (side menu -> Tips) (tips7): its flow view model starts the tips graph through the tips navigator. */
  @Override
  public void inject(com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<tips.TipOptionsViewModel>(() -> new tips.TipOptionsViewModel(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new app.booking.navigation.StartPsFlowReference(s.tipsNavigatorProvider.get()))));
  }

  /** The payment methods screen (side menu -> Payment methods) (pay9): its flow view model starts the manage payment methods graph. */
  @Override
  public void injectManagePaymentMethodsFlowActivity(
      com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<app.factory.PaymentViewModelFactory>(() -> new app.factory.PaymentViewModelFactory(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new app.booking.navigation.StartVrFlowReference(s.paymentMethodsNavigatorProvider.get()))));
  }

  /** The add card screen (booking screen -> Add card) (coupon9): its flow view model sets the add card graph. */
  @Override
  public void injectAddCardFlowActivity(
      com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<app.factory.ProfileViewModelFactory>(() -> new app.factory.ProfileViewModelFactory(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new app.booking.navigation.StartVrAltFlowReference(new payments.AddCardFlowNavigator(s.activityLifecycleTrackerProvider.get())))));
  }

  /** The coupons screen (side menu -> coupons) (coupon9): its flow view model has the coupons flow host set the coupons graph. */
  @Override
  public void injectManageCouponsFlowActivity(
      com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<app.viewmodel.AppViewModel>(() -> new app.viewmodel.AppViewModel(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new app.booking.navigation.StartVpFlowReference(new coupons.CouponsFlowHostImpl(s.activityLifecycleTrackerProvider.get())))));
  }

  /** The favourites screen (side menu -> Favourites) (fav9): its flow view model starts the manage favourites graph. */
  @Override
  public void injectManageFavouritesFlowActivity(
      com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<app.favourites.flow.ManageFavouritesConfirmViewModelFactory>(
        () -> new app.favourites.flow.ManageFavouritesConfirmViewModelFactory(
            s.application,
            new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
            new app.booking.navigation.StartGqFlowReference(s.manageFavouritesNavigatorProvider.get()))));
  }

  /** The profile (side menu -> the passenger's name) (prof10): its view model has the profile navigator set the profile graph. */
  @Override
  public void injectProfileActivity(com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<profile.ProfileViewModel>(() -> new profile.ProfileViewModel(
        s.application, new profile.ProfileNavigatorImpl(s.activityLifecycleTrackerProvider.get()))));
  }

  /** The About screen (side menu -> About) (prof10): version and links; the links are made from the build's settings. */
  @Override
  public void injectAboutActivity(com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity activity) {
    SingletonComponent s = singleton;
    app.settings.Settings settings = new app.settings.Settings("prod", "taksitampere");
    activity.setViewModelFactory(new ViewModelFactory<about.AboutViewModel>(() -> new about.AboutViewModel(
        s.application,
        s.flowAnalyticsTrackerProvider.get(),
        new about.AppVersionInfo(s.application),
        new app.intent.UrlNavigatorHost(s.activityLifecycleTrackerProvider.get()),
        new app.links.PrivacyPolicyUrl(s.application, settings),
        new app.links.TermsUrl(s.application, settings),
        s.activityLifecycleTrackerProvider.get())));
  }

  @Override
  public void injectLauncherActivity(LauncherActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<TipSummaryViewModel>(() -> new TipSummaryViewModel(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new StartFlowStartRef(s.launcherFlowCoordinatorProvider.get()),
        s.flowAnalyticsTrackerProvider.get())));
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<LoginViewModel>(() -> {
      // After sign-in the launcher's flow runs again and opens what the session allows.
      ActivityFlowHandler flowHandler = new ActivityFlowHandler(s.activityLifecycleTrackerProvider.get(),
          new StartNavigationRef(s.launcherFlowCoordinatorProvider.get()));
      return new LoginViewModel(
          s.application,
          new LoginUseCaseImpl(s.authRepositoryProvider.get(), new SessionStoreImpl(s.fixedPreferenceStoreProvider.get()),
              new ErrorReporterImpl()),
          new LoginFlowOnLoginCompleteRef(flowHandler),
          new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
          s.flowAnalyticsTrackerProvider.get(),
          new StartFlowGoToDeprecationNoticeRef(s.launcherFlowCoordinatorProvider.get()),
          new OnDismissLoginFunction(flowHandler));
    }));
  }

  @Override
  public void injectBookingActivity(BookingActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<booking.BookingViewModel>(() -> {
      app.activitytracking.ActivityLifecycleTracker tracker = s.activityLifecycleTrackerProvider.get();
      draftbooking.DraftBookingSourceImpl draft = s.draftBookingSourceProvider.get();
      bookingrepository.BookingRepositoryImpl bookings = s.bookingRepositoryProvider.get();
      eta.GetEtaUseCaseImpl etaUseCase = new eta.GetEtaUseCaseImpl(
          new app.eta2.EtaDataSourceImpl(s.apiClient(app.eta2.EtaApi.class)));
      cabs.NearbyCabsControllerImpl nearbyCabs = s.createNearbyCabsController();
      return new booking.BookingViewModel(
          s.application,
          draft,
          new ij.AuthRepository(tracker),
          nearbyCabs,
          nearbyCabs,
          new bookingstate.GetBookingStateUseCaseImpl(s.manageBookingDataSourceProvider.get(), bookings),
          bookings,
          new address.AddressSaverImpl(bookings),
          s.locationProviderProvider.get(),
          s.reverseGeocoderProvider.get(),
          etaUseCase,
          new vehicles.VehicleRepositoryImpl(etaUseCase, s.fareRepositoryProvider.get()),
          new usecases.CancelAction(tracker),
          new usecases.DismissAction(tracker),
          new usecases.SubmitRequestAction(tracker),
          draft,
          new places.PlacesClientImpl(etaUseCase, draft, bookings),
          s.flowAnalyticsTrackerProvider.get(),
          new connectivity.ConnectivityMonitorImpl(s.application),
          new alerts.AlertUseCase(),
          new booking.UpcomingPrebookingAuthorization(bookings, new booking.BookingPromptView(tracker, s.activityFlowNavigatorProvider.get())),
          s.currentLocationProviderProvider.get(),
          s.journeySharingManagerProvider.get());
    }));
    app.intent.ActivityFlowNavigator flows = s.activityFlowNavigatorProvider.get();
    app.activitytracking.ActivityLifecycleTracker tracker = s.activityLifecycleTrackerProvider.get();
    activity.setMenuViewModel(new ViewModelProvider(activity, new ViewModelFactory<menu2.MenuViewModel>(
        () -> new menu2.MenuViewModel(
            s.application,
            new navigation2.NavigatorImpl(s.application, flows, new app.navigation2.PhoneDialerImpl(tracker),
                new app.di2.DependencyHolder(flows), new app.handle.ServiceHandle(flows),
                new app.intent.UrlNavigatorHost(tracker)),
            s.fetchUserAccountUseCaseProvider.get(),
            s.flowAnalyticsTrackerProvider.get(),
            new promocode.PromoCodesVisibility(new promocode.ShouldShowPromoCodeUseCase(s.configRepositoryProvider.get())),
            s.configRepositoryProvider.get()))).get(menu2.MenuViewModel.class));
  }

  /** The ride history (side menu -> history) (hist9): its flow view model starts the history graph through the history coordinator. */
  @Override
  public void injectHistoryActivity(com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<history.HistoryViewModel>(() -> new history.HistoryViewModel(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new app.booking.navigation.BookingCoordinatorStartRef(s.historyCoordinatorProvider.get()))));
  }

  /** The onboarding screen (a new passenger after sign-in) (onb10): its flow view model starts the onboarding flow. */
  @Override
  public void injectOnboardingActivity(
      com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<app.layout.PassengerViewModel>(() -> new app.layout.PassengerViewModel(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new app.booking.navigation.StartWnFlowReference(s.onboardingFlowCoordinatorProvider.get()))));
  }

  /** The questions (side menu -> Questions and answers): its flow view model has the questions navigator set the questions graph. */
  @Override
  public void injectQuestionsFlowActivity(
      com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<app.screens.ContentViewModel>(() -> new app.screens.ContentViewModel(
        s.application,
        new ij.AuthRepository(s.activityLifecycleTrackerProvider.get()),
        new app.booking.navigation.StartHsFlowReference(new questions.QuestionsNavigatorHost(s.activityLifecycleTrackerProvider.get())))));
  }

  /** The settings screen (ActivityRoutes.settingsRoute) (set10): its view model only puts the screen in its loaded state. */
  @Override
  public void injectSettingsActivity(com.belronex.passengerapp.presentation.screens.settings.SettingsActivity activity) {
    SingletonComponent s = singleton;
    activity.setViewModelFactory(new ViewModelFactory<settings.SettingsViewModel>(() -> new settings.SettingsViewModel(s.application)));
  }
}
