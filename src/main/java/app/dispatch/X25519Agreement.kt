/*
 * Implements four crypto interfaces plus list and set helpers on one object whose single field
 * holds whatever each constructor or setter put there. The parameter constructor lets a() read a
 * big-integer public key. A generation-parameter object lets b() create a modular-exponentiation
 * key pair. After e() has built a 256-entry table from a 256-bit value, c() multiplies blocks
 * using that table, so e() must run before c(). After f() has stored an X25519 private key, d()
 * computes a 32-byte shared secret. The int constructor backs the list methods with an ArrayList,
 * and the single-argument Any? constructor backs removeRoute() with a LinkedHashSet.
 */
package app.dispatch

import androidx.work.impl.WorkDatabase
import gy.e0_2
import h00.a_2
import j00.m1_2
import j00.n1_2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Collections
import org.bouncycastle.crypto.b_2
import org.bouncycastle.crypto.t_2
import org.bouncycastle.crypto.z_2

class X25519Agreement : z_2, b_2, a_2, t_2 {
    /**
     * Methods cast this field without checks, so calling one that does not match how content was
     * filled throws ClassCastException.
     */
    var content: Any? = null

    constructor()

    constructor(workDatabase: WorkDatabase) {
        content = workDatabase
    }

    @Throws(IOException::class)
    override fun a(byteArrayInputStream: ByteArrayInputStream): j00.b_2 {
        // Byte length is the bit length rounded up. For example, 2048 bits gives 256 bytes and 255
        // bits gives 32. BigInteger(1, …) reads those bytes as a positive number.
        val length = ((content as j00.h_2).d.bitLength() + 7) / 8
        val bytes = ByteArray(length)
        b0.g_2.B(byteArrayInputStream, bytes, 0, length)
        return j00.j_2(BigInteger(1, bytes), content as j00.h_2)
    }

    override fun b(): et.c_2 {
        val constant = d00.d_2.a
        val generationParameters = content as j00.d_2
        val parameters = generationParameters.c
        val privateValue = d00.d_2.a(generationParameters.b as SecureRandom, parameters)
        // The public value is c raised to the private value, modulo d.
        val publicValue = parameters.c.modPow(privateValue, parameters.d)
        return et.c_2(j00.j_2(publicValue, parameters), j00.i_2(privateValue, parameters))
    }

    // Multiplies the 256-bit block in place using the precomputed byte table
    override fun c(ls: LongArray) {
        val result = LongArray(4)
        // The top byte of ls seeds the result, and the loop then consumes the remaining 31 bytes.
        // Index 30 reads word 30 ushr 3 = 3 at shift (30 and 7) shl 3 = 48.
        aw.k_2.Q((content as Array<LongArray>)[(ls[3] ushr 56).toInt() and 0xff], result)
        for (index in 30 downTo 0) {
            val l0 = result[0]
            val l1 = result[1]
            val l2 = result[2]
            val l3 = result[3]
            // Each step shifts the 256-bit result left by 8 bits and folds the byte shifted out of
            // the top word back into word 0 through XORs at shifts 0, 2, 5 and 10.
            val carry = l3 ushr 56
            result[0] = (l0 shl 8) xor carry xor (carry shl 2) xor (carry shl 5) xor (carry shl 10)
            result[1] = (l0 ushr 56) or (l1 shl 8)
            result[2] = (l2 shl 8) or (l1 ushr 56)
            result[3] = (l3 shl 8) or (l2 ushr 56)
            aw.k_2.m((content as Array<LongArray>)[(ls[index ushr 3] ushr ((index and 7) shl 3)).toInt() and 0xff], result, result)
        }
        aw.k_2.Q(result, ls)
    }

    // Montgomery ladder over the clamped private scalar and the peer's u-coordinate
    override fun d(key: j00.b_2, byteArray: ByteArray, i: Int) {
        val privateKey = content as m1_2
        val publicKey = key as n1_2
        val publicBytes = ByteArray(32)
        val peerData = publicKey.d
        // Only the first 32 bytes of the peer key are used.
        System.arraycopy(peerData, 0, publicBytes, 0, 32)
        val scalar = IntArray(8)
        // Builds eight little-endian words. For example, bytes 01 02 03 04 become 0x04030201. The
        // shl 24 discards the sign extension of the unmasked top byte.
        for (index in 0 until 8) {
            val first = index * 4 + 0
            val privateBytes = privateKey.d
            val low = privateBytes[first].toInt() and 0xff
            val second = first + 1
            val lowTwo = low or ((privateBytes[second].toInt() and 0xff) shl 8)
            val third = second + 1
            scalar[index] = ((privateBytes[third].toInt() and 0xff) shl 16) or lowTwo or (privateBytes[third + 1].toInt() shl 24)
        }
        // Clamping clears the low three bits and bit 255 and sets bit 254 of the scalar.
        scalar[0] = scalar[0] and 7.inv()
        scalar[7] = (scalar[7] and 0x7fffffff) or 0x40000000
        val x1 = IntArray(10)
        ay.c_2.N0(0, 0, publicBytes, x1)
        ay.c_2.N0(16, 5, publicBytes, x1)
        // Masking the last limb drops the top bit of the peer's u-coordinate.
        x1[9] = x1[9] and 0xffffff
        val x2 = IntArray(10)
        ay.c_2.u0(0, 0, x1, x2)
        val z2 = IntArray(10)
        z2[0] = 1
        val x3 = IntArray(10)
        x3[0] = 1
        val z3 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)
        // The ladder walks bits 254 down to 3. Swapping on swap xor current exchanges the point
        // pairs only when the bit changes, and the three cleared low bits are handled by three
        // doublings instead.
        var bit = 254
        var swap = 1
        while (true) {
            ay.c_2.h0(x3, z3, t1, x3)
            ay.c_2.h0(x2, z2, z3, x2)
            ay.c_2.v2(t1, x2, t1)
            ay.c_2.v2(x3, z3, x3)
            ay.c_2.a3(z3, z3)
            ay.c_2.a3(x2, x2)
            ay.c_2.m3(z3, x2, t2)
            ay.c_2.u2(t2, z2)
            ay.c_2.I(z2, x2, z2)
            ay.c_2.v2(z2, t2, z2)
            ay.c_2.v2(x2, z3, x2)
            ay.c_2.h0(t1, x3, x3, z3)
            ay.c_2.a3(x3, x3)
            ay.c_2.a3(z3, z3)
            ay.c_2.v2(z3, x1, z3)
            bit--
            val current = scalar[bit ushr 5] ushr (bit and 0x1f) and 1
            val doSwap = swap xor current
            ay.c_2.K0(doSwap, x2, x3)
            ay.c_2.K0(doSwap, z2, z3)
            if (bit < 3) {
                for (step in 0 until 3) {
                    val sum = IntArray(10)
                    val difference = IntArray(10)
                    ay.c_2.h0(x2, z2, sum, difference)
                    ay.c_2.a3(sum, sum)
                    ay.c_2.a3(difference, difference)
                    ay.c_2.v2(sum, difference, x2)
                    ay.c_2.m3(sum, difference, sum)
                    ay.c_2.u2(sum, z2)
                    ay.c_2.I(z2, difference, z2)
                    ay.c_2.v2(z2, sum, z2)
                }
                // Inverting z and multiplying gives the affine result, which is normalized and
                // written to byteArray at offset i in two halves.
                ay.c_2.O1(z2, z2)
                ay.c_2.v2(x2, z2, x2)
                ay.c_2.L2(x2)
                ay.c_2.Z0(0, i, byteArray, x2)
                ay.c_2.Z0(5, i + 16, byteArray, x2)
                var bits = 0
                // The bytes are ORed together, so bits is zero only when all 32 output bytes are
                // zero. The output has already been written before this check.
                for (index in 0 until 32) {
                    bits = bits or byteArray[i + index].toInt()
                }
                // An all-zero shared secret is rejected
                if (((if (bits == 0) 1 else 0) xor 1) == 0) {
                    throw IllegalStateException("X25519 agreement failed")
                }
                return
            }
            swap = current
        }
    }

    // Builds the 256-entry multiplication table, skipped when the key is unchanged
    override fun e(ls: LongArray) {
        // The table is cached in content and rebuilt only when ls differs from entry 1. Entry 0
        // keeps the zeros from newInstance.
        val table = content as Array<LongArray>?
        if (table == null) {
            content = java.lang.reflect.Array.newInstance(Long::class.javaPrimitiveType!!, 256, 4) as Array<LongArray>
        } else {
            val current = table[1]
            if (((ls[0] xor current[0]) or (ls[1] xor current[1]) or (ls[2] xor current[2]) or (ls[3] xor current[3])) == 0L) {
                return
            }
        }
        aw.k_2.Q(ls, (content as Array<LongArray>)[1])
        var index = 2
        // Entry 2k is entry k shifted left one bit with the top-bit reduction, and entry 2k+1
        // combines entry 2k with entry 1 through m(). For example, index 2 derives from entry 1
        // and fills entries 2 and 3.
        while (index < 256) {
            val entries = content as Array<LongArray>
            val half = entries[index shr 1]
            val target = entries[index]
            val l0 = half[0]
            val l1 = half[1]
            val l2 = half[2]
            val l3 = half[3]
            target[0] = ((l3 shr 63) and 0x425L) xor (l0 shl 1)
            target[1] = (l0 ushr 63) or (l1 shl 1)
            target[2] = (l2 shl 1) or (l1 ushr 63)
            target[3] = (l3 shl 1) or (l2 ushr 63)
            aw.k_2.m(target, entries[1], entries[index + 1])
            index += 2
        }
    }

    /**
     * Must run before d(), which reads the private key from content.
     */
    override fun f(key: j00.b_2) {
        content = key as m1_2
    }

    override fun g(): Int {
        // The agreement output length in bytes, matching the 32 bytes d() writes.
        return 32
    }

    constructor(parameters: j00.h_2) {
        content = parameters
    }

    fun add2(obj: Any?) {
        (content as ArrayList<Any?>).add(obj)
    }

    /**
     * Null adds nothing, and an empty array is skipped. Collections are tested before other
     * Iterables, so they use addAll, while iterators are drained in order. Any other type throws.
     */
    fun addSpread(obj: Any?) {
        when (obj) {
            null -> return
            is Array<*> -> {
                if (obj.isNotEmpty()) {
                    val collection = content as ArrayList<Any?>
                    // Growing the capacity once avoids repeated resizing while the array elements
                    // are added.
                    collection.ensureCapacity(collection.size + obj.size)
                    Collections.addAll(content as ArrayList<Any?>, *obj)
                }
            }
            is Collection<*> -> (content as ArrayList<Any?>).addAll(obj)
            is Iterable<*> -> {
                for (element in obj) {
                    (content as ArrayList<Any?>).add(element)
                }
            }
            is Iterator<*> -> {
                while (obj.hasNext()) {
                    (content as ArrayList<Any?>).add(obj.next())
                }
            }
            else -> throw UnsupportedOperationException("Don't know how to spread ${obj::class.java}")
        }
    }

    constructor(i: Int) {
        // Pre-sizes the list to i, and the list methods rely on this constructor.
        content = ArrayList<Any?>(i)
    }

    /**
     * Synchronized on this instance. It needs the set created by the Any? constructor.
     */
    @Synchronized
    fun removeRoute(route: e0_2) {
        (content as MutableSet<Any?>).remove(route)
    }

    fun size2(): Int {
        return (content as ArrayList<Any?>).size
    }

    /**
     * Fills objArr when it is large enough, and otherwise returns a new array of the same
     * component type.
     */
    fun toArray2(objArr: Array<Any?>): Array<Any?> {
        return (content as ArrayList<Any?>).toArray(objArr)
    }

    constructor(obj: Any?) {
        // The argument is ignored. The LinkedHashSet keeps elements in insertion order.
        content = LinkedHashSet<Any?>()
    }
}
