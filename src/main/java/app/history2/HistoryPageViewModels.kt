package app.history2

/** The history list's pages (past, upcoming, active rides) under the names the list and its tabs take them by. */
typealias HistoryBookingsViewModel = HistoryListBookingsViewModel
typealias HistoryUpcomingBookingsViewModel = HistoryListUpcomingBookingsViewModel
typealias HistoryActiveBookingsViewModel = HistoryListActiveBookingsViewModel
