/*
 * Fare category form values; position is text, and source may be null.
 */
package app.ui2

import cz.valrator.kontrola.data.FareCategoryDto

data class CategoryDraft(
    val source: FareCategoryDto?,
    val name: String,
    val description: String,
    val position: String,
    val active: Boolean,
)
