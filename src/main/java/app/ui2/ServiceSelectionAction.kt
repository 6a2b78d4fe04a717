/*
 * Updates one row of a list held in a MutableState after a selection, with the behavior chosen by
 * kind. Kinds 0 and 1 take a Boolean and add or remove the service DTO's id in the row's
 * NativeFareLine serviceIds. Any other kind takes a category id and copies the matching category's
 * price into a StationSaleEditorItem through ScreenBlock.replaceAt; the StationSaleEditorItem
 * constructor sets this kind to 2.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicFareServiceDto
import com.google.gson.JsonObject

/**
 * fareItem and dto hold different types per kind, so only the public constructors decide which
 * pair is stored.
 */
class ServiceSelectionAction private constructor(
    val kind: Int,
    val listState: androidx.compose.runtime.MutableState<List<Any?>>,
    val index: Int,
    val fareItem: Any?,
    val dto: Any?,
) : Function1<Any?, Any?> {

    constructor(
        saleItem: StationSaleEditorItem,
        categories: List<*>,
        listState: androidx.compose.runtime.MutableState<List<Any?>>,
        index: Int,
    ) : this(2, listState, index, saleItem, categories)

    constructor(
        listState: androidx.compose.runtime.MutableState<List<Any?>>,
        index: Int,
        fareLine: NativeFareLine,
        serviceDto: PublicFareServiceDto,
        kind: Int,
    ) : this(kind, listState, index, fareLine, serviceDto)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val selected = input as Boolean
                // The list is copied, edited and assigned back, so the state receives a new list
                // instance rather than being changed in place.
                val list = listState.value.toMutableList()
                val fareLine = fareItem as NativeFareLine
                val serviceDto = dto as PublicFareServiceDto
                val ids = fareLine.serviceIds
                // Example: serviceIds [3] with dto id 5 becomes [3, 5] when selected and stays [3]
                // when cleared.
                list[index] = fareLine.copy(
                    serviceIds = if (selected) ids.plus(serviceDto.id)
                    else ids.minus(serviceDto.id),
                )
                listState.value = list
                return Unit
            }
            1 -> {
                val selected = input as Boolean
                val list = listState.value.toMutableList()
                val serviceDto = dto as PublicFareServiceDto
                val fareLine = fareItem as NativeFareLine
                list[index] = fareLine.copy(
                    serviceIds = if (selected) fareLine.serviceIds.plus(serviceDto.id)
                    else fareLine.serviceIds.minus(serviceDto.id),
                )
                listState.value = list
                return Unit
            }
            else -> {
                val category = input as String
                val list = dto as List<*>
                for (item in list) {
                    val obj = item as JsonObject
                    if (AiSettingsScreens.getStringOrDefault(obj, "id", "") == category) {
                        val priceCzk = AiSettingsScreens.getStringOrDefault(obj, "price_czk", "")
                        ScreenBlock.replaceAt(
                            index,
                            (fareItem as StationSaleEditorItem).copy(category = category, price = priceCzk),
                            listState,
                        )
                        return Unit
                    }
                }
                // This is reached only when no category has a matching id, which includes an empty
                // category list.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
    }
}
