/*
 * Builds the content for each item of a lazy list. j takes the item scope, the index, the composer
 * and the change bits, then casts the item at that index and emits either a project card or a
 * selectable option. Both constructors fill the same fields with different types and set variant
 * to 0 or 1. j casts those fields back according to variant, so each field is only valid for the
 * variant whose constructor stored it. The state holders pass through unchanged into the card
 * content or into the click action.
 */
package app.ui2

import android.content.Context
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto
import cz.valrator.kontrola.data.StudioProjectDto
import androidx.compose.foundation.layout.fillMaxWidth
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list item content. Variant 0 renders a studio project card,
 * variant 1 renders a selectable site editor option chip.
 */
class ProjectItemContent : kotlin.jvm.internal.Lambda<Any?>, M5.g_2 {

    @JvmField val variant: Int
    @JvmField val items: List<*>
    @JvmField val editor: CoroutineScope
    /**
     * Holds the CreativeStudioRepository in variant 0 and the v0.a0_2 counter argument in variant
     * 1; j casts it to match.
     */
    @JvmField val entity: Any
    /**
     * Holds a plain Context in variant 0 and the M131Application in variant 1, which j casts back.
     */
    @JvmField val appContext: Context
    @JvmField val import: v0.V_2<Any?>
    @JvmField val formState: v0.V_2<Any?>
    @JvmField val extraState: v0.V_2<Any?>
    @JvmField val noteState: v0.V_2<Any?>
    @JvmField val timeState: v0.V_2<Any?>
    @JvmField val dateState: v0.V_2<Any?>
    @JvmField val valueState: v0.V_2<Any?>
    /**
     * Holds a state holder in variant 0 and an OrganizationEntity in variant 1.
     */
    @JvmField val store: Any

    /**
     * Variant 0 constructor. super(4) matches the four arguments j receives.
     */
    constructor(
        list: List<*>,
        editor: CoroutineScope,
        repository: CreativeStudioRepository,
        context: Context,
        import: v0.V_2<Any?>,
        formState: v0.V_2<Any?>,
        extraState: v0.V_2<Any?>,
        noteState: v0.V_2<Any?>,
        timeState: v0.V_2<Any?>,
        dateState: v0.V_2<Any?>,
        valueState: v0.V_2<Any?>,
        store: v0.V_2<Any?>,
    ) : super(4) {
        this.variant = 0
        this.items = list
        this.editor = editor
        this.entity = repository
        this.appContext = context
        this.import = import
        this.formState = formState
        this.extraState = extraState
        this.noteState = noteState
        this.timeState = timeState
        this.dateState = dateState
        this.valueState = valueState
        this.store = store
    }

    /**
     * Variant 1 constructor. Its parameter order differs from variant 0, and counter and
     * organization end up in entity and store.
     */
    constructor(
        list: List<*>,
        import: v0.V_2<Any?>,
        editor: CoroutineScope,
        counter: v0.a0_2,
        formState: v0.V_2<Any?>,
        application: M131Application,
        organization: OrganizationEntity,
        extraState: v0.V_2<Any?>,
        noteState: v0.V_2<Any?>,
        timeState: v0.V_2<Any?>,
        dateState: v0.V_2<Any?>,
        valueState: v0.V_2<Any?>,
    ) : super(4) {
        this.variant = 1
        this.items = list
        this.import = import
        this.editor = editor
        this.entity = counter
        this.formState = formState
        this.appContext = application
        this.store = organization
        this.extraState = extraState
        this.noteState = noteState
        this.timeState = timeState
        this.dateState = dateState
        this.valueState = valueState
    }

    /**
     * All four arguments arrive untyped: o1 is the item scope, o2 the index, o3 the composer and
     * o4 the change bits. A value of the wrong type throws ClassCastException.
     */
    override fun j(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (variant) {
            0 -> {
                val itemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as v0.n_2
                val changed = (o4 as Number).toInt()
                // dirty adds bits for the scope and the index only where changed leaves them
                // unset. Example: changed = 0 with h and f both false gives 2 or 16 = 18. 18 and
                // 0x93 is 18, not 146, so Q gets true as its second argument.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.h(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                    // In variant 0 every item must be a StudioProjectDto, and index must lie
                    // within items, or the lookup or the cast throws.
                    val dto = items[index] as StudioProjectDto
                    composer.Z(887049117)
                    // The card receives every state holder unchanged, the repository cast back
                    // from entity, and store cast back to a state holder.
                    s0.Q1.c(
                        androidx.compose.ui.Modifier.fillMaxWidth(1.0f), null, null, null, null,
                        D0.o_2.d(
                            1189743384,
                            StudioProjectCardContent(
                                dto, editor, entity as CreativeStudioRepository, appContext, import, formState,
                                extraState, noteState, timeState, dateState, valueState, store as v0.V_2<Any?>,
                            ),
                            composer,
                        ),
                        composer, 196614, 30,
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
                // Both branches return y5.p_2.a, whether the item body ran or T() was called
                // instead.
                return y5.p_2.a
            }
            else -> {
                val itemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as v0.n_2
                val changed = (o4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.h(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                    // In variant 1 every item must be an OrganizationSiteEditorOptionDto.
                    val dto = items[index] as OrganizationSiteEditorOptionDto
                    composer.Z(-777775067)
                    // An option shows as selected when import's value equals its value. If several
                    // options share that value, all of them show as selected.
                    val selected = import.value == dto.value
                    composer.Z(-1224400529)
                    val application = appContext as M131Application
                    // The checks are joined with a non-short-circuit or, so every h and j call
                    // runs even after one returns true.
                    val invalid = composer.h(import) or composer.h(dto) or composer.j(editor) or
                        composer.h(entity as v0.a0_2) or composer.h(formState) or composer.j(application) or
                        composer.h(store as OrganizationEntity) or composer.h(extraState) or
                        composer.h(noteState) or composer.h(timeState) or composer.h(dateState) or
                        composer.h(valueState)
                    var onClick = composer.N()
                    // A new SelectSiteEditorOption is built and handed to k0 when any check
                    // returns true or N() returns v0.k_2.a. Otherwise the value from N() is reused
                    // as the click handler.
                    if (invalid || onClick === v0.k_2.a) {
                        val action = SelectSiteEditorOption(
                            dto, editor, import, entity as v0.a0_2, formState, application,
                            store as OrganizationEntity, extraState, noteState, timeState, dateState, valueState,
                        )
                        composer.k0(action)
                        onClick = action
                    }
                    composer.q(false)
                    // The chip takes the selection flag, the handler from either branch cast to
                    // M5.a_2, and a label built from the option with 1 as its second argument.
                    s0.i0_2.c(
                        selected, onClick as M5.a_2, D0.o_2.d(1837020934, OptionLabelContent(dto, 1), composer),
                        null, false, null, null, null, null, null, composer, 384, 4088,
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
                return y5.p_2.a
            }
        }
    }
}
