package app.ride.tipselection

/**
 * How the post-trip tip was chosen: one of the offered options (PREDEFINED), an amount typed in
 * (CUSTOM), or none yet. Not the tip's monetary type (monetary.TipType: currency or percentage).
 */
enum class TipType { CUSTOM, PREDEFINED, NONE }
