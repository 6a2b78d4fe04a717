package app.icons;

import app.functional.StudioLambda;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerEight implements StudioLambda {

    public static final UnreachableHandlerEight INSTANCE = new UnreachableHandlerEight();

    @Override
    public void accept(Object p1, Object p2) {
        // Always throws; p2 is ignored and only p1 reaches HashCombiner.error.
        throw HashCombiner.error(p1);
    }

    static {
        Class<FieldTag> t0 = FieldTag.class;
        Class<FieldTag> t1 = FieldTag.class;
        Class<FieldTag> t2 = FieldTag.class;
        // Three nested levels: TagValue 1 innermost, then chain arguments 2, 3 and 4 outward. t0,
        // t1 and t2 are all the same Class object.
        HashCombiner.register(HashCombiner.entry(
                FieldTag.class,
                HashCombiner.chain(
                        HashCombiner.entry(t2, HashCombiner.chain(
                                HashCombiner.entry(t1, HashCombiner.chain(
                                        HashCombiner.entry(t0, new TagValue(1)),
                                        2
                                )),
                                3
                        )),
                        4
                )
        ));
    }

}
