package app.ui2;

import cz.valrator.kontrola.data.FundraisingBankMovementDto;

/**
 * Click handler that records a decision about one bank movement in shared state; kind chooses
 * which decision.
 */
public final class StatusReporter implements Functions.Function0 {
    public final int kind;
    public final FundraisingBankMovementDto movement;
    public final Compose.MutableState decision;

    public StatusReporter(FundraisingBankMovementDto movement, Compose.MutableState decision, int kind) {
        this.kind = kind;
        this.movement = movement;
        this.decision = decision;
    }

    @Override
    public final Object invoke() {
        // kind 0 gives "retry", 1 gives "ignored", any other value gives "returned", so an
        // unexpected kind silently means returned.
        switch (this.kind) {
            case 0:
                this.decision.setValue(new MovementDecision(this.movement, "retry"));
                return Kotlin.Unit.INSTANCE;
            case 1:
                this.decision.setValue(new MovementDecision(this.movement, "ignored"));
                return Kotlin.Unit.INSTANCE;
            default:
                this.decision.setValue(new MovementDecision(this.movement, "returned"));
                return Kotlin.Unit.INSTANCE;
        }
    }
}
