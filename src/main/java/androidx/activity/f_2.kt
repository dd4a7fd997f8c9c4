/*
 * Top-level helpers that share no state, each a small step on its own. They split a
 * comma-separated setting, remap a number linearly, and append to or format strings. Others
 * register algorithms on a provider, turn a long into a color state or its description, and record
 * or close composer groups. The last ones write two ints to a parcel and check that a value is
 * null.
 */
@file:JvmName("f_2")

package androidx.activity

import android.os.Parcel
import androidx.appcompat.widget.q_2
import asn1.ObjectIdentifier
import compose.ColorState
import compose.GroupComposer
import graphics.ColorValue
import io.sentry.config.d_2
import node.UiNode
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import java.util.Locale
import java.util.regex.Pattern

fun a(c: d_2, key: String): List<String> {
    val rawValue = c.a(key)
    // A key with no value gives an empty list, never null.
    return if (rawValue != null) {
        // Splits like Java's String.split: trailing empty entries are dropped
        Pattern.compile(",").split(rawValue).asList()
    } else {
        emptyList()
    }
}

fun b(value: Float, min: Float, scale: Float, offset: Float): Float {
    // The result is min shifted to zero, then scaled, then offset: value 5, min 1, scale 2, offset
    // 10 gives (5 - 1) * 2 + 10 = 18.
    return (value - min) * scale + offset
}

fun c(stringBuilder: StringBuilder, list: List<*>, separator: Char): String {
    stringBuilder.append(list)
    stringBuilder.append(separator)
    return stringBuilder.toString()
}

fun d(otherArgs: Array<Any?>, argsCount: Int, locale: Locale, format: String): String {
    // copyOf cuts the array to argsCount entries, or pads it with nulls when argsCount is larger,
    // so format sees exactly argsCount arguments.
    return String.format(locale, format, *otherArgs.copyOf(argsCount))
}

fun e(sb: StringBuilder, entry: ObjectIdentifier, provider: ConfigurableProvider, pkgName: String, prefix: String): StringBuilder {
    sb.append(entry)
    provider.addAlgorithm(sb.toString(), pkgName)
    // The built text is registered under pkgName, then a new builder seeded with prefix is
    // returned; sb still holds the appended entry.
    return StringBuilder(prefix)
}

fun f(provider: ConfigurableProvider, key: String, pkgName: ObjectIdentifier, suffix: String, prefix: String): StringBuilder {
    provider.addAlgorithm(key, pkgName, suffix)
    return StringBuilder().append(prefix)
}

fun Long.g(): ColorState {
    return q_2.j0(ColorValue(this))
}

fun h(i: Int, composer: GroupComposer, perLongValue: Int, content: UiNode.Defaults.Update) {
    composer.startGroup(i)
    composer.record(perLongValue, content)
}

fun i(value: Long, stringBuilder: StringBuilder, separator: String) {
    stringBuilder.append(ColorValue.describe(value))
    stringBuilder.append(separator)
}

fun j(parcel: Parcel, i: Int, index: Int?) {
    parcel.writeInt(i)
    // A null index throws NullPointerException after i has already been written to the parcel.
    parcel.writeInt(index!!)
}

fun k(any: Any?) {
    if (any != null) {
        // Only null passes; any non-null value throws.
        throw ClassCastException()
    }
}

fun l(composer: GroupComposer) {
    composer.endGroup()
    // The node is closed between the first and second group ends, and three groups end in total,
    // so callers must have opened them in matching order.
    composer.closeNode()
    composer.endGroup()
    composer.endGroup()
}
