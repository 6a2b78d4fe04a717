/*
 * Passes one stored FundraisingRewardDto to a stored M5.c_2 callback each time a() is called, then
 * returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingRewardDto;

public final class FundraisingRewardCallback implements M5.a_2 {

    public final int kind;
    public final M5.c_2 callback;
    public final FundraisingRewardDto fundraisingReward;

    public FundraisingRewardCallback(final M5.c_2 callback, final FundraisingRewardDto fundraisingReward, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.fundraisingReward = fundraisingReward;
    }

    @Override
    public final Object a() {
        // Both branches make the identical call, so the kind given to the constructor never
        // changes what a() does; any int, negative or not, reaches the default branch.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.fundraisingReward);
                return y5.p_2.a;
            }
            default: {
                this.callback.invoke(this.fundraisingReward);
                return y5.p_2.a;
            }
        }
    }
}
