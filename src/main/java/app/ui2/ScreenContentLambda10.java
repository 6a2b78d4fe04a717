/*
 * Builds one of two screen layouts as a composable body. invoke skips when the composer allows it.
 * Otherwise it builds, through D0.o_2.d, one value around a PriceEditorLambda (mode 14 or 17) over
 * the content callback and v0.V_2.of(state), and another around a TopBarActions (mode 0 or 1). It
 * passes a static D0.i, these two values and fixed integers to s0.t_2.b. Mode 0 uses
 * AppRoutes.posterFieldDescriptors1 as the first argument and any other mode uses
 * TextStyleKeys.paddingKey. The two branches also hand state and stateB to TopBarActions in
 * swapped positions.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda10 implements Function2 {
    public final Function0 content;
    public final MutableState state;
    public final String title;
    public final CoroutineScope scope;
    public final M131Application application;
    public final MutableState stateB;
    public final MutableState stateC;
    public final int mode;

    public ScreenContentLambda10(Function0 function0, MutableState mutableState, CoroutineScope coroutineScope, M131Application m131Application, String str, MutableState mutableState2, MutableState mutableState3, int mode) {
        this.mode = mode;
        this.content = function0;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.application = m131Application;
        this.title = str;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();

        switch (this.mode) {
            case 0:
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // is skipping, skipToGroupEnd is called and nothing below runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                final D0.i appBarTitle = AppRoutes.posterFieldDescriptors1;
                final Function0 content = this.content;
                final MutableState state = this.state;

                D0.i bodyContent = D0.o_2.d(
                        180738389,
                        new PriceEditorLambda((M5.a_2) content::invoke, v0.V_2.of(state), 14),
                        composer
                );

                final CoroutineScope scope = this.scope;
                final M131Application application = this.application;

                D0.i topBar = D0.o_2.d(
                        1060222526,
                        new TopBarActions(0, scope, application, this.title, state, this.stateB, this.stateC),
                        composer
                );

                s0.t_2.b(appBarTitle, null, bodyContent, topBar, 0.0f, null, null, composer, 3462, 242);
                return Unit.INSTANCE;

            default:
                if ((intValue & 3) == 2) {
                    Composer composer2 = composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                final D0.i appBarTitle2 = TextStyleKeys.paddingKey;
                final Function0 content2 = this.content;
                final MutableState state2 = this.state;

                D0.i bodyContent2 = D0.o_2.d(
                        559413615,
                        new PriceEditorLambda((M5.a_2) content2::invoke, v0.V_2.of(state2), 17),
                        composer
                );

                final CoroutineScope scope2 = this.scope;

                D0.i topBar2 = D0.o_2.d(
                        -714111130,
                        new TopBarActions(1, scope2, this.application, this.title, this.stateB, state2, this.stateC),
                        composer
                );

                s0.t_2.b(appBarTitle2, null, bodyContent2, topBar2, 0.0f, null, null, composer, 3462, 242);
                return Unit.INSTANCE;
        }
    }
}
