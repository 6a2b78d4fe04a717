/*
 * Supplies parts of a top app bar that share one coroutine scope, one application, one action
 * callback and ten MutableState holders. Variant 1 lays out the bar. Its first slot comes from
 * ScreenContent3, its third slot is a new variant-0 SettingsSectionContent carrying the same
 * captures, and its fourth slot comes from ScreenLayoutContent. Variant 0 draws an icon button.
 * Its click handler is a remembered FleetEditorActions, and the button is enabled only while
 * ConversationUi.isChecked(f$12) is false.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import cz.valrator.kontrola.M131Application;
import app.ui.ComposableLambdas;
import material.ActionButton;
import material.AppBars;
import runtime.Composer;
import runtime.MutableState;

public final class SettingsSectionContent implements functions.CoroutineFunction2 {
    public final int $r8$classId;
    public final CoroutineScope f$0;
    public final M131Application f$1;
    public final MutableState f$2;
    public final MutableState f$3;
    public final functions.ActionCallback f$4;
    public final MutableState f$5;
    public final MutableState f$6;
    public final MutableState f$7;
    public final MutableState f$8;
    public final MutableState f$9;
    public final MutableState f$10;
    public final MutableState f$11;
    public final MutableState f$12;

    /**
     * Variant 0 constructor. It is told apart from the variant 1 constructor only by argument
     * order: here the callback, scope and application come before the first two states.
     */
    public SettingsSectionContent(functions.ActionCallback actionCallback, CoroutineScope coroutineScope, M131Application m131Application, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.$r8$classId = 0;
        this.f$4 = actionCallback;
        this.f$0 = coroutineScope;
        this.f$1 = m131Application;
        this.f$2 = mutableState;
        this.f$3 = mutableState2;
        this.f$5 = mutableState3;
        this.f$6 = mutableState4;
        this.f$7 = mutableState5;
        this.f$8 = mutableState6;
        this.f$9 = mutableState7;
        this.f$10 = mutableState8;
        this.f$11 = mutableState9;
        this.f$12 = mutableState10;
    }

    /**
     * Variant 1 constructor. It takes f$2 and f$3 first and fills every field under the same name
     * as variant 0, so invoke in variant 1 can pass its own fields straight into the variant-0
     * constructor.
     */
    public SettingsSectionContent(MutableState mutableState, MutableState mutableState2, functions.ActionCallback actionCallback, CoroutineScope coroutineScope, M131Application m131Application, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.$r8$classId = 1;
        this.f$2 = mutableState;
        this.f$3 = mutableState2;
        this.f$4 = actionCallback;
        this.f$0 = coroutineScope;
        this.f$1 = m131Application;
        this.f$5 = mutableState3;
        this.f$6 = mutableState4;
        this.f$7 = mutableState5;
        this.f$8 = mutableState6;
        this.f$9 = mutableState7;
        this.f$10 = mutableState8;
        this.f$11 = mutableState9;
        this.f$12 = mutableState10;
    }

    @Override // functions.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1224400529);
                    // The handler is rebuilt when the callback is no longer equal, or when the
                    // scope or application is a different instance. The ten state holders are not
                    // keys, so if other holder objects are passed later, the remembered handler
                    // keeps the ones it was built with.
                    boolean zH = composer.changed(this.f$4) | composer.changedInstance(this.f$0);
                    M131Application m131Application = this.f$1;
                    boolean zJ = zH | composer.changedInstance(m131Application);
                    Object objN = composer.rememberedValue();
                    // The Empty sentinel means nothing has been remembered at this slot yet, as on
                    // the first composition, so a handler is always created then.
                    if (zJ || objN == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objN = new FleetEditorActions(this.f$4, this.f$2, this.f$3, this.f$5, this.f$6, this.f$0, this.f$7, this.f$8, m131Application, this.f$9, this.f$10, this.f$11);
                        composer.updateRememberedValue(objN);
                    }
                    Object actionDelegate = objN;
                    // This endGroup pairs with startReplaceGroup above. It runs whether or not the
                    // handler was rebuilt, so the group stays balanced.
                    composer.endGroup(false);
                    // The enabled argument is the negation of isChecked(f$12): if the check is
                    // true the button is disabled, and if it is false the button is enabled.
                    ActionButton.iconButton(actionDelegate, null, !ConversationUi.isChecked(this.f$12), null, SecondComposableLambdas.cachedLambda17, composer, 196608, 26);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MutableState mutableState = this.f$2;
                    MutableState mutableState2 = this.f$3;
                    // Each slot lambda is remembered under its own key. The third slot recreates
                    // this class as variant 0 with identical captures, so the button is drawn
                    // inside the bar, while variant 0 itself never builds a bar.
                    AppBars.topAppBar(ComposableLambdas.rememberComposableLambda(2000171791, new ScreenContent3(mutableState, mutableState2, 12), composer2), null, ComposableLambdas.rememberComposableLambda(1992172817, new SettingsSectionContent(this.f$4, this.f$0, this.f$1, mutableState, mutableState2, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12), composer2), ComposableLambdas.rememberComposableLambda(1777844666, new ScreenLayoutContent(this.f$0, this.f$1, mutableState, this.f$7, this.f$5, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, 0), composer2), 0.0f, null, null, composer2, 3462, 242);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
