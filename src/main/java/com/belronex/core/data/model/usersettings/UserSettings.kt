/*
 * Holds a user's default tip value and its monetary base, both defaulting to null.
 */
package com.belronex.core.data.model.usersettings

import com.belronex.core.data.model.monetary.MonetaryAmountBase

data class UserSettings(
    val defaultTipValue: Double? = null,
    val defaultTipBase: MonetaryAmountBase? = null
)
