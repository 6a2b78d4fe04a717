/*
 * Stateless static helpers. Most of them append values to a caller's StringBuilder, or to a new
 * one, in a fixed order that often differs from parameter order. Others fold hashes, name token
 * codes, check Tink's FIPS-only mode against Conscrypt, copy maps, and forward calls to v0_2, a0_2
 * and n_2 objects. Builders passed in are changed in place and keep any earlier contents.
 */
package cz.valrator.kontrola.data

import A.v0_2
import com.google.crypto.tink.PrimitiveWrapper
import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.Collections
import java.util.logging.Logger
import kotlin.jvm.internal.Intrinsics
import v0.a0_2
import v0.n_2

object CommonUtils {
    @JvmStatic
    fun appendFlags(sb: StringBuilder, a: Boolean, sep1: String, b: Boolean, sep2: String) {
        sb.append(a).append(sep1).append(b).append(sep2)
    }
    @JvmStatic
    fun skipBy(state: a0_2, n: Int) { state.g(state.e() + n) }
    @JvmStatic
    fun tokenTypeName(tokenType: Int): String = when (tokenType) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
    @JvmStatic
    fun isNotFips(v: Int) = !TinkFipsUtil.useOnlyFips()
    /** True unless FIPS-only mode is on and Conscrypt does not report a BoringSSL FIPS build. */
    @JvmStatic
    fun isFipsBuild(v: Int): Boolean {
        if (TinkFipsUtil.useOnlyFips()) {
            val isFips =
                try {
                    // Reflection keeps Conscrypt optional: if the class or method is missing, the
                    // exception goes to the catch below.
                    val c = Class.forName("org.conscrypt.Conscrypt")
                    val m = c.getMethod("isBoringSslFIPSBuild")
                    // The method is static, so the receiver is null; a non-Boolean result fails
                    // the cast and is caught as well.
                    m.invoke(null) as Boolean
                } catch (e: Exception) {
                    Logger.getLogger(TinkFipsUtil::class.java.name).info("Conscrypt is not available or does not support checking for FIPS build.")
                    false
                }
            return isFips
        }
        return true
    }
    /**
     * Example: result 0, prime 31 and value "a" (hash 97) give 3007; Int overflow wraps without
     * error.
     */
    @JvmStatic
    fun combineStringHash(result: Int, prime: Int, value: String): Int = (result + value.hashCode()) * prime
    /**
     * An empty map hashes to 0, which leaves result times prime.
     */
    @JvmStatic
    fun combineMapHash(result: Int, prime: Int, value: Map<*, *>): Int = (result + value.hashCode()) * prime
    @JvmStatic
    fun createPoint(x: Float, y: Float): v0_2 {
        val pb = v0_2(2)
        pb.n(x, y)
        return pb
    }

    /**
     * The path comes first in the output: (5, "a/") gives "a/5".
     */
    @JvmStatic
    fun concatInt(date: Int, path: String): String = StringBuilder(path).append(date).toString()
    @JvmStatic
    fun concatLong(id: String, version: Long): String = StringBuilder(id).append(version).toString()
    /**
     * value lands between b and c, and toString returns the whole buffer, including any text
     * already in sb.
     */
    @JvmStatic
    fun appendAndBuild(a: String, b: String, c: String, sb: StringBuilder, value: Boolean): String =
        sb.append(a).append(b).append(value).append(c).toString()
    @JvmStatic
    fun appendBoolAndBuild(sb: StringBuilder, action: Boolean, reason: String): String =
        sb.append(action).append(reason).toString()
    /**
     * Output order is id, date, path: (3, "x", "/y") gives "x3/y".
     */
    @JvmStatic
    fun buildWithInt(date: Int, id: String, path: String): StringBuilder =
        StringBuilder(id).append(date).append(path)
    @JvmStatic
    fun buildWithLong(id: Long, op: String, token: String, path: String): StringBuilder =
        StringBuilder(op).append(id).append(token).append(path)
    @JvmStatic
    fun buildStrings(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)
    @JvmStatic
    fun buildWithBoolean(a: String, b: String, c: String, d: String, e: Boolean): StringBuilder =
        StringBuilder(a).append(e).append(b).append(c).append(d)
    @JvmStatic
    fun singletonMap(type: Class<*>, value: PrimitiveWrapper<*, *>): HashMap<Class<*>, PrimitiveWrapper<*, *>> =
        HashMap<Class<*>, PrimitiveWrapper<*, *>>().apply { this[type] = value }
    /**
     * Copying into a new HashMap first means later edits to the source do not show; writes to the
     * result throw UnsupportedOperationException.
     */
    @JvmStatic
    fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> =
        Collections.unmodifiableMap(HashMap(map))
    /**
     * The new a0_2 is passed to scope.k0 before it is returned.
     */
    @JvmStatic
    fun createWithInit(value: Int, scope: n_2): a0_2 =
        a0_2(value).also { scope.k0(it) }

    @JvmStatic
    fun throwIfNull(value: Int) {
        // Zero throws NullPointerException; any other value returns normally.
        if (value == 0) {
            Intrinsics.throwJavaNpe()
        }
    }
    @JvmStatic
    fun throwIfNullWithMessage(value: Int, message: String) {
        if (value == 0) {
            // The literal null makes this throw whenever value is 0, naming message as the
            // parameter.
            Intrinsics.checkNotNullParameter(null, message)
        }
    }
    @JvmStatic
    fun appendFourParts(value: Int, op: String, token: String, path: String, sb: StringBuilder) {
        sb.append(value).append(op).append(token).append(path)
    }
    @JvmStatic
    fun configureVector(pb: v0_2, v1: Float, v2: Float, v3: Float, v4: Float) {
        pb.n(v1, v2)
        pb.k(v3)
        pb.t(v4)
    }
    @JvmStatic
    fun appendList(a: String, b: String, c: String, sb: StringBuilder, value: List<*>) {
        sb.append(a).append(b).append(value).append(c)
    }
    @JvmStatic
    fun appendWithBool(a: String, b: String, c: String, sb: StringBuilder, value: Boolean) {
        sb.append(a).append(b).append(c).append(value)
    }
    @JvmStatic
    fun appendIntegers(sb: StringBuilder, a: Int?, b: String, c: Int?, d: String) {
        // A null Int appends the text "null": (null, "-", 3, ";") adds "null-3;".
        sb.append(a).append(b).append(c).append(d)
    }
    @JvmStatic
    fun appendDouble(sb: StringBuilder, a: String, value: Double, b: String) {
        sb.append(a).append(value).append(b)
    }
    @JvmStatic
    fun appendBooleans(sb: StringBuilder, message: String, action: Boolean, intention: String, reason: Boolean) {
        sb.append(message).append(action).append(intention).append(reason)
    }
    @JvmStatic
    fun appendBoolAndList(sb: StringBuilder, mode: Boolean, path: String, op: List<*>, token: String) {
        sb.append(mode).append(path).append(op).append(token)
    }

    /** A vector path builder whose path starts with a move to (x, y). */
    @JvmStatic
    fun startPath(x: Float, y: Float): v0_2 = v0_2(32).apply { n(x, y) }

    /** Adds [by] to the counter state (a saved draft's open bumps its screen's reload counter). */
    @JvmStatic
    fun increment(counter: a0_2, by: Int) = counter.g(counter.e() + by)
}
