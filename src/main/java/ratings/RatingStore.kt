package ratings

/**
 * The store of rated bookings under the name the rating base view model imports.
 */
typealias RatingStore = ratingstore.RatingStore
