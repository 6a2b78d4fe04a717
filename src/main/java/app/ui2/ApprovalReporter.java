/*
 * Turns a fundraising report and a two-argument callback into a no-argument action. Kind 0 reports
 * the decision "approve", and any other kind reports "return".
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingReportDto;

public final class ApprovalReporter implements Functions.Function0 {
    public final int kind;
    public final Functions.CoroutineFunction2 onDecision;
    public final FundraisingReportDto report;

    public ApprovalReporter(Functions.CoroutineFunction2 onDecision, FundraisingReportDto report, int kind) {
        this.kind = kind;
        this.onDecision = onDecision;
        this.report = report;
    }

    @Override
    public final Object invoke() {
        // Each call forwards the same report object; only the decision string differs by kind.
        switch (this.kind) {
            case 0:
                this.onDecision.invoke(this.report, "approve");
                return kotlin.Unit.INSTANCE;
            default:
                this.onDecision.invoke(this.report, "return");
                return kotlin.Unit.INSTANCE;
        }
    }
}
