/*
 * Provides one shared ObjectEncoder whose encode never returns normally, throwing the result of
 * U.E_2.i(obj) and ignoring obj2. The static block runs once, after INSTANCE exists.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingHandlerBase implements ObjectEncoder<Object> {
    public static final ThrowingHandlerBase INSTANCE = new ThrowingHandlerBase();

    static {
        U.E_2.z(U.E_2.r(Z3.d_2.class, new Z3.a_2(1)));
    }

    @Override
    public final void encode(Object obj, ObjectEncoderContext obj2) {
        throw U.E_2.i(obj);
    }
}
