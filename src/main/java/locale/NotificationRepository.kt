package locale

/** The card form's postal code rules by country, under the name the add-card view model takes them. */
typealias NotificationRepository = LocaleFormatterFactory
