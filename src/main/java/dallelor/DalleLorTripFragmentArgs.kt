package dallelor

/** The post-trip tip screen's arguments (the booking to tip) under the name its fragment uses. */
typealias DalleLorTripFragmentArgs = app.ride.tipselection.DalleLorTripFragmentArgs
