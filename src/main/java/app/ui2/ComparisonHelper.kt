package app.ui2

/** Comparison of nullable sort keys for the list comparators; null sorts first. */
object ComparisonHelper {
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
