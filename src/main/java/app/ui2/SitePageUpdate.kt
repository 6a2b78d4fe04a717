package app.ui2

/**
 * The site configuration with one page's block list replaced: [transform] gets the blocks under
 * configuration["pages"][page] (an empty list when the page has none yet) and returns the new list.
 * The other pages and keys stay as they are.
 */
fun updatePage(configuration: Map<*, *>, page: String, transform: (Any?) -> Any?): Map<String, Any?> {
    @Suppress("UNCHECKED_CAST")
    val result = LinkedHashMap(configuration as Map<String, Any?>)
    val pages = LinkedHashMap((configuration["pages"] as? Map<*, *>).orEmpty())
    pages[page] = transform((pages[page] as? List<*>).orEmpty())
    result["pages"] = pages
    return result
}
