/*
 * Checks in one scan whether text has floating-point literal syntax, and gates BigDecimal and
 * Double conversion on that check so malformed text yields null. The scan trims characters at or
 * below space and takes one optional sign. It then reads either a hex mantissa that must end in a
 * p exponent, or a decimal mantissa, or the exact words NaN or Infinity. Last come an optional
 * exponent and one f or d suffix.
 */
package app.numeric

import java.math.BigDecimal

public abstract class DecimalParser {

    companion object {
        /**
         * Returns true when [s], ignoring surrounding whitespace, has the form of a decimal or
         * hexadecimal floating-point literal (optionally with an f/d suffix), or is NaN or Infinity.
         */
        @JvmStatic
        fun isFloatingPointLiteral(s: String): Boolean {
            // len indexes the last character rather than counting characters, and it later drops
            // trailing whitespace, so every bound below is checked with <= len; an empty or
            // all-whitespace string returns false.
            var len = s.length - 1
            var i = 0
            while (i <= len && s[i] <= ' ')
                i++
            if (i > len)
                return false
            while (len > i && s[len] <= ' ')
                len--
            if (s[i] == '+' || s[i] == '-')
                i++
            if (i > len)
                return false

            var isHex = false
            if (s[i] == '0') {
                val next = i + 1
                if (next > len)
                    return true
                // OR-ing with 32 lowercases an ASCII letter, so x and X both start the hexadecimal
                // path.
                if ((s[next].code or 32) == 'x'.code) {
                    i += 2
                    var end = i
                    while (end <= len) {
                        val c = s[end].code
                        // Subtracting and masking to 16 bits wraps smaller codes to large values,
                        // so each single comparison tests for a decimal digit or, after case
                        // folding, a letter a to f; the scan stops at the first other character.
                        if (((c - 48) and 65535) >= 10 && (((c or 32) - 97) and 65535) >= 6)
                            break
                        end++
                    }
                    val hasIntegerDigits = i != end
                    // A hexadecimal literal must be followed by a binary exponent
                    i = if (end <= len) {
                        var hasFractionDigits = false
                        if (s[end] == '.') {
                            end++
                            var fractionEnd = end
                            while (fractionEnd <= len) {
                                val c = s[fractionEnd].code
                                if (((c - 48) and 65535) >= 10 && (((c or 32) - 97) and 65535) >= 6)
                                    break
                                fractionEnd++
                            }
                            hasFractionDigits = end != fractionEnd
                            end = fractionEnd
                        }
                        // A hex digit is needed on at least one side of the point, so "0x." fails;
                        // for "0x1.8p3" the scan stops at p and i becomes its index.
                        if (hasIntegerDigits || hasFractionDigits) end else -1
                    } else
                        -1
                    if (i == -1 || i > len)
                        return false
                    isHex = true
                }
            }

            if (!isHex) {
                var end = i
                while (end <= len && ((s[end].code - 48) and 65535) < 10)
                    end++
                val hasIntegerDigits = i != end
                if (end > len) {
                    i = end
                } else {
                    var hasFractionDigits = false
                    if (s[end] == '.') {
                        end++
                        i = end
                        while (i <= len && ((s[i].code - 48) and 65535) < 10)
                            i++
                        hasFractionDigits = end != i
                    } else
                        i = end
                    // With no digits on either side, only the exact, case-sensitive words NaN or
                    // Infinity may fill the rest, so len must be i + 2 or i + 7; a lone "." fails.
                    if (!hasIntegerDigits && !hasFractionDigits) {
                        val special = when (len) {
                            i + 2 -> "NaN"
                            i + 7 -> "Infinity"
                            else -> null
                        }
                        i = if (special == null || s.indexOf(special, i, false) != i) -1 else len + 1
                    }
                }
                if (i == -1)
                    return false
                if (i > len)
                    return true
            }

            // i now points just past the mantissa, at an exponent marker or a final suffix.
            var pos = i + 1
            val exponentChar = s[i].code or 32
            if (exponentChar != (if (isHex) 'p'.code else 'e'.code))
                // Without the marker, only a decimal mantissa ending in one f or d passes, e.g.
                // "1.5f"; hex forms always fail here.
                return !isHex && (exponentChar == 'f'.code || exponentChar == 'd'.code) && pos > len
            if (pos > len)
                return false
            if (s[pos] == '+' || s[pos] == '-') {
                pos = i + 2
                if (pos > len)
                    return false
            }
            val exponentDigitsStart = pos
            while (pos <= len && ((s[pos].code - 48) and 65535) < 10)
                pos++
            if (pos == exponentDigitsStart)
                return false
            if (pos > len)
                return true
            // One trailing f or d may follow the exponent digits: "1e5d" passes, while "1e5dd"
            // reaches the final false.
            if (pos == len) {
                val suffix = s[pos].code or 32
                return suffix == 'f'.code || suffix == 'd'.code
            }
            return false
        }

        @JvmStatic
        fun String.toBigDecimalOrNull(): BigDecimal? {
            return try {
                if (isFloatingPointLiteral(this))
                    // The BigDecimal string constructor rejects surrounding whitespace, hex,
                    // suffixes, NaN and Infinity, all of which the check allows; the catch turns
                    // those into null, e.g. " 1.5 " gives null.
                    BigDecimal(this)
                else
                    null
            } catch (NFE: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        fun String.toDoubleOrNull(): Double? {
            try {
                if(isFloatingPointLiteral(this))
                    return this.toDouble()
            } catch (NFE: NumberFormatException) {
            }
            return null
        }
    }
}
