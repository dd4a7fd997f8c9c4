package app.carddetails

/** A field's label used as its placeholder hint (the hint is the label text itself). */
fun String.asHint(): String = this
