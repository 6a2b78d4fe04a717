/*
 * A two-argument composable callback that re-invokes a theme composable with its captured content.
 * Variant 0 calls AccentTheme and every other variant calls DarkTheme. In both cases the second
 * argument is only null-checked, and the captured flags are ORed with 1 and passed through
 * v0.b_2.D first.
 */
package app.ui2;

public final class ContentLambda2 implements M5.Function2 {
    public final D0.i content;
    public final int changedFlags;
    public final int variant;

    public ContentLambda2(D0.i content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object unit = y5.Unit.INSTANCE;
        // Only 0 is tested explicitly, so any other value, not just 1, goes to DarkTheme.
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) p1;
                ((Integer) p2).getClass();
                int flags = v0.b_2.D(this.changedFlags | 1);
                BrandingThemeKt.AccentTheme((kotlin.jvm.functions.Function2) this.content, composer, flags);
                break;
            default:
                v0.n_2 defaultComposer = (v0.n_2) p1;
                ((Integer) p2).getClass();
                int defaultFlags = v0.b_2.D(this.changedFlags | 1);
                BrandingThemeKt.DarkTheme((kotlin.jvm.functions.Function2) this.content, defaultComposer, defaultFlags);
                break;
        }
        return unit;
    }
}
