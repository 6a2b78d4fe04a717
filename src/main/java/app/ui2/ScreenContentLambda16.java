/*
 * Captures every argument of AiSettingsScreens.AuthScreen and replays the call when invoked as a
 * Kotlin Function2, taking the composer from the first argument. The fields are passed in the same
 * order the constructor received them.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda16 implements Function2 {
    public final M131Application application;
    public final M5.a_2 leftAction;
    public final M5.a_2 rightAction;
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final String description;
    public final String label;
    public final M5.a_2 trailingContent;
    public final int flags;

    public ScreenContentLambda16(M131Application m131Application, M5.a_2 actionCallback, M5.a_2 actionCallback2, String str, boolean z, String str2, String str3, String str4, M5.a_2 actionCallback3, int i) {
        this.application = m131Application;
        this.leftAction = actionCallback;
        this.rightAction = actionCallback2;
        this.title = str;
        this.enabled = z;
        this.subtitle = str2;
        this.description = str3;
        this.label = str4;
        this.trailingContent = actionCallback3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer as a type check and its value is ignored.
        // flags is ORed with 1 before v0.b_2.D, so flags 6 passes 7 and flags 7 also passes 7.
        int D = v0.b_2.D(this.flags | 1);
        AiSettingsScreens.AuthScreen(this.application, this.leftAction, this.rightAction, this.title, this.enabled, this.subtitle, this.description, this.label, this.trailingContent, (v0.n_2) obj, D);
        return Unit.INSTANCE;
    }
}
