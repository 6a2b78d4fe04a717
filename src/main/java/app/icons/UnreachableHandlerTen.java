package app.icons;

import app.util.HashCombiner;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerTen implements ObjectEncoder<Object> {

    public static final UnreachableHandlerTen INSTANCE = new UnreachableHandlerTen();

    @Override
    public void encode(Object p1, ObjectEncoderContext p2) {
        // Always throws; p2 is ignored and only p1 reaches HashCombiner.error.
        throw HashCombiner.error(p1);
    }

    static {
        Class<Z3.d_2> t0 = Z3.d_2.class;
        // One nested level: t0, the same Class object, holds TagValue 1, wrapped by chain with 2.
        HashCombiner.register(HashCombiner.entry(
                Z3.d_2.class,
                HashCombiner.chain(
                        HashCombiner.entry(t0, new Z3.a_2(1)),
                        2
                )
        ));
    }

}
