/*
 * Turns a bank movement and a shared decision state into a no-argument action that records a
 * MovementDecision for that movement. Kind 0 stores "retry", kind 1 stores "ignored", and any
 * other kind stores "returned".
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingBankMovementDto;

public final class StatusReporter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FundraisingBankMovementDto movement;
    public final androidx.compose.runtime.MutableState decision;

    public StatusReporter(FundraisingBankMovementDto movement, androidx.compose.runtime.MutableState decision, int kind) {
        this.kind = kind;
        this.movement = movement;
        this.decision = decision;
    }

    @Override
    public final Object invoke() {
        // Each call replaces the state's whole value with a new decision object, always for the
        // same movement.
        switch (this.kind) {
            case 0:
                this.decision.setValue(new MovementDecision(this.movement, "retry"));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.decision.setValue(new MovementDecision(this.movement, "ignored"));
                return kotlin.Unit.INSTANCE;
            default:
                this.decision.setValue(new MovementDecision(this.movement, "returned"));
                return kotlin.Unit.INSTANCE;
        }
    }
}
