package editing

import cz.valrator.kontrola.data.FareCategoryDto

/** Opens the editor of one fare category, as the category rows of the fare workshop call it. */
fun interface CategoryEditor {
    fun edit(category: FareCategoryDto)
}
