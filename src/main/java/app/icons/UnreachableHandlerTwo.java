/*
 * An ObjectEncoder whose encode always throws what HashCombiner.error returns for its argument.
 * Class initialization registers a map of three nested entry levels, all keyed by Z3.d_2.class and
 * joined by chain with 2 and 3.
 */
package app.icons;

import app.util.HashCombiner;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerTwo implements ObjectEncoder<Object> {

    /**
     * Created before the static block runs, because static initializers execute in source order.
     */
    public static final UnreachableHandlerTwo INSTANCE = new UnreachableHandlerTwo();

    @Override
    public void encode(Object p1, ObjectEncoderContext p2) {
        throw HashCombiner.error(p1);
    }

    static {
        Class<Z3.d_2> t0 = Z3.d_2.class;
        Class<Z3.d_2> t1 = Z3.d_2.class;
        HashCombiner.register(HashCombiner.entry(
                Z3.d_2.class,
                HashCombiner.chain(
                        HashCombiner.entry(t1, HashCombiner.chain(
                                HashCombiner.entry(t0, new Z3.a_2(1)),
                                2
                        )),
                        3
                )
        ));
    }

}
