/*
 * Defers a call to SeatPlanKt.S_seat_plan_composite (kind 0) or TextRows.TextRow (kind 1) as a
 * two-argument function over a composer. Java overload resolution picks the constructor, and so
 * the kind, from where the Modifier sits among the arguments.
 */
package app.ui2;

import M5.Function2;
import kotlin.Unit;

public final class ScreenLambda4 implements Function2 {
    public final int kind;
    public final String report;
    public final androidx.compose.ui.Modifier result;
    public final int tone;
    public final int verdict;

    public ScreenLambda4(String card, int score, androidx.compose.ui.Modifier bundle, int len) {
        this.kind = 0;
        this.report = card;
        this.tone = score;
        this.result = bundle;
        this.verdict = len;
    }

    /**
     * Here score becomes the changed bits (OR 1, then v0.b_2.D) and len becomes the second TextRow
     * argument. This is the reverse of kind 0, where len carries the changed bits and score goes
     * first to S_seat_plan_composite.
     */
    public ScreenLambda4(String card, androidx.compose.ui.Modifier bundle, int score, int len) {
        this.kind = 1;
        this.report = card;
        this.result = bundle;
        this.tone = score;
        this.verdict = len;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                {
                    int changedFlags = v0.b_2.D(this.verdict | 1);
                    SeatPlanKt.S_seat_plan_composite(this.tone, changedFlags, this.result, this.report, composer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = v0.b_2.D(this.tone | 1);
                    String text = this.report;
                    androidx.compose.ui.Modifier modifier = this.result;
                    TextRows.TextRow(changedFlags, this.verdict, modifier, text, composer);
                    return Unit.INSTANCE;
                }
        }
    }
}
