package com.belronex.core.result

/**
 * The outcome of an action that gives no data (app.result.UiState: UiIdle when done, UiError with the cause).
 */
typealias EmptyResult = app.result.UiState
