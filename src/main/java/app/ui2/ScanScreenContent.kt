/*
 * Draws the scan screen from state holders passed in by the caller, so each read of a MutableState
 * value here makes the screen recompose when that value changes. From top to bottom it shows a
 * ride time label, an optional segment picker, a camera area and a manual entry row. The camera
 * area overlays a frozen frame, a scanner icon and an outcome card. scanOutcome decides which
 * action buttons appear between the camera area and the entry row. isProcessing disables the
 * confirm pair while it is true.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import android.graphics.Bitmap
import android.media.ToneGenerator
import android.os.Vibrator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome
import cz.valrator.kontrola.data.SegmentInspectionLegChoice
import cz.valrator.kontrola.data.segmentSnapshotTimeLabel

import kotlinx.coroutines.CoroutineScope

/** Body of the scan screen, laid out inside the given padding. */
@Suppress("UNCHECKED_CAST")
class ScanScreenContent(
    val ride: RideEntity?,
    val scanMode: ScanMode,
    val segmentsState: MutableState<List<*>>,
    val selectionState: MutableState<Any?>,
    val hasCameraPermission: Boolean,
    val scope: CoroutineScope,
    val application: M131Application,
    val entity: RideEntity?,
    val toneGenerator: ToneGenerator,
    val vibrator: Vibrator?,
    val cameraEnabled: MutableState<Boolean>,
    val selectedCorrection: MutableState<SegmentInspectionLegChoice?>,
    val frozenFrame: MutableState<Bitmap?>,
    val scanOutcome: MutableState<ScanOutcome?>,
    val isProcessing: MutableState<Boolean>,
    val onConfirmClick: MutableState<() -> Unit>,
    val onCorrectionClick: MutableState<() -> Unit>,
    val statusText: MutableState<String>
) {
    /**
     * As an operator, an instance is called like a composable function, for example
     * content(padding), with the padding applied to the outer column before it fills the screen.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(Modifier.padding(padding).fillMaxSize()) {
            // A null ride gives an empty label, since orEmpty turns the null from the safe call
            // into "".
            Text(
                ride?.let { segmentSnapshotTimeLabel(it) }.orEmpty(),
                Modifier.fillMaxWidth().padding(10.dp),
                color = ElementColor.accent,
                style = MaterialTheme.typography.bodySmall
            )
            // With an empty segment list the whole picker panel, hint included, is left out.
            if (segmentsState.value.isNotEmpty()) {
                Column(
                    Modifier.fillMaxWidth().background(ElementColor.panelBackground).padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // In INSPECT mode the hint says choosing a segment or service is optional; in
                    // other modes it asks for one to be chosen first.
                    Text(
                        if (scanMode == ScanMode.INSPECT) "Kontrolujete celou jízdenku. Úsek nebo službu můžete vybrat volitelně." else "Nejprve vyberte kontrolovaný úsek nebo službu",
                        color = ElementColor.accent
                    )
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(scanMode, selectionState, segmentsState) {
                            ActionHandler2(scanMode, selectionState, segmentsState, 12)
                        } as androidx.compose.foundation.lazy.LazyListScope.() -> Unit
                    )
                }
            }
            // weight(1f) gives this box all the height the rows above and below leave free.
            Box(Modifier.fillMaxWidth().weight(1f).background(Color.Black)) {
                if (cameraEnabled.value) {
                    // Only while cameraEnabled is true is a preview created; otherwise a centred
                    // prompt asks the user to allow the camera.
                    CameraPreview(
                        Modifier.fillMaxSize(),
                        hasCameraPermission,
                        remember(hasCameraPermission, scope, application, entity, scanMode, selectionState, toneGenerator, vibrator) {
                            ActionLambda4(hasCameraPermission, scope, selectedCorrection as MutableState<Boolean>, frozenFrame, application, entity, scanMode, selectionState, scanOutcome as MutableState<Any?>, toneGenerator, vibrator!!)
                        }
                    )
                } else {
                    Text("Pro skenování povolte fotoaparát.", Modifier.align(Alignment.Center))
                }
                // Drawn after the preview in the same Box, the frozen bitmap covers the live
                // camera image and is cropped to fill the box.
                frozenFrame.value?.let { bitmap ->
                    Image(
                        bitmap.asImageBitmap(),
                        "Zmrazený snímek právě načtené jízdenky",
                        Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // The scanner icon is drawn above the frozen frame, so it stays visible over a
                // frozen image too.
                if (hasCameraPermission) {
                    Icon(
                        Icons.Filled.QrCodeScanner,
                        null,
                        Modifier.align(Alignment.Center).size(110.dp),
                        tint = ElementColor.accent
                    )
                }
                // Placed last in the Box, the outcome card sits on top of everything at the bottom
                // edge.
                scanOutcome.value?.let { outcome ->
                    ScanOutcomeCard(outcome, scanMode, Modifier.align(Alignment.BottomCenter))
                }
            }
            if (scanMode == ScanMode.CONSUME) {
                val outcome = scanOutcome.value
                // The confirm pair needs CONSUME mode and an outcome marked confirmable; a null
                // outcome shows nothing here.
                if (outcome != null && outcome.confirmable) {
                    Column(
                        Modifier.fillMaxWidth().padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Without keys the action object is created once for this call site, while
                        // the wrapping lambda is new on each recomposition.
                        Button(
                            onClick = remember { FlagSetter(12, v0.V_2.of<Any?>(onConfirmClick)) }.let { action -> { action.invoke() } },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isProcessing.value,
                            colors = ButtonDefaults.buttonColors(containerColor = ElementColor.confirmContainer)
                        ) {
                            Text(if (isProcessing.value) "Příjímám" else "Potvrdit")
                        }
                        // Its arguments match those of the button further down except the first,
                        // which is 0 here and 1 there.
                        OutlinedButton(
                            onClick = remember { ResetScannerAction(0, onConfirmClick, isProcessing, scanOutcome, frozenFrame, selectedCorrection) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isProcessing.value,
                            content = { ComposableLambdas3.hintTextStyle.e(this, currentComposer, 0) }
                        )
                    }
                }
            }
            // Only outcomes that offer a choice of legs get the picker.
            val legOutcome = scanOutcome.value?.takeIf { it.segmentLegChoices.isNotEmpty() }
            if (legOutcome != null) {
                Column(
                    Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Text("Vyberte konkrétní cestu tohoto dokladu", color = ElementColor.accent)
                    // Each choice gets its own button labelled with its direction, and its handler
                    // is remembered per loop position and keyed on the choice and outcome.
                    for (choice in legOutcome.segmentLegChoices) {
                        OutlinedButton(
                            onClick = remember(hasCameraPermission, scope, application, entity, scanMode, selectionState, toneGenerator, vibrator, legOutcome, choice) {
                                ScanResultHandler(legOutcome, choice, v0.V_2.of<Any?>(frozenFrame), hasCameraPermission, scope, v0.V_2.of<Any?>(selectedCorrection), application, entity, scanMode, v0.V_2.of<Any?>(selectionState), v0.V_2.of<Any?>(scanOutcome), toneGenerator, vibrator)
                            }.let { action -> { action.invoke() } },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(choice.direction)
                        }
                    }
                }
            }
            // The comparisons with true make a null outcome count as false, so the correction
            // button needs a consumed outcome that also offers a correction.
            if (scanOutcome.value?.entitlementCorrectionAvailable == true && scanOutcome.value?.consumed == true) {
                OutlinedButton(
                    onClick = remember { FlagSetter(13, v0.V_2.of<Any?>(onCorrectionClick)) }.let { action -> { action.invoke() } },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                    content = { ComposableLambdas3.linkTextStyle.e(this, currentComposer, 0) }
                )
            }
            // This button appears for every non-null outcome except the case that already shows
            // the confirm pair. For example, in CONSUME mode with confirmable false it shows, and
            // in INSPECT mode it shows for any outcome.
            if (scanOutcome.value != null && (scanMode != ScanMode.CONSUME || scanOutcome.value?.confirmable != true)) {
                Button(
                    onClick = remember { ResetScannerAction(1, onConfirmClick, isProcessing, scanOutcome, frozenFrame, selectedCorrection) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                    content = { ComposableLambdas3.tooltipTextStyle.e(this, currentComposer, 0) }
                )
            }
            Row(
                Modifier.fillMaxWidth().padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field edits statusText directly, and the button beside it sends that text as
                // a manual scan.
                OutlinedTextField(
                    value = statusText.value,
                    onValueChange = remember { InspectBundle(6, statusText) },
                    modifier = Modifier.weight(1f),
                    label = { ComposableLambdas3.counterTextStyle.invoke(currentComposer, 0) },
                    singleLine = true
                )
                Spacer(Modifier.width(10.dp))
                // The send button is off until the text has a non-whitespace character and camera
                // permission is granted; for example, "  " keeps it off.
                Button(
                    onClick = remember(hasCameraPermission, scope, application, entity, scanMode, selectionState, toneGenerator, vibrator) {
                        RideScanAction(statusText, hasCameraPermission, scope, selectedCorrection, frozenFrame, application, entity, scanMode, selectionState, scanOutcome, toneGenerator, vibrator)
                    }.let { action -> { action.invoke() } },
                    enabled = statusText.value.isNotBlank() && hasCameraPermission,
                    content = { ComposableLambdas3.footnoteTextStyle.e(this, currentComposer, 0) }
                )
            }
        }
    }

}
