package storerating

/**
 * The store-rating prompt's repository under the name the rating base view model takes it by.
 */
typealias FeedbackRepository = rating.RatingPromptRepository
