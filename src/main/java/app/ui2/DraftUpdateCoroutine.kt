/*
 * Passes a SchemaExporter built on owner to owner.runGuarded.
 */
package app.ui2

internal suspend fun draftUpdate(owner: CreationViewModel2) {
    owner.runGuarded(
        SchemaExporter(owner)
    )
}
