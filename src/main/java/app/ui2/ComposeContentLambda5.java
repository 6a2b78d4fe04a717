/*
 * Forwards a stored set of arguments back into a composable call. invoke takes a Composer and a
 * changed-flags number, ignores the number's value, and calls
 * AiSettingsScreens.CompositionFindings in modes 0, 1 and 2, which run identical code, or
 * ConditionsHtml.render in any other mode. The first constructor takes its mode from the caller
 * and stores a form state, text and callback; the second fixes mode 3 and stores two strings and a
 * modifier. Because first and second are typed Object and cast in invoke, the mode must match the
 * constructor used, or the cast throws ClassCastException.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda5 implements Function2 {
    /**
     * Holds a CreationEventFormState or a String, depending on the constructor used; invoke casts
     * it back.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed on with its lowest bit set, so 4 becomes 5 and 5 stays 5, and the result goes through
     * v0.b_2.D.
     */
    public final int count;
    /**
     * Passed on unchanged as the last argument of either callee.
     */
    public final int extra;
    public final String text;
    public final int mode;

    // Constructor 1: (CreationEventFormState, String, Function1, int, int, int)
    public ComposeContentLambda5(CreationEventFormState creationEventFormState, String str, Function1 function1, int i, int i2, int i3) {
        this.mode = i3;
        this.first = creationEventFormState;
        this.text = str;
        this.second = function1;
        this.count = i;
        this.extra = i2;
    }

    // Constructor 2: (String, String, modifier, int, int)
    public ComposeContentLambda5(String str, String str2, androidx.compose.ui.Modifier modifier, int i, int i2) {
        // Fixed at 3, so invoke takes the default branch. str goes to text and str2 to first, and
        // invoke passes them back as text then first, so the callee sees them in constructor
        // order.
        this.mode = 3;
        this.text = str;
        this.first = str2;
        this.second = modifier;
        this.count = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AiSettingsScreens.CompositionFindings(
                        (CreationEventFormState) this.first,
                        this.text,
                        (Function1) this.second,
                        composer,
                        v0.b_2.D(this.count | 1),
                        this.extra
                );
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AiSettingsScreens.CompositionFindings(
                        (CreationEventFormState) this.first,
                        this.text,
                        (Function1) this.second,
                        composer,
                        v0.b_2.D(this.count | 1),
                        this.extra
                );
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AiSettingsScreens.CompositionFindings(
                        (CreationEventFormState) this.first,
                        this.text,
                        (Function1) this.second,
                        composer,
                        v0.b_2.D(this.count | 1),
                        this.extra
                );
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ConditionsHtml.render(
                        this.text,
                        (String) this.first,
                        (androidx.compose.ui.Modifier) this.second,
                        composer,
                        v0.b_2.D(this.count | 1),
                        this.extra
                );
                return Unit.INSTANCE;
            }
        }
    }
}
