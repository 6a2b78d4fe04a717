/*
 * Holds every argument of ScreenContentKt.ScreenContent so the call can be made later with a
 * composer. Each of the seven branches, compared one by one, performs the same steps. It checks
 * that the second argument is an Integer, derives two ints through v0.b_2.D, and calls
 * ScreenContent with the captured values. kind is stored as given and selects no different
 * behavior.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import kotlin.Unit;

public final class ScreenContentLambda7 implements M5.e {

    /**
     * Any int works, and values outside 0 to 5 reach the default branch, which matches the others.
     */
    public final int kind;

    public final M131Application application;

    public final M5.a_2 onBack;

    public final String title;

    public final String subtitle;

    public final String primaryLabel;

    public final String secondaryLabel;

    public final String message;

    public final String detail;

    /**
     * A boxed Integer passed through unchanged, so null reaches ScreenContent as null.
     */
    public final Integer counter;

    public final M5.f_2 content;

    public final M5.e actions;

    /**
     * OR-ed with 1 before v0.b_2.D on every invoke. For changed 6 the value given to D is 7, and a
     * value that already has bit 0 set, such as 5, stays 5.
     */
    public final int changed;

    /**
     * Passed to v0.b_2.D as stored, with no bit added, unlike changed.
     */
    public final int changed1;

    /**
     * Handed to ScreenContent directly rather than through v0.b_2.D.
     */
    public final int defaults;

    /**
     * kind is the last parameter, and the three ints before it follow the trailing order that
     * ScreenContent takes: changed, changed1, defaults.
     */
    public ScreenContentLambda7(M131Application application, M5.a_2 onBack, String title, String subtitle, String primaryLabel, String secondaryLabel, String message, String detail, Integer counter, M5.f_2 content, M5.e actions, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.application = application;
        this.onBack = onBack;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.message = message;
        this.detail = detail;
        this.counter = counter;
        this.content = content;
        this.actions = actions;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The composer cast comes before the switch, so a wrong first argument fails before the
        // Integer check inside the branch.
        v0.n_2 composer = (v0.n_2) obj;
        switch (kind) {
            case 0: {
                ((Integer) obj2).intValue();
                // The preceding intValue call rejects a null or non-Integer second argument, and
                // its value plays no part in this computation.
                int updatedChanged = v0.b_2.D(this.changed | 1);
                int updatedChanged1 = v0.b_2.D(this.changed1);
                // Arguments follow the constructor order exactly, with the composer inserted after
                // actions and the two derived ints and defaults last.
                ScreenContentKt.ScreenContent(this.application, this.onBack, this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.message, this.detail, this.counter, this.content, this.actions, composer, updatedChanged, updatedChanged1, this.defaults);
                break;
            }
            case 1: {
                ((Integer) obj2).intValue();
                int updatedChanged = v0.b_2.D(this.changed | 1);
                int updatedChanged1 = v0.b_2.D(this.changed1);
                ScreenContentKt.ScreenContent(this.application, this.onBack, this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.message, this.detail, this.counter, this.content, this.actions, composer, updatedChanged, updatedChanged1, this.defaults);
                break;
            }
            case 2: {
                ((Integer) obj2).intValue();
                int updatedChanged = v0.b_2.D(this.changed | 1);
                int updatedChanged1 = v0.b_2.D(this.changed1);
                ScreenContentKt.ScreenContent(this.application, this.onBack, this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.message, this.detail, this.counter, this.content, this.actions, composer, updatedChanged, updatedChanged1, this.defaults);
                break;
            }
            case 3: {
                ((Integer) obj2).intValue();
                int updatedChanged = v0.b_2.D(this.changed | 1);
                int updatedChanged1 = v0.b_2.D(this.changed1);
                ScreenContentKt.ScreenContent(this.application, this.onBack, this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.message, this.detail, this.counter, this.content, this.actions, composer, updatedChanged, updatedChanged1, this.defaults);
                break;
            }
            case 4: {
                ((Integer) obj2).intValue();
                int updatedChanged = v0.b_2.D(this.changed | 1);
                int updatedChanged1 = v0.b_2.D(this.changed1);
                ScreenContentKt.ScreenContent(this.application, this.onBack, this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.message, this.detail, this.counter, this.content, this.actions, composer, updatedChanged, updatedChanged1, this.defaults);
                break;
            }
            case 5: {
                ((Integer) obj2).intValue();
                int updatedChanged = v0.b_2.D(this.changed | 1);
                int updatedChanged1 = v0.b_2.D(this.changed1);
                ScreenContentKt.ScreenContent(this.application, this.onBack, this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.message, this.detail, this.counter, this.content, this.actions, composer, updatedChanged, updatedChanged1, this.defaults);
                break;
            }
            // Reached for every kind other than 0 to 5.
            default: {
                ((Integer) obj2).intValue();
                int updatedChanged = v0.b_2.D(this.changed | 1);
                int updatedChanged1 = v0.b_2.D(this.changed1);
                ScreenContentKt.ScreenContent(this.application, this.onBack, this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.message, this.detail, this.counter, this.content, this.actions, composer, updatedChanged, updatedChanged1, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
