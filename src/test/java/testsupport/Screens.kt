// Reading and working a Robolectric screen the way a user sees it: the texts its views and Compose
// nodes show, and a tap on what shows a text. Used by the start command (StartApp) and the tests.
package testsupport

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Runs the main looper, in steps that animations can't keep busy, until [done] gives a value; fails with [what] after [limit]. */
fun <T : Any> runMainLooperUntil(what: String, limit: Duration, done: () -> T?): T {
    val deadline = System.currentTimeMillis() + limit.toMillis()
    while (System.currentTimeMillis() < deadline) {
        runMainLooperFor(Duration.ofMillis(100))
        done()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError(what)
}

/**
 * Runs the main looper's tasks that come due within [duration], then moves the clock to its end. At most
 * [MAX_TASKS_A_STEP] tasks run: a running animation posts a frame after each frame at the same instant,
 * which would keep the looper's own idle() busy for ever.
 */
fun runMainLooperFor(duration: Duration) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = SystemClock.uptimeMillis() + duration.toMillis()
    var tasks = 0
    while (tasks < MAX_TASKS_A_STEP) {
        if (!looper.isIdle) {
            looper.runOneTask()
            tasks++
            continue
        }
        val next = looper.nextScheduledTaskTime.toMillis()
        if (next == 0L || next > end) break
        ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
    }
    val left = end - SystemClock.uptimeMillis()
    if (left > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(left))
}

private const val MAX_TASKS_A_STEP = 300

/**
 * Taps, as a finger does, the view or Compose node that shows [text] (or has it as content description; with
 * [fieldValues], a Compose text field's value too, as a read-only date field's) in the topmost of [roots]; tells
 * what was tapped. The tap goes to the nearest enabled Compose element around the text that takes clicks: a
 * disabled field or one that takes no taps passes it on to the button around it; with none, nothing happens.
 */
@JvmOverloads
fun tapText(roots: List<View>, text: String, fieldValues: Boolean = true): String {
    for (root in roots.asReversed()) {
        findView(root, text)?.let { view ->
            val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
            target.performClick()
            return "${target.javaClass.simpleName} \"$text\""
        }
        composeRoots(root).forEach { compose ->
            val merged = compose.semanticsOwner.rootSemanticsNode
            (findNode(merged, text) ?: findNode(merged, text, values = true).takeIf { fieldValues })?.let { node ->
                fun clickables(from: SemanticsNode) =
                    generateSequence(from) { it.parent }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()
                clickables(node).firstOrNull()?.takeIf { SemanticsProperties.Disabled !in it.config }?.let {
                    it.config[SemanticsActions.OnClick].action?.invoke()
                    return "\"$text\""
                }
                // Disabled, or nothing takes the tap: the merged tree gives a button its children's Disabled, so which
                // element is disabled, and what lies under the finger, the unmerged tree tells.
                val own = allNodes(compose.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.id == node.id } ?: node
                val under = findNode(own, text) ?: findNode(own, text, values = true) ?: own
                val around = clickables(under).ifEmpty { clickables(node) }
                // As on a device, a tap on a disabled control does nothing (unless an enabled one around it takes it).
                val clickable = around.firstOrNull { SemanticsProperties.Disabled !in it.config }
                    ?: return if (around.isNotEmpty()) "\"$text\" (disabled)" else error("\"$text\" is shown but nothing there can be tapped")
                clickable.config[SemanticsActions.OnClick].action?.invoke()
                return "\"$text\" (by the element around it)"
            }
        }
    }
    error("nothing on the screen shows \"$text\"")
}

/** The window [decor] and the other windows shown over it (dialogs, sheets, menus), bottom first, less [others]. */
fun windowRoots(decor: View, others: Set<View> = emptySet()): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    return listOf(decor) + views.filter { it !== decor && it !in others && it.isShown }
}

/** Types [value] into the field whose hint or label is [label] in the topmost of [roots]; tells what was typed. */
fun typeText(roots: List<View>, label: String, value: String): String {
    for (root in roots.asReversed()) {
        findField(root, label)?.let { field ->
            field.requestFocus()
            field.setText(value)
            field.setSelection(field.text.length)
            return "typing \"$value\" into \"$label\""
        }
        composeRoots(root).forEach { compose ->
            findTextField(compose.semanticsOwner.rootSemanticsNode, label)?.let { node ->
                node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
                return "typing \"$value\" into \"$label\""
            }
        }
    }
    error("no field has the hint or label \"$label\"")
}

fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    // A Compose root also hosts Android views (AndroidView) among its own children.
    view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode) +
        (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }.let(::listOfNotNull) +
        node.children.flatMap { texts(it) }

fun find(view: View, predicate: (View) -> Boolean): View? = when {
    predicate(view) -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), predicate) }.firstOrNull()
    else -> null
}

fun composeRoots(view: View): List<ViewRootForTest> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> listOf(view) + (0 until (view as ViewGroup).childCount).flatMap { composeRoots(view.getChildAt(it)) }
    view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

fun String.matches(text: String) = trim().equals(text.trim(), ignoreCase = true)

/** A shown view with the text (exactly, else containing it) or the content description. */
fun findView(root: View, text: String): View? {
    fun shows(view: View, exact: Boolean): Boolean {
        if (!view.isShown || view is ViewRootForTest) return false
        val shown = (view as? TextView)?.text?.toString()
        val description = view.contentDescription?.toString()
        return if (exact) shown?.matches(text) == true || description?.matches(text) == true
        else shown?.contains(text, ignoreCase = true) == true
    }
    return find(root) { shows(it, true) } ?: find(root) { shows(it, false) }
}

fun allNodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { allNodes(it) }

/**
 * A node under [root] with the text (exactly, else containing it) or the content description; with [values], instead
 * a text field whose value is the text.
 */
@JvmOverloads
fun findNode(root: SemanticsNode, text: String, values: Boolean = false): SemanticsNode? {
    fun shows(node: SemanticsNode, exact: Boolean): Boolean {
        val texts = if (values) listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        else node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        return texts.any { if (exact) it.matches(text) else it.contains(text, ignoreCase = true) }
    }
    return allNodes(root).firstOrNull { shows(it, true) } ?: allNodes(root).firstOrNull { shows(it, false) }
}

/** A Compose text field whose label or placeholder (merged into it) or description is the label. */
fun findTextField(root: SemanticsNode, label: String): SemanticsNode? {
    fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { all(it) }
    fun editable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
    fun labelled(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it.matches(label) }
    all(root).firstOrNull { editable(it) && labelled(it) }?.let { return it }
    // A label drawn beside the field rather than merged into it (or a placeholder that a filled field no longer
    // shows, beside its title): the field nearest to it on the screen, among the fields around it.
    val shown = all(root).firstOrNull { labelled(it) } ?: return null
    fun gap(field: SemanticsNode): Float {
        val a = shown.boundsInRoot
        val b = field.boundsInRoot
        return Math.hypot(maxOf(0f, a.left - b.right, b.left - a.right).toDouble(), maxOf(0f, a.top - b.bottom, b.top - a.bottom).toDouble()).toFloat()
    }
    return generateSequence(shown) { it.parent }.firstNotNullOfOrNull { around -> all(around).filter { editable(it) }.minByOrNull(::gap) }
}

/** An edit field whose hint, layout hint or content description is the label. */
fun findField(root: View, label: String): EditText? {
    val match = find(root) { view ->
        view.isShown && when (view) {
            is TextInputLayout -> view.hint?.toString()?.matches(label) == true && view.editText != null
            is EditText -> view.hint?.toString()?.matches(label) == true || view.contentDescription?.toString()?.matches(label) == true
            else -> false
        }
    }
    return (match as? TextInputLayout)?.editText ?: match as? EditText
}
