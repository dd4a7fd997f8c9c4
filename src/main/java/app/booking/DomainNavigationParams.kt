package app.booking

/**
 * The params a flow is started with, under the name this package's callers import (a type alias:
 * its nested actions are named through ContentAction).
 */
typealias DomainNavigationParams = com.belronex.core.domain.model.DomainNavigationParams
