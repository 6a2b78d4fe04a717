package app.ui2

import java.math.BigDecimal

/**
 * A decimal amount without trailing zeros: "1500.00" gives "1500", "12.50" gives "12.5". Text that
 * is not a number is returned as it is.
 */
fun formatAmount(value: String): String {
    val amount = value.trim().toBigDecimalOrNull() ?: return value
    return if (amount.signum() == 0) BigDecimal.ZERO.toPlainString() else amount.stripTrailingZeros().toPlainString()
}
