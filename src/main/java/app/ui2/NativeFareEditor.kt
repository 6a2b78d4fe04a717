package app.ui2

import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareReturnProductDto

object NativeFareEditor {
    /** Return products of the catalog offered for the line's passenger category. */
    fun findReturnProducts(catalog: PublicFareCatalogDto, line: NativeFareLine): List<PublicFareReturnProductDto> =
        catalog.returnProducts.filter { it.categoryId == line.categoryId }
}
