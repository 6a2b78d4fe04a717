package app.icons;

import G4.d_2;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerFive implements d_2 {

    public static final UnreachableHandlerFive INSTANCE = new UnreachableHandlerFive();

    @Override
    public void a(Object p1, Object p2) {
        // Always throws; p2 is ignored and only p1 reaches HashCombiner.error.
        throw HashCombiner.error(p1);
    }

    static {
        Class<Z3.d_2> t0 = Z3.d_2.class;
        Class<Z3.d_2> t1 = Z3.d_2.class;
        // Two nested levels: TagValue 1 innermost, then chain arguments 2 and 3 outward. t0 and t1
        // are the same Class object.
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
