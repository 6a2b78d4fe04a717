package app.ui2

/** Shared constants of the public catalog screen. */
object CatalogScreenUtils {
    /** Index of the first catalog page. */
    const val DEFAULT_INDEX: Int = 0
}
