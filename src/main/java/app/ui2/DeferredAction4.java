/*
 * Holds a kind and up to three stored arguments. On invoke it casts the first invocation argument
 * to v0.n_2 and casts the stored arguments to the target's parameter types. It then forwards them
 * to one of seven screen functions chosen by kind. Every branch returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public final class DeferredAction4 implements M5.e {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int flags;

    /**
     * The kind must match the types of obj, obj2 and obj3 that its branch expects. A mismatch only
     * shows up as a ClassCastException when invoke runs.
     */
    public DeferredAction4(int flags, int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.flags = flags;
    }

    /**
     * Fixes kind at 4 for the member profile branch. The flags are kept unchanged because that
     * branch passes them as its own trailing argument.
     */
    public DeferredAction4(M131Application m131Application, androidx.compose.ui.Modifier modifier, M5.a_2 actionCallback, int changedFlags, int flags) {
        this.kind = 4;
        this.arg0 = m131Application;
        this.arg1 = modifier;
        this.arg2 = actionCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // The flags go to v0.b_2.D with bit 0 set, so flags 4 are passed as 5 and 5 stays
                // 5.
                AiSettingsScreens.renderInvalidListNotice((String) this.arg0, (CreationRouteState) this.arg1, (CreationStore2) this.arg2, composer, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                ManagedEventComposables.DateTimeField((String) this.arg0, (ZonedDateTime) this.arg1, (M5.c_2) this.arg2, composer2, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // In this branch the converted flags come first, and the stored arguments follow
                // in the order arg2, arg0, arg1.
                FareComposables.InputField(v0.b_2.D(this.flags | 1), (M5.c_2) this.arg2, (String) this.arg0, (String) this.arg1, composer3);
                return y5.p_2.a;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                FareComposables.LoadWriteBackScreen((M5.c_2) this.arg0, (M5.e) this.arg1, (M5.a_2) this.arg2, composer4, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
            case 4:
                v0.n_2 composer5 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // Unlike the other branches, this one gives v0.b_2.D the constant 1 and passes the
                // raw flags as a separate last argument.
                MembershipScreens.memberProfileScreen((M131Application) this.arg0, (androidx.compose.ui.Modifier) this.arg1, (M5.a_2) this.arg2, composer5, v0.b_2.D(1), this.flags);
                return y5.p_2.a;
            case 5:
                v0.n_2 composer6 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                AdPreviewKt.ChannelOptionsDialog((ArrayList) this.arg0, (M5.a_2) this.arg1, (M5.c_2) this.arg2, composer6, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
            // Any kind outside 0 to 5, such as 6 or -1, reaches this branch.
            default:
                v0.n_2 composer7 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                AdPreviewKt.ItemListSection((String) this.arg0, (String) this.arg1, (List) this.arg2, composer7, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
        }
    }
}
