package storerating

/**
 * The store-rating prompt's repository (whether to ask, and what was answered) under the name the
 * rating base view model holds it by.
 */
typealias StoreRatingPrompt = rating.RatingPromptRepository
