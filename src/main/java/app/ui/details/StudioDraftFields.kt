package app.ui.details

/** A numbered studio draft entry, shown as "number. title". */
interface StudioDraftFields {
    val number: Int
    val title: String
}
