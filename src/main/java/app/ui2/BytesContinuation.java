package app.ui2;

/**
 * Coroutine body that decodes the captured bytes into a preview bitmap; the arity of 2 passed to
 * the superclass matches invoke taking a scope and a continuation.
 */
public final class BytesContinuation extends E5.j_2 implements M5.e {
    public final byte[] $bytes;

    public BytesContinuation(byte[] bArr, C5.d_2 resultConsumer) {
        super(2, resultConsumer);
        this.$bytes = bArr;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 completion) {
        // A fresh instance per start keeps each run bound to its own completion while sharing the
        // same byte array.
        return new BytesContinuation(this.$bytes, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BytesContinuation) create((W5.v_2) coroutineScope, (C5.d_2) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D5.a_2 suspended = D5.a_2.COROUTINE_SUSPENDED;
        // The incoming result is checked before any work, so a failure delivered on resumption is
        // rethrown here instead of decoding.
        Y3.C0_2.c(obj);
        return AiSettingsScreens.decodePreviewBitmap(this.$bytes);
    }
}
