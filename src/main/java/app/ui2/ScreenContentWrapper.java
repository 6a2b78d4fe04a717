/*
 * Captures the arguments of one screen-level call and replays it when invoked with a composer. The
 * first constructor fixes kind 2 and stores the arguments for
 * StudioNotificationPresentation.showCreateEventDialog. The second takes kind as its last argument
 * and stores function-typed arguments for AiSettingsScreens.EventForm. Both share the same Object
 * and y5.c_2 fields, so each field's real type depends on which constructor ran, and invoke casts
 * them back to match.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import java.util.List;

public final class ScreenContentWrapper implements M5.e {
    /**
     * Kinds 0 and 1 make identical EventForm calls. Any other value, including the 2 set by the
     * first constructor, calls showCreateEventDialog.
     */
    public final int kind;
    public final Object items;
    public final M5.a_2 onAction;
    public final boolean flag;
    public final String title;
    public final Object application;
    public final Object subtitle;
    public final y5.c_2 footer;
    public final y5.c_2 content;
    public final y5.c_2 header;
    public final Object label;
    public final Object wizardState;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Here application holds the M131Application, subtitle and label hold Strings, items holds the
     * List and wizardState holds the EventWizardDraftSeed, which the default branch casts back.
     */
    public ScreenContentWrapper(
            M131Application m131Application,
            String title,
            boolean flag,
            String subtitle,
            M5.a_2 onAction,
            M5.g_2 content,
            EventWizardDraftSeed wizardState,
            M5.f_2 header,
            List list,
            M5.f_2 footer,
            String label,
            int i,
            int i2) {
        this.kind = 2;
        this.application = m131Application;
        this.title = title;
        this.flag = flag;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.content = content;
        this.wizardState = wizardState;
        this.header = header;
        this.items = list;
        this.footer = footer;
        this.label = label;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * kind must be 0 or 1 here, because the default branch casts application to M131Application
     * and label to String, and these arguments are function types.
     */
    public ScreenContentWrapper(String title,
            M5.e application,
            M5.e subtitle,
            M5.c_2 footer,
            M5.e content,
            M5.a_2 onAction,
            boolean flag,
            M5.e wizardState,
            M5.e header,
            M5.c_2 label,
            M5.e items,
            int i,
            int i2,
            int i3) {
        this.kind = i3;
        this.title = title;
        this.application = application;
        this.subtitle = subtitle;
        this.footer = footer;
        this.content = content;
        this.onAction = onAction;
        this.flag = flag;
        this.wizardState = wizardState;
        this.header = header;
        this.label = label;
        this.items = items;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int i = changedBits;
                // Bit 0 of changedBits is set before v0.b_2.D, so 0x10 becomes 0x11. Every branch
                // forwards defaultBits unchanged.
                int changed = v0.b_2.D(i | 1);
                Object obj3 = items;
                // EventForm takes footer and label as M5.c_2 and items last before the composer,
                // in the same order the second constructor received them.
                AiSettingsScreens.EventForm(title, (M5.e) application, (M5.e) subtitle, (M5.c_2) footer, (M5.e) content, onAction, flag, (M5.e) wizardState, (M5.e) header, (M5.c_2) label, (M5.e) obj3, composer, changed, defaultBits);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int i2 = changedBits;
                int changed2 = v0.b_2.D(i2 | 1);
                Object obj4 = items;
                AiSettingsScreens.EventForm(title, (M5.e) application, (M5.e) subtitle, (M5.c_2) footer, (M5.e) content, onAction, flag, (M5.e) wizardState, (M5.e) header, (M5.c_2) label, (M5.e) obj4, composer2, changed2, defaultBits);
                return y5.p_2.a;
            default:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int i3 = changedBits;
                int changed3 = v0.b_2.D(i3 | 1);
                Object obj5 = items;
                String str = title;
                boolean z = flag;
                Object obj6 = application;
                Object obj7 = subtitle;
                Object obj8 = wizardState;
                Object obj9 = header;
                Object obj10 = footer;
                // label is cast to String only in this branch. The second constructor stores an
                // M5.c_2 in it, which the EventForm branches cast instead.
                String str2 = (String) label;
                M5.a_2 action = onAction;
                Object obj11 = content;
                StudioNotificationPresentation.showCreateEventDialog((M131Application) obj6, str, z, (String) obj7, action, (M5.g_2) obj11, (EventWizardDraftSeed) obj8, (M5.f_2) obj9, (List) obj5, (M5.f_2) obj10, str2, composer3, changed3, this.defaultBits);
                return y5.p_2.a;
        }
    }
}
