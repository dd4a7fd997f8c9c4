package app.screens;

import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;

/**
 * Member injection of the questions activity (side menu -> Questions and answers); app.di4.ActivityCImpl
 * implements it, and questions.ContentActivity calls it once the activity's context is available.
 */
public interface ScreensActivityInjector {
    void injectQuestionsFlowActivity(QuestionsFlowActivity activity);
}
