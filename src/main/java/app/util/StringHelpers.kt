/*
 * Holds stateless helpers for small text and hash chores: fixed-order concatenations, and
 * StringBuilder appends that either return the whole built text or only mutate the caller's
 * builder. It also maps integer codes to names for network requirements and work states, with one
 * predicate over those state codes. The remaining members forward unchanged to composer calls. No
 * member keeps state, so they can be called in any order.
 */
package app.util

import java.util.UUID

object StringHelpers {
    fun isSpecialState(state: Int): Boolean {
        // True only for 3, 4 and 6, the codes workStateName labels SUCCEEDED, FAILED and
        // CANCELLED.
        return state == 3 || state == 4 || state == 6
    }

    fun hashDouble(value: Double, seedA: Int, seedB: Int): Int {
        // Adds seedA to the double's hash and multiplies by seedB, with Int overflow wrapping; 0.0
        // hashes to 0, so seeds 1 and 31 give 31. hashFloat works the same way, and 0.0f also
        // gives 31.
        return (java.lang.Double.hashCode(value) + seedA) * seedB
    }

    fun hashFloat(value: Float, seedA: Int, seedB: Int): Int {
        return (java.lang.Float.hashCode(value) + seedA) * seedB
    }

    /**
     * Calls d1.a_2.c with page, then returns a new NoWhenBranchMatchedException rather than
     * throwing it, so the caller decides whether to throw.
     */
    fun newCheckedLock(page: String): NoWhenBranchMatchedException {
        d1.a_2.c(page)
        return NoWhenBranchMatchedException()
    }

    /**
     * (3, 4, "(", ",") gives "(3,4"; no closing text is added, unlike the suffix variant below.
     */
    fun joinIntPair(first: Int, second: Int, prefix: String, separator: String): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    fun joinIntPairWithSuffix(first: Int, second: Int, prefix: String, separator: String, suffix: String): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()
    }

    /**
     * Negative values keep their sign: (-2, "px") gives "-2px".
     */
    fun concatIntString(value: Int, text: String): String {
        return value.toString() + text
    }

    /**
     * Each call returns a fresh random version-4 UUID in its 36-character hyphenated form.
     */
    fun randomUuid(page: String): String {
        val uuidString: String = UUID.randomUUID().toString()
        return uuidString
    }

    fun concatTwo(first: String, second: String): String {
        return first + second
    }

    fun concatThree(first: String, second: String, third: String): String {
        return first + second + third
    }

    fun concatFour(first: String, second: String, third: String, fourth: String): String {
        return first + second + third + fourth
    }

    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return first + second + third + fourth + fifth
    }

    /**
     * Appends to the caller's builder, so the builder keeps the new text. The returned string is a
     * snapshot of the builder's whole content, not only the appended part.
     */
    fun appendFloatAndChar(builder: StringBuilder, value: Float, delim: Char): String {
        builder.append(value)
        builder.append(delim)
        return builder.toString()
    }

    fun appendFourStrings(builder: StringBuilder, a: String, b: String, c: String, d: String): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    /**
     * The list is written through its toString, so [1, 2] with ";" appends "[1, 2];".
     */
    fun appendListAndString(builder: StringBuilder, list: List<*>, delim: String): String {
        builder.append(list)
        builder.append(delim)
        return builder.toString()
    }

    /**
     * Returns the builder unfinished so the caller can keep appending, in the order prefix, value,
     * w, mask, masked.
     */
    fun startBuilder(prefix: String, value: Int, w: String, mask: String, masked: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(w).append(mask).append(masked)
    }

    /**
     * Only mutates the builder, with each delimiter written before its int: a=1, b=2, delimA="x",
     * delimB="y" appends "x1y2".
     */
    fun appendIntsAndStrings(a: Int, b: Int, delimA: String, delimB: String, builder: StringBuilder) {
        builder.append(delimA)
        builder.append(a)
        builder.append(delimB)
        builder.append(b)
    }

    /**
     * prefix and delim both come before value: (5, "a", ":", ";") appends "a:5;".
     */
    fun appendStringsAndInt(value: Int, prefix: String, delim: String, suffix: String, builder: StringBuilder) {
        builder.append(prefix)
        builder.append(delim)
        builder.append(value)
        builder.append(suffix)
    }

    /**
     * k0 gets the index before c receives updateCount and configure. The cast is unchecked and
     * only changes the static type handed to c.
     */
    fun configureWithIndex(index: Int, composer: v0.n_2, updateCount: Int, configure: Function2<*, *, Unit>) {
        composer.k0(index)
        @Suppress("UNCHECKED_CAST")
        composer.c(updateCount, configure as Any?.(Int) -> Unit)
    }

    /**
     * The list goes first, then a, b and c, the reverse of appendListAndString's delimiter-last
     * layout only in that three strings follow.
     */
    fun appendListAndStrings(a: String, b: String, c: String, builder: StringBuilder, list: List<*>) {
        builder.append(list)
        builder.append(a)
        builder.append(b)
        builder.append(c)
    }

    fun appendFourStringsInPlace(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    fun buildConcatThree(prefix: String, suffix: String, extra: String): String {
        return StringBuilder(prefix).append(suffix).append(extra).toString()
    }

    /**
     * Codes outside 1 to 6, including 0, yield the four-letter text "null" rather than a null
     * reference.
     */
    fun networkTypeName(code: Int): String {
        return when (code) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }

    /**
     * Uses the same "null" text fallback for codes outside 1 to 6.
     */
    fun workStateName(state: Int): String {
        return when (state) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }
    }

    /** Joins the parts as StringBuilder.append does (a null part reads "null"). */
    fun joinThree(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    fun joinFour(first: Any?, second: Any?, third: Any?, fourth: Any?): String = "$first$second$third$fourth"

    fun joinFive(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): String =
        "$first$second$third$fourth$fifth"

    fun joinLabelValue(label: Any?, separator: Any?, value: Any?): String = "$label$separator$value"

    fun appendSuffix(value: Any?, suffix: String): String = "$value$suffix"

    /** Stores the compound key hash and sets it on the node (the body of Updater.set for SetCompositeKeyHash). */
    fun updateCompositeKeyHash(
        value: Int,
        composer: androidx.compose.runtime.Composer,
        applied: Int,
        block: Function2<*, *, Unit>,
    ) = A.e.s(value, composer, applied, block)

    /**
     * Forwards to A.e.s with exactly the same arguments as updateCompositeKeyHash.
     */
    fun applyCompositeKeyHash(
        value: Int,
        composer: androidx.compose.runtime.Composer,
        applied: Int,
        block: Function2<*, *, Unit>,
    ) = A.e.s(value, composer, applied, block)
}
