// Stands for kotlin.comparisons (ComparisonsKt.compareValues) under an invented name.
package app.moderation.internal

object ComparisonUtils {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
