/*
 * Starts a page load in one of three ways chosen by mode. Mode 0 wraps the states and the
 * application in a PageLoadTask and passes it to W5.x_2.w with the captured scope. Mode 1 calls
 * ConversationUi.loadNextPage with true, and any other mode calls it with false. Both constructors
 * fill the same fields, but each call below passes the states in its own order, so argument
 * positions matter.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class PageLoadAction implements M5.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;
    public final v0.V_2 stateE;
    public final v0.V_2 stateF;
    public final M131Application application;
    public final int mode;

    /**
     * This constructor fixes mode to 0, so a() always takes the PageLoadTask path for objects made
     * here.
     */
    public PageLoadAction(kotlinx.coroutines.CoroutineScope scope, M131Application application, v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC, v0.V_2 stateD, v0.V_2 stateE, v0.V_2 stateF) {
        this.mode = 0;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.application = application;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    public PageLoadAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC, M131Application application, v0.V_2 stateD, v0.V_2 stateE, v0.V_2 stateF, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.application = application;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                // PageLoadTask receives stateA, then stateB, then the application, then the other
                // four states, with a final null.
                PageLoadTask task = new PageLoadTask(this.stateA, this.stateB, this.application, this.stateC, this.stateD, this.stateE, this.stateF, null);
                W5.x_2.w(this.scope, null, null, task, 3);
                return y5.p_2.a;
            case 1:
                ConversationUi.loadNextPage(this.scope, this.application, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, true);
                return y5.p_2.a;
            default:
                ConversationUi.loadNextPage(this.scope, this.application, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, false);
                return y5.p_2.a;
        }
    }
}
