/*
 * Assembles the dots-and-lines modifier around one DotsAndLinesStateHolder, which the spawn, move,
 * pointer, size and draw pieces all receive, so they act on shared state. Each piece is rebuilt
 * only when its slot reads as the empty sentinel or one of its keys reports a change; otherwise
 * the earlier instance is reused. Every composer.e is matched by a later composer.H, and the
 * modifiers are chained in a fixed order: pointer input, then size handling, then drawing.
 */
package app.ui2

import androidx.compose.ui.e_2
import gu.a0_2
import j1.u_2
import q0.j_2
import q0.l0_2
import q0.w0_2
import t1.k0_2

// Body of a composed modifier: remembers the dots-and-lines state, starts the spawn and move
// coroutines, then chains pointer input, size tracking and drawing onto the receiver.
class BorderModifierFactory(
    val gradientStart: Float,
    val gradientEnd: Float,
    val progress: Float,
    val colorValue: Long,
    val shadowOffset: Float,
    val cornerRadius: Float
) : (e_2, j_2, Int) -> e_2 {
    override fun invoke(modifier: e_2, composer: j_2, flags: Int): e_2 {
        composer.e(-1529904209)
        composer.e(-492369756)
        var stateValue = composer.f()
        // Every value read below is compared against this sentinel by identity to decide whether a
        // fresh instance must be created and stored.
        val empty = j_2.a_2.a
        if (stateValue === empty) {
            stateValue = DotsAndLinesStateHolder(DotsAndLinesState(a0_2.c, null, gradientEnd, 0L, gradientStart))
            composer.D(stateValue)
        }
        composer.H()
        val state = stateValue as DotsAndLinesStateHolder

        val spawnKeys = arrayOf<Any?>(state, gradientStart, gradientEnd, progress)
        composer.e(-568225417)
        var spawnKeysChanged = false
        for (key in spawnKeys) {
            // Kotlin's or does not short-circuit, so each key still goes through composer.J even
            // after an earlier key has reported a change.
            spawnKeysChanged = spawnKeysChanged or composer.J(key)
        }
        var spawnValue = composer.f()
        if (spawnKeysChanged || spawnValue === empty) {
            spawnValue = SpawnDotsCoroutine(state, gradientStart, gradientEnd, progress, null)
            composer.D(spawnValue)
        }
        composer.H()
        val spawnDots = spawnValue as SpawnDotsCoroutine

        composer.e(-54093371)
        val applyContext = composer.z()
        composer.e(1618982084)
        // State is not a key here, so this entry is rebuilt only when gradientStart, gradientEnd
        // or progress changes; effectValue is only compared and never used afterwards.
        val effectKeysChanged = composer.J(gradientStart) or composer.J(gradientEnd) or composer.J(progress)
        val effectValue = composer.f()
        if (effectKeysChanged || effectValue === empty) {
            composer.D(w0_2(applyContext, spawnDots))
        }
        composer.H()
        // Two closes are needed because groups were opened at both composer.e(-54093371) and
        // composer.e(1618982084) above.
        composer.H()

        composer.e(1157296644)
        val moveKeyChanged = composer.J(state)
        var moveValue = composer.f()
        if (moveKeyChanged || moveValue === empty) {
            moveValue = MoveDotsCoroutine(state, null)
            composer.D(moveValue)
        }
        composer.H()
        l0_2.c(Unit, moveValue as MoveDotsCoroutine, composer)

        composer.e(1157296644)
        val pointerKeyChanged = composer.J(state)
        var pointerValue = composer.f()
        if (pointerKeyChanged || pointerValue === empty) {
            pointerValue = PointerInputCoroutine(state, null)
            composer.D(pointerValue)
        }
        composer.H()
        val pointerModifier = k0_2.a(modifier, Unit, pointerValue as PointerInputCoroutine)

        composer.e(511388516)
        val sizeKeysChanged = composer.J(state) or composer.J(progress)
        var sizeValue = composer.f()
        if (sizeKeysChanged || sizeValue === empty) {
            sizeValue = SizeChangedHandler(state, progress)
            composer.D(sizeValue)
        }
        composer.H()
        val sizeModifier = ga.d_2.F0(pointerModifier, sizeValue as SizeChangedHandler)

        // colorValue is wrapped in u_2 both as a key and for DrawDotsAndLines; progress is not a
        // key, so a change in progress alone keeps the old draw instance.
        val drawKeys = arrayOf<Any?>(state, u_2(colorValue), gradientEnd, shadowOffset, cornerRadius)
        composer.e(-568225417)
        var drawKeysChanged = false
        for (key in drawKeys) {
            drawKeysChanged = drawKeysChanged or composer.J(key)
        }
        var drawValue = composer.f()
        if (drawKeysChanged || drawValue === empty) {
            drawValue = DrawDotsAndLines(state, shadowOffset, u_2(colorValue), gradientEnd, cornerRadius)
            composer.D(drawValue)
        }
        composer.H()
        val result = androidx.compose.ui.draw.a_2.a(sizeModifier, drawValue as DrawDotsAndLines)
        // Closes the group opened by composer.e(-1529904209) at the top.
        composer.H()
        return result
    }
}
