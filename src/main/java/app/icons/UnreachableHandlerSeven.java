/*
 * An ObjectEncoder whose encode always throws what HashCombiner.error returns for the object and
 * writes nothing to the context. Class initialization builds the deepest map in this group, eleven
 * nested HashCombiner.entry levels all keyed by Z3.d_2.class with chain calls carrying 2 through
 * 11, keeps it in a local and registers it with HashCombiner.register.
 */
package app.icons;

import app.util.HashCombiner;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.util.Collections;
import java.util.HashMap;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerSeven implements ObjectEncoder<Object> {

    /**
     * Constructed before the static block executes, as static initializers run in source order.
     */
    public static final UnreachableHandlerSeven INSTANCE = new UnreachableHandlerSeven();

    @Override
    public void encode(Object p1, ObjectEncoderContext p2) {
        // Every call throws, whatever the object or context passed in.
        throw HashCombiner.error(p1);
    }

    static {
        // Ten locals, all the same Class object, key the inner levels from t0 innermost to t9
        // outermost.
        Class<Z3.d_2> t0 = Z3.d_2.class;
        Class<Z3.d_2> t1 = Z3.d_2.class;
        Class<Z3.d_2> t2 = Z3.d_2.class;
        Class<Z3.d_2> t3 = Z3.d_2.class;
        Class<Z3.d_2> t4 = Z3.d_2.class;
        Class<Z3.d_2> t5 = Z3.d_2.class;
        Class<Z3.d_2> t6 = Z3.d_2.class;
        Class<Z3.d_2> t7 = Z3.d_2.class;
        Class<Z3.d_2> t8 = Z3.d_2.class;
        Class<Z3.d_2> t9 = Z3.d_2.class;
        // Built inside out: entry(t0, new Z3.a_2(1)) is chained with 2, wrapped by entry(t1, ...)
        // and chained with 3, continuing until t9's entry is chained with 11 and placed under the
        // outer Z3.d_2.class key. The HashMap held here is the one passed to
        // HashCombiner.register.
        HashMap map = HashCombiner.entry(
                Z3.d_2.class,
                HashCombiner.chain(
                        HashCombiner.entry(t9, HashCombiner.chain(
                                HashCombiner.entry(t8, HashCombiner.chain(
                                        HashCombiner.entry(t7, HashCombiner.chain(
                                                HashCombiner.entry(t6, HashCombiner.chain(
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
                                                )),
                                                8
                                        )),
                                        9
                                )),
                                10
                        )),
                        11
                )
        );
        Collections.unmodifiableMap(new HashMap<>(map));
        // Registers the nested map built above.
        HashCombiner.register(map);
    }

}
