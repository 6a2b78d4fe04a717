/*
 * Holds the inputs for one of three Compose contents and emits that content when e is called: an
 * asset row, an interest card, or a note editor with an internal-only switch. Each constructor
 * fixes variant and stores its arguments in the same six shared fields, so one field means
 * different things depending on which constructor ran. For example, primaryFlag is the enabled
 * flag, the opened-from-notification flag or the saving flag. e switches on variant and casts
 * payload and the action fields back to the types that constructor stored. It then builds nested
 * rows and columns by hand through the composer, opening each container with d0 and closing it
 * with q(true). The instance keeps no mutable state, so every call to e emits from the same final
 * values; some click handlers are read back through composer.N and stored through composer.k0.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.InterestEntity
import studio.design.AssetItem
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class InterestCardContent : M5.f_2 {

    // 0: asset row, 1: interest card, 2: internal note editor
    @JvmField
    val variant: Int

    /**
     * Holds an AssetItem for variant 0, an InterestEntity for variant 1 and the note String for
     * variant 2. e casts it to the type for its variant, so a payload of another type throws
     * ClassCastException when e runs.
     */
    @JvmField
    val payload: Any

    /**
     * Declared as y5.c_2, but it holds the second button's M5.a_2 click handler in variants 0 and
     * 1 and the M5.c_2 text-change callback in variant 2. e casts it back by variant.
     */
    @JvmField
    val secondaryAction: y5.c_2

    /**
     * In variant 0 it gates all three row buttons. In variant 1 it decides whether the
     * notification text is shown. In variant 2 it marks a running save, which disables the save
     * button and is passed negated to the switch.
     */
    @JvmField
    val primaryFlag: Boolean

    /**
     * Holds the first button's click handler in variants 0 and 1 and the save handler in variant
     * 2. It is the only action field that e passes without a cast.
     */
    @JvmField
    val primaryAction: M5.a_2

    /**
     * In variant 0 a true value prefixes the title with a bullet. In variant 1 a true value
     * disables every status button. In variant 2 it is the switch's current value and is also
     * passed to SendButtonContent.
     */
    @JvmField
    val secondaryFlag: Boolean

    /**
     * In variant 0 this is the icon button's click handler, cast to M5.a_2. In variants 1 and 2 it
     * is the status or switch callback, cast to M5.c_2.
     */
    @JvmField
    val tertiaryAction: y5.c_2

    /**
     * Builds variant 2. The note text becomes payload, edits go to onNoteChange, and switch
     * changes go to onInternalOnlyChange; saving doubles as the guard for both the switch and the
     * save button.
     */
    constructor(
        note: String,
        onNoteChange: M5.c_2,
        saving: Boolean,
        onSave: M5.a_2,
        internalOnly: Boolean,
        onInternalOnlyChange: M5.c_2,
    ) {
        variant = 2
        payload = note
        secondaryAction = onNoteChange
        primaryFlag = saving
        primaryAction = onSave
        secondaryFlag = internalOnly
        tertiaryAction = onInternalOnlyChange
    }

    /**
     * Builds variant 0. enabled and the item's locked flag together decide whether the three row
     * buttons are enabled, while selected only changes the title text.
     */
    constructor(
        item: AssetItem,
        enabled: Boolean,
        onPrimaryClick: M5.a_2,
        onSecondaryClick: M5.a_2,
        onIconClick: M5.a_2,
        selected: Boolean,
    ) {
        variant = 0
        payload = item
        primaryFlag = enabled
        primaryAction = onPrimaryClick
        secondaryAction = onSecondaryClick
        tertiaryAction = onIconClick
        secondaryFlag = selected
    }

    /**
     * Builds variant 1. onStatusChange is not handed to a button directly: e wraps it in a
     * StatusAction with a different code for each status button.
     */
    constructor(
        fromNotification: Boolean,
        entity: InterestEntity,
        busy: Boolean,
        onStatusChange: M5.c_2,
        onPrimaryClick: M5.a_2,
        onSecondaryClick: M5.a_2,
    ) {
        variant = 1
        primaryFlag = fromNotification
        payload = entity
        secondaryFlag = busy
        tertiaryAction = onStatusChange
        primaryAction = onPrimaryClick
        secondaryAction = onSecondaryClick
    }

    /**
     * Emits the content for variant and returns y5.p_2.a. composerObject must be a v0.n_2 and
     * changedFlags a Number, or the casts throw; receiver is never read. In every branch, when
     * changedFlags masked with 0x11 equals 16 and composer.C() returns true, only composer.T()
     * runs and nothing else is emitted. Any variant other than 0 or 1 falls into the note-editor
     * branch.
     */
    override fun e(receiver: Any?, composerObject: Any?, changedFlags: Any?): Any? {
        val unit = y5.p_2.a
        val modifier = androidx.compose.ui.Modifier
        when (variant) {
            0 -> {
                val composer = composerObject as v0.n_2
                val changed = (changedFlags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val rowModifier = modifier.padding(12f.dp)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // Every container here follows one sequence. First the policy, composer.P,
                    // composer.n() and the materialized modifier are read. Then d0 runs, followed
                    // by m(createNode) when composer.O is true or n0 otherwise. Last come the
                    // policy, locals, hash and modifier setters. Keep this order when adding a
                    // container and close it with composer.q(true).
                    val rowPolicy = s3.c_2.d(6f, centerVertically, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, composer)
                    val createNode = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, rowLocals, composer)
                    val setHash = g1.k_2.g
                    // The hash setter runs only when composer.O is true or composer.N() differs
                    // from the hash read before d0, so an unchanged hash is not written again.
                    if (composer.O || composer.N() != rowHash) {
                        A.e.s(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, rowMaterialized, composer)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With weight 1 and fill set to true, the column is given the row width left
                    // after the three unweighted buttons are measured. This keeps the buttons at
                    // the row's end however long the title is.
                    val element = LayoutWeightElement(1.0f, true)
                    // The start padding is depth times 12 dp. Depth 0 gives no indentation, and
                    // depth 2 gives 24 dp.
                    val item = payload as AssetItem
                    // indentation grows with the item's depth
                    val columnModifier = element.padding(start = (item.depth * 12).toFloat().dp)
                    val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = H0.a_2.c(columnModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    v0.b_2.A(setLocals, columnLocals, composer)
                    if (composer.O || composer.N() != columnHash) {
                        A.e.s(columnHash, composer, columnHash, setHash)
                    }
                    v0.b_2.A(setModifier, columnMaterialized, composer)
                    val title = item.title
                    // When selected, a bullet and a space come before the title, so a title "Foo"
                    // is drawn as "● Foo"; an unselected row shows the title unchanged.
                    s0.H3_2.b(
                        if (secondaryFlag) "● " + title else title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 196608, 0, 131038
                    )
                    // Each suffix stays the empty string unless its condition holds: hidden when
                    // visible is false, locked when locked is true. Both suffixes are passed with
                    // the subtitle and a new StringBuilder to r.u_2.g for the second text line.
                    val hiddenSuffix = if (!item.visible) " · skryto" else ""
                    val locked = item.locked
                    val lockedSuffix = if (locked) " · zamčeno" else ""
                    s0.H3_2.b(
                        r.u_2.g(StringBuilder(), item.subtitle, hiddenSuffix, lockedSuffix), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    // Closes the weighted column, so the buttons that follow become children of
                    // the outer row beside it.
                    composer.q(true)
                    // All three buttons share one rule: they are enabled only when primaryFlag is
                    // true and the item is not locked. A locked item therefore disables them even
                    // when the row itself is enabled.
                    val firstEnabled = primaryFlag && !locked
                    val firstContent = AssetRowSlots.primaryButtonContent
                    s0.Q1.l(primaryAction, null, firstEnabled, null, null, null, firstContent, composer, 805306368, 506)
                    val secondEnabled = primaryFlag && !locked
                    val secondContent = AssetRowSlots.secondaryButtonContent
                    s0.Q1.l(
                        secondaryAction as M5.a_2, null, secondEnabled, null, null, null, secondContent, composer,
                        805306368, 506
                    )
                    val iconEnabled = primaryFlag && !locked
                    val iconContent = AssetRowSlots.iconButtonContent
                    s0.Q1.g(tertiaryAction as M5.a_2, null, iconEnabled, null, iconContent, composer, 196608, 26)
                    // Closes the outer row opened at the start of this branch.
                    composer.q(true)
                }
            }
            1 -> {
                val composer = composerObject as v0.n_2
                val changed = (changedFlags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val cardModifier = modifier.padding(17f.dp)
                    val cardPolicy = c0.v_2.a(Arrangement.spacedBy(7.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val cardHash = composer.P
                    val cardLocals = composer.n()
                    val cardMaterialized = H0.a_2.c(cardModifier, composer)
                    val createNode = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, cardPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, cardLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != cardHash) {
                        A.e.s(cardHash, composer, cardHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, cardMaterialized, composer)
                    // The notification text is emitted only when primaryFlag is true. The Z call
                    // before it and the q(false) after it run in both cases, so the pair stays
                    // matched whichever way the if goes; the later conditional sections follow the
                    // same pattern.
                    composer.Z(-1670670235)
                    if (primaryFlag) {
                        s0.H3_2.b(
                            "Otevřeno z upozornění", null, DefaultStatusColor.muted, 0L, FontWeight.Bold, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034
                        )
                    }
                    composer.q(false)
                    // The header row spreads its children with SpaceBetween: the event title,
                    // given rowScope.a(modifier, 1.0f), and the menu button built from SlotContent
                    // with the entity.
                    val headerModifier = modifier.fillMaxWidth(1.0f)
                    val spaceBetween = Arrangement.SpaceBetween
                    val top = androidx.compose.ui.Alignment.Top
                    val headerPolicy = c0.o0_2.a(spaceBetween, top, composer, 6)
                    val headerHash = composer.P
                    val headerLocals = composer.n()
                    val headerMaterialized = H0.a_2.c(headerModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, headerPolicy, composer)
                    v0.b_2.A(setLocals, headerLocals, composer)
                    if (composer.O || composer.N() != headerHash) {
                        A.e.s(headerHash, composer, headerHash, setHash)
                    }
                    v0.b_2.A(setModifier, headerMaterialized, composer)
                    @Suppress("INVISIBLE_REFERENCE") val rowScope = androidx.compose.foundation.layout.RowScopeInstance
                    val entity = payload as InterestEntity
                    val eventTitle = entity.eventTitle
                    val titleStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                    val fontWeight = FontWeight.Bold
                    s0.H3_2.b(
                        eventTitle, rowScope.a(modifier, 1.0f), 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, titleStyle, composer, 196608, 0, 65500
                    )
                    composer.Z(1849434622)
                    // The menu handler G2.c_2(9) is built and passed to composer.k0 only when
                    // composer.N() returns the same object as v0.k_2.a. No input is compared, so
                    // later passes reuse the stored object unchanged, and the entity never reaches
                    // the handler.
                    var menuAction = composer.N()
                    val empty = v0.k_2.a
                    if (menuAction === empty) {
                        menuAction = G2.c_2(9)
                        composer.k0(menuAction)
                    }
                    val onMenuClick = menuAction as M5.a_2
                    composer.q(false)
                    s0.i0_2.a(
                        onMenuClick, D0.o_2.d(-1755473177, SlotContent(11, entity), composer), null, false, null, null,
                        null, null, composer, 3126
                    )
                    // Closes the header row, so the name, dates and message below go straight into
                    // the card column.
                    composer.q(true)
                    s0.H3_2.b(
                        entity.name, null, 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 196608, 0, 131038
                    )
                    val rideStartsAt = entity.rideStartsAt
                    val term: String
                    // A non-null value has every T replaced by a space and is cut to its first 16
                    // characters. A 19-character value with one T therefore loses its last 3
                    // characters, and take returns shorter values whole. A null value shows a
                    // fixed placeholder text instead.
                    if (rideStartsAt != null) {
                        term = rideStartsAt.replace("T", " ").take(16)
                    } else {
                        term = "Termín zatím neurčen"
                    }
                    s0.H3_2.b(
                        term, null, O0.G_2.d(4293445495L), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 384, 0, 131066
                    )
                    // createdAt is formatted the same way as the ride start, but it has no null
                    // branch or placeholder.
                    val createdAt = entity.createdAt.replace("T", " ").take(16)
                    val mutedColor = DefaultStatusColor.muted
                    s0.H3_2.b(
                        createdAt, null, mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 131066
                    )
                    s0.H3_2.b(
                        entity.message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070
                    )
                    // The second row inside the card holds the primary and secondary buttons, each
                    // with rowScope.a(modifier, 1.0f) from the header. The row closes at the
                    // q(true) after them, so phone and email return to the card column.
                    val actionsPolicy = s3.c_2.d(8f, top, composer, 6)
                    val actionsHash = composer.P
                    val actionsLocals = composer.n()
                    val actionsMaterialized = H0.a_2.c(modifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, actionsPolicy, composer)
                    v0.b_2.A(setLocals, actionsLocals, composer)
                    if (composer.O || composer.N() != actionsHash) {
                        A.e.s(actionsHash, composer, actionsHash, setHash)
                    }
                    v0.b_2.A(setModifier, actionsMaterialized, composer)
                    val primaryModifier = rowScope.a(modifier, 1.0f)
                    val primaryContent = InterestCardSlots.primaryButtonContent
                    s0.Q1.h(primaryAction, primaryModifier, false, null, null, null, null, primaryContent, composer, 805306368, 508)
                    val secondaryModifier = rowScope.a(modifier, 1.0f)
                    val secondaryContent = InterestCardSlots.secondaryButtonContent
                    s0.Q1.h(
                        secondaryAction as M5.a_2, secondaryModifier, false, null, null, null, null, secondaryContent,
                        composer, 805306368, 508
                    )
                    composer.q(true)
                    s0.H3_2.b(
                        entity.phone, null, mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 131066
                    )
                    s0.H3_2.b(
                        entity.email, null, mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 131066
                    )
                    // Which status buttons appear depends only on entity.status. With "new" all
                    // three show, with "contacted" only the third shows, and with "closed" none
                    // show. Any other status shows the second and third buttons. All of them are
                    // disabled while secondaryFlag is true.
                    composer.Z(-1670620790)
                    val isNew = entity.status == "new"
                    val onStatusChange = tertiaryAction as M5.c_2
                    if (isNew) {
                        val enabled = !secondaryFlag
                        val buttonModifier = modifier.fillMaxWidth(1.0f)
                        composer.Z(5004770)
                        // A new StatusAction wrapping onStatusChange is built and stored through
                        // composer.k0 when composer.h(onStatusChange) returns true or the read
                        // value is v0.k_2.a. Otherwise the object from composer.N() is reused. The
                        // three blocks pass codes 3, 4 and 5, so a copied block needs its own
                        // code.
                        val callbackChanged = composer.h(onStatusChange)
                        var action = composer.N()
                        if (callbackChanged || action === empty) {
                            action = StatusAction(onStatusChange, 3)
                            composer.k0(action)
                        }
                        val onClick = action as M5.a_2
                        composer.q(false)
                        s0.Q1.b(
                            onClick, buttonModifier, enabled, null, null, null, null, null,
                            InterestCardSlots.newStatusContent, composer, 805306416, 504
                        )
                    }
                    composer.q(false)
                    composer.Z(-1670611816)
                    if (entity.status != "contacted" && entity.status != "closed") {
                        val enabled = !secondaryFlag
                        val buttonModifier = modifier.fillMaxWidth(1.0f)
                        composer.Z(5004770)
                        val callbackChanged = composer.h(onStatusChange)
                        var action = composer.N()
                        if (callbackChanged || action === empty) {
                            action = StatusAction(onStatusChange, 4)
                            composer.k0(action)
                        }
                        val onClick = action as M5.a_2
                        composer.q(false)
                        s0.Q1.b(
                            onClick, buttonModifier, enabled, null, null, null, null, null,
                            InterestCardSlots.contactedContent, composer, 805306416, 504
                        )
                    }
                    composer.q(false)
                    composer.Z(-1670601458)
                    if (entity.status != "closed") {
                        val enabled = !secondaryFlag
                        val buttonModifier = modifier.fillMaxWidth(1.0f)
                        composer.Z(5004770)
                        val callbackChanged = composer.h(onStatusChange)
                        var action = composer.N()
                        if (callbackChanged || action === empty) {
                            action = StatusAction(onStatusChange, 5)
                            composer.k0(action)
                        }
                        val onClick = action as M5.a_2
                        composer.q(false)
                        s0.Q1.l(
                            onClick, buttonModifier, enabled, null, null, null, InterestCardSlots.closedContent,
                            composer, 805306416, 504
                        )
                    }
                    composer.q(false)
                    // Closes the card column opened at the top of this branch.
                    composer.q(true)
                }
            }
            else -> {
                val composer = composerObject as v0.n_2
                val changed = (changedFlags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The text field fills the width and is at least 128 dp tall. The text it
                    // shows comes only from payload, which is final, so an edit sent to
                    // secondaryAction appears only after a new instance is built with the updated
                    // note.
                    val fieldModifier = modifier.fillMaxWidth(1.0f).heightIn(min = 128f.dp)
                    val label = NoteEditorSlots.labelContent
                    s0.A1_2.a(
                        payload as String, secondaryAction as M5.c_2, fieldModifier, false, false, null, label, null,
                        null, null, false, null, null, null, false, 0, 4, null, null, composer, 1573248, 805306368,
                        7864248
                    )
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(vertical = 8f.dp)
                    // The row holds the weighted label column on the left and the switch on the
                    // right, vertically centered and padded 8 dp above and below.
                    val rowPolicy = c0.o0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, composer)
                    val createNode = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, rowLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != rowHash) {
                        A.e.s(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, rowMaterialized, composer)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = H0.a_2.c(element, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    v0.b_2.A(setLocals, columnLocals, composer)
                    if (composer.O || composer.N() != columnHash) {
                        A.e.s(columnHash, composer, columnHash, setHash)
                    }
                    v0.b_2.A(setModifier, columnMaterialized, composer)
                    s0.H3_2.b(
                        "Pouze interní poznámka", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 196614, 0, 131038
                    )
                    s0.H3_2.b(
                        "Zadavatel ji neuvidí ani nedostane e-mailem.", null, NoteColors.hint, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).l, composer, 390, 0, 65530
                    )
                    // Closes the label column, so the switch follows it inside the row.
                    composer.q(true)
                    // The switch shows secondaryFlag and reports changes to tertiaryAction. It
                    // receives !primaryFlag as its fourth argument, the same running-save flag
                    // that disables the save button.
                    androidx.compose.material3.a_2.a(
                        secondaryFlag, tertiaryAction as M5.c_2, null, !primaryFlag, null, composer, 0, 108
                    )
                    composer.q(true)
                    // Saving is allowed only when no save is running and isBlank returns false
                    // for the note text.
                    val saveEnabled = !primaryFlag && !(payload as String).isBlank()
                    val buttonModifier = modifier.fillMaxWidth(1.0f).heightIn(min = 48f.dp)
                    // SendButtonContent receives both the saving and internal-only flags, so its
                    // content can differ with each. It is passed through D0.o_2.d with a fixed key
                    // on every pass.
                    val buttonContent = D0.o_2.d(1529444456, SendButtonContent(primaryFlag, secondaryFlag), composer)
                    // With primaryFlag false, a note of only spaces leaves the button disabled,
                    // while a note "ok" enables it. With primaryFlag true the button is disabled
                    // for any text.
                    s0.Q1.b(
                        primaryAction, buttonModifier, saveEnabled, null, null, null, null, null, buttonContent,
                        composer, 805306416, 504
                    )
                }
            }
        }
        // Every branch, including the one reduced to composer.T(), ends here and returns y5.p_2.a.
        return unit
    }
}
