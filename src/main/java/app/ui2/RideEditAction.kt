/*
 * Packs one editor row action into a no-argument callback whose behaviour depends on kind: 0
 * approves a string value through EventViewModel, 1 removes a stop from a network configuration, 2
 * decrements a fare quantity and any other kind increments it. The untyped target, data and state
 * fields are cast back by the branch for that kind.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.PublicFareCatalogDto

/**
 * Akce řádku editoru: odeslání textové hodnoty, odebrání zastávky z konfigurace sítě
 * a snížení či zvýšení počtu osob u zvoleného jízdného.
 */
class RideEditAction(
    val index: Int,
    val kind: Int,
    val target: Any?,
    val data: Any?,
    val state: Any?,
) : () -> Unit {

    /**
     * Kind 1: target is the configuration, data the onChange callback, state the editor state.
     */
    constructor(
        configuration: OsmNetworkConfigurationDto,
        index: Int,
        onChange: (OsmNetworkConfigurationDto) -> Unit,
        editorState: ConfigurationEditorState,
    ) : this(index, 1, configuration, onChange, editorState)

    /**
     * Kind 3 falls into the else branch: target is the fare item, data the catalog supplying
     * maxPeople, state the list state.
     */
    constructor(
        catalog: PublicFareCatalogDto,
        index: Int,
        item: FareSelection,
        items: MutableState<List<FareSelection>>,
    ) : this(index, 3, item, catalog, items)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as EventViewModel).approveEvent(
                    SubmitStringValue(data as String, index, state as MutableState<Any?>, null),
                )
            }

            1 -> {
                val configuration = target as OsmNetworkConfigurationDto
                // Odebere zastávku na pozici index
                val stops = configuration.stops.filterIndexed { i, _ -> i != index }
                submitConfig(
                    data as (OsmNetworkConfigurationDto) -> Unit,
                    state as ConfigurationEditorState,
                    configuration.copy(stops = stops),
                )
            }

            2 -> {
                val items = (data as List<FareSelection>).toMutableList()
                val item = state as FareSelection
                // Quantity never drops below zero, so 0 stays 0; the new list goes to the callback
                // held in target, not to a state.
                items[index] = item.copy(quantity = (item.quantity - 1).coerceAtLeast(0))
                (target as (List<FareSelection>) -> Unit).invoke(items)
            }

            else -> {
                val itemsState = state as MutableState<List<FareSelection>>
                val items = itemsState.value.toMutableList()
                val item = target as FareSelection
                val maxPeople = (data as PublicFareCatalogDto).maxPeople
                // Quantity is capped at the catalog's maxPeople: with maxPeople 4, a quantity of 4
                // stays 4.
                items[index] = item.copy(quantity = (item.quantity + 1).coerceAtMost(maxPeople))
                itemsState.value = items
            }
        }
    }
}
