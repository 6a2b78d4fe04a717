/*
 * Reacts to a confirmed scan by starting the inspection job for it. invoke reads the raw code from
 * the outcome, the current bitmap and the chosen leg id. It proceeds only when the scan is manual
 * or a leg has been chosen; otherwise it changes nothing. On that path it sets the dialog state to
 * false, writes the bitmap back and launches InspectionScanJob in the scope with the stored
 * application, ride, mode, states and feedback devices.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.media.ToneGenerator;
import android.os.Vibrator;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.RideEntity;
import cz.valrator.kontrola.data.ScanMode;
import cz.valrator.kontrola.data.ScanOutcome;
import cz.valrator.kontrola.data.SegmentInspectionLegChoice;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import functions.ActionCallback;
import runtime.MutableState;

public final class ScanResultHandler implements ActionCallback {
    public final ScanOutcome outcome;
    public final SegmentInspectionLegChoice choice;
    public final MutableState bitmapState;
    public final boolean manual;
    public final CoroutineScope scope;
    public final MutableState dialogState;
    public final M131Application application;
    public final RideEntity ride;
    public final ScanMode scanMode;
    public final MutableState idState;
    public final MutableState flashState;
    public final ToneGenerator toneGenerator;
    public final Vibrator vibrator;

    public ScanResultHandler(ScanOutcome outcome, SegmentInspectionLegChoice choice, MutableState bitmapState, boolean manual, CoroutineScope scope, MutableState dialogState, M131Application application, RideEntity ride, ScanMode scanMode, MutableState idState, MutableState flashState, ToneGenerator toneGenerator, Vibrator vibrator) {
        this.outcome = outcome;
        this.choice = choice;
        this.bitmapState = bitmapState;
        this.manual = manual;
        this.scope = scope;
        this.dialogState = dialogState;
        this.application = application;
        this.ride = ride;
        this.scanMode = scanMode;
        this.idState = idState;
        this.flashState = flashState;
        this.toneGenerator = toneGenerator;
        this.vibrator = vibrator;
    }

    @Override
    public final Object invoke() {
        String rawCode = this.outcome.getRawCode();
        Bitmap bitmap = (Bitmap)this.bitmapState.getValue();
        String selectedLegId = this.choice.getId();
        // Example: with manual false and a choice whose getId returns null, nothing happens. With
        // manual false and id "A", the job starts and receives "A" as the selected leg.
        if (this.manual || selectedLegId != null) {
            this.dialogState.setValue(Boolean.FALSE);
            this.bitmapState.setValue(bitmap);
            // The trailing null is the job's completion; the coroutine is launched and not
            // awaited, so invoke returns before the inspection finishes.
            InspectionScanJob job = new InspectionScanJob(this.application, this.ride, rawCode, this.scanMode, selectedLegId, this.idState, this.flashState, this.toneGenerator, this.vibrator, null);
            CoroutineLauncher.launch(this.scope, null, null, job, 3);
        }

        return Unit.INSTANCE;
    }
}
