/*
 * Draws a bank import form. The kind-0 pass lays out a heading, two format chips, a file pick
 * button and a preview button. Once previewResult holds a response, it adds the response's row
 * count, up to twenty movements and, while that response is not committed, a commit button. Any
 * other kind only wraps a kind-0 copy of itself, built from the same constructor values. Every
 * state holder is passed unchanged to the click actions built here, so those actions and this
 * layout read and write the same busy flag, selected file, format and preview result.
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankImportResponseDto
import cz.valrator.kontrola.data.FundraisingBankPreviewMovementDto
import helpers.ComposeHelpers
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Callable with a receiver, a composer and a changed bitmask. kind chooses the branch; the other
 * fields only feed labels, enabled flags and the actions built in invoke.
 */
class BankImportContent(
    val owner: ActivityResultLauncher<Any?>,
    val scope: CoroutineScope,
    val application: M131Application,
    val importId: String,
    val errorState: v0.V_2<String?>,
    val onImported: () -> Unit,
    val formatState: v0.V_2<String>,
    val previewResult: v0.V_2<FundraisingBankImportResponseDto?>,
    val busyState: v0.V_2<Boolean>,
    val selectedFileState: v0.V_2<BankImportFile?>,
    val fileState: v0.V_2<String?>,
    val statusState: v0.V_2<String?>,
    val kind: Int,
) : (Any?, v0.n_2, Int) -> Unit {

    override fun invoke(receiver: Any?, composer: v0.n_2, changed: Int) {
        val modifier = androidx.compose.ui.Modifier
        when (kind) {
            0 -> {
                // Nothing is drawn when changed masked with 0x11 equals 16 and composer.C()
                // returns true. For example, changed 0x12 gives 0x10, which is 16, while changed
                // 0x11 gives 17 and always draws.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val padded = modifier.padding(16f.dp)
                    val spacing = 8f
                    // Column layout node
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    // The column gets the padded modifier, 16 dp on every side, while the row
                    // below gets the bare Modifier.
                    val columnModifier = H0.a_2.c(padded, composer)
                    val constructor = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setHash = g1.k_2.g
                    // The hash is set when composer.O is true or when composer.N() returns
                    // something other than columnHash; the same test guards rowHash below.
                    if (composer.O || composer.N() != columnHash) {
                        ComposeHelpers.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, composer)
                    s0.H3_2.b(
                        "Import bankovn\u00edho v\u00fdpisu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534,
                    )
                    // Row with the format chips
                    val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = H0.a_2.c(modifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                    v0.b_2.A(setLocals, rowLocals, composer)
                    if (composer.O || composer.N() != rowHash) {
                        ComposeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    v0.b_2.A(setModifier, rowModifier, composer)
                    // The chip is selected only for the exact string "csv". A format value that is
                    // neither "csv" nor "camt053" leaves both chips unselected.
                    val csvSelected = formatState.value == "csv"
                    composer.Z(-1633490746)
                    var csvClick = composer.N()
                    val empty = v0.k_2.a
                    // A new TwoStateAction is built only when composer.N() returns v0.k_2.a. Its
                    // last argument, 19 here and 20 for the camt chip, is the only difference
                    // between the two chip actions.
                    if (csvClick == empty) {
                        csvClick = TwoStateAction(formatState, previewResult, 19)
                        composer.k0(csvClick)
                    }
                    composer.q(false)
                    s0.i0_2.c(
                        csvSelected, csvClick as () -> Unit, BankImportLabels.csvLabel, null, false, null, null,
                        null, null, null, composer, 432, 4088,
                    )
                    val camtSelected = formatState.value == "camt053"
                    composer.Z(-1633490746)
                    var camtClick = composer.N()
                    if (camtClick == empty) {
                        camtClick = TwoStateAction(formatState, previewResult, 20)
                        composer.k0(camtClick)
                    }
                    composer.q(false)
                    s0.i0_2.c(
                        camtSelected, camtClick as () -> Unit, BankImportLabels.camtLabel, null, false, null, null,
                        null, null, null, composer, 432, 4088,
                    )
                    composer.q(true)
                    // The pick button is enabled only while busyState is false.
                    val notBusy = !busyState.value
                    val pickModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val ownerChanged = composer.j(owner)
                    var pickClick = composer.N()
                    // Unlike the chip actions, this action is also rebuilt whenever
                    // composer.j(owner) returns true, not only when composer.N() returns v0.k_2.a.
                    if (ownerChanged || pickClick == empty) {
                        pickClick = LauncherAction(owner, 10)
                        composer.k0(pickClick)
                    }
                    composer.q(false)
                    s0.Q1.h(
                        pickClick as () -> Unit, pickModifier, notBusy, null, null, null, null,
                        D0.o_2.d(1028074806, StateComposable(23, selectedFileState), composer),
                        composer, 805306416, 504,
                    )
                    // Both conditions must hold. With busyState false but no selected file, or
                    // with a file while busyState is true, the preview button is disabled.
                    val canPreview = !busyState.value && selectedFileState.value != null
                    val previewModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(-1224400529)
                    // Only these five inputs are tested, with j for scope and application and h
                    // for the rest. The state holders passed to BankImportAction beside them are
                    // not tested, so a new action is built only when one of these five calls
                    // returns true or composer.N() returns v0.k_2.a.
                    val previewChanged = composer.j(scope) or composer.j(application) or composer.h(importId) or
                        composer.h(errorState) or composer.h(onImported)
                    var previewClick = composer.N()
                    if (previewChanged || previewClick == empty) {
                        // The trailing 0 is the only argument that differs from the commit action
                        // built below, which passes 1.
                        previewClick = BankImportAction(
                            scope, selectedFileState, busyState, fileState, application, importId, formatState,
                            onImported, previewResult, statusState, errorState, 0,
                        )
                        composer.k0(previewClick)
                    }
                    composer.q(false)
                    s0.Q1.b(
                        previewClick as () -> Unit, previewModifier, canPreview, null, null, null, null, null,
                        BankImportLabels.previewLabel, composer, 805306416, 504,
                    )
                    // The whole result section depends on previewResult alone; while it is null,
                    // no count, movements or commit button are drawn.
                    val response = previewResult.value
                    composer.Z(-1236741548)
                    if (response != null) {
                        s0.H3_2.b(
                            "P\u0159\u00edchoz\u00ed pohyby: ${response.rowCount}", null, 0L, 0L, FontWeight.Bold, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038,
                        )
                        composer.Z(-1236735885)
                        // At most the first 20 movements are listed. For a response with 35
                        // movements the last 15 are not shown, while the count line shows
                        // response.rowCount, which this loop does not read.
                        for (movement: FundraisingBankPreviewMovementDto in response.movements.take(20)) {
                            // Only the first ten characters of bookedAt are shown; a shorter
                            // string is shown whole, because take never pads.
                            val bookedDate = movement.bookedAt.take(10)
                            val amount = movement.amount
                            val currency = movement.currency
                            var variableSymbol = movement.variableSymbol
                            // A null, empty or whitespace-only variable symbol is shown as an em
                            // dash, so each line keeps the same three-part shape.
                            if (variableSymbol.isNullOrBlank()) {
                                variableSymbol = "\u2014"
                            }
                            s0.H3_2.b(
                                "$bookedDate \u00b7 $amount $currency \u00b7 VS $variableSymbol", null, 0L, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                            )
                        }
                        composer.q(false)
                        composer.Z(-1236727047)
                        // The commit button is composed only while response.committed is false; a
                        // committed response leaves just the count and movements.
                        if (!response.committed) {
                            // Unlike preview, commit does not check selectedFileState; it is
                            // enabled whenever busyState is false.
                            val canCommit = !busyState.value
                            val commitModifier = modifier.fillMaxWidth(1.0f)
                            composer.Z(-1224400529)
                            // This uses the same five-input rebuild test as the preview action,
                            // and the action differs from it only by the final 1.
                            val commitChanged = composer.j(scope) or composer.j(application) or
                                composer.h(importId) or composer.h(errorState) or composer.h(onImported)
                            var commitClick = composer.N()
                            if (commitChanged || commitClick == empty) {
                                val action = BankImportAction(
                                    scope, selectedFileState, busyState, fileState, application, importId,
                                    formatState, onImported, previewResult, statusState, errorState, 1,
                                )
                                composer.k0(action)
                                commitClick = action
                            }
                            composer.q(false)
                            s0.Q1.b(
                                commitClick as () -> Unit, commitModifier, canCommit, null, null, null, null, null,
                                BankImportLabels.commitLabel, composer, 805306416, 504,
                            )
                        }
                        composer.q(false)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            else -> {
                // This is the same skip test as in the kind-0 branch.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Each draw builds a new kind-0 BankImportContent from this instance's fields.
                    // It wraps that content with D0.o_2.d and the constant -1259212258, then
                    // passes it to s0.Q1.c with a full-width modifier.
                    val cardModifier = modifier.fillMaxWidth(1.0f)
                    s0.Q1.c(
                        cardModifier, null, null, null, null,
                        D0.o_2.d(
                            -1259212258,
                            BankImportContent(
                                owner, scope, application, importId, errorState, onImported, formatState,
                                previewResult, busyState, selectedFileState, fileState, statusState, 0,
                            ),
                            composer,
                        ),
                        composer, 196614, 30,
                    )
                }
            }
        }
    }
}
