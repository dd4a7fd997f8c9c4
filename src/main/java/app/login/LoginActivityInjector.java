package app.login;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

/**
 * Implemented by the component that the application's generatedComponent() returns; fills the
 * login activity's view model factory.
 */
public interface LoginActivityInjector {
    /**
     * Called once, from LoginBaseActivity's context listener, before the view model is first read.
     */
    void injectLoginActivity(LoginActivity activity);
}
