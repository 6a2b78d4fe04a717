/*
 * Holds the arguments for one of two composable screens and replays them when invoke(Object,
 * Object) is called with a composer and an Integer. The List constructor sets kind 0, which routes
 * to AiSettingsScreens.renderSectionContent. The M131Application constructor sets kind 1, which
 * routes to VolunteerScreensKt.showVolunteerScreen. Both kinds share the same fields, so target,
 * extraCallback and extra hold different types per kind and invoke casts them back.
 */
package app.ui2;

import app.moderation.internal.VolunteerScreensKt;
import cz.valrator.kontrola.M131Application;

import java.util.List;

public final class DispatchAction implements M5.e {

    /**
     * Only the constructors set this, to 0 or 1, and it never changes afterwards.
     */
    public final int kind;

    /**
     * Holds a List when kind is 0 and an M131Application when kind is 1.
     */
    public final Object target;

    public final M5.a_2 action;

    public final boolean enabled;

    public final boolean expanded;

    public final y5.c_2 extraCallback;

    public final M5.c_2 onSelect;

    public final M5.c_2 onChange;

    public final String title;

    public final String subtitle;

    /**
     * Holds an M5.c_2 when kind is 0 and a String when kind is 1, matching the casts in invoke.
     */
    public final Object extra;

    public DispatchAction(M131Application application, M5.a_2 action, boolean enabled, boolean expanded, M5.a_2 extraCallback, M5.c_2 onSelect, M5.c_2 onChange, String title, String subtitle, String extra, int mask) {
        this.kind = 1;
        this.target = application;
        this.action = action;
        this.enabled = enabled;
        this.expanded = expanded;
        this.extraCallback = extraCallback;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch, which is the kind 1 screen.
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // The constant is OR'd with 1, so the lowest bit is always set before the value
                // goes through v0.b_2.D.
                int changedInstance = v0.b_2.D(905994624 | 1);
                M5.c_2 extraSelect = (M5.c_2) this.extraCallback;
                M5.c_2 extraChange = (M5.c_2) this.extra;
                AiSettingsScreens.renderSectionContent((List) this.target, this.title, this.onSelect, this.enabled, this.onChange, this.subtitle, this.expanded, this.action, extraSelect, extraChange, composer, changedInstance);
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedInstance2 = v0.b_2.D(0 | 1);
                VolunteerScreensKt.showVolunteerScreen((M131Application) this.target, this.action, this.enabled, this.expanded, (M5.a_2) this.extraCallback, this.onSelect, this.onChange, this.title, this.subtitle, (String) this.extra, composer2, changedInstance2);
                return y5.p_2.a;
        }
    }

    public DispatchAction(List list, String title, M5.c_2 onSelect, boolean enabled, M5.c_2 onChange, String subtitle, boolean expanded, M5.a_2 action, M5.c_2 extraCallback, M5.c_2 extra, int mask) {
        this.kind = 0;
        this.target = list;
        this.title = title;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onChange = onChange;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.action = action;
        this.extraCallback = extraCallback;
        this.extra = extra;
    }
}
