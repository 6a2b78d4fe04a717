/*
 * Draws one fleet dropdown, chosen by kind: 0 gives traction types, 1 gives train radios and any
 * other value gives vehicle types. Each branch reads the current selection from the shared
 * selected state and passes a StateUpdate callback bound to that same state. The branches repeat
 * the same skip check and callback caching and differ only in the list, the label, the extra empty
 * entry and the number given to StateUpdate.
 */
package app.ui2

import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.FleetChoicesDto

/**
 * Lazy list item with one of the fleet choice dropdowns; [kind] selects the traction
 * type, train radio or vehicle type list. The first two offer an empty "Neuvedeno" option.
 */
class FleetChoicesSection(
    @JvmField val choices: FleetChoicesDto,
    @JvmField val selected: v0.V_2<Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int
) : M5.f_2 {

    /**
     * kind is fixed at construction, so an instance always draws the same dropdown; values such as
     * 2 or 5 both fall through to the vehicle type list.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o1 as v0.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val tractionTypes: List<FleetChoiceDto> = choices.tractionTypes
                    // An entry with an empty id and the label Neuvedeno is put before the traction
                    // types, so the dropdown has one more option than choices.tractionTypes.
                    val options = listOf(FleetChoiceDto("", "Neuvedeno")).plus(tractionTypes)
                    // selected must hold a String; a null or any other value makes this cast
                    // throw.
                    val value = selected.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(selected)
                    var callback = composer.N()
                    // The callback is rebuilt only when composer.h(selected) returns true or
                    // composer.N() yields the v0.k_2.a sentinel; the number 7 separates it from
                    // the radio (18) and vehicle type (23) callbacks.
                    if (stateChanged || callback === v0.k_2.a) {
                        callback = StateUpdate(7, selected)
                        composer.k0(callback)
                    }
                    composer.q(false)
                    ChoiceFields.ChoiceDropdown("Druh trakce", options, value, callback as M5.c_2, null, enabled, composer, 6, 16)
                }
                return y5.p_2.a
            }
            1 -> {
                val composer = o1 as v0.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val trainRadios: List<FleetChoiceDto> = choices.trainRadios
                    // As with traction, the Neuvedeno entry is placed before the catalog's train
                    // radios.
                    val options = listOf(FleetChoiceDto("", "Neuvedeno")).plus(trainRadios)
                    val value = selected.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(selected)
                    var callback = composer.N()
                    if (stateChanged || callback === v0.k_2.a) {
                        callback = StateUpdate(18, selected)
                        composer.k0(callback)
                    }
                    composer.q(false)
                    ChoiceFields.ChoiceDropdown("Vlakov\u00e9 r\u00e1dio", options, value, callback as M5.c_2, null, enabled, composer, 6, 16)
                }
                return y5.p_2.a
            }
            else -> {
                val composer = o1 as v0.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Unlike the other two branches, no Neuvedeno entry is added, so only the
                    // catalog's vehicle types are offered.
                    val vehicleTypes: List<FleetChoiceDto> = choices.vehicleTypes
                    val value = selected.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(selected)
                    var callback = composer.N()
                    if (stateChanged || callback === v0.k_2.a) {
                        callback = StateUpdate(23, selected)
                        composer.k0(callback)
                    }
                    composer.q(false)
                    ChoiceFields.ChoiceDropdown("Druh vozidla", vehicleTypes, value, callback as M5.c_2, null, enabled, composer, 6, 16)
                }
                return y5.p_2.a
            }
        }
    }
}
