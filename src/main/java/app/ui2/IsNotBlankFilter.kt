/*
 * Holds a reusable string predicate that is true when the string has non-whitespace characters.
 */
package app.ui2

class IsNotBlankFilter : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        return p1.isNotBlank()
    }

    companion object {
         val IS_NOT_BLANK = IsNotBlankFilter()
    }

}
