/*
 * Validates the request held in requestState, stores the result in errorState, and passes the
 * train id and the request to callback only when validation returned null. Mode 0 and any other
 * mode run the same steps.
 */
package app.ui2;

import cz.valrator.kontrola.data.RegularLineTrainDto;
import cz.valrator.kontrola.data.RegularLineTrainRequest;

public final class RegularLineTrainAction implements M5.a_2 {

    public final M5.e callback;
    public final RegularLineTrainDto train;
    public final v0.V_2 requestState;
    public final v0.V_2 errorState;
    public final int mode;

    public RegularLineTrainAction(M5.e callback, RegularLineTrainDto train, v0.V_2 requestState, v0.V_2 errorState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.train = train;
        this.requestState = requestState;
        this.errorState = errorState;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0: {
                // Submit the request only when validation reported no error.
                String validationError = RegularLineRulesKtKt.validateTrainRequest((RegularLineTrainRequest) requestState.getValue());
                errorState.setValue(validationError);
                // The check reads errorState back instead of the local result, so it tests the
                // value just stored. A non-null message blocks the callback and stays in
                // errorState.
                if (((String) errorState.getValue()) == null) {
                    callback.invoke(train.getId(), (RegularLineTrainRequest) requestState.getValue());
                }
                return y5.p_2.a;
            }
            default: {
                String validationError = RegularLineRulesKtKt.validateTrainRequest((RegularLineTrainRequest) requestState.getValue());
                errorState.setValue(validationError);
                if (((String) errorState.getValue()) == null) {
                    // The request is read from state again here rather than reused from the
                    // validation step.
                    callback.invoke(train.getId(), (RegularLineTrainRequest) requestState.getValue());
                }
                return y5.p_2.a;
            }
        }
    }
}
