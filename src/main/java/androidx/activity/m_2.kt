/*
 * Small top-level helpers with no shared state: int-to-name lookups, four measurement helpers that
 * wrap each child in w1.g_2 and ask a measure policy for a size, a merge of two r2.k_2 values,
 * string builders, and checks that throw NullPointerException.
 */
@file:JvmName("m_2")

package androidx.activity

import androidx.lifecycle.q1_2
import androidx.lifecycle.u1_2

import java.util.ArrayList

/**
 * Codes other than 1 and 2 return the text "null" rather than failing; y below throws for them
 * instead.
 */
fun A(i: Int): String = when (i) {
    1 -> "EVENT"
    2 -> "META"
    else -> "null"
}

fun y(i: Int): String = when (i) {
    1 -> "EVENT"
    2 -> "META"
    else -> throw NullPointerException()
}

/**
 * Wraps each child with arguments 2 and 1, measures under s2.b_2.b(0, i, 7) and returns the
 * result's b(). g, c and f follow the same steps and differ only in the wrapper arguments, the
 * constraint call and whether a() or b() is read.
 */
fun d(policy: w1.d0_2, scope: w1.m_2, list: List<*>, i: Int): Int {
    val measurables = ArrayList<w1.g_2>(list.size)
    val size = list.size
    for (index in 0 until size) {
        measurables.add(w1.g_2(list[index] as w1.l_2, 2, 1))
    }
    return policy.a(w1.n_2(scope, scope.layoutDirection), measurables, s2.b_2.b(0, i, 7)).b()
}

/**
 * When both are b_2, the result is a new b_2 with second's a and second's alpha d(), or the value
 * from r2.l_2(first) when that alpha is NaN. When only one of them is a b_2, that one is returned
 * as is. When neither is, second.a is applied to r2.m_2(first).
 */
fun e(first: r2.k_2, second: r2.k_2): r2.k_2 {
    val isBrush = second is r2.b_2
    return when {
        isBrush && first is r2.b_2 -> {
            val secondBrush = second as r2.b_2
            val alpha = second.d()
            val fallback = r2.l_2(first)
            r2.b_2(secondBrush.a, if (alpha.isNaN()) (fallback.invoke() as Number).toFloat() else alpha)
        }
        isBrush && first !is r2.b_2 -> second
        !isBrush && first is r2.b_2 -> first
        else -> second.a(r2.m_2(first))
    }
}

fun g(policy: w1.d0_2, scope: w1.m_2, list: List<*>, i: Int): Int {
    val measurables = ArrayList<w1.g_2>(list.size)
    val size = list.size
    for (index in 0 until size) {
        measurables.add(w1.g_2(list[index] as w1.l_2, 1, 1))
    }
    return policy.a(w1.n_2(scope, scope.layoutDirection), measurables, s2.b_2.b(0, i, 7)).b()
}

/**
 * Passes the four flags to U in argument order.
 */
fun v(composer: q0.k_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    with(composer) {
        U(first)
        U(second)
        U(third)
        U(fourth)
    }
}

fun c(policy: w1.d0_2, scope: w1.m_2, list: List<*>, i: Int): Int {
    val measurables = ArrayList<w1.g_2>(list.size)
    val size = list.size
    for (index in 0 until size) {
        measurables.add(w1.g_2(list[index] as w1.l_2, 2, 2))
    }
    return policy.a(w1.n_2(scope, scope.layoutDirection), measurables, s2.b_2.b(i, 0, 13)).a()
}

fun z(i: Int): String = when (i) {
    1 -> "ATTEMPT_MIGRATION"
    2 -> "NOT_GENERATED"
    3 -> "UNREGISTERED"
    4 -> "REGISTERED"
    5 -> "REGISTER_ERROR"
    else -> "null"
}

fun f(policy: w1.d0_2, scope: w1.m_2, list: List<*>, i: Int): Int {
    val measurables = ArrayList<w1.g_2>(list.size)
    val size = list.size
    for (index in 0 until size) {
        measurables.add(w1.g_2(list[index] as w1.l_2, 1, 2))
    }
    return policy.a(w1.n_2(scope, scope.layoutDirection), measurables, s2.b_2.b(i, 0, 13)).a()
}

/**
 * extras is ignored; the model comes from factory.create alone.
 */
fun <T : q1_2> a(factory: u1_2.b_2, modelClass: Class<T>, extras: s4.a_2): T = factory.create(modelClass)

/**
 * True when value.b() is at most limit, equality included.
 */
fun b(value: x.f_2, limit: Long): Boolean = limit >= value.b()

/**
 * Maps 1 to 0 and 2 to 1; any other code throws NullPointerException.
 */
fun h(i: Int): Short {
    if (i == 1) {
        return 0
    }
    if (i != 2) {
        throw NullPointerException()
    }
    return 1
}

/**
 * Example: i(3, 4, 5, 6) gives 3*4+5+6 = 23. Long overflow wraps without an error.
 */
fun i(value: Long, factor: Long, first: Long, second: Long): Long = value * factor + first + second

fun j(value: c10.f_2, first: c10.f_2, second: c10.f_2): c10.f_2 = value.o().a(first).a(second)

/**
 * Float text follows StringBuilder, so k("w=", 1.5f, "px") gives "w=1.5px".
 */
fun k(prefix: String, number: Float, suffix: String): String =
    StringBuilder(prefix).append(number).append(suffix).toString()

fun l(prefix: String, first: Int, middle: String, second: Int, suffix: String): String =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

fun m(prefix: String, suffix: String): String = prefix + suffix

fun n(prefix: String, middle: String, suffix: Char): String =
    StringBuilder(prefix).append(middle).append(suffix).toString()

fun o(prefix: String, middle: String, suffix: String): String =
    StringBuilder(prefix).append(middle).append(suffix).toString()

fun p(prefix: String, value: vy.o_2, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun q(prefix: String, middle: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(middle).append(suffix)

fun r() {}

/**
 * Throws only when i is 0, with a message such as "id must not be null" for name id, and passes
 * the exception to k_2.j first.
 */
fun s(i: Int, name: String) {
    if (i == 0) {
        val e = NullPointerException(m(name, " must not be null"))
        kotlin.jvm.internal.k_2.j(kotlin.jvm.internal.k_2::class.java.name, e)
        throw e
    }
}

fun t(value: Any?, first: Int, second: Int, third: Int) {
    throw NullPointerException()
}

/**
 * Appends the parts in order with no separators, so "a", "b", 7, "c" adds "ab7c".
 */
fun u(builder: StringBuilder, prefix: String, middle: String, number: Int, suffix: String) {
    builder.append(prefix)
    builder.append(middle)
    builder.append(number)
    builder.append(suffix)
}

fun w() {}

fun x() {}
