package app.booking.prebooking

/** The edit-prebooking view model as its users name it: the shared base of the edit screens. */
typealias EditPrebookingViewModel = BaseEditPrebookingViewModel
