package app.ui2;

/**
 * Decodes preview bytes in a coroutine so the decoding stays off the caller.
 */
public final class ByteArrayTransform extends E5.j_2 implements M5.e {

public final byte[] bytes;

public ByteArrayTransform(byte[] bArr, C5.d_2 continuation) {
    super(2, continuation);
    this.bytes = bArr;
}

@Override
public final C5.d_2 create(Object obj, C5.d_2 continuation) {
    return new ByteArrayTransform(this.bytes, continuation);
}

@Override
public final Object invoke(Object obj, Object obj2) {
    return ((ByteArrayTransform) create((W5.v_2) obj, (C5.d_2) obj2)).invokeSuspend(y5.p_2.a);
}

@Override
public final Object invokeSuspend(Object obj) {
    D5.a_2 suspended = D5.a_2.COROUTINE_SUSPENDED;
    Y3.C0_2.c(obj);
    byte[] bArr = this.bytes;
    return AiSettingsScreens.decodePreviewBitmap(bArr);
}
}
