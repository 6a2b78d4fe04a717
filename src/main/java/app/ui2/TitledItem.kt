package app.ui2

/** An item shown by its title. */
interface TitledItem {
    val title: String
}
