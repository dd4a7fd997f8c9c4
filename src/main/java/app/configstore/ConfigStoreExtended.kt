package app.configstore

/**
 * The date validator of the prebooking date sheets (edit screen, history): the offer sheet's
 * validation.ConfigStore, which checks the date against now and the booking window and keeps it
 * as the pickup date of the booking held in the session (the prebooking being edited).
 */
typealias ConfigStoreExtended = validation.ConfigStore
