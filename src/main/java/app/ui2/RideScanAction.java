/*
 * Serves as a no-argument click handler for one of two actions. Variant 0 comes from the
 * constructor taking a ManagedRouteWriteRequest and forwards every stored value to
 * PreviewMapper.applyRouteWrite, with true as the final argument. Variant 1 comes from the
 * constructor taking the application and a ride. It reads the text in inputState, and only when
 * enabled is true it clears flagState and sourceState and gives an InspectionScanJob to W5.x_2.w.
 * It then always empties inputState. The generic fields subject, service, detail, extra and option
 * hold differently typed objects for each constructor.
 */
package app.ui2;

import android.media.ToneGenerator;
import android.os.Vibrator;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedRouteWriteRequest;
import cz.valrator.kontrola.data.RideEntity;
import cz.valrator.kontrola.data.RoutePlanningRepository;
import cz.valrator.kontrola.data.ScanMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class RideScanAction implements Function0 {
    public final int variant;

    public final Object subject;

    public final boolean enabled;

    public final CoroutineScope scope;

    public final MutableState inputState;

    public final MutableState flagState;

    public final MutableState sourceState;

    public final Object service;

    public final Object detail;

    public final MutableState messageState;

    public final MutableState playbackState;

    public final Object extra;

    public final Object option;

    public RideScanAction(ManagedRouteWriteRequest managedRouteWriteRequest, boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, RoutePlanningRepository routePlanningRepository, String str, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.variant = 0;
        this.subject = managedRouteWriteRequest;
        this.enabled = z;
        this.scope = coroutineScope;
        this.inputState = mutableState;
        this.flagState = mutableState2;
        this.sourceState = mutableState3;
        this.service = routePlanningRepository;
        this.detail = str;
        this.messageState = mutableState4;
        this.playbackState = mutableState5;
        this.extra = mutableState6;
        this.option = mutableState7;
    }

    public RideScanAction(MutableState mutableState, boolean z, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, M131Application m131Application, RideEntity rideEntity, ScanMode scanMode, MutableState mutableState4, MutableState mutableState5, ToneGenerator toneGenerator, Vibrator vibrator) {
        this.variant = 1;
        this.inputState = mutableState;
        this.enabled = z;
        this.scope = coroutineScope;
        this.flagState = mutableState2;
        this.sourceState = mutableState3;
        this.subject = m131Application;
        this.extra = rideEntity;
        this.option = scanMode;
        this.messageState = mutableState4;
        this.playbackState = mutableState5;
        this.service = toneGenerator;
        this.detail = vibrator;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.variant) {
            case 0:
                PreviewMapper.applyRouteWrite((ManagedRouteWriteRequest) this.subject, this.enabled, this.scope, this.inputState, this.flagState, this.sourceState, (RoutePlanningRepository) this.service, (String) this.detail, this.messageState, this.playbackState, (MutableState) this.extra, (MutableState) this.option, true);
                obj = Unit.INSTANCE;
                break;
            default:
                MutableState mutableState0 = this.inputState;
                // The typed text is captured before inputState is emptied at the end, so the scan
                // job gets what was entered, not the cleared value.
                String strValue = (String) mutableState0.getValue();
                MutableState mutableState = this.flagState;
                M131Application m131Application = (M131Application) this.subject;
                RideEntity rideEntity = (RideEntity) this.extra;
                ScanMode scanMode = (ScanMode) this.option;
                MutableState mutableState3 = this.playbackState;
                // When enabled is false, no job is created and the flag and source states keep
                // their values, yet the input is still cleared below.
                if (this.enabled) {
                    mutableState.setValue(Boolean.FALSE);
                    this.sourceState.setValue(null);
                    InspectionScanJob scanJob = new InspectionScanJob(m131Application, rideEntity, strValue, scanMode, null, this.messageState, mutableState3, (ToneGenerator) this.service, (Vibrator) this.detail, null);
                    // Passes the given scope, two nulls, the job and 3 to W5.x_2.w. The job itself
                    // receives the application, ride, text, scan mode, message and playback
                    // states, tone generator and vibrator.
                    W5.x_2.w(this.scope, null, null, scanJob, 3);
                }
                // Runs on both the enabled and disabled paths, so each click leaves inputState
                // holding an empty string.
                mutableState0.setValue("");
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
