/*
 * Submits an offer for a segment queue request. a() gets a JSON body from
 * PreviewMapper.createRequest("offer") and fills request_id, hours and notify_email from the
 * request and two holders. It then hands that body, as the last argument, to
 * PreviewMapper.submitRequest along with every other field unchanged. Only request, hoursState and
 * notifyState are read here; the rest are carried through for submitRequest.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;
import cz.valrator.kontrola.data.SegmentQueueRequestDto;

public final class OfferSubmitAction implements M5.a_2 {

    public final SegmentQueueRequestDto request;
    public final v0.V_2 hoursState;
    public final v0.V_2 notifyState;
    public final SegmentAllocationRemote remote;
    public final String segmentId;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 rateState;
    public final v0.V_2 priceState;
    public final String currency;
    public final String label;
    public final long durationMillis;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;
    public final v0.V_2 stateE;
    public final v0.V_2 stateF;
    public final kotlin.jvm.functions.Function2 callback;

    public OfferSubmitAction(SegmentQueueRequestDto request, v0.V_2 hoursState, v0.V_2 notifyState,
                             SegmentAllocationRemote remote, String segmentId, kotlinx.coroutines.CoroutineScope scope,
                             v0.V_2 rateState, v0.V_2 priceState, String currency,
                             String label, long durationMillis, v0.V_2 stateA, v0.V_2 stateB,
                             v0.V_2 stateC, v0.V_2 stateD, v0.V_2 stateE,
                             v0.V_2 stateF, kotlin.jvm.functions.Function2 callback) {
        this.request = request;
        this.hoursState = hoursState;
        this.notifyState = notifyState;
        this.remote = remote;
        this.segmentId = segmentId;
        this.scope = scope;
        this.rateState = rateState;
        this.priceState = priceState;
        this.currency = currency;
        this.label = label;
        this.durationMillis = durationMillis;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.callback = callback;
    }

    @Override
    public Object a() {
        // All three properties are added before submitRequest is called, so the body passed on is
        // already complete.
        com.google.gson.JsonObject body = PreviewMapper.createRequest("offer");
        body.addProperty("request_id", request.getId());
        // The holder must hold a base-10 int String: "8" gives 8, while "", " 8" or "3000000000"
        // make Integer.parseInt throw NumberFormatException before anything is submitted.
        body.addProperty("hours", Integer.parseInt((String) hoursState.getValue()));
        Boolean notify = (Boolean) notifyState.getValue();
        // Unboxing throws NullPointerException when the holder holds null, so a missing flag stops
        // a() before notify_email is added.
        notify.booleanValue();
        body.addProperty("notify_email", notify);
        v0.V_2 rateState = this.rateState;
        v0.V_2 priceState = this.priceState;
        v0.V_2 stateA = this.stateA;
        v0.V_2 stateB = this.stateB;
        v0.V_2 stateD = this.stateD;
        v0.V_2 stateE = this.stateE;
        v0.V_2 stateF = this.stateF;
        kotlin.jvm.functions.Function2 callback = this.callback;
        // The arguments must follow submitRequest's parameter order, with the finished body last;
        // stateC is taken straight from the field.
        PreviewMapper.submitRequest(remote, segmentId, scope, rateState, priceState, currency, label, durationMillis, stateA, stateB, stateC, stateD, stateE, stateF, callback, body);
        return y5.p_2.a;
    }
}
