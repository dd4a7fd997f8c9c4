/*
 * Subclasses AddCardViewModel and adds no members, so constructing it is the same as constructing
 * AddCardViewModel with these dependencies, each forwarded unchanged.
 */
package app.factory

import analytics.AnalyticsTracker
import android.app.Application
import app.bindings.AddCardDismissAction
import app.bindings.AddCardDismissHandler
import app.carddetails.BrandCardFormatConfig
import app.payment2.PaymentRepositoryImpl
import app.payment3.CreditCardSaverImpl
import locale.NotificationRepository
import locales.DeviceCountryProvider
import payment.addcard.AddCardViewModel
import payments.PaymentRepository
import validator.card.DomainCardValidatorImpl

/**
 * The two dismiss references are declared in one order and forwarded in the other.
 * dismissAddCardRef, an AddCardDismissHandler, fills the superclass's tenth argument and
 * onAddCardDismissRef, an AddCardDismissAction, fills its eleventh, so keep both lists as they are
 * when adding parameters.
 */
class PassengerViewModelFactory(
    application: Application,
    paymentRepositoryImpl: PaymentRepositoryImpl,
    analyticsTracker: AnalyticsTracker,
    paymentRepository: PaymentRepository,
    deviceCountryProvider: DeviceCountryProvider,
    kotlinBaseSingleton: BrandCardFormatConfig,
    notificationRepository: NotificationRepository,
    creditCardSaverImpl: CreditCardSaverImpl,
    domainCardValidatorImpl: DomainCardValidatorImpl,
    onAddCardDismissRef: AddCardDismissAction,
    dismissAddCardRef: AddCardDismissHandler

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
