/*
 * Subclasses AddCardViewModel with no members of its own and forwards every dependency unchanged;
 * it matches PassengerViewModelFactory except that the dismiss references are typed
 * OnAddCardDismissRef and DismissAddCardRef.
 */
package app.factory

import analytics.AnalyticsTracker
import android.app.Application
import app.bindings.DismissAddCardRef
import app.bindings.OnAddCardDismissRef
import app.carddetails.BrandCardFormatConfig
import app.payment2.PaymentRepositoryImpl
import app.payment3.CreditCardSaverImpl
import locale.NotificationRepository
import locales.DeviceCountryProvider
import payment.addcard.AddCardViewModel
import payments.PaymentRepository
import validator.card.DomainCardValidatorImpl

/**
 * As in PassengerViewModelFactory, onAddCardDismissRef comes before dismissAddCardRef here but
 * after it in the superclass call, so the superclass receives dismissAddCardRef tenth and
 * onAddCardDismissRef eleventh.
 */
class RideViewModelFactory(
    application: Application,
    paymentRepositoryImpl: PaymentRepositoryImpl,
    analyticsTracker: AnalyticsTracker,
    paymentRepository: PaymentRepository,
    deviceCountryProvider: DeviceCountryProvider,
    kotlinBaseSingleton: BrandCardFormatConfig,
    notificationRepository: NotificationRepository,
    creditCardSaverImpl: CreditCardSaverImpl,
    domainCardValidatorImpl: DomainCardValidatorImpl,
    onAddCardDismissRef: OnAddCardDismissRef,
    dismissAddCardRef: DismissAddCardRef
) : AddCardViewModel(
    application,
    paymentRepositoryImpl,
    analyticsTracker,
    paymentRepository,
    deviceCountryProvider,
    kotlinBaseSingleton,
    notificationRepository,
    creditCardSaverImpl,
    domainCardValidatorImpl,
    dismissAddCardRef,
    onAddCardDismissRef
)
