package app.ui2

/** A studio project row of the project list: the data layer's project. */
typealias StudioProjectSummary = cz.valrator.kontrola.data.StudioProjectDto
