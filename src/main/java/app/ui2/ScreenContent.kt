/*
 * Draws one of six Compose fragments, selected by kind, from a single class that implements
 * Function2 so that each instance can be called with a composer and an int. Each constructor fixes
 * the kind and stores its captured values in first, second and third, whose types differ per kind
 * and are recovered by unchecked casts inside invoke. Every branch first tests the low two bits of
 * p2 together with C(), and builds its layout and controls only when that test fails. Several
 * branches build a callback object (LambdaAction, DocumentToggleAction, StateSetterLambda,
 * SubmitLambda) only when an h check reports true or N() returns the empty sentinel. The flag
 * field gates enabling, editing or which text is shown, and its meaning depends on the kind.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import app.actions.DocumentToggleAction
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.actions.LambdaAction
import layout.LayoutWeightElement
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingLegalDocumentDto
import cz.valrator.kontrola.data.FundraisingRevisionDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Composable content fragment; [kind] selects which fragment is drawn, while [first],
 * [second], [third] and [flag] hold the values that fragment captured.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 1, 3, 4 and 5 come from the dedicated secondary constructors, while other values such
     * as 0 and 2 arrive only through the primary constructor. Any kind other than 0 to 4 falls to
     * invoke's else branch and is read with kind 5's casts.
     */
    @JvmField val kind: Int
    /**
     * Holds the back callback (0), save callback (1), campaign DTO (2), attachments state (3),
     * news callback (4) or confirm callback (5). flag disables the control when true in kinds 1, 3
     * and 5, enables the buttons in kind 4, and picks the document list over the notice in kind 2.
     */
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    /**
     * Holds the organization entity (0), fields map (1), legal document list (2), M5.f_2 send
     * handler (3), section list (4) or v0.a0_2 target (5). third holds the UI state (0), name
     * state (1), selected-ids state (2), text state (3), organizations callback (4) or state (5).
     */
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: v0.V_2<Any?>, flag: Boolean) {
        // Values are stored without checks, so a value of the wrong type for the chosen kind fails
        // only when invoke casts it, with a ClassCastException.
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    /**
     * Kind 4: sections decides which buttons appear, and flag is passed straight through as their
     * enabled value.
     */
    constructor(sections: List<*>, onNews: Function0<Unit>, flag: Boolean, onOrganizations: Function0<Unit>) {
        kind = 4
        second = sections
        first = onNews
        this.flag = flag
        third = onOrganizations
    }

    /**
     * Kind 1: the name state goes to third and the fields map to second, which differs from the
     * parameter order.
     */
    constructor(onSave: Function2<*, *, *>, nameState: v0.V_2<Any?>, fields: SnapshotStateMap<Any?, Any?>, flag: Boolean) {
        kind = 1
        first = onSave
        third = nameState
        second = fields
        this.flag = flag
    }

    /**
     * Kind 5 has no branch of its own and is drawn by invoke's else branch.
     */
    constructor(onConfirm: Function2<*, *, *>, target: v0.a0_2, state: v0.V_2<Any?>, flag: Boolean) {
        kind = 5
        first = onConfirm
        second = target
        third = state
        this.flag = flag
    }

    /**
     * Kind 3: attachments are stored in first and the send handler in second, so the casts in
     * invoke must follow this mapping.
     */
    constructor(flag: Boolean, textState: v0.V_2<Any?>, attachmentsState: v0.V_2<Any?>, onSend: M5.f_2) {
        kind = 3
        this.flag = flag
        third = textState
        first = attachmentsState
        second = onSend
    }

    /**
     * p1 must be a v0.n_2 and p2 a Number, or the casts throw. The return value is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        // Sentinel: when N() returns exactly this value, a branch builds a new callback object and
        // passes it to k0 even if no h check reported a change.
        val empty = v0.k_2.a
        when (kind) {
            // Kind 0: passes TopBarSlots.title, a slot that wraps the back callback, and a
            // ComposeSlot to s0.t_2.b.
            0 -> {
                val composer = p1 as v0.n_2
                // For p2 = 6, 6 and 3 gives 2, so if C() is also true only T() runs and nothing
                // below is built. For p2 = 7 the result is 3 and the branch always draws. Every
                // branch opens with this same test.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val title = TopBarSlots.title
                    val onBack = first as Function0<Unit>
                    // The back callback is only handed to TextSlotLambda; this branch never calls
                    // it directly.
                    val navigationIcon = D0.o_2.d(-678675268, TextSlotLambda(3, onBack), composer)
                    val uiState = third as v0.V_2<Any?>
                    val entity = second as OrganizationEntity
                    // ComposeSlot receives flag, the entity and the UI state, and the remaining
                    // arguments are left at zero or null.
                    s0.t_2.b(title, null, navigationIcon, D0.o_2.d(815529203, ComposeSlot(flag, entity, uiState, 0), composer), 0.0f, null, null, composer,
                            3462, 242)
                }
            }
            // Kind 1: a save button whose handler is built from the save callback, the fields map
            // and the name state.
            1 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val onSave = first as Function2<*, *, *>
                    // The three h results are combined with or, which does not short-circuit. All
                    // three h calls therefore always run in this order, and a change in any one of
                    // them rebuilds the LambdaAction.
                    val saveChanged = composer.h(onSave)
                    val nameState: v0.O0_2<Any?> = third as v0.V_2<Any?>
                    val nameChanged = saveChanged or composer.h(nameState)
                    val fields = second as SnapshotStateMap<Any?, Any?>
                    val fieldsChanged = nameChanged or composer.h(fields)
                    var remembered = composer.N()
                    if (fieldsChanged || remembered == empty) {
                        remembered = LambdaAction(onSave, fields, nameState, 12)
                        composer.k0(remembered)
                    }
                    // Whether freshly built or returned by N(), the value is cast to Function0,
                    // which the button takes as its click handler.
                    val onClick = remembered as Function0<Unit>
                    composer.q(false)
                    // Enabled only when the name is filled in and no field value is blank.
                    val enabled: Boolean
                    // For example, flag false, name "Ann" and fields {a="x", b=" "} give false
                    // because b is blank. An empty fields map leaves allFilled true, so a
                    // non-blank name alone enables saving. A field value that is not a
                    // CharSequence throws.
                    if (!flag && !(nameState.value as String).isBlank()) {
                        var allFilled = true
                        // The first blank value stops the scan and disables saving.
                        for (value in fields.values) {
                            if ((value as CharSequence).isBlank()) {
                                allFilled = false
                                break
                            }
                        }
                        enabled = allFilled
                    } else {
                        enabled = false
                    }
                    // onClick is passed even when the button is disabled, so enabled is the only
                    // gate on saving.
                    s0.Q1.b(onClick, null, enabled, null, null, null, null, null, FormSlots.saveButtonContent, composer, 805306368, 506)
                }
            }
            // Kind 2: a column with 8 dp spacing that shows the campaign title followed by either
            // the document checklist or a notice.
            2 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val horizontalAlignment = androidx.compose.ui.Alignment.Start
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), horizontalAlignment, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    // The result of composer.O decides whether m(nodeFactory) or n0() runs, and
                    // the same choice reappears for every nested row and column below.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, columnPolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setKeyHash = g1.k_2.g
                    // The key hash is passed to A.e.s only when O is true or N() differs from it.
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    // A null revision and a null title both fall back to an empty string for the
                    // title text.
                    val revision: FundraisingRevisionDto? = (first as FundraisingCampaignDto).revision
                    val title: String? = revision?.title
                    s0.H3_2.b(title ?: "", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070)
                    // When flag is true, a fixed prompt is shown followed by one row per legal
                    // document. When it is false, a single fixed notice is shown instead.
                    if (flag) {
                        composer.Z(-2106550478)
                        s0.H3_2.b("U \u00fa\u0159edn\u00ed ve\u0159ejn\u00e9 sb\u00edrky potvr\u010fte aktu\u00e1ln\u00ed podklady:",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070)
                        // Each document becomes a row that holds a toggle and a text column. An
                        // empty list shows only the prompt.
                        for (dto in second as List<FundraisingLegalDocumentDto>) {
                            val verticalAlignment = androidx.compose.ui.Alignment.Top
                            val rowPolicy = c0.o0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                            val rowKeyHash = composer.P
                            val rowLocalMap = composer.n()
                            val rowModifier = H0.a_2.c(modifier, composer)
                            val rowNodeFactory = g1.k_2.b
                            composer.d0()
                            if (composer.O) {
                                composer.m(rowNodeFactory)
                            } else {
                                composer.n0()
                            }
                            val setMeasurePolicy = g1.k_2.f
                            v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                            val setLocalMap = g1.k_2.e
                            v0.b_2.A(setLocalMap, rowLocalMap, composer)
                            val setRowKeyHash = g1.k_2.g
                            if (composer.O || composer.N() != rowKeyHash) {
                                A.e.s(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                            }
                            val setModifier = g1.k_2.d
                            v0.b_2.A(setModifier, rowModifier, composer)
                            val selectedState: v0.O0_2<Any?> = third as v0.V_2<Any?>
                            // All rows read the same Set of selected ids, so a row is checked
                            // exactly when its dto.id is in it. Two documents sharing an id always
                            // show the same checked state.
                            val checked = (selectedState.value as Set<*>).contains(dto.id)
                            composer.Z(-1633490746)
                            // Only h(dto) is checked here, not the selection state. The action is
                            // rebuilt when the document changes or the sentinel is read, and it
                            // captures the shared selectedState.
                            val dtoChanged = composer.h(dto)
                            var remembered = composer.N()
                            if (dtoChanged || remembered == empty) {
                                remembered = DocumentToggleAction(24, dto, selectedState)
                                composer.k0(remembered)
                            }
                            val onCheckedChange = remembered as Function1<Boolean, Unit>
                            composer.q(false)
                            s0.T_2.a(checked, onCheckedChange, null, false, null, composer, 0, 60)
                            // The text column stacks from the top with the same start alignment as
                            // the outer column, beside the toggle.
                            val textColumnPolicy = c0.v_2.a(Arrangement.Top, horizontalAlignment, composer, 0)
                            val textKeyHash = composer.P
                            val textLocalMap = composer.n()
                            val textModifier = H0.a_2.c(modifier, composer)
                            composer.d0()
                            if (composer.O) {
                                composer.m(rowNodeFactory)
                            } else {
                                composer.n0()
                            }
                            v0.b_2.A(setMeasurePolicy, textColumnPolicy, composer)
                            v0.b_2.A(setLocalMap, textLocalMap, composer)
                            if (composer.O || composer.N() != textKeyHash) {
                                A.e.s(textKeyHash, composer, textKeyHash, setRowKeyHash)
                            }
                            v0.b_2.A(setModifier, textModifier, composer)
                            // The title is drawn bold and the summary plain, both taken unchanged
                            // from the DTO.
                            s0.H3_2.b(dto.title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, composer, 196608, 0, 131038)
                            s0.H3_2.b(dto.summary, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, composer, 0, 0, 131070)
                            // The loop body ends with two q(true) calls, one for each of the two
                            // d0 calls made for the row and its text column.
                            composer.q(true)
                            composer.q(true)
                        }
                        composer.q(false)
                    } else {
                        // Reached when flag is false: a fixed notice replaces the whole document
                        // list.
                        composer.Z(-2105864045)
                        s0.H3_2.b("Superadmin dostane \u00falohu a rozhodne o schv\u00e1len\u00ed. Zve\u0159ejn\u011bn\u00ed je samostatn\u00fd krok.",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070)
                        composer.q(false)
                    }
                    // Closes the outer column opened before the title.
                    composer.q(true)
                }
            }
            // Kind 3: a full-width row with 10 dp padding and 8 dp spacing, bottom-aligned,
            // holding a text field and a send button.
            3 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(10f.dp)
                    val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Bottom, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(rowModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    val textState = third as v0.V_2<Any?>
                    val value = textState.value as String
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The field takes the row's remaining width beside the send button and grows
                    // in height from 58 dp to at most 150 dp.
                    val fieldModifier = LayoutWeightElement(1.0f, true).heightIn(58f.dp, 150f.dp)
                    // While flag is true the field is not editable, and the send button below is
                    // disabled too.
                    val editable = !flag
                    composer.Z(5004770)
                    val textChanged = composer.h(textState)
                    var rememberedSetter = composer.N()
                    if (textChanged || rememberedSetter == empty) {
                        // The setter is rebuilt only when h(textState) reports a change or the
                        // sentinel is read.
                        rememberedSetter = StateSetterLambda(1, textState)
                        composer.k0(rememberedSetter)
                    }
                    val onValueChange = rememberedSetter as Function1<String, Unit>
                    composer.q(false)
                    s0.A1_2.a(value, onValueChange, fieldModifier, editable, false, null, TextFieldSlots.label, null, null, null, false, null, null, null,
                            false, 5, 1, null, null, composer, 1572864, 905969664, 7602096)
                    composer.Z(-1746271574)
                    val stateChanged = composer.h(textState)
                    val attachmentsState: v0.O0_2<Any?> = first as v0.V_2<Any?>
                    val attachmentsChanged = stateChanged or composer.h(attachmentsState)
                    val onSend = second as M5.f_2
                    val sendChanged = attachmentsChanged or composer.h(onSend)
                    var rememberedSend = composer.N()
                    if (sendChanged || rememberedSend == empty) {
                        // The send action captures the handler together with both states, so it
                        // reads the text and attachments when clicked.
                        rememberedSend = LambdaAction(22, onSend, attachmentsState, textState)
                        composer.k0(rememberedSend)
                    }
                    val onClick = rememberedSend as Function0<Unit>
                    composer.q(false)
                    // For example, text "  " with one attachment is enabled because the list is
                    // non-empty, and text "hi" with no attachments is enabled too. Both empty, or
                    // flag true, disables sending.
                    s0.Q1.g(onClick, null,
                            !flag && (!(textState.value as String).isBlank() || !(attachmentsState.value as List<*>).isEmpty()), null,
                            D0.o_2.d(1157941360, BooleanSlotLambda(flag, 3), composer), composer, 196608, 26)
                    composer.q(true)
                }
            }
            // Kind 4: a padded full-width column that holds one row of section buttons.
            4 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val columnModifier = modifier.fillMaxWidth(1.0f).padding(8f.dp, 6f.dp)
                    // This 4 dp gap is used for column spacing, row spacing and each button's
                    // horizontal padding.
                    val gap = 4f
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(gap.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(columnModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocalMap = g1.k_2.e
                    v0.b_2.A(setLocalMap, localMap, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, materialized, composer)
                    // Inner full-width row, top-aligned, that holds the buttons.
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(gap.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                    v0.b_2.A(setLocalMap, rowLocalMap, composer)
                    if (composer.O || composer.N() != rowKeyHash) {
                        A.e.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    v0.b_2.A(setModifier, rowMaterialized, composer)
                    @Suppress("INVISIBLE_REFERENCE") val rowScope = androidx.compose.foundation.layout.RowScopeInstance
                    composer.Z(-965967409)
                    // Buttons always appear in the order news, organizations, shop, whatever the
                    // order in sections. Because contains is used, a section listed twice still
                    // gives one button.
                    val news = SectionType.NEWS
                    val sections = second as List<*>
                    val hasNews = sections.contains(news)
                    // Here a true flag enables the buttons, the opposite of kinds 1, 3 and 5.
                    val enabled = flag
                    if (hasNews) {
                        val weighted = rowScope.a(modifier, 1.0f)
                        val padding = PaddingValues(horizontal = gap.dp)
                        val content = SectionSlots.newsContent
                        // The news button calls first, and each present button receives the same
                        // 1.0f value from rowScope.a.
                        s0.Q1.l(first as Function0<Unit>, weighted, enabled, null, null, padding, content, composer, 817889280, 376)
                    }
                    composer.q(false)
                    composer.Z(-965950174)
                    if (sections.contains(SectionType.ORGANIZATIONS)) {
                        val weighted = rowScope.a(modifier, 1.0f)
                        val padding = PaddingValues(horizontal = gap.dp)
                        val content = SectionSlots.organizationsContent
                        // The organizations button calls third, which the kind-4 constructor
                        // filled with the organizations callback.
                        s0.Q1.l(third as Function0<Unit>, weighted, enabled, null, null, padding, content, composer, 817889280, 376)
                    }
                    composer.q(false)
                    composer.Z(-965932655)
                    if (sections.contains(SectionType.SHOP)) {
                        // The shop button comes from ShopSection and takes no callback from this
                        // instance, only enabled and the modifier.
                        ShopSection.shopButton(rowScope.a(modifier, 1.0f), enabled, composer, 0, 0)
                    }
                    U.E_2.A(composer, false, true, true)
                }
            }
            else -> {
                // Handles kind 5 and every other unmatched kind, so an unknown kind must carry
                // kind 5's value types or the casts throw.
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val onConfirm = first as Function2<*, *, *>
                    val confirmChanged = composer.h(onConfirm)
                    val target = second as v0.a0_2
                    val targetChanged = confirmChanged or composer.h(target)
                    val state = third as v0.V_2<Any?>
                    // As in kind 1, the h results are combined with or, and a change in any of the
                    // three rebuilds the SubmitLambda.
                    val stateChanged = targetChanged or composer.h(state)
                    var remembered = composer.N()
                    if (stateChanged || remembered == empty) {
                        remembered = SubmitLambda(27, onConfirm, target, state)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.q(false)
                    // The confirm button is enabled only while flag is false.
                    s0.Q1.b(onClick, null, !flag, null, null, null, null, null, DialogSlots.confirmContent, composer, 805306368, 506)
                }
            }
        }
        return Unit
    }
}
