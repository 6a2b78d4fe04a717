/*
 * Continuation passed to RideNoticeRefreshKt.refreshRideNotices. Its public fields hold an
 * application, three states, a list with an iterator, three maps, a timestamp, a selected id, the
 * last result and a resume label, and invokeSuspend re-enters that function with this object as
 * its last argument.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import cz.valrator.kontrola.M131Application;
import v0.MutableState;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AppLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public M131Application application;
    public MutableState stateOne;
    public MutableState stateTwo;
    public MutableState stateThree;
    public List items;
    public Iterator iterator;
    public Map cache;
    public Map filters;
    public Map lookup;
    public Long timestamp;
    public String selectedId;
    public Object result;
    public int resumeLabel;

    public AppLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    // Stores the result, flags the resume and re-enters the suspending function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of resumeLabel keep
        // their value.
        this.resumeLabel |= Integer.MIN_VALUE;
        return RideNoticeRefreshKt.refreshRideNotices(null, null, null, null, null, this);
    }
}
