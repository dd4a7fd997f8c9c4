package app.caltarix

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the form between the top of the parent and the top of the save button.
internal class AirlineConstraintLambda(private val constraintAnchors: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    /**
     * The form is linked to the parent's sides and top and to the button's top; fillToConstraints
     * makes its height exactly that gap.
     */
    override fun invoke(p1: ConstrainScope) {
        val parent = p1.parent
        p1.start.linkTo(parent.start)
        p1.end.linkTo(parent.end)
        p1.top.linkTo(parent.top)
        p1.bottom.linkTo(constraintAnchors.top)
        // Without this the column would take its content height and could overlap the button.
        p1.height = Dimension.fillToConstraints
    }
}
