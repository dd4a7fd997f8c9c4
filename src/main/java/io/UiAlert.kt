package io

/**
 * The one-off map set-up signal the booking view model posts (MarkerUiState).
 */
typealias UiAlert = MarkerUiState
