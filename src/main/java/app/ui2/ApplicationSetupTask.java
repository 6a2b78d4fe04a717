/*
 * Re-invokes AiSettingsScreens.StudioScreen with the arguments captured at construction, serving
 * as a two-argument invoke callback. invoke casts its first argument to v0.n_2 and passes it on as
 * the composer, and requires the second argument to be an Integer. It derives the change value
 * from flagOne with its lowest bit set, passed through v0.b_2.D, while flagTwo goes in unchanged
 * as defaults. kind selects a switch branch, but every branch makes the same call. This includes
 * case 0, which falls out of the switch to the code after it, and the default branch, so any kind
 * gives the same result.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ApplicationSetupTask
implements M5.e {
    public final int kind;
    public final M131Application application;
    public final M5.a_2 onResult;
    public final String titleText;
    public final String messageText;
    public final String actionLabel;
    public final boolean cancelable;
    public final String iconName;
    public final Long requestCode;
    public final M5.c_2 callback;
    public final M5.e nextTask;
    public final int flagOne;
    public final int flagTwo;

    public ApplicationSetupTask(M131Application application, M5.a_2 onResult, String titleText, String messageText, String actionLabel, boolean cancelable, String iconName, Long requestCode, M5.c_2 callback, M5.e nextTask, int flagOne, int flagTwo, int kind) {
        this.kind = kind;
        this.application = application;
        this.onResult = onResult;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionLabel = actionLabel;
        this.cancelable = cancelable;
        this.iconName = iconName;
        this.requestCode = requestCode;
        this.callback = callback;
        this.nextTask = nextTask;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                // The getClass call on the next line throws NullPointerException for a null second
                // argument, and the cast throws ClassCastException for a non-Integer.
                v0.n_2 composer = (v0.n_2) object;
                ((Integer) object2).getClass();
                // OR-ing with 1 forces bit 0 on, so flagOne 4 becomes 5 and 5 stays 5 before
                // v0.b_2.D.
                int changed = v0.b_2.D(this.flagOne | 1);
                M5.e next = this.nextTask;
                int defaults = this.flagTwo;
                AiSettingsScreens.StudioScreen(this.application, this.onResult, this.titleText, this.messageText, this.actionLabel, this.cancelable, this.iconName, this.requestCode, this.callback, next, composer, changed, defaults);
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) object;
                ((Integer) object2).getClass();
                int changed = v0.b_2.D(this.flagOne | 1);
                M5.e next = this.nextTask;
                int defaults = this.flagTwo;
                AiSettingsScreens.StudioScreen(this.application, this.onResult, this.titleText, this.messageText, this.actionLabel, this.cancelable, this.iconName, this.requestCode, this.callback, next, composer, changed, defaults);
                return y5.p_2.a;
            }
            // case 0 has no body and leaves the switch, reaching the identical StudioScreen call
            // below it.
            case 0: 
        }
        v0.n_2 composer = (v0.n_2) object;
        ((Integer) object2).getClass();
        int changed = v0.b_2.D(this.flagOne | 1);
        M5.e next = this.nextTask;
        int defaults = this.flagTwo;
        AiSettingsScreens.StudioScreen(this.application, this.onResult, this.titleText, this.messageText, this.actionLabel, this.cancelable, this.iconName, this.requestCode, this.callback, next, composer, changed, defaults);
        return y5.p_2.a;
    }
}
