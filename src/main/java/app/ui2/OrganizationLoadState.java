/*
 * Holds resume data for SiteEditorActionsKt.saveSite: invokeSuspend records the value it is
 * resumed with, marks label, and calls saveSite again with this object as the only argument
 * carrying state.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

/** Continuation state of {@code AdPreviewKt.saveSite}. */
public final class OrganizationLoadState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public M5.c_2 callback;
    public M131Application application;
    public v0.a0_2 state8;
    public v0.V_2 state7;
    public v0.V_2 state10;
    public v0.V_2 state1;
    public int count;
    public v0.V_2 state5;
    public int index;
    public v0.a0_2 state4;
    public v0.V_2 state6;
    public v0.V_2 state11;
    public int label;
    public v0.V_2 state9;
    public OrganizationEntity organization;
    public v0.V_2 state3;
    public v0.V_2 state2;
    public v0.V_2 state12;
    public Object result;
    public boolean flag;

    public OrganizationLoadState(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // OR with Integer.MIN_VALUE sets the top bit and leaves the rest, so label 2 becomes
        // 0x80000002, and a second OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        return SiteEditorActionsKt.saveSite(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false, this);
    }
}
