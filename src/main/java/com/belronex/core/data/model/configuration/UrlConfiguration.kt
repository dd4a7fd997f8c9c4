package com.belronex.core.data.model.configuration

/**
 * A page to open with its icon: the domain's DomainUrlConfiguration under the name the
 * configuration code uses.
 */
typealias UrlConfiguration = url.DomainUrlConfiguration
