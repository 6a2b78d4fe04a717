package app.ui2

import cz.valrator.kontrola.data.SeoFindingDto

/** Odkaz na vlastnost id nálezu. */
internal val findingIdReference = SeoFindingDto::id
