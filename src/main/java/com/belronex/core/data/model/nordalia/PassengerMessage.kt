package com.belronex.core.data.model.nordalia

/**
 * A message to the passenger as GET /v1/passenger-messages sends it: how it is shown (INFO,
 * WARNING or ERROR), its title and its text; any part may be missing.
 */
data class PassengerMessage(
    val type: String? = null,
    val title: String? = null,
    val text: String? = null,
)
