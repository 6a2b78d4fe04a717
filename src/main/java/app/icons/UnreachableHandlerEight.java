/*
 * An ObjectEncoder whose encode never writes to the context and always throws what
 * HashCombiner.error returns for the object. Initializing the class registers a map built from
 * four nested HashCombiner.entry calls joined by chain calls with 2 to 4, every key being
 * Z3.d_2.class.
 */
package app.icons;

import app.util.HashCombiner;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerEight implements ObjectEncoder<Object> {

    public static final UnreachableHandlerEight INSTANCE = new UnreachableHandlerEight();

    @Override
    public void encode(Object p1, ObjectEncoderContext p2) {
        throw HashCombiner.error(p1);
    }

    static {
        // All three locals hold the same Class object; they key the inner levels, t0 innermost
        // around new Z3.a_2(1).
        Class<Z3.d_2> t0 = Z3.d_2.class;
        Class<Z3.d_2> t1 = Z3.d_2.class;
        Class<Z3.d_2> t2 = Z3.d_2.class;
        HashCombiner.register(HashCombiner.entry(
                Z3.d_2.class,
                HashCombiner.chain(
                        HashCombiner.entry(t2, HashCombiner.chain(
                                HashCombiner.entry(t1, HashCombiner.chain(
                                        HashCombiner.entry(t0, new Z3.a_2(1)),
                                        2
                                )),
                                3
                        )),
                        4
                )
        ));
    }

}
