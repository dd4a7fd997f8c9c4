package ki

/**
 * The tip source under the package these callers import; it is tip.TipRepository.
 */
typealias TipRepository = tip.TipRepository
