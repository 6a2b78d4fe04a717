/*
 * Builds one of two screen layouts through s0.t_2.b, chosen by which constructor made the
 * instance. Kind 0 builds its first and third slots from the title and stateA holders, one of them
 * using the action callback. Kind 1 uses the fixed GalleryFields.galleryFieldA and a
 * ComposeSlotLambda wrapping the action. Both kinds pass a ModeratorTopBarAction as the fourth
 * slot, built from the scope, application and all five state holders but in different argument
 * orders.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda2 implements Function2 {
    public final int kind;
    public final M5.a_2 onAction;
    public final v0.V_2 title;
    public final kotlinx.coroutines.CoroutineScope viewModel;
    public final M131Application application;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;

    /**
     * This constructor sets kind 0 and starts with the two state holders that both kind-0 slot
     * lambdas read.
     */
    public ScaffoldLambda2(v0.V_2 title, v0.V_2 stateA, M5.a_2 onAction, kotlinx.coroutines.CoroutineScope viewModel, M131Application application, v0.V_2 stateB, v0.V_2 stateC, v0.V_2 stateD) {
        this.kind = 0;
        this.title = title;
        this.stateA = stateA;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.application = application;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    /**
     * This constructor sets kind 1 and takes the action first. Its signature differs from the
     * kind-0 constructor only in parameter order, so argument order alone selects the layout.
     */
    public ScaffoldLambda2(M5.a_2 action, v0.V_2 title, kotlinx.coroutines.CoroutineScope viewModel, M131Application application, v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC, v0.V_2 stateD) {
        super();
        this.kind = 1;
        this.onAction = action;
        this.title = title;
        this.viewModel = viewModel;
        this.application = application;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                v0.n_2 $composer = (v0.n_2) obj;
                // When the low two bits of the second argument are 2 and C() returns true, only
                // T() is called. Any other value, for example 3, builds the layout.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.C()) {
                    $composer.T();
                } else {
                    // ScreenContent3 receives title, stateA and the fixed value 14.
                    D0.i v0_topBar = D0.o_2.d(-1271559629, new ScreenContent3(this.title, this.stateA, 14), $composer);
                    M5.a_2 v0_onAction = this.onAction;
                    // This slot is the only place in kind 0 that uses onAction. ScreenContent8
                    // receives it with title, stateA and the value 4.
                    D0.i v0_floatingActionButton = D0.o_2.d(1100157237, new ScreenContent8(v0_onAction, this.title, this.stateA, 4), $composer);
                    v0.V_2 v0_floatingActionButtonPosition = this.stateC;
                    v0.V_2 v0_containerColor = this.stateD;
                    // Local names such as v0_innerPadding and v0_containerColor only hold the
                    // scope, the application and state holders. They say nothing about padding or
                    // colour.
                    kotlinx.coroutines.CoroutineScope v0_innerPadding = this.viewModel;
                    M131Application v0_innerPadding2 = this.application;
                    v0.V_2 v0_stateA = this.stateA;
                    v0.V_2 v0_stateB = this.title;
                    v0.V_2 v0_stateC = this.stateB;
                    // ModeratorTopBarAction receives the scope, the application, stateA, title,
                    // stateB, stateC and stateD, in that order.
                    s0.t_2.b(v0_topBar, null, v0_floatingActionButton, D0.o_2.d(-1373578146, new ModeratorTopBarAction(v0_innerPadding, v0_innerPadding2, v0_stateA, v0_stateB, v0_stateC, v0_floatingActionButtonPosition, v0_containerColor), $composer), 0.0f, null, null, $composer, 3462, 242);
                }
                return Unit.INSTANCE;
            }
            default: {
                v0.n_2 $composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.C()) {
                    $composer.T();
                } else {
                    // Kind 1 uses a prebuilt shared lambda for the first slot, so nothing from
                    // this instance feeds it.
                    D0.i v0_topBar = GalleryFields.galleryFieldA;
                    M5.a_2 v0_topBar2 = this.onAction;
                    // ComposeSlotLambda receives the fixed value 15 and the action callback.
                    D0.i v0_bottomBar = D0.o_2.d(-1374695342, new ComposeSlotLambda(15, v0_topBar2), $composer);
                    v0.V_2 v0_floatingActionButton = this.title;
                    M131Application v0_floatingActionButtonPosition = this.application;
                    v0.V_2 v0_containerColor = this.stateC;
                    v0.V_2 v0_contentColor = this.stateD;
                    kotlinx.coroutines.CoroutineScope v0_tonalElevation = this.viewModel;
                    v0.V_2 v0_snackbarHost = this.stateA;
                    v0.V_2 v0_content = this.stateB;
                    // Here ModeratorTopBarAction receives title first, then the scope, the
                    // application, stateA, stateB, stateC and stateD. This differs from the kind-0
                    // order, so the two calls cannot be swapped.
                    s0.t_2.b(v0_topBar, null, v0_bottomBar, D0.o_2.d(-252141175, new ModeratorTopBarAction(v0_floatingActionButton, v0_tonalElevation, v0_floatingActionButtonPosition, v0_snackbarHost, v0_content, v0_containerColor, v0_contentColor), $composer), 0.0f, null, null, $composer, 3462, 242);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
