/*
 * Pairs an address with a string id to form one recent entry.
 */
package app.domain.recent

import com.belronex.core.domain.model.address.DomainAddress

data class DomainRecent(
    val id: String,
    val address: DomainAddress,
)
