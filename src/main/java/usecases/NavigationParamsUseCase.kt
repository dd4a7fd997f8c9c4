package usecases

/**
 * Reads the navigation params the screen was opened with (usecase.FavouriteRepository).
 */
typealias NavigationParamsUseCase = usecase.FavouriteRepository
