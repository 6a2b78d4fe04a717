/*
 * Submits a reviewed segment change. invoke clears the loading state, builds a payload from the
 * review's command plus its review token, and passes that payload to
 * BusyFlagController.performAdmission together with all the captured states, names, timestamp and
 * callbacks.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementRemote;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.ActionCallback;
import functions.CoroutineFunction2;
import runtime.MutableState;

public final class SegmentSyncAction implements ActionCallback {
    public final SegmentPriceReview session;
    public final MutableState loadingState;
    public final boolean manual;
    public final CoroutineScope scope;
    public final MutableState stateA;
    public final MutableState stateB;
    public final SegmentManagementRemote remote;
    public final String firstName;
    public final String lastName;
    public final long timestamp;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState onDone;
    public final CoroutineFunction2 onError;

    public SegmentSyncAction(SegmentPriceReview session, MutableState loadingState, boolean manual, CoroutineScope scope, MutableState stateA, MutableState stateB, SegmentManagementRemote remote, String firstName, String lastName, long timestamp, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState onDone, CoroutineFunction2 onError) {
        this.session = session;
        this.loadingState = loadingState;
        this.manual = manual;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.remote = remote;
        this.firstName = firstName;
        this.lastName = lastName;
        this.timestamp = timestamp;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.onDone = onDone;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        // The loading state is set to null before the payload is built, so it has already changed
        // even if building the payload throws.
        loadingState.setValue(null);
        SegmentPriceReview review = session;
        // deepCopy returns a separate Gson object, so adding review_token below does not modify
        // the command held by the review.
        com.google.gson.JsonObject payload = review.getCommand().deepCopy();
        // The token is read from review.getResult() under the key "token" through
        // PreviewMapper.optString, so the payload carries the command fields plus that token.
        payload.addProperty("review_token", PreviewMapper.optString(review.getResult(), "token", ""));
        MutableState aState = stateA;
        MutableState bState = stateB;
        MutableState dState = stateD;
        MutableState gState = stateG;
        // The locals only alias fields. The final false is a fixed argument for this action, and
        // performAdmission decides what happens next.
        BusyFlagController.performAdmission(manual, scope, aState, bState, remote, firstName, lastName, timestamp, stateC, dState, stateE, stateF, gState, onDone, onError, payload, false);
        return Unit.INSTANCE;
    }
}
