// Stand-in: app.moderation.internal.DropdownHelpers holds Kotlin stdlib list builders (CollectionsKt listOf, createListBuilder/build) under an invented name.
package app.moderation.internal

object DropdownHelpers {
    @JvmStatic
    fun <T> valueList(value: T): List<T> = listOf(value)

    @JvmStatic
    fun <T> singletonList(value: T): List<T> = listOf(value)

    @JvmStatic
    fun <T> listOf(value: T): List<T> = kotlin.collections.listOf(value)

    @JvmStatic
    fun <T> newListBuilder(): MutableList<T> = ArrayList()

    @JvmStatic
    fun <T> buildList(builder: MutableList<T>): List<T> = builder.toList()
}
