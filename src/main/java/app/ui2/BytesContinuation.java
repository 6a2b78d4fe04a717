/*
 * Coroutine body that turns a byte array into a preview bitmap by calling
 * AiSettingsScreens.decodePreviewBitmap. invoke builds a fresh instance through create and runs
 * invokeSuspend on it with Unit, which returns the decoded result in one step with no suspension
 * point.
 */
package app.ui2;

public final class BytesContinuation extends E5.j_2 implements M5.e {
    public final byte[] $bytes;

    public BytesContinuation(byte[] bArr, kotlin.coroutines.Continuation resultConsumer) {
        super(2, resultConsumer);
        this.$bytes = bArr;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each start gets its own instance, holding the same array and bound to the new
        // completion.
        return new BytesContinuation(this.$bytes, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BytesContinuation) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        return AiSettingsScreens.decodePreviewBitmap(this.$bytes);
    }
}
