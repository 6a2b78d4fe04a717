/*
 * Resets navigation state and picks a notification target in one step. Each branch first decides
 * whether the target counts as open, based on stateOne, and for kind 1 also stateTwo. It then
 * calls MainScreenContent2.clearNavigationState with seven holders in a kind-specific order.
 * Afterwards it writes "member-notifications" into notificationSetter if open, or the
 * pendingMessage value otherwise, and finally sets pendingMessage to null. Kind 0 and the default
 * branch run identical steps.
 */
package app.ui2;

public final class NotificationPreferenceSync implements M5.a_2 {
    public final v0.V_2 stateOne;
    public final v0.V_2 stateTwo;
    public final v0.V_2 stateThree;
    public final v0.V_2 stateFour;
    public final v0.V_2 stateFive;
    public final v0.V_2 stateSix;
    public final v0.V_2 stateSeven;
    public final v0.V_2 pendingMessage;
    public final v0.V_2 notificationSetter;
    public final int kind;

    public NotificationPreferenceSync(v0.V_2 stateOne, v0.V_2 stateTwo, v0.V_2 stateThree, v0.V_2 stateFour, v0.V_2 stateFive, v0.V_2 stateSix, v0.V_2 stateSeven, v0.V_2 pendingMessage, v0.V_2 notificationSetter, int kind) {
        this.kind = kind;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
        this.stateSeven = stateSeven;
        this.pendingMessage = pendingMessage;
        this.notificationSetter = notificationSetter;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                v0.V_2 first = this.stateOne;
                // Read before clearNavigationState runs, so the decision reflects stateOne as it
                // was before the reset.
                int opened = (String) first.getValue() != null ? 1 : 0;
                v0.V_2 sixth = this.stateSix;
                v0.V_2 seventh = this.stateSeven;
                MainScreenContent2.clearNavigationState(this.stateTwo, this.stateThree, this.stateFour, this.stateFive, first, sixth, seventh);
                v0.V_2 pending = this.pendingMessage;
                // Example: stateOne holding any string yields "member-notifications"; stateOne
                // null with pendingMessage holding "x" yields "x".
                String target = opened != 0 ? "member-notifications" : (String) pending.getValue();
                this.notificationSetter.setValue(target);
                // Cleared only after its value is copied, so a second call without a new pending
                // value writes null unless a state is open.
                pending.setValue(null);
                return y5.p_2.a;
            }
            case 1: {
                v0.V_2 first = this.stateOne;
                String value = (String) first.getValue();
                v0.V_2 second = this.stateTwo;
                // Here the target counts as open if either stateOne or stateTwo is non-null; only
                // both null gives 0.
                int opened = value == null && (String) second.getValue() == null ? 0 : 1;
                v0.V_2 sixth = this.stateSix;
                v0.V_2 seventh = this.stateSeven;
                // This branch puts stateThree first and moves stateOne and stateTwo to the second
                // and fifth slots, unlike the other two branches.
                MainScreenContent2.clearNavigationState(this.stateThree, first, this.stateFour, this.stateFive, second, sixth, seventh);
                v0.V_2 pending = this.pendingMessage;
                String target = opened != 0 ? "member-notifications" : (String) pending.getValue();
                this.notificationSetter.setValue(target);
                pending.setValue(null);
                return y5.p_2.a;
            }
            default: {
                v0.V_2 first = this.stateOne;
                int opened = (String) first.getValue() != null ? 1 : 0;
                v0.V_2 sixth = this.stateSix;
                v0.V_2 seventh = this.stateSeven;
                MainScreenContent2.clearNavigationState(this.stateTwo, this.stateThree, this.stateFour, this.stateFive, first, sixth, seventh);
                v0.V_2 pending = this.pendingMessage;
                String target = opened != 0 ? "member-notifications" : (String) pending.getValue();
                this.notificationSetter.setValue(target);
                pending.setValue(null);
                return y5.p_2.a;
            }
        }
    }
}
