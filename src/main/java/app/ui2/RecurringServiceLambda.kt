/*
 * Renders the recurring-service card pieces for a Compose UI through one three-argument function
 * whose branch is picked by caseIndex. Case 1 runs as a lazy-list item and wraps a new instance
 * with caseIndex 0 in a section card. Case 0 draws the card body: title and sync line, status
 * chip, optional error, conflict and draft notices, and action buttons. Case 2 emits dropdown menu
 * items. The first constructor serves cases 0 and 1 with a ManagedRecurringServiceDto, and the
 * second fixes case 2 with a label and menu state, so the casts in invoke assume each case got its
 * fields from the matching constructor.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.lazy.LazyItemScope
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import androidx.compose.foundation.layout.fillMaxWidth

class RecurringServiceLambda : Function3<Any, Any, Any, Any> {
    /**
     * Branch selector for invoke: 0 draws the card body, 1 wraps that body in a section card, and
     * any other value runs the menu-item branch.
     */
    val caseIndex: Int
    /**
     * Holds the ManagedRecurringServiceDto for cases 0 and 1 and the menu label String for case 2;
     * invoke casts it to the type its branch expects, so a mismatched value throws
     * ClassCastException.
     */
    val payload: Any?
    val hasDraft: Boolean
    /**
     * In case 0 it disables the main and secondary buttons together with hasDraft; in case 2 it
     * decides whether the resume item is shown.
     */
    val readOnly: Boolean
    val onClick: () -> Unit
    /**
     * Case 0 shows the extra action buttons only when this is false, while case 2 shows the edit
     * item only when it is true.
     */
    val isCompact: Boolean

    // Either the service callback (cases 0 and 1) or the dropdown menu state (case 2).
    val onChange: Any?
    val onResume: () -> Unit
    val onEdit: () -> Unit

    /**
     * Builds an instance for case 0 or 1 with caseIndex taken as given; case 1 calls this
     * constructor again with 0 to produce its inner content.
     */
    constructor(
        payload: ManagedRecurringServiceDto,
        hasDraft: Boolean,
        readOnly: Boolean,
        onClick: () -> Unit,
        isCompact: Boolean,
        onChange: (ManagedRecurringServiceDto) -> Unit,
        onResume: () -> Unit,
        onEdit: () -> Unit,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.hasDraft = hasDraft
        this.readOnly = readOnly
        this.onClick = onClick
        this.isCompact = isCompact
        this.onChange = onChange
        this.onResume = onResume
        this.onEdit = onEdit
    }

    /**
     * Builds a case-2 instance: the label goes into payload and the menu state into onChange, both
     * stored untyped and cast back in invoke.
     */
    constructor(
        hasDraft: Boolean,
        onClick: () -> Unit,
        readOnly: Boolean,
        onResume: () -> Unit,
        isCompact: Boolean,
        onEdit: () -> Unit,
        label: String,
        menuState: v0.V_2<Any?>
    ) {
        this.caseIndex = 2
        this.hasDraft = hasDraft
        this.onClick = onClick
        this.readOnly = readOnly
        this.onResume = onResume
        this.isCompact = isCompact
        this.onEdit = onEdit
        this.payload = label
        this.onChange = menuState
    }

    /**
     * Each branch casts p1 to its scope, p2 to the composer and p3 to the Int change mask, and
     * every path returns Unit.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (caseIndex) {
            0 -> {
                val it = p1 as androidx.compose.foundation.layout.ColumnScope
                val `$composer` = p2 as v0.n_2
                val `$changed` = p3 as Int
                // The mask test (changed and 17) == 16 holds when bit 4 is set and bit 0 is clear,
                // so 16 passes while 17 or 0 do not; only when it passes and C() returns true is
                // T() called and nothing drawn.
                if ((`$changed` and 17) == 16 && `$composer`.C()) {
                    `$composer`.T()
                } else {
                    // Row: a weighted column with the title and sync state, followed by the status chip.
                    val modifier = androidx.compose.ui.Modifier
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    // The row's children start at the left edge and are centred vertically, and
                    // the row spans the full width through rowModifier.
                    val rowPolicy = c0.o0_2.a(Arrangement.Start, verticalAlignment, `$composer`, 48)
                    val rowHash = `$composer`.P
                    val rowLocals = `$composer`.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, `$composer`)
                    val nodeFactory = g1.k_2.b
                    `$composer`.d0()
                    if (`$composer`.O) {
                        `$composer`.m(nodeFactory)
                    } else {
                        `$composer`.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, rowPolicy, `$composer`)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, rowLocals, `$composer`)
                    val setHash = g1.k_2.g
                    // The hash setter runs when O is true or when the value read by N() differs
                    // from rowHash, so an unchanged hash is not written again; the column below
                    // repeats the same sequence.
                    if (`$composer`.O || `$composer`.N() != rowHash) {
                        A.e.s(rowHash, `$composer`, rowHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, rowMaterialized, `$composer`)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill set to true lets the column take all the row width left
                    // over after the status chip.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, `$composer`, 0)
                    val columnHash = `$composer`.P
                    val columnLocals = `$composer`.n()
                    val columnMaterialized = H0.a_2.c(element, `$composer`)
                    `$composer`.d0()
                    if (`$composer`.O) {
                        `$composer`.m(nodeFactory)
                    } else {
                        `$composer`.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, columnPolicy, `$composer`)
                    v0.b_2.A(setLocals, columnLocals, `$composer`)
                    if (`$composer`.O || `$composer`.N() != columnHash) {
                        A.e.s(columnHash, `$composer`, columnHash, setHash)
                    }
                    v0.b_2.A(setModifier, columnMaterialized, `$composer`)
                    val dto = payload as ManagedRecurringServiceDto
                    // The title is one of two fixed labels picked by generationEnabled, and the
                    // chip below uses the same flag for both its text and its state.
                    val text = if (dto.generationEnabled) "Aktivní série" else
                        "Pracovní návrh / pozastaveno"
                    val bold = FontWeight.Bold
                    s0.H3_2.b(
                        text, null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        `$composer`, 196608, 0, 131038
                    )
                    s0.H3_2.b(
                        "${dto.syncStatusLabel} · revize ${dto.revision}/${dto.syncedRevision}",
                        null, DayOffsetPicker.mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        `$composer`, 384, 0, 131066
                    )
                    `$composer`.q(true)
                    DayOffsetPicker.statusChip(
                        0,
                        if (dto.generationEnabled) "Aktivní" else "Neaktivní",
                        `$composer`,
                        dto.generationEnabled
                    )
                    `$composer`.q(true)
                    `$composer`.Z(-371773724)
                    // Because the check is isNotBlank, an error made only of whitespace shows no
                    // notice box.
                    if (dto.lastSyncError.isNotBlank()) {
                        DayOffsetPicker.noticeBox(48, dto.lastSyncError, `$composer`, true)
                    }
                    `$composer`.q(false)
                    `$composer`.Z(-371768605)
                    // The header and bullet lines appear only for a non-empty conflicts list, and
                    // each conflict becomes one line, so serviceDate D with message M renders as
                    // "• D: M".
                    if (dto.conflicts.isNotEmpty()) {
                        s0.H3_2.b(
                            "Konflikty", null, DayOffsetPicker.conflictColor, 0L, bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, `$composer`, 196998, 0, 131034
                        )
                        for (conflict in dto.conflicts) {
                            s0.H3_2.b(
                                "• " + conflict.serviceDate + ": " + conflict.message,
                                null, DayOffsetPicker.conflictColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, `$composer`, 384, 0, 131066
                            )
                        }
                    }
                    `$composer`.q(false)
                    `$composer`.Z(-371757617)
                    // The notice shows whenever hasDraft is true, regardless of readOnly.
                    if (hasDraft) {
                        DayOffsetPicker.noticeBox(
                            54,
                            "Nejdříve uložte rozepsané změny. Náhled, stav a synchronizace vždy pracují s uloženou verzí.",
                            `$composer`,
                            false
                        )
                    }
                    `$composer`.q(false)
                    // The main button is enabled only when neither flag is set, so readOnly false
                    // with hasDraft true still disables it.
                    val payloadReadOnly = readOnly || hasDraft
                    s0.Q1.h(
                        onClick,
                        modifier.fillMaxWidth(1.0f),
                        !payloadReadOnly,
                        null, null, null, null,
                        SlotLambdaHolder.clickButtonContent,
                        `$composer`,
                        805306416,
                        504
                    )
                    // Secondary actions are left out when isCompact is true, and the resume and
                    // edit buttons additionally require generationEnabled.
                    if (!isCompact) {
                        val actionsDisabled = readOnly || hasDraft
                        val callbackModifier = modifier.fillMaxWidth(1.0f)
                        `$composer`.Z(-1633490746)
                        @Suppress("UNCHECKED_CAST")
                        val callback = onChange as (ManagedRecurringServiceDto) -> Unit
                        // A new BoundCallbackAction binding callback to dto is built and stored
                        // with k0 when h or j reports true, or when N() yields a value identical
                        // to v0.k_2.a; otherwise the stored action is reused, so the button keeps
                        // the same lambda across recompositions.
                        val invalid = `$composer`.h(callback) or `$composer`.j(dto)
                        var action = `$composer`.N()
                        if (invalid || action === v0.k_2.a) {
                            action = BoundCallbackAction(6, callback, dto)
                            `$composer`.k0(action)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val rememberedAction = action as () -> Unit
                        `$composer`.q(false)
                        s0.Q1.b(
                            rememberedAction,
                            callbackModifier,
                            !actionsDisabled,
                            null, null, null, null, null,
                            D0.o_2.d(-61938181, DetailScreenContent(2, dto), `$composer`),
                            `$composer`,
                            805306416,
                            504
                        )
                        if (dto.generationEnabled) {
                            s0.Q1.h(
                                onResume,
                                modifier.fillMaxWidth(1.0f),
                                !actionsDisabled,
                                null, null, null, null,
                                SlotLambdaHolder.resumeButtonContent,
                                `$composer`,
                                805306416,
                                504
                            )
                            s0.Q1.l(
                                onEdit,
                                modifier.fillMaxWidth(1.0f),
                                !actionsDisabled,
                                null, null, null,
                                SlotLambdaHolder.editButtonContent,
                                `$composer`,
                                805306416,
                                504
                            )
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // Case 1 adds no layout of its own: it passes a fresh caseIndex-0 copy of this
                // instance, with every field carried over unchanged, to sectionCard as its
                // content.
                val it = p1 as LazyItemScope
                val `$composer` = p2 as v0.n_2
                val `$changed` = p3 as Int
                if ((`$changed` and 17) == 16 && `$composer`.C()) {
                    `$composer`.T()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    DayOffsetPicker.sectionCard(
                        "Stav a synchronizace",
                        D0.o_2.d(
                            -107649345,
                            RecurringServiceLambda(
                                payload as ManagedRecurringServiceDto,
                                hasDraft,
                                readOnly,
                                onClick,
                                isCompact,
                                onChange as (ManagedRecurringServiceDto) -> Unit,
                                onResume,
                                onEdit,
                                0
                            ), `$composer`
                        ),
                        `$composer`,
                        54
                    )
                }
                return Unit
            }

            else -> {
                val it = p1 as androidx.compose.foundation.layout.ColumnScope
                val `$composer` = p2 as v0.n_2
                val `$changed` = p3 as Int
                if ((`$changed` and 17) == 16 && `$composer`.C()) {
                    `$composer`.T()
                } else {
                    // Each of the three items below appears only when its own flag is true:
                    // hasDraft for the labelled item, readOnly for resume and isCompact for edit;
                    // with all three false, the branch emits no item.
                    `$composer`.Z(1779858031)
                    val empty = v0.k_2.a
                    // This cast is valid only for instances from the second constructor, and the
                    // same menu state is handed to every ValidatedAction built below.
                    val menuState = onChange as v0.V_2<Any?>
                    if (hasDraft) {
                        // Here payload must be the String label, or the cast throws.
                        val text = D0.o_2.d(1387494134, LabelTextContent(payload as String, 27), `$composer`)
                        `$composer`.Z(-1633490746)
                        val callback = onClick
                        val invalid = `$composer`.h(callback)
                        var action = `$composer`.N()
                        // The action is rebuilt only when h reports a change or the stored value
                        // is identical to empty, and the trailing index (6, 7 or 8) differs for
                        // each item.
                        if (invalid || action === empty) {
                            action = ValidatedAction(callback, menuState, 6)
                            `$composer`.k0(action)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val rememberedAction = action as () -> Unit
                        `$composer`.q(false)
                        s0.l_2.b(
                            text, rememberedAction, null, MenuSlotLambdaHolder.clickItemIcon, false, null, null,
                            `$composer`, 3078, 500
                        )
                    }
                    `$composer`.q(false)
                    `$composer`.Z(1779869856)
                    if (readOnly) {
                        val text = MenuSlotLambdaHolder.resumeItemText
                        `$composer`.Z(-1633490746)
                        val callback = onResume
                        val invalid = `$composer`.h(callback)
                        var action = `$composer`.N()
                        if (invalid || action === empty) {
                            action = ValidatedAction(callback, menuState, 7)
                            `$composer`.k0(action)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val rememberedAction = action as () -> Unit
                        `$composer`.q(false)
                        s0.l_2.b(
                            text, rememberedAction, null, MenuSlotLambdaHolder.resumeItemIcon, false, null, null,
                            `$composer`, 3078, 500
                        )
                    }
                    `$composer`.q(false)
                    if (isCompact) {
                        val text = MenuSlotLambdaHolder.editItemText
                        `$composer`.Z(-1633490746)
                        val callback = onEdit
                        val invalid = `$composer`.h(callback)
                        var action = `$composer`.N()
                        if (invalid || action === empty) {
                            action = ValidatedAction(callback, menuState, 8)
                            `$composer`.k0(action)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val rememberedAction = action as () -> Unit
                        `$composer`.q(false)
                        s0.l_2.b(
                            text, rememberedAction, null, MenuSlotLambdaHolder.editItemIcon, false, null, null,
                            `$composer`, 3078, 500
                        )
                    }
                }
                return Unit
            }
        }
    }
}
