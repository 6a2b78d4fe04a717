/*
 * Turns a two-argument invoke into a single call of OplAdminUiKt.showListOptions. It forwards the
 * list DTO, the enabled flag, four text values, their four change callbacks, and the confirm,
 * select, refresh and back callbacks, all in field order.
 */
package app.ui2;

import cz.valrator.kontrola.data.OplAdminListDto;

public final class OplAdminListContentLambda implements M5.e {
    public final OplAdminListDto list;
    public final boolean enabled;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final M5.c_2 onFirstChange;
    public final M5.c_2 onSecondChange;
    public final M5.c_2 onThirdChange;
    public final M5.c_2 onFourthChange;
    public final M5.a_2 onConfirm;
    public final M5.c_2 onSelect;
    public final M5.a_2 onRefresh;
    public final M5.a_2 onBack;

    public OplAdminListContentLambda(OplAdminListDto list, boolean enabled, String firstText, String secondText, String thirdText, String fourthText, M5.c_2 onFirstChange, M5.c_2 onSecondChange, M5.c_2 onThirdChange, M5.c_2 onFourthChange, M5.a_2 onConfirm, M5.c_2 onSelect, M5.a_2 onRefresh, M5.a_2 onBack, int changedFlags) {
        this.list = list;
        this.enabled = enabled;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onFourthChange = onFourthChange;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // The fixed constant is passed through v0.b_2.D and the result is handed on as the changed
        // argument, so it does not depend on obj2.
        int changed = v0.b_2.D(920125441);
        // The casts throw ClassCastException if a stored callback does not implement the target
        // interface. M5.c_2 fields go to Function1 slots and M5.a_2 fields go to Function0 slots.
        // The trailing 0 is passed unchanged.
        OplAdminUiKt.showListOptions(this.list, this.enabled, this.firstText, this.secondText, this.thirdText, this.fourthText, (kotlin.jvm.functions.Function1) this.onFirstChange, (kotlin.jvm.functions.Function1) this.onSecondChange, (kotlin.jvm.functions.Function1) this.onThirdChange, (kotlin.jvm.functions.Function1) this.onFourthChange, (kotlin.jvm.functions.Function0) this.onConfirm, (kotlin.jvm.functions.Function1) this.onSelect, (kotlin.jvm.functions.Function0) this.onRefresh, (kotlin.jvm.functions.Function0) this.onBack, composer, changed, 0);
        return y5.p_2.a;
    }
}
