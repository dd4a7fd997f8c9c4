/*
 * Holds an event's optional title, description, zoned date and address, all null by default.
 */
package app.event

import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

data class DomainEvent(
    val title: String? = null,
    val description: String? = null,
    val date: ZonedDateTime? = null,
    val location: DomainAddress? = null,
)
