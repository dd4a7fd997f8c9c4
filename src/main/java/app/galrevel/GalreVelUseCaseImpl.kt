package app.galrevel

/**
 * The current booking's tip source under the name the tip screen imports; it is GalreVelUseCase.
 */
typealias GalreVelUseCaseImpl = GalreVelUseCase
