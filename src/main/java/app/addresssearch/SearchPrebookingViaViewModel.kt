package app.addresssearch

/** The edit-prebooking screen's via search view model under the name its fragment uses. */
typealias SearchPrebookingViaViewModel = SearchPrebookingConfirmationViaAddressViewModel
