/*
 * Answers an access query or triggers a sync on the application, by the mode fixed at
 * construction. Mode 1 returns the session's getAccess() value, and mode 2 calls scheduleSync and
 * returns Unit. Mode 0, or any other mode, returns isSuperuser() boxed as a Boolean.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import kotlin.Unit;

public final class UserAccessAction implements M5.a_2 {
    public final int mode;
    public final M131Application application;

    public UserAccessAction(M131Application application, int i) {
        this.mode = i;
        this.application = application;
    }

    @Override
    public final Object a() {
        int i = this.mode;
        M131Application application = this.application;
        switch (i) {
            case 0:
                return Boolean.valueOf(application.getSession().isSuperuser());
            case 1: {
                int flags = M131Application.DEFAULT_FLAGS;
                return application.getSession().getAccess();
            }
            case 2: {
                int flags = M131Application.DEFAULT_FLAGS;
                application.scheduleSync();
                return Unit.INSTANCE;
            }
            // Negative modes and modes above 2 behave like mode 0.
            default:
                return Boolean.valueOf(application.getSession().isSuperuser());
        }
    }
}
