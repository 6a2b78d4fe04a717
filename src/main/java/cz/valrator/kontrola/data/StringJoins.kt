package cz.valrator.kontrola.data

/** Text joins: [withCount] puts the count after its label ("· pokusů 2"). */
object StringJoins {
    fun withCount(count: Int, label: String): String = label + count
}
