package textformat

/** An input field's placeholder: the given label text as it is shown in the empty field. */
fun formatText(text: String): String = text
