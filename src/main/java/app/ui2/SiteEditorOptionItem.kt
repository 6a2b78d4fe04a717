/*
 * Renders one row of a lazy option list. It takes the option at the given index, marks it selected
 * when its value equals the current selection, and passes in a click handler. That handler is
 * remembered across recompositions and rebuilt only when one of its captured states or objects
 * changes. The row sits inside two nested replace groups, which must be closed in reverse order.
 */
package app.ui2

import D0.o_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto
import kotlinx.coroutines.CoroutineScope
import s0.i0_2

class SiteEditorOptionItem(
    private val options: List<OrganizationSiteEditorOptionDto>,
    private val selectedValue: MutableState<String?>,
    private val selectedOption: MutableState<OrganizationSiteEditorOptionDto?>,
    private val scope: CoroutineScope,
    private val loadTick: MutableIntState,
    private val organizationState: MutableState<OrganizationEntity?>,
    private val app: M131Application,
    private val organization: OrganizationEntity,
    private val launcher: MutableState<Boolean>,
    private val selectedFile: MutableState<String?>,
    private val typedValue: MutableState<String>,
    private val typedErrorRes: MutableState<Int?>,
    private val saveInFlight: MutableState<Boolean>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts from the caller's flags and gains bits for any parameter whose change state
        // the caller left undecided.
        var dirty = changed
        if ((changed and 6) == 0) {
            // When bits 2 and 4 are both clear, the item scope is compared here: 4 marks it
            // changed and 2 marks it unchanged.
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            // The index is checked the same way, with 32 for changed and 16 for unchanged.
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 keeps the two unchanged bits, the 0x80 bit (which comes only from changed) and the
        // lowest bit. With scope and index unchanged and 0x80 set, the result is 2+16+128 = 146,
        // so the body is skipped while the composer is skipping.
        if (((dirty and 0x93) != 146 || !composer.skipping)) {
            // Throws when index is outside the options list.
            val option = options[index]
            composer.startReplaceGroup(-2032534869)
            val selected = selectedValue.value == option.value
            composer.startReplaceGroup(-1224400529)

            // The click handler is cached until one of its captured values changes.
            val invalid = composer.changed(selectedValue) or
                // Kotlin's Boolean or evaluates every operand, so each check runs on every pass,
                // in the same order.
                composer.changed(option) or
                composer.changed(selectedOption) or
                // scope and app are compared by instance identity rather than by equality.
                composer.changedInstance(scope) or
                composer.changed(loadTick) or
                composer.changed(organizationState) or
                composer.changedInstance(app) or
                composer.changed(organization) or
                composer.changed(launcher) or
                composer.changed(selectedFile) or
                composer.changed(typedValue) or
                composer.changed(typedErrorRes) or
                composer.changed(saveInFlight)
            var onClick = composer.rememberedValue()
            // rememberedValue yields Empty when nothing has been stored yet, so the first pass
            // always builds a handler.
            if (invalid || onClick === Composer.Empty) {
                onClick = SiteEditorOptionSaver(
                    option,
                    scope,
                    v0.V_2.of<Any?>(selectedValue),
                    v0.V_2.of<Any?>(selectedOption),
                    v0.a0_2.of(loadTick),
                    v0.V_2.of<Any?>(organizationState),
                    app,
                    organization,
                    v0.V_2.of<Any?>(launcher),
                    v0.V_2.of<Any?>(selectedFile),
                    v0.V_2.of<Any?>(typedValue),
                    v0.V_2.of<Any?>(typedErrorRes),
                    v0.V_2.of<Any?>(saveInFlight),
                )
                composer.updateRememberedValue(onClick)
            }
            // Closes the group opened just before the handler check.
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            i0_2.c(
                selected,
                onClick as () -> Unit,
                o_2.d(1611728413, OptionLabelContent(option, 0), composer),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                composer,
                384,
                4088
            )
            // Closes the outer group opened right after the option was read.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
