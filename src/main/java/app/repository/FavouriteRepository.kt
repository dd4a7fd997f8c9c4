package app.repository

import app.booking.ContentAction
import app.result.Result

/**
 * What the favourite address screens read the flow's navigation params from (the params the flow's activity was
 * opened with: ij.AuthRepository).
 */
typealias FavouriteRepository = usecase.FavouriteRepository

/** The navigation params the flow was opened with (a CreateFavourite names the favourite's type). */
fun FavouriteRepository.contentAction(): Result<ContentAction> = execute()
