/*
 * Provides one shared ObjectEncoder whose encode never returns normally: it throws the result of
 * U.E_2.i(obj) and does not use obj2.
 */
package app.icons;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingHandlerFiveLevel implements ObjectEncoder<Object> {
    public static final ThrowingHandlerFiveLevel INSTANCE = new ThrowingHandlerFiveLevel();

    static {
        // Runs once, after INSTANCE is assigned. Five U.E_2.h calls take 2 through 6 from
        // innermost outward, each wrapping a U.E_2.r on Z3.d_2.
        U.E_2.z(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class,
                U.E_2.h(U.E_2.r(Z3.d_2.class, new Z3.a_2(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, ObjectEncoderContext obj2) {
        throw U.E_2.i(obj);
    }
}
