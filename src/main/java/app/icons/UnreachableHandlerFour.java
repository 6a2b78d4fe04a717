/*
 * An ObjectEncoder whose encode never touches the context and always throws what
 * HashCombiner.error returns for the object. Class initialization registers one map built from
 * seven nested HashCombiner.entry calls, all keyed by Z3.d_2.class, with chain calls carrying 2 up
 * to 7 from the inside out.
 */
package app.icons;

import app.util.HashCombiner;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerFour implements ObjectEncoder<Object> {

    /**
     * Built before the static block, because static initializers run in source order, so it exists
     * by the time the map is registered.
     */
    public static final UnreachableHandlerFour INSTANCE = new UnreachableHandlerFour();

    @Override
    public void encode(Object p1, ObjectEncoderContext p2) {
        // Whatever the input, this throws; nothing is encoded.
        throw HashCombiner.error(p1);
    }

    static {
        // The six locals hold one and the same Class object; t0 keys the innermost entry around
        // new Z3.a_2(1), t5 the outermost inner level.
        Class<Z3.d_2> t0 = Z3.d_2.class;
        Class<Z3.d_2> t1 = Z3.d_2.class;
        Class<Z3.d_2> t2 = Z3.d_2.class;
        Class<Z3.d_2> t3 = Z3.d_2.class;
        Class<Z3.d_2> t4 = Z3.d_2.class;
        Class<Z3.d_2> t5 = Z3.d_2.class;
        HashCombiner.register(HashCombiner.entry(
                Z3.d_2.class,
                HashCombiner.chain(
                        HashCombiner.entry(t5, HashCombiner.chain(
                                HashCombiner.entry(t4, HashCombiner.chain(
                                        HashCombiner.entry(t3, HashCombiner.chain(
                                                HashCombiner.entry(t2, HashCombiner.chain(
                                                        HashCombiner.entry(t1, HashCombiner.chain(
                                                                HashCombiner.entry(t0, new Z3.a_2(1)),
                                                                2
                                                        )),
                                                        3
                                                )),
                                                4
                                        )),
                                        5
                                )),
                                6
                        )),
                        7
                )
        ));
    }

}
