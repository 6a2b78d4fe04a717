/*
 * Continuation for AppReleaseChecker.checkAppRelease: when resumed, it stores the result, sets the
 * sign bit of label, and re-enters checkAppRelease with itself so that call can carry on from the
 * state it saved here.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation2 extends ContinuationImpl {
    public final AppReleaseChecker owner;
    public int label;
    public Object result;

    public OwnerContinuation2(AppReleaseChecker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAppRelease(this);
    }
}
