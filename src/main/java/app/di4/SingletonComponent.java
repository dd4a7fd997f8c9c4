package app.di4;

import android.app.Application;

import app.activitytracking.ActivityLifecycleTracker;
import app.booking.navigation.LoginFlowOnLoginCompleteRef;
import app.booking.navigation.OnDismissLoginFunction;
import app.booking.navigation.StartFlowGoToDeprecationNoticeRef;
import app.booking.navigation.StartFlowStartRef;
import app.core.ApiNetworkClient;
import app.di.AlwaysTrueProvider;
import app.intent.ActivityFlowNavigator;
import app.login.LoginActivityInjector;
import app.login.LoginViewModel;
import app.navigation.StartNavigationRef;
import app.navigation2.LauncherFlowCoordinatorImpl;
import app.navigation2.StoreNavigator;
import app.reporting.ErrorReporterImpl;
import app.session.SessionStoreImpl;
import app.session.SessionTrackerImpl;
import app.update.AppUpdateNetworkDataSource;
import app.update.AppVersionSupportApi;
import app.update.ApplicationUpdateDataSource;
import auth.AuthDataSource;
import auth.AuthRepositoryImpl;
import auth.LoginTokenStore;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;
import login.LoginUseCaseImpl;
import navigation.flow.ActivityFlowHandler;
import okhttp3.OkHttpClient;
import prefs.FixedPreferenceStore;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.belronex.passengerapp.PassengerAppApplication;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;

import lg.FlowAnalyticsTracker;
import navigation.FlowNavigator;
import navigation.flow.NavigationLauncher;
import pelmetix.base.PelmeTixActivityInjector;
import pelmetix.base.TipSummaryViewModel;

/**
 * The singleton component: holds the application-wide objects and injects the application and the
 * launcher activity. The module instances fill its constructor slots in the order BaseApplication
 * passes them; the seventh gives the application.
 */
public final class SingletonComponent implements ApplicationInjector, PelmeTixActivityInjector, LoginActivityInjector,
    GeneratedComponent {
  private final Application application;

  public final Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;
  public final Provider<ActivityFlowNavigator> activityFlowNavigatorProvider;
  public final Provider<FlowAnalyticsTracker> flowAnalyticsTrackerProvider;
  public final Provider<FixedPreferenceStore> fixedPreferenceStoreProvider;
  public final Provider<LoginTokenStore> loginTokenStoreProvider;
  public final Provider<AuthDataSource> authDataSourceProvider;
  public final Provider<AuthRepositoryImpl> authRepositoryProvider;
  public final Provider<ApplicationUpdateDataSource> applicationUpdateDataSourceProvider;
  public final Provider<LauncherFlowCoordinatorImpl> launcherFlowCoordinatorProvider;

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
        () -> new FlowAnalyticsTracker(Collections.emptyList()));
    this.fixedPreferenceStoreProvider = DoubleCheck.provider(
        () -> new FixedPreferenceStore(application, application.getPackageName()));
    this.loginTokenStoreProvider = DoubleCheck.provider(
        () -> new LoginTokenStore(fixedPreferenceStoreProvider.get(), fixedPreferenceStoreProvider.get()));
    this.authDataSourceProvider = DoubleCheck.provider(
        () -> new AuthDataSource(activityLifecycleTrackerProvider.get(), AlwaysTrueProvider.INSTANCE));
    this.authRepositoryProvider = DoubleCheck.provider(
        () -> new AuthRepositoryImpl(authDataSourceProvider.get(), loginTokenStoreProvider.get()));
    // The base URL is read when the client is built, on first use.
    this.applicationUpdateDataSourceProvider = DoubleCheck.provider(() -> new AppUpdateNetworkDataSource(
        new ApiNetworkClient<>(AppVersionSupportApi.class, new Retrofit.Builder()
            .client(new OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())),
        new SessionTrackerImpl()));
    this.launcherFlowCoordinatorProvider = DoubleCheck.provider(() -> new LauncherFlowCoordinatorImpl(
        activityLifecycleTrackerProvider.get(),
        applicationUpdateDataSourceProvider.get(),
        loginTokenStoreProvider.get(),
        new NavigationLauncher(activityFlowNavigatorProvider.get()),
        new FlowNavigator(activityFlowNavigatorProvider.get()),
        flowAnalyticsTrackerProvider.get(),
        new StoreNavigator(activityLifecycleTrackerProvider.get())));
  }

  @Override
  public void inject(PassengerAppApplication passengerAppApplication) {
    passengerAppApplication.setContextProvider(activityLifecycleTrackerProvider.get());
  }

  @Override
  public void injectLauncherActivity(LauncherActivity activity) {
    activity.setViewModelFactory(new ViewModelFactory<TipSummaryViewModel>(() -> new TipSummaryViewModel(
        application,
        new ij.AuthRepository(activityLifecycleTrackerProvider.get()),
        new StartFlowStartRef(launcherFlowCoordinatorProvider.get()),
        flowAnalyticsTrackerProvider.get())));
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    activity.setViewModelFactory(new ViewModelFactory<LoginViewModel>(() -> {
      // After sign-in the launcher's flow runs again and opens what the session allows.
      ActivityFlowHandler flowHandler = new ActivityFlowHandler(activityLifecycleTrackerProvider.get(),
          new StartNavigationRef(launcherFlowCoordinatorProvider.get()));
      return new LoginViewModel(
          application,
          new LoginUseCaseImpl(authRepositoryProvider.get(), new SessionStoreImpl(fixedPreferenceStoreProvider.get()),
              new ErrorReporterImpl()),
          new LoginFlowOnLoginCompleteRef(flowHandler),
          new ij.AuthRepository(activityLifecycleTrackerProvider.get()),
          flowAnalyticsTrackerProvider.get(),
          new StartFlowGoToDeprecationNoticeRef(launcherFlowCoordinatorProvider.get()),
          new OnDismissLoginFunction(flowHandler));
    }));
  }
}
