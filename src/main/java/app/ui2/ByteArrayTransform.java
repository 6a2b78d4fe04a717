/*
 * Wraps a byte array in a coroutine body that passes it to AiSettingsScreens.decodePreviewBitmap
 * and returns whatever that produces. create builds a fresh instance holding the same array for
 * each new continuation, and invoke builds that instance and runs its body at once with the Unit
 * value.
 */
package app.ui2;

public final class ByteArrayTransform extends E5.j_2 implements M5.e {

public final byte[] bytes;

public ByteArrayTransform(byte[] bArr, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.bytes = bArr;
}

@Override
public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new ByteArrayTransform(this.bytes, continuation);
}

@Override
public final Object invoke(Object obj, Object obj2) {
    return ((ByteArrayTransform) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
}

@Override
public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    Y3.C0_2.c(obj);
    byte[] bArr = this.bytes;
    // The stored array reference is handed over directly, so any change made to it before the body
    // runs is what gets decoded.
    return AiSettingsScreens.decodePreviewBitmap(bArr);
}
}
