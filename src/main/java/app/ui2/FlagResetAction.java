/*
 * Writes one fixed value into a single state holder each time a() runs and returns the Unit value.
 * The value is chosen by kind: false, true, null, or one of the strings "reservations" and
 * "tickets". Kinds 0 and 6 go through AiSettingsScreens.setBooleanState2 with false instead of
 * calling setValue. Any kind above 28 clears the holder to null.
 */
package app.ui2;

public final class FlagResetAction implements M5.a_2 {

public final v0.V_2 target;
/**
 * Set once in the constructor, so the same instance writes the same value on every call.
 */
public final int kind;


public FlagResetAction(int kind, v0.V_2 target) {
    this.kind = kind;
    this.target = target;
}

@Override
public final Object a() {
    switch (this.kind) {
        case 0:
            // This goes through a helper with false rather than setValue; case 6 takes the same
            // route.
            AiSettingsScreens.setBooleanState2(this.target, false);
            break;
        case 1:
            this.target.setValue(Boolean.FALSE);
            break;
        case 2:
            this.target.setValue(Boolean.TRUE);
            break;
        case 3:
            this.target.setValue(Boolean.FALSE);
            break;
        case 4:
            this.target.setValue(Boolean.TRUE);
            break;
        case 5:
            this.target.setValue(Boolean.TRUE);
            break;
        case 6:
            AiSettingsScreens.setBooleanState2(this.target, false);
            break;
        case 7:
            this.target.setValue(Boolean.FALSE);
            break;
        case 8:
            // Writes null, not Boolean.FALSE, so after this call the holder reads back as null.
            // Cases 8 to 14 and 16 to 18 all do this.
            this.target.setValue(null);
            break;
        case 9:
            this.target.setValue(null);
            break;
        case 10:
            this.target.setValue(null);
            break;
        case 11:
            this.target.setValue(null);
            break;
        case 12:
            this.target.setValue(null);
            break;
        case 13:
            this.target.setValue(null);
            break;
        case 14:
            this.target.setValue(null);
            break;
        case 15:
            this.target.setValue(Boolean.FALSE);
            break;
        case 16:
            this.target.setValue(null);
            break;
        case 17:
            this.target.setValue(null);
            break;
        case 18:
            this.target.setValue(null);
            break;
        case 19:
                int noFlags19 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(Boolean.TRUE);
                break;
        case 20:
                int noFlags20 = ManagedEventComposables.NO_FLAGS;
                // A String rather than a Boolean is written here, so a holder built with kind 20
                // or 22 carries text after the call.
                this.target.setValue("reservations");
                break;
        case 21:
                int noFlags21 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(null);
                break;
        case 22:
                int noFlags22 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue("tickets");
                break;
        case 23:
                int noFlags23 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(null);
                break;
        case 24:
                int noFlags24 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(Boolean.TRUE);
                break;
        case 25:
                int noFlags25 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(Boolean.FALSE);
                break;
        case 26:
                int noFlags26 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(Boolean.TRUE);
                break;
        case 27:
                int noFlags27 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(Boolean.FALSE);
                break;
        case 28:
                int noFlags28 = ManagedEventComposables.NO_FLAGS;
                this.target.setValue(null);
                break;
        // Unknown kinds clear the holder to null, like case 8.
        default:
            this.target.setValue(null);
            break;
    }
    return y5.p_2.a;
}
}
