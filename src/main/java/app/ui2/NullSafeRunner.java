/*
 * Runs a single stored callback through a() and returns y5.p_2.a; the selector chosen at
 * construction decides only whether a null callback is tolerated.
 */
package app.ui2;

public final class NullSafeRunner implements M5.a_2 {
    public final M5.a_2 $agreeToMeetLabel;
    public final int switching_field;

    /**
     * The callback may be null only when the selector is something other than 0 or 1.
     */
    public NullSafeRunner(int n, M5.a_2 actionCallback) {
        this.switching_field = n;
        this.$agreeToMeetLabel = actionCallback;
    }

    @Override
    public final Object a() {
        M5.a_2 actionCallback;

        switch (this.switching_field) {
            case 0:
                // Selectors 0 and 1 call the callback without a null check, so a null callback
                // throws NullPointerException here.
                this.$agreeToMeetLabel.a();
                return y5.p_2.a;
            case 1:
                this.$agreeToMeetLabel.a();
                return y5.p_2.a;
            case 2:
                // Selectors 2 through 6, and every other value including negative ones, skip the
                // call when the callback is null and still return y5.p_2.a.
                actionCallback = this.$agreeToMeetLabel;
                if (actionCallback != null) {
                    actionCallback.a();
                }
                return y5.p_2.a;
            case 3:
                actionCallback = this.$agreeToMeetLabel;
                if (actionCallback != null) {
                    actionCallback.a();
                }
                return y5.p_2.a;
            case 4:
                actionCallback = this.$agreeToMeetLabel;
                if (actionCallback != null) {
                    actionCallback.a();
                }
                return y5.p_2.a;
            case 5:
                actionCallback = this.$agreeToMeetLabel;
                if (actionCallback != null) {
                    actionCallback.a();
                }
                return y5.p_2.a;
            case 6:
                actionCallback = this.$agreeToMeetLabel;
                if (actionCallback != null) {
                    actionCallback.a();
                }
                return y5.p_2.a;
            default:
                actionCallback = this.$agreeToMeetLabel;
                if (actionCallback != null) {
                    actionCallback.a();
                }
                return y5.p_2.a;
        }
    }
}
