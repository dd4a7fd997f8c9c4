package validation

/** The card form's validator under the name the add card view model imports (validator.card.DomainCardValidatorImpl). */
typealias DomainCardValidator = app.payment.PaymentCardGateway
