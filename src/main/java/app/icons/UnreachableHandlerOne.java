package app.icons;

import G4.d_2;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerOne implements d_2 {

    public static final UnreachableHandlerOne INSTANCE = new UnreachableHandlerOne();

    @Override
    public void a(Object p1, Object p2) {
        // Never completes normally: the value HashCombiner.error builds from p1 is thrown, and p2
        // is not read.
        throw HashCombiner.error(p1);
    }

    static {
        // Runs once at class initialization, after INSTANCE above, registering one level:
        // FieldTag.class mapped to TagValue 1.
        HashCombiner.register(HashCombiner.entry(
                Z3.d_2.class,
                new Z3.a_2(1)
        ));
    }

}
