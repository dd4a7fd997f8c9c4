package ratings

/**
 * The rating screens' send use case under the name the ride view models import.
 */
typealias RatingRepository = sendrating.RatingRepository
