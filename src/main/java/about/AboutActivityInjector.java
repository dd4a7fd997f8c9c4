package about;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

/**
 * Member injection of the about activity; app.di4.ActivityCImpl implements it.
 */
public interface AboutActivityInjector {
    void injectAboutActivity(AboutActivity activity);
}
