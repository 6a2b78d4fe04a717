/*
 * Holds the suspended state of PreviewMapper.retry between resumptions: two strings, four v0.V_2
 * values, a long, an object, the latest result and a label.
 */
package app.ui2;

public final class RetryCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedObject;
    public String firstText;
    public String secondText;
    public v0.V_2 firstState;
    public v0.V_2 secondState;
    public v0.V_2 thirdState;
    public v0.V_2 fourthState;
    public long savedNumber;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters retry with this object as the continuation and null or 0 for every other
        // argument.
        return PreviewMapper.retry(null, null, null, 0L, null, null, null, null, this);
    }

    public RetryCoroutine(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
