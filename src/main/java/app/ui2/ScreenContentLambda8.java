/*
 * Defers a call to one of two AiSettingsScreens functions as a two-argument function over a
 * composer. Kinds 0 and 1 come from the first constructor and call S_creation_issuance with a
 * String payload and an M5.a_2 extra. Kind 2 comes from the second constructor and calls
 * ShowPresetEntry with a Function2 payload and a Modifier extra. The constructors give firstFlag
 * and flags different roles, so invoke reads the changed bits from flags for kinds 0 and 1 and
 * from firstFlag otherwise.
 */
package app.ui2;

import M5.Function2;
import cz.valrator.kontrola.M131Application;
import kotlin.Unit;

public final class ScreenContentLambda8 implements Function2 {
    public final int kind;
    public final M131Application application;
    public final String title;
    public final String subtitle;
    public final Object payload;
    public final Object extra;
    public final int firstFlag;
    public final int flags;

    /**
     * Kind must be 0 or 1. Any other value sends the payload and extra to casts to Function2 and
     * Modifier, which throw ClassCastException when those values are non-null.
     */
    public ScreenContentLambda8(M131Application app, String title, String subtitle, String accessToken, int errorActionResId, M5.a_2 onRetry, int changed, int kind) {
        this.kind = kind;
        this.application = app;
        this.title = title;
        this.subtitle = subtitle;
        this.payload = accessToken;
        this.firstFlag = errorActionResId;
        this.extra = onRetry;
        this.flags = changed;
    }

    /**
     * Always sets kind 2. Here firstFlag holds the changed bits and flags holds the defaults, the
     * reverse of the first constructor, where flags holds the changed bits.
     */
    public ScreenContentLambda8(M131Application app, String title, String subtitle, Function2 content, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.kind = 2;
        this.application = app;
        this.title = title;
        this.subtitle = subtitle;
        this.payload = content;
        this.extra = modifier;
        this.firstFlag = changed;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        v0.n_2 composer = (v0.n_2) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    num.intValue();
                    // Example: flags = 6 gives 6 | 1 = 7 before v0.b_2.D. firstFlag carries
                    // errorActionResId through unchanged.
                    int changedFlags = v0.b_2.D(this.flags | 1);
                    AiSettingsScreens.S_creation_issuance(this.application, this.title, this.subtitle, (String) this.payload, this.firstFlag, (M5.a_2) this.extra, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    num.intValue();
                    int changedFlags = v0.b_2.D(this.flags | 1);
                    AiSettingsScreens.S_creation_issuance(this.application, this.title, this.subtitle, (String) this.payload, this.firstFlag, (M5.a_2) this.extra, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Like intValue in the other branches, this only throws NullPointerException
                    // on a null second argument; the number itself is unused.
                    num.getClass();
                    int changedFlags = v0.b_2.D(this.firstFlag | 1);
                    AiSettingsScreens.ShowPresetEntry(this.application, this.title, this.subtitle, (Function2) this.payload, (androidx.compose.ui.Modifier) this.extra, composer, changedFlags, this.flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
