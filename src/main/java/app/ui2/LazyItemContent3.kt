/*
 * Renders one row of a lazy list in one of two modes fixed by the constructor used. Mode 0 shows
 * an AI profile from the list inside a labeled section, and mode 1 shows a governance member in a
 * full-width block. Both modes pass the same shared mutable states, scope and application to
 * AdminContentLambda2, so the row content reads and writes state that the caller owns.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth

internal class LazyItemContent3 : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Set only by the constructors: 1 with an organization entity, 0 with an AI administration
     * DTO. invoke branches on it and casts source to match.
     */
    private val kind: Int
    private val items: List<Any?>
    private val scope: CoroutineScope
    private val application: M131Application
    /**
     * Holds either the OrganizationEntity or the AIAdministrationDto. Its runtime type must agree
     * with kind, or the cast in invoke throws.
     */
    private val source: Any?
    private val selectedState: MutableState<Any?>
    private val loadingState: MutableState<Any?>
    private val errorState: MutableState<Any?>
    private val filterState: MutableState<Any?>
    private val messageState: MutableState<Any?>

    constructor(
        items: List<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity,
        selectedState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        messageState: MutableState<Any?>
    ) {
        this.kind = 1
        this.items = items
        this.scope = scope
        this.application = application
        this.source = entity
        this.selectedState = selectedState
        this.loadingState = loadingState
        this.errorState = errorState
        this.filterState = filterState
        this.messageState = messageState
    }

    /**
     * Takes its arguments in a different order from the organization constructor. Most parameters
     * share the MutableState<Any?> type, so a swapped argument would still compile and callers
     * must keep this order.
     */
    constructor(
        items: List<Any?>,
        dto: AIAdministrationDto,
        selectedState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        errorState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        messageState: MutableState<Any?>
    ) {
        this.kind = 0
        this.items = items
        this.scope = scope
        this.application = application
        this.source = dto
        this.selectedState = selectedState
        this.loadingState = loadingState
        this.errorState = errorState
        this.filterState = filterState
        this.messageState = messageState
    }

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val composer = v0.n_2.of(composer)
        // Skip flags: 4/2 mark whether the item scope changed, 32/16 whether the index changed
        var dirty = changed
        // When bits 1 and 2 of changed are both zero, the caller gave no information about
        // itemScope, so the composer is asked directly.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The second argument is false only when dirty has bits 2, 16 and 128 set and bit 1 clear.
        // For example, changed 0 with scope and index unchanged gives dirty 18, and 18 and 0x93 is
        // 18, not 146, so the argument stays true. A false result skips the whole group and
        // returns.
        if (!composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                // The index is used directly on items, so it must be within the list size, and in
                // mode 0 each element must be an AIProfileDto.
                val profile = items[index] as AIProfileDto
                composer.Z(-1473347824)
                AiSettingsScreens.LabeledSection(
                    profile.label,
                    D0.o_2.d(
                        -1556644725,
                        AdminContentLambda2(
                            profile,
                            source as AIAdministrationDto,
                            selectedState,
                            loadingState,
                            scope,
                            application,
                            errorState,
                            filterState,
                            messageState
                        ),
                        composer
                    ),
                    composer,
                    48
                )
                composer.q(false)
            }
            else -> {
                // In any mode other than 0, the element must be a GovernanceMemberDto and source
                // must be an OrganizationEntity.
                val member = items[index] as GovernanceMemberDto
                composer.Z(-1357453657)
                s0.Q1.c(
                    androidx.compose.ui.Modifier.fillMaxWidth(1f),
                    null,
                    null,
                    null,
                    null,
                    D0.o_2.d(
                        -1687089470,
                        AdminContentLambda2(
                            member,
                            scope,
                            application,
                            source as OrganizationEntity,
                            selectedState,
                            loadingState,
                            errorState,
                            filterState,
                            messageState,
                            8
                        ),
                        composer
                    ),
                    composer,
                    196614,
                    30
                )
                composer.q(false)
            }
        }
    }
}
