package app.icons;

import app.functional.StudioLambda;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerFive implements StudioLambda {

    public static final UnreachableHandlerFive INSTANCE = new UnreachableHandlerFive();

    @Override
    public void accept(Object p1, Object p2) {
        // Always throws; p2 is ignored and only p1 reaches HashCombiner.error.
        throw HashCombiner.error(p1);
    }

    static {
        Class<FieldTag> t0 = FieldTag.class;
        Class<FieldTag> t1 = FieldTag.class;
        // Two nested levels: TagValue 1 innermost, then chain arguments 2 and 3 outward. t0 and t1
        // are the same Class object.
        HashCombiner.register(HashCombiner.entry(
                FieldTag.class,
                HashCombiner.chain(
                        HashCombiner.entry(t1, HashCombiner.chain(
                                HashCombiner.entry(t0, new TagValue(1)),
                                2
                        )),
                        3
                )
        ));
    }

}
