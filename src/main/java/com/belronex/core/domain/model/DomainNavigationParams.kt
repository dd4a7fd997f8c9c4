package com.belronex.core.domain.model

import app.booking.ContentAction

/**
 * The params a flow is started with: the content action it should show.
 */
typealias DomainNavigationParams = ContentAction
