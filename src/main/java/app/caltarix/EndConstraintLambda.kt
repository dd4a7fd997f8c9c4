package app.caltarix

import androidx.constraintlayout.compose.ConstrainScope

// Pins the save button to the bottom of the parent.
internal class EndConstraintLambda : Function1<ConstrainScope, Unit> {
    /**
     * Only the bottom is linked, so the button keeps its own height and sits at the parent's
     * bottom edge.
     */
    override fun invoke(p1: ConstrainScope) {
        val parent = p1.parent
        p1.start.linkTo(parent.start)
        p1.end.linkTo(parent.end)
        p1.bottom.linkTo(parent.bottom)
    }

    /**
     * The lambda holds no state, so one shared instance serves every layout.
     */
    internal companion object {
        internal val INSTANCE: EndConstraintLambda = EndConstraintLambda()
    }
}
