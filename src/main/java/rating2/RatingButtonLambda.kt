/*
 * Keeps the arguments of a RatingInput call so it can be run again with the same modifier and
 * button model. Bit 1 is set on the stored flags before updateChangedFlags, and the incoming
 * changed value is ignored.
 */
package rating2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model.PrimaryButtonModel

class RatingButtonLambda(private val changedFlags: Int, private val defaultFlags: Int, private val modifier: Modifier, private val submitState: PrimaryButtonModel) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        RatingScreenKt.RatingInput(updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier, submitState)
    }
}
