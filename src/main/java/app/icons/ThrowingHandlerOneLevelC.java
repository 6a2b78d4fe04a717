/*
 * Provides one shared ObjectEncoder whose encode never returns normally, throwing the result of
 * U.E_2.i(obj). Its static block runs once after INSTANCE is assigned and wraps one U.E_2.h call
 * taking 2.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingHandlerOneLevelC implements ObjectEncoder<Object> {
    public static final ThrowingHandlerOneLevelC INSTANCE = new ThrowingHandlerOneLevelC();

    static {
        U.E_2.z(U.E_2.r(Z3.d_2.class, U.E_2.h(U.E_2.r(Z3.d_2.class, new Z3.a_2(1)), 2)));
    }

    @Override
    public final void encode(Object obj, ObjectEncoderContext obj2) {
        throw U.E_2.i(obj);
    }
}
