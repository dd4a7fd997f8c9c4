package app.pairing

import app.ui2.makeBoldSpan

/** Applies makeBoldSpan to [description] up to the end of the first occurrence of [model]. */
object ModelIndexFinder : (String, String) -> CharSequence {
    override fun invoke(description: String, model: String): CharSequence {
        // If the model is not found, the index is -1, so the bold span length becomes model.length
        // minus one.
        val index = description.indexOf(model)
        return makeBoldSpan(index + model.length, description)
    }
}
