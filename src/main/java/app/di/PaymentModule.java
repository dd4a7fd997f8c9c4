package app.di;

import android.app.Application;

import app.activitytracking.ActivityContextProvider;
import app.core.ApiNetworkClient;
import app.payment.datasource.GooglePayDataSource;
import app.payment.datasource.GooglePaymentRepositoryImpl;
import app.payment.datasource.PaymentApi;
import app.payment.datasource.PaymentMethodApi;
import app.payment.datasource.PaymentMethodCreator;
import app.payment.datasource.PaymentNetworkDataSource;
import app.payment.datasource.StripeSettings;
import app.payment2.PaymentRepositoryImpl;
import app.userprofile2.UserProfileSource;
import fi.taksitampere.mobile.R;
import logging.StripeLoggingHelper;

/**
 * Dependency module of the singleton component; app.di4.BaseApplication creates one per component slot.
 * Its static methods build the payment chain: Stripe settings, the payment method creator, Google Pay
 * and the payment method repository.
 */
public final class PaymentModule {

    /** Stripe on the application context, with the publishable key of the app's resources. */
    public static StripeSettings provideStripeSettings(Application application) {
        return new StripeSettings(application.getString(R.string.stripe_publishable_key),
                new StripeSettings.Client(application));
    }

    public static PaymentMethodCreator providePaymentMethodCreator(ActivityContextProvider activities,
            StripeSettings stripeSettings, UserProfileSource userProfiles) {
        return new PaymentMethodCreator(activities, stripeSettings.stripe(), new StripeLoggingHelper(userProfiles));
    }

    /** Google Pay in the test environment unless [productionEnvironment]. */
    public static GooglePaymentRepositoryImpl provideGooglePaymentRepository(
            configuration.ConfigurationRepository configuration, ActivityContextProvider activities,
            StripeSettings stripeSettings, boolean productionEnvironment) {
        return new GooglePaymentRepositoryImpl(configuration,
                new GooglePayDataSource(activities, productionEnvironment), stripeSettings);
    }

    public static PaymentRepositoryImpl providePaymentRepository(configuration.ConfigurationRepository configuration,
            ApiNetworkClient<PaymentApi> paymentApi, ApiNetworkClient<PaymentMethodApi> paymentMethodApi,
            GooglePaymentRepositoryImpl googlePay, PaymentMethodCreator paymentMethodCreator) {
        return new PaymentRepositoryImpl(configuration, new PaymentNetworkDataSource(paymentApi, paymentMethodApi),
                googlePay, paymentMethodCreator);
    }
}
