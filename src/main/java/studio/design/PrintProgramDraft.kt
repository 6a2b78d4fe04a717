package studio.design

/**
 * One item of a print document's program as the editor holds it: the source event's title,
 * description and date, and the user's overrides, group and place in the program.
 */
data class PrintProgramDraft(
    val id: String,
    val selected: Boolean = true,
    val position: Int = 0,
    val sourceTitle: String = "",
    val sourceDescription: String = "",
    val dateLabel: String = "",
    val titleOverride: String = "",
    val descriptionOverride: String = "",
    val groupId: String = "",
    val groupTitle: String = "",
    /** The print settings EditorStateUpdater edits on the draft (its kinds 0 to 3). */
    val useMaxPaperWidth: Boolean = false,
    val copies: String = "",
    val headerVariableText: String = "",
    val headerText: String = "",
) : items.KeyedItem {
    /** The row's key as StateUpdater6 replaces an edited row by it. */
    override val key: String get() = id

    /** The place in the program, under the name the save code sorts by. */
    val sortOrder: Int get() = position
}
