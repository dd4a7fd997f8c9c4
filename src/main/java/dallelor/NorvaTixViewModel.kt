package dallelor

/** The post-trip tip screen's view model under the name its fragment uses. */
typealias NorvaTixViewModel = app.ride.tipselection.DalleLorTripViewModel
