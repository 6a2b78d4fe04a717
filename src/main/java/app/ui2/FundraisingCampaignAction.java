/*
 * Marks an operation as loading and starts it. invoke sets the loading state to true, then builds
 * a DeleteFundraisingReportAction in mode 0 or a SubmitReportAction in any other mode from all the
 * captured values. It hands that action, with the scope, to W5.x_2.w. Both actions receive the
 * same scope and loading state that this class holds, and nothing here sets loading back to false.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.FundraisingReportDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class FundraisingCampaignAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final M131Application application;
    public final String name;
    public final FundraisingCampaignDto campaign;
    public final FundraisingReportDto report;
    public final Function0 onDone;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Set before the action is even created, so the flag is already true when W5.x_2.w
                // receives it.
                loading.setValue(Boolean.TRUE);
                // Arguments follow the action's own parameter order, which differs from this
                // class's: onDone, then stateA, then the scope and the loading state, then stateB
                // to stateD.
                DeleteFundraisingReportAction action = new DeleteFundraisingReportAction(
                        application, name, campaign, report, onDone, stateA, scope, loading, stateB, stateC, stateD
                );
                W5.x_2.w(scope, null, null, action, 3);
                return Unit.INSTANCE;

            default:
                loading.setValue(Boolean.TRUE);
                SubmitReportAction action2 = new SubmitReportAction(
                        application, name, campaign, report, onDone, stateA, scope, loading, stateB, stateC, stateD
                );
                W5.x_2.w(scope, null, null, action2, 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode is the last parameter; 0 selects deletion and any other value selects submission.
     */
    public FundraisingCampaignAction(CoroutineScope scope, MutableState loading, M131Application application, String name, FundraisingCampaignDto campaign, FundraisingReportDto report, Function0 onDone, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.loading = loading;
        this.application = application;
        this.name = name;
        this.campaign = campaign;
        this.report = report;
        this.onDone = onDone;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }
}
