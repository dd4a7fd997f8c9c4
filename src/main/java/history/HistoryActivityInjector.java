package history;

/**
 * Member injection of the history activity; app.di4.ActivityCImpl implements it. It declares no method yet:
 * the activity it serves is not part of the build, and its inject method comes with it.
 */
public interface HistoryActivityInjector {
    void injectHistoryActivity(com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity activity);
}
