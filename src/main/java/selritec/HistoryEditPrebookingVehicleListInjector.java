package selritec;

import com.belronex.passengerapp.presentation.screens.history.presentation.garsadex.HistoryEditPrebookingVehicleListFragment;

/** Injects the history edit screen's vehicle list dialog (its view model factory); the fragment component implements it. */
public interface HistoryEditPrebookingVehicleListInjector {
    void injectHistoryEditPrebookingVehicleListFragment(HistoryEditPrebookingVehicleListFragment fragment);
}
