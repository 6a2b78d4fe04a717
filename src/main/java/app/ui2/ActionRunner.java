/*
 * Holds up to six argument objects plus flags and a mode. On invoke it picks one of seven screen
 * functions by mode, casts each stored Object back to the type that function takes, and passes o
 * as v0.n_2 together with a value from v0.b_2.D. Five constructors fill the same fields. Three of
 * them fix the mode (1, 3 and 0), and two take it as a parameter. The field names are slots rather
 * than meanings: in mode 3, target holds a List and callback holds a Modifier. Every path returns
 * y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.OrganizationSiteDto;
import cz.valrator.kontrola.data.ReservationExpiryPolicyDto;
import cz.valrator.kontrola.data.VolunteerOpportunityDto;
import cz.valrator.kontrola.data.VolunteerOrganizationDto;

import app.moderation.internal.ModerationScreens;

import java.util.List;

/**
 * invoke casts each slot to the type that the chosen mode's function expects. An object of another
 * type in a slot fails with ClassCastException when invoked, not when constructed.
 */
public final class ActionRunner implements M5.e {
    public final Object firstArg;
    public final Object callback;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object target;
    public final Object secondArg;
    public final int flags;
    public final int mode;

    /**
     * The caller supplies the mode here. It must match the objects stored, for example a D0.i in
     * fourthArg for mode 2, or an OrganizationEntity in firstArg and a Modifier in fourthArg for
     * mode 4.
     */
    public ActionRunner(final M131Application target, final Object firstArg, final Object secondArg, final M5.a_2 callback, final M5.c_2 thirdArg, final y5.c_2 fourthArg, final int flags, final int mode) {
        this.mode = mode;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
    }

    /**
     * Same slots as the constructor above but in a different parameter order: fourthArg comes
     * before callback, and thirdArg after it.
     */
    public ActionRunner(final M131Application target, final Object firstArg, final Object secondArg, final Object fourthArg, final M5.a_2 callback, final y5.c_2 thirdArg, final int flags, final int mode) {
        this.mode = mode;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.callback = callback;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    /**
     * Fixes mode 1. The four strings reach TaskEditorSheet in this parameter order (firstArg,
     * secondArg, fourthArg, thirdArg).
     */
    public ActionRunner(final M131Application target, final String firstArg, final String secondArg, final String fourthArg, final String thirdArg, final M5.a_2 callback, final int flags) {
        this.mode = 1;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Fixes mode 3. The option List is kept in target and the Modifier in callback, the slots from
     * which invoke reads them.
     */
    public ActionRunner(final String firstArg, final String secondArg, final List target, final String fourthArg, final androidx.compose.ui.Modifier callback, final M5.c_2 thirdArg, final int changed, final int flags) {
        this.mode = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.target = target;
        this.fourthArg = fourthArg;
        this.callback = callback;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    /**
     * Fixes mode 0, with an EventViewModel as target and flags forwarded unchanged to
     * routeDetailScreen.
     */
    public ActionRunner(final EventViewModel target, final String firstArg, final String secondArg, final String fourthArg, final int flags, final M5.a_2 callback, final M5.c_2 thirdArg, final int changed) {
        this.mode = 0;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
        this.callback = callback;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Modes 0 to 5 have their own case. Any other mode value falls out of the switch to the
        // moderation screen below.
        switch (mode) {
            case 0:
            {
                // Mode 0 gives v0.b_2.D the constant 1 and hands flags to routeDetailScreen as a
                // separate argument.
                final int from = v0.b_2.D(1);
                AiSettingsScreens.routeDetailScreen((EventViewModel)this.target, (String)this.firstArg, (String)this.secondArg, (String)this.fourthArg, this.flags, (M5.a_2)this.callback, (M5.c_2)this.thirdArg, (v0.n_2)o, from);
                return y5.p_2.a;
            }
            case 1:
            {
                // Modes 1, 2, 4, 5 and the fallback give v0.b_2.D the flags with bit 0 set. For
                // example, flags 4 becomes 5, and flags 5 stays 5.
                final int from2 = v0.b_2.D(this.flags | 1);
                EventComposables.TaskEditorSheet((M131Application)this.target, (String)this.firstArg, (String)this.secondArg, (String)this.fourthArg, (String)this.thirdArg, (M5.a_2)this.callback, (v0.n_2)o, from2);
                return y5.p_2.a;
            }
            case 2:
            {
                final int from3 = v0.b_2.D(this.flags | 1);
                // Here fourthArg is cast to D0.i and passed after the callbacks, not as a string.
                FareComposables.EventCreationScreen((M131Application)this.target, (String)this.firstArg, (String)this.secondArg, (M5.a_2)this.callback, (M5.c_2)this.thirdArg, (D0.i)this.fourthArg, (v0.n_2)o, from3);
                return y5.p_2.a;
            }
            case 3:
            {
                // Mode 3 gives v0.b_2.D a fixed constant instead of flags and passes flags as the
                // last argument of showChoiceField.
                final int from4 = v0.b_2.D(3079);
                OplAdminUi.showChoiceField((String)this.firstArg, (String)this.secondArg, (List)this.target, (String)this.fourthArg, (androidx.compose.ui.Modifier)this.callback, (M5.c_2)this.thirdArg, (v0.n_2)o, from4, this.flags);
                return y5.p_2.a;
            }
            case 4:
            {
                final int from5 = v0.b_2.D(this.flags | 1);
                // In this mode firstArg and secondArg carry organization data objects, and
                // fourthArg carries a Modifier.
                AdPreviewKt.editSite((M131Application)this.target, (OrganizationEntity)this.firstArg, (OrganizationSiteDto)this.secondArg, (androidx.compose.ui.Modifier)this.fourthArg, (M5.a_2)this.callback, (M5.c_2)this.thirdArg, (v0.n_2)o, from5);
                return y5.p_2.a;
            }
            case 5:
            {
                final int from6 = v0.b_2.D(this.flags | 1);
                PrintExportActions.showExpiryPolicy((M131Application)this.target, (String)this.firstArg, (String)this.secondArg, (ReservationExpiryPolicyDto)this.fourthArg, (M5.a_2)this.callback, (M5.a_2)this.thirdArg, (v0.n_2)o, from6);
                return y5.p_2.a;
            }
        }
        // This fallback runs for any mode value above 5 or below 0. firstArg and secondArg are
        // cast to the volunteer organization and opportunity DTOs.
        final int from7 = v0.b_2.D(this.flags | 1);
        ModerationScreens.OpportunityModerationScreen((M131Application)this.target, (VolunteerOrganizationDto)this.firstArg, (VolunteerOpportunityDto)this.secondArg, (M5.a_2)this.callback, (M5.c_2)this.thirdArg, (M5.c_2)this.fourthArg, (v0.n_2)o, from7);
        return y5.p_2.a;
    }
}
