/*
 * Holds the arguments of one text-button call and, when invoked with a composer and an Integer,
 * passes them to one of three functions chosen by variant. Variant 0 goes to
 * AdPreviewKt.ActionButton, 1 goes to PreviewMapper.showTextButton, and any other value goes to
 * VolunteerScreensKt.showLabeledButton. All three receive the same argument order, so only the
 * variant decides the target.
 */
package app.ui2;

import app.moderation.internal.VolunteerScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
    public final int variant;
    public final String text;
    public final Function1 onClick;
    public final String secondaryText;
    public final int number;
    public final int changed;
    public final int defaults;

    public ActionLambda2(String str, String str2, int i, Function1 function1, int i2, int i3, int i4) {
        this.variant = i4;
        this.text = str;
        this.secondaryText = str2;
        this.number = i;
        this.onClick = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Fixes variant at 2, so every instance from this constructor takes the default branch. Its
     * parameters come in a different order (text, onClick, secondaryText, number, changed,
     * defaults) from the seven-argument constructor, which takes the variant last.
     */
    public ActionLambda2(String str, Function1 function1, String str2, int i, int i2, int i3) {
        this.variant = 2;
        this.text = str;
        this.onClick = function1;
        this.secondaryText = str2;
        this.number = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                // The Integer second argument is only cast and its value is never used. OR with 1
                // sets the lowest bit of changed before v0.b_2.D sees it: 6 becomes 7, while 7
                // stays 7.
                int iUpdateChangedFlags = v0.b_2.D(this.changed | 1);
                String title = this.text;
                Function1 onAction = this.onClick;
                int i = this.defaults;
                String subtitle = this.secondaryText;
                AdPreviewKt.ActionButton(this.number, iUpdateChangedFlags, i, onAction, title, subtitle, composer);
                return Unit.INSTANCE;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = v0.b_2.D(this.changed | 1);
                String title2 = this.text;
                Function1 onAction2 = this.onClick;
                int i2 = this.defaults;
                String subtitle2 = this.secondaryText;
                PreviewMapper.showTextButton(this.number, iUpdateChangedFlags2, i2, onAction2, title2, subtitle2, composer2);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = v0.b_2.D(this.changed | 1);
                String label = this.secondaryText;
                int i3 = this.number;
                int i4 = this.defaults;
                Function1 onClick = this.onClick;
                String value = this.text;
                VolunteerScreensKt.showLabeledButton(i3, iUpdateChangedFlags3, i4, onClick, value, label, composer3);
                return Unit.INSTANCE;
        }
    }
}
