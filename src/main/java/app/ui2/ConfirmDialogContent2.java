/*
 * Text content for a media confirmation dialog. Variant 0 shows a question chosen from the pending
 * action's status, and any other variant shows the action's title. In both branches, when the low
 * two bits of the flags are 2 and c.C() returns true, c.T() is called instead of emitting text.
 */
package app.ui2;

public final class ConfirmDialogContent2 implements M5.e {
    public final int variant;
    public final PendingMediaAction action;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        PendingMediaAction pendingMediaAction = this.action;
        switch (i) {
            case 0:
                v0.n_2 c = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !c.C()) {
                    // Only the exact, case-sensitive status "approved" picks the approve prompt.
                    // Every other status shows the reject prompt.
                    String str = pendingMediaAction.getStatus().equals("approved") ? "Schválit médium?" : "Zamítnout médium?";
                    s0.H3_2.b(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
                } else {
                    c.T();
                }
                return y5.p_2.a;
            default:
                v0.n_2 c2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !c2.C()) {
                    // The title is passed as it is. The remaining arguments are the same constants
                    // used in variant 0.
                    s0.H3_2.b(pendingMediaAction.getTitle(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c2, 0, 0, 131070);
                } else {
                    c2.T();
                }
                return y5.p_2.a;
        }
    }
    public ConfirmDialogContent2(PendingMediaAction pendingMediaAction, int i) {
        this.variant = i;
        this.action = pendingMediaAction;
    }
}
