/*
 * Independent helpers: structural type equality through TypeOps, packed two-float math, a floor
 * lookup in a sorted array, raw DEFLATE compression, bounds checks, color, theme and date helpers,
 * an elliptic-curve point test, and fixed-width encoding of number pairs. isSameType and
 * areTypesEquivalent recurse into each other over type arguments, and formatRangeMessage supplies
 * the messages for checkPositionIndex and checkRangeBounds.
 */
package util.misc

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import androidx.activity.y_2
import androidx.appcompat.widget.p_2
import androidx.lifecycle.h0_2

import codec.BigIntegerUtils
import codec.ByteArrays
import collection.SortedArray
import compression.CompressionAlgorithm
import compression.CompressionConfig
import compression.CompressionException
import concurrent.Symbol
import crypto.SignatureEncoding
import curves.BitLengthSource
import descriptors.ClassDescriptor
import factory.ObjectFactory
import geometry.Size
import graph.DepthFirstSearch
import graphics.ColorMath
import layout.ScaleFactor
import nodes.IndexedEntry
import reflection.SupertypeClassifier
import size.SizeSpec
import support.Feature
import theme.ThemeResolver
import typesystem.ColorUtils
import typesystem.TypeHandle
import typesystem.TypeOps
import typesystem.TypeRef

import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.io.ByteArrayOutputStream

/**
 * Cheap shape checks come first: argument count, nullable mark, definitely-not-null form and
 * constructor. Arguments are then compared pairwise. A star only matches a star, and other
 * arguments need equal variance and equivalent types, so List<out String> and List<in String>
 * differ.
 */
internal fun isSameType(n: TypeOps, i: TypeRef, secondary: TypeRef): Boolean {
    if (n.argumentsCount(i) != n.argumentsCount(secondary) ||
        n.isMarkedNullable(i) != n.isMarkedNullable(secondary) ||
        (n.asDefinitelyNotNull(i) == null) != (n.asDefinitelyNotNull(secondary) == null) ||
        !n.areEqualConstructors(n.typeConstructor(i), n.typeConstructor(secondary))
    ) {
        return false
    }
    if (n.identicalArguments(i, secondary)) {
        return true
    }
    for (idx in 0 until n.argumentsCount(i)) {
        val iArg = n.getArgument(i, idx)
        val jArg = n.getArgument(secondary, idx)
        if (n.isStarProjection(iArg) != n.isStarProjection(jArg)) {
            return false
        }
        if (!n.isStarProjection(iArg)) {
            if (n.getVariance(iArg) != n.getVariance(jArg)) {
                return false
            }
            if (!areTypesEquivalent(n, n.getType(iArg), n.getType(jArg))) {
                return false
            }
        }
    }
    return true
}

/**
 * The same reference is equal at once. Two simple types go to isSameType, two flexible types must
 * match on both lower and upper bounds, and a simple type never equals a flexible one.
 */
fun areTypesEquivalent(n: TypeOps, h: TypeHandle, h0: TypeHandle): Boolean {
    if (h === h0) return true
    val m = n.asSimpleType(h)
    val m0 = n.asSimpleType(h0)
    if (m != null && m0 != null) return isSameType(n, m, m0)
    val y = n.asFlexibleType(h)
    val y0 = n.asFlexibleType(h0)
    if (y != null && y0 != null) return isSameType(n, n.lowerBound(y), n.lowerBound(y0)) && isSameType(
        n,
        n.upperBound(y),
        n.upperBound(y0)
    )

    return false
}

/**
 * scale packs two floats, horizontal in the high 32 bits and vertical in the low 32. Each
 * multiplies the matching dimension of size before both products are passed to y_2.e.
 */
public inline fun multiplyScale(size: Long, scale: Long): Long {
    val width = Size.width(size)
    check(scale != ScaleFactor.UNSPECIFIED) { "ScaleFactor is unspecified" }
    val scaledWidth = java.lang.Float.intBitsToFloat((scale shr 32).toInt()) * width
    val height = Size.height(size)
    check(scale != ScaleFactor.UNSPECIFIED) { "ScaleFactor is unspecified" }
    return y_2.e(scaledWidth, java.lang.Float.intBitsToFloat((scale and 0xffffffffL).toInt()) * height)
}

fun packFloatPair(x: Float, y: Float): Long {
    val resultX = java.lang.Float.floatToRawIntBits(x).toLong()
    val resultY = java.lang.Float.floatToRawIntBits(y).toLong()
    // The mask is needed because toLong sign-extends: -0f has bits 0x80000000, which widens to
    // 0xFFFFFFFF80000000 and would otherwise overwrite every bit of x.
    return (resultX shl Int.SIZE_BITS) or (resultY and 0xFFFFFFFF)
}

// Binary search for the entry whose index is at or just below the key
fun binarySearchIndex(key: Int, map: SortedArray): Int {
    // Entries must be sorted by ascending index. An empty map returns 0, and so does a key below
    // the first index.
    var left = 0
    var right = map.size - 1

    // With indices 0, 10, 20 and key 15, mid 1 holds 10 and the next index, 20, exceeds 15, so 1
    // is returned. Key 25 ends with left at 2.
    while (left < right) {
        val mid = left + (right - left) / 2
        val midVal = map.content[mid] as IndexedEntry
        if(midVal.index == key) {
            left = mid
            break
        } else if(midVal.index < key) {
            if(key < (map.content[mid+1] as IndexedEntry).index) {
                left = mid
                break
            }
            left = mid + 1
        } else
            right = mid - 1
    }
    return left
}


@Throws(CompressionException::class)
internal fun compressBytes(
    config: CompressionConfig,
    plainBytes: ByteArray,
): ByteArray {
    // A null algorithm returns the input array itself, uncompressed.
    val algorithm = config.compressionAlgorithm ?: return plainBytes

    if (algorithm != CompressionAlgorithm.DEFLATE) {
        throw CompressionException("Unsupported compression algorithm: $algorithm")
    }

    return try {
        val outputStream = ByteArrayOutputStream()
        var deflaterStream: DeflaterOutputStream? = null
        var deflater: Deflater? = null
        try {
            // nowrap set to true gives raw deflate data without the zlib header or checksum.
            deflater = Deflater(8, true)
            deflaterStream = DeflaterOutputStream(outputStream, deflater)
            deflaterStream.write(plainBytes)
        } finally {
            // close finishes the stream and flushes the last block, so it must run before
            // toByteArray.
            deflaterStream?.close()

            // close does not release a Deflater passed in by the caller, so end frees it here.
            deflater?.end()
        }

        outputStream.toByteArray()
    } catch (e: Exception) {
        throw CompressionException(p_2.k(e, StringBuilder("Couldn't compress plain text: ")), e)
    }
}

/**
 * Meant only for an index already known to be out of range. A negative index is reported as
 * negative, a negative size throws IllegalArgumentException, and any other index is reported as
 * above size.
 */
inline fun formatRangeMessage(index: Int, size: Int, value: String?): String? {
    return when {
        index < 0 -> ColorUtils.format("%s (%s) must not be negative", value, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> ColorUtils.format("%s (%s) must not be greater than size (%s)", value, index, size)
    }
}

fun StringBuilder.appendObjectIdentity(obj: h0_2?) {
    if (obj == null) {
        append("null")
    } else {
        var name = obj.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the binary name is cut after its last
        // dot: a.b.Outer$1 becomes Outer$1.
        if (name.length <= 0) {
            name = obj.javaClass.name
            val lastDot = name.lastIndexOf('.')
            if (lastDot > 0) {
                name = name.substring(lastDot + 1)
            }
        }
        append(name).append('{').append(Integer.toHexString(System.identityHashCode(obj)))
    }
}

/**
 * A negative index is reported even when size is negative. A non-negative index with a negative
 * size throws IllegalArgumentException instead of IndexOutOfBoundsException.
 */
internal inline fun checkIndex(index: Int, size: Int) {
    if (index in 0 until size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        ColorUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        ColorUtils.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Unlike checkIndex, index may equal size, so for size 3 the positions 0 through 3 pass.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(formatRangeMessage(index, size, "index"))
    }
}

/**
 * Requires 0 <= start <= end <= size. A bad start is reported before a bad end, and start 2, end
 * 1, size 5 gets the reversed-range message.
 */
inline fun checkRangeBounds(start: Int, end: Int, size: Int): Unit {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                start !in 0..size -> formatRangeMessage(start, size, "start index")
                end !in 0..size -> formatRangeMessage(end, size, "end index")
                else -> ColorUtils.format(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start
                )
            }
        )
    }
}

internal inline fun checkState(value: Boolean, message: String?) {
    if (!value) {
        throw IllegalStateException(message)
    }
}


/**
 * Integer division truncates: alpha 200 with factor 128 gives 25600 / 255 = 100.
 */
fun Int.multiplyAlpha(alphaFactor: Int): Int {
    val newAlpha = Color.alpha(this) * alphaFactor / 255
    return ColorMath.setAlpha(this, newAlpha)
}

internal inline fun Int.resolveColorAttr(
    view: View
): Int {
    return ThemeResolver.resolveColor(view.context, this, view.javaClass.canonicalName)
}

fun resolveColorOrDefault(context: Context, colorId: Int, defaultColor: Int): Int {
    // Returns the raw data of the resolved TypedValue, or defaultColor when nothing resolves.
    val tv: TypedValue = ThemeResolver.resolveAttribute(colorId, context) ?: return defaultColor
    return tv.data
}

internal fun BitLengthSource.getBitLengthOf(): Int {
    return order?.bitLength() ?: (fieldSize() + 1)
}

/**
 * Styles outside 0 to 3 throw. Date style 2 with time style 3 gives MMM d, yyyy h:mm a, always in
 * Locale.US.
 */
fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val dateFormatStr = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    var timeFormatStr = when (timeStyle) {
        0, 1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    val pattern = "$dateFormatStr $timeFormatStr"
    return SimpleDateFormat(pattern, Locale.US)
}

/**
 * Decided by ColorMath luminance above 0.5, not by the alpha channel. The int 0 returns false
 * directly.
 */
internal fun Int.isMostlyOpaque(): Boolean {
    if (this == 0) {
        return false
    }
    val luminance = ColorMath.luminance(this)
    return luminance > 0.5
}

fun SizeSpec.isDefaultValue() = this == SizeSpec.DEFAULT

/**
 * The receiver is x and afG is y, and the test is y² ≡ x³ + a·x + b (mod p). Curves over a
 * characteristic-2 field fail the ECFieldFp cast.
 */
internal fun BigInteger.isOnCurve(afG: BigInteger, spec: ECParameterSpec): Boolean {
    val curve = spec.curve

    val a = curve.a
    val b = curve.b
    val p = (curve.field as ECFieldFp).p

    return afG.pow(2).mod(p) == pow(3).add(a * this).add(b).mod(p)
}

/**
 * dest's alpha is scaled and rounded before compositing, so alpha 0.5 on an opaque dest gives 128.
 */
fun blendColor(
    alpha: Float,
    source: Int,
    dest: Int
) = ColorMath.composite(ColorMath.setAlpha(dest, Math.round(Color.alpha(dest) * alpha)), source)

/**
 * The unchecked casts let one non-generic ListSaver and holder carry the typed save and restore
 * lambdas.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> listSaver(
    save: SaverScope.(value: T) -> List<Any?>,
    restore: (List<Any?>) -> T?,
): ListSaverHolder<T> = ListSaverHolder(
    ListSaver(save as SaverScope.(Any) -> List<Any?>),
    restore as (Any) -> T?
)

/**
 * Murmur3-style bit mixing of a hash code.
 */
fun mixHash(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()


/**
 * null hashes as 0, and mixHash(0) stays 0 because every step multiplies or rotates zero.
 */
fun hashObject(o: Any?): Int = mixHash(o?.hashCode() ?: 0)

open class MiscUtils : SignatureEncoding, ObjectFactory, DepthFirstSearch.Neighbors, Feature {

    // Each half is length bytes, read as a non-negative big-endian number that must be below
    // order. A 32-byte order therefore requires exactly 64 bytes.
    override fun decode(order: BigInteger, encoding: ByteArray): Array<BigInteger> {
        val length = BigIntegerUtils.unsignedByteLength(order)
        if (encoding.size != length * 2) {
            throw IllegalArgumentException("Encoding has incorrect length")
        }
        val r = BigInteger(1, ByteArrays.copyRange(0, length, encoding))
        if (r.signum() < 0 || r >= order) {
            throw IllegalArgumentException("Value out of range")
        }
        val s = BigInteger(1, ByteArrays.copyRange(length, length + length, encoding))
        if (s.signum() < 0 || s >= order) {
            throw IllegalArgumentException("Value out of range")
        }
        return arrayOf(r, s)
    }

    // current must be a ClassDescriptor. Supertypes go through SupertypeClassifier.INSTANCE with
    // nulls dropped, lazily on each iteration.
    override fun getNeighbors(current: Any?): Iterable<*> {
        val descriptor = current as ClassDescriptor
        val supertypes = descriptor.typeConstructor.supertypes
        return supertypes.asSequence().mapNotNull(SupertypeClassifier.INSTANCE).asIterable()
    }

    override fun encode(order: BigInteger, r: BigInteger, s: BigInteger): ByteArray {
        val length = BigIntegerUtils.unsignedByteLength(order)
        val encoding = ByteArray(length * 2)
        // each value is right-aligned in its half, leading sign bytes dropped
        if (r.signum() < 0 || r >= order) {
            throw IllegalArgumentException("Value out of range")
        }
        val rBytes = r.toByteArray()
        // With length 32, a 33-byte array carrying a zero sign byte gives rSkip 1 and rStart 0. A
        // 30-byte array gives rStart 2, after two zero bytes.
        val rSkip = Math.max(0, rBytes.size - length)
        val rLength = rBytes.size - rSkip
        val rStart = length - rLength
        Arrays.fill(encoding, 0, rStart, 0.toByte())
        System.arraycopy(rBytes, rSkip, encoding, rStart, rLength)
        if (s.signum() < 0 || s >= order) {
            throw IllegalArgumentException("Value out of range")
        }
        val sBytes = s.toByteArray()
        val sSkip = Math.max(0, sBytes.size - length)
        val sLength = sBytes.size - sSkip
        val sStart = length - sLength + length
        Arrays.fill(encoding, length, sStart, 0.toByte())
        System.arraycopy(sBytes, sSkip, encoding, sStart, sLength)
        return encoding
    }

    // Only takes and releases this object's monitor.
    open fun synchronizedNoOp(lock: Int) {
        synchronized(this) {
            return
        }
    }

    // Returns a new empty TreeMap on each call, so keys must be mutually comparable.
    override fun create(): Any = TreeMap<Any, Any>()

    companion object {
        @JvmField
        val REMOVED_TASK = Symbol("REMOVED_TASK", 6)

        @JvmField
        val CLOSED_EMPTY = Symbol("CLOSED_EMPTY", 6)

        @JvmField
        val INSTANCE = MiscUtils()

        @JvmField
        val CONDITION_FALSE = Symbol("CONDITION_FALSE", 6)

        @JvmField
        val SHARED = MiscUtils()
    }
}
