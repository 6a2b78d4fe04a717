package attributes

/** The key of one attribute value. */
data class AttributeKey(val name: String)
