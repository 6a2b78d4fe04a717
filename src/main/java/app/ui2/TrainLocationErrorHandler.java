/*
 * Reacts to a failed Google Play services task by handing a new TrainLocationUpdate, built from
 * the captured attempt, timestamp, service and session id, to W5.x_2.w together with the service's
 * coroutine scope.
 */
package app.ui2;

import cz.valrator.kontrola.TrainLocationService;

public final class TrainLocationErrorHandler implements com.google.android.gms.tasks.OnFailureListener {

    public final TrainLocationService service;

    public final String sessionId;

    public final long timestamp;

    public final int attempt;

    public TrainLocationErrorHandler(TrainLocationService trainLocationService, String str, long j, int i2) {
        this.service = trainLocationService;
        this.sessionId = str;
        this.timestamp = j;
        this.attempt = i2;
    }

    @Override // OnFailureListener
    public final void onFailure(Exception error) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        mutableStateFlow = TrainLocationService.Companion.getActiveSession();
        // The exception itself is not examined, so every failure takes the same path.
        kotlinx.coroutines.CoroutineScope serviceScope = this.service.getServiceScope();
        // Copying the fields to locals means the lambda captures these values.
        long j = this.timestamp;
        int i2 = this.attempt;
        String str = this.sessionId;
        TrainLocationService service = this.service;
        W5.x_2.w(serviceScope, null, null, (scope, continuation) -> new TrainLocationUpdate(i2, j, service, str).run((kotlin.coroutines.Continuation) continuation), 3);
    }
}
