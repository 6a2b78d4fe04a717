/*
 * Provides one shared ObjectEncoder whose encode never returns normally: it throws the result of
 * U.E_2.i(obj) and does not use obj2.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingHandlerFourLevel implements ObjectEncoder<Object> {
    public static final ThrowingHandlerFourLevel INSTANCE = new ThrowingHandlerFourLevel();

    static {
        // Runs once, after INSTANCE is assigned. Four U.E_2.h calls take 2 through 5 from
        // innermost outward.
        U.E_2.z(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class, new Z3.a_2(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, ObjectEncoderContext obj2) {
        throw U.E_2.i(obj);
    }
}
