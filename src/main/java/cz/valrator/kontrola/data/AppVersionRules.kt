package cz.valrator.kontrola.data

/**
 * True only when current is strictly lower; missing parts count as zero, so "1.2" equals "1.2.0",
 * and equal versions give false.
 */
fun isVersionOlder(current: String, minimum: String): Boolean {
    val currentParts = versionParts(current)
    val minimumParts = versionParts(minimum)
    val count = maxOf(currentParts.size, minimumParts.size)
    for (i in 0 until count) {
        val compare = currentParts.getOrElse(i) { 0 }.compareTo(minimumParts.getOrElse(i) { 0 })
        if (compare != 0) return compare < 0
    }
    return false
}

// Leading digits of each dot-separated part, padded with zeros to at least three parts.
fun versionParts(value: String): List<Int> =
    value.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        .let { parts -> parts + List((3 - parts.size).coerceAtLeast(0)) { 0 } }
