/*
 * Runs a no-argument action that flushes the captured EmailDraftCache to preferences and returns
 * y5.p_2.a.
 */
package app.ui2;

public final class ClosableRunner implements M5.a_2 {
    public final int kind;

    public final EmailDraftCache target;

    public ClosableRunner(EmailDraftCache emailDraftCache, int i) {
        this.kind = i;
        this.target = emailDraftCache;
    }

    @Override
    public final Object a() {
        // Both kinds make the same flushToPreferences call, so kind does not change what happens.
        switch (this.kind) {
            case 0:
                this.target.flushToPreferences();
                return y5.p_2.a;
            default:
                this.target.flushToPreferences();
                return y5.p_2.a;
        }
    }
}
