package app.icons;

import G4.d_2;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerTen implements d_2 {

    public static final UnreachableHandlerTen INSTANCE = new UnreachableHandlerTen();

    @Override
    public void a(Object p1, Object p2) {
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
