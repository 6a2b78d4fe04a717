package lists

/** The content type of every item of a list: the list's kind. */
class ContentTypeLambdas(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}
