package app.ui2

import cz.valrator.kontrola.data.FareCategoryDto

/** The fare workshop's open category editor: the category edited, or null for a new one (FareWorkshopHandler's save_category). */
class CategoryEditorState(val category: FareCategoryDto?)
