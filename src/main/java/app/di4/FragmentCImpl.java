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
public final class FragmentCImpl extends AbstractActivityComponent implements FragmentComponent,
    PickupAddressFragmentInjector {
  public final SingletonComponent singleton;
  public final ActivityRetainedImpl activityRetained;
  public final ActivityCImpl activityComponent;
  public final Fragment fragment;

  public FragmentCImpl(SingletonComponent singleton, ActivityRetainedImpl activityRetained,
      ActivityCImpl activityComponent, Fragment fragment) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
    this.activityComponent = activityComponent;
    this.fragment = fragment;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectPickupAddressFragment(PickupAddressFragment fragment) {
    SingletonComponent s = singleton;
    // The booking screen's steps as the sheet asks for them; the sheet reads the booking that the
    // booking screen keeps in the session (bookingRepositoryProvider).
    app.navigation.PickupSheetNavigator bookingFlow = new app.navigation.PickupSheetNavigator(
        s.activityLifecycleTrackerProvider.get(), s.activityFlowNavigatorProvider.get(),
        new app.intent.UrlNavigatorHost(s.activityLifecycleTrackerProvider.get()), s.bookingRepositoryProvider.get());
    fragment.setViewModelFactory(new ViewModelFactory<PickupAddressViewModel>(() -> PickupSheetViewModels.pickupAddressViewModel(
        s.application,
        bookingFlow,
        new app.address.AddressRepositoryImpl(
            new address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi.class))),
        s.configRepositoryProvider.get(),
        s.flowAnalyticsTrackerProvider.get(),
        s.fixedPreferenceStoreProvider.get(),
        new app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get()),
        s.bookingRepositoryProvider.get())));
    // Shared with the booking screen (the activity's store), as its favourite actions sheet is.
    fragment.setFavouriteActionsViewModel(new ViewModelProvider((ViewModelStoreOwner) activityComponent.activity,
        new ViewModelFactory<HistoryFavouriteActionsViewModel>(() -> PickupSheetViewModels.favouriteActionsViewModel(
            s.application,
            bookingFlow,
            new favourites2.DeleteFavouriteUseCaseImpl(
                new favourites3.FavouritesNetworkDataSource(s.apiClient(favourites3.FavouritesApi.class))),
            s.flowAnalyticsTrackerProvider.get()))).get(HistoryFavouriteActionsViewModel.class));
  }
}
