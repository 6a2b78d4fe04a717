/*
 * Builds an admission request and hands it on. When an inventory DTO is present, a() starts from
 * the JsonObject that s3.c_2.a returns for the "action" and "admission" strings. It adds a fresh
 * operation id, the DTO's acceptance epoch, the sales-open flag and the reason text. It then
 * passes that object, together with every captured field, to BusyFlagController.performAdmission.
 * The constructor only stores its eighteen arguments. reasonState is read when a() runs, so the
 * reason sent is whatever that holder contains at that moment rather than at construction.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagedInventoryDto;
import cz.valrator.kontrola.data.SegmentManagementRemote;

import java.util.UUID;

public final class AdmissionActionTask implements M5.a_2 {
    public final SegmentManagedInventoryDto inventoryDto;
    public final boolean salesOpen;
    public final v0.V_2 reasonState;
    public final boolean guaranteeFlag;
    public final kotlinx.coroutines.CoroutineScope printState;
    public final v0.V_2 sessionState;
    public final v0.V_2 deviceState;
    public final SegmentManagementRemote remoteSource;
    public final String operatorName;
    public final String deviceName;
    public final long timestampMillis;
    public final v0.V_2 ticketState;
    public final v0.V_2 venueState;
    public final v0.V_2 sectionState;
    public final v0.V_2 seatState;
    public final v0.V_2 priceState;
    public final v0.V_2 limitState;
    public final M5.e continuation;

    public AdmissionActionTask(SegmentManagedInventoryDto inventoryDto, boolean salesOpen, v0.V_2 reasonState, boolean guaranteeFlag, kotlinx.coroutines.CoroutineScope printState, v0.V_2 sessionState, v0.V_2 deviceState, SegmentManagementRemote remoteSource, String operatorName, String deviceName, long timestampMillis, v0.V_2 ticketState, v0.V_2 venueState, v0.V_2 sectionState, v0.V_2 seatState, v0.V_2 priceState, v0.V_2 limitState, M5.e continuation) {
        this.inventoryDto = inventoryDto;
        this.salesOpen = salesOpen;
        this.reasonState = reasonState;
        this.guaranteeFlag = guaranteeFlag;
        this.printState = printState;
        this.sessionState = sessionState;
        this.deviceState = deviceState;
        this.remoteSource = remoteSource;
        this.operatorName = operatorName;
        this.deviceName = deviceName;
        this.timestampMillis = timestampMillis;
        this.ticketState = ticketState;
        this.venueState = venueState;
        this.sectionState = sectionState;
        this.seatState = seatState;
        this.priceState = priceState;
        this.limitState = limitState;
        this.continuation = continuation;
    }

    @Override
    public final Object a() {
        com.google.gson.JsonObject jsonObject;
        SegmentManagedInventoryDto segmentManagedInventoryDto = this.inventoryDto;
        // A null DTO skips the whole request, because expected_epoch is read from it; a() then
        // only returns y5.p_2.a.
        if (segmentManagedInventoryDto != null) {
            jsonObject = s3.c_2.a("action", "admission");
            // A new random UUID is made on each call, so running a() twice gives two requests with
            // distinct operation_id values.
            jsonObject.addProperty("operation_id", UUID.randomUUID().toString());
            // The epoch is taken from the DTO as it stands when a() runs, not when the task was
            // constructed.
            jsonObject.addProperty("expected_epoch", segmentManagedInventoryDto.getAcceptanceEpoch());
            jsonObject.addProperty("sales_open", this.salesOpen);
            // The cast requires reasonState to hold a String or null; any other type throws
            // ClassCastException before anything is sent.
            jsonObject.addProperty("reason", (String) this.reasonState.getValue());
            v0.V_2 session = this.sessionState;
            v0.V_2 device = this.deviceState;
            v0.V_2 ticket = this.ticketState;
            v0.V_2 venue = this.venueState;
            v0.V_2 price = this.priceState;
            // The built JsonObject and a final false go in after all captured fields; this call
            // happens only on the non-null DTO path.
            BusyFlagController.performAdmission(this.guaranteeFlag, this.printState, session, device, this.remoteSource, this.operatorName, this.deviceName, this.timestampMillis, ticket, venue, this.sectionState, this.seatState, price, this.limitState, this.continuation, jsonObject, false);
        }
        return y5.p_2.a;
    }
}
