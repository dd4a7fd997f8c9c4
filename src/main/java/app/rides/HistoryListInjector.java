package app.rides;

import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment;

/* Component injector */
public interface HistoryListInjector {
	/**
	 * Called once from HistoryListBase.onAttach to fill injected fields.
	 */
	void inject(HistoryListFragment frag);
}
