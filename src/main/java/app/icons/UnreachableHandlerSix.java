package app.icons;

import app.functional.StudioLambda;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerSix implements StudioLambda {

    public static final UnreachableHandlerSix INSTANCE = new UnreachableHandlerSix();

    @Override
    public void accept(Object p1, Object p2) {
        // Always throws; p2 is ignored and only p1 reaches HashCombiner.error.
        throw HashCombiner.error(p1);
    }

    static {
        Class<FieldTag> t0 = FieldTag.class;
        Class<FieldTag> t1 = FieldTag.class;
        Class<FieldTag> t2 = FieldTag.class;
        Class<FieldTag> t3 = FieldTag.class;
        Class<FieldTag> t4 = FieldTag.class;
        Class<FieldTag> t5 = FieldTag.class;
        // Six nested levels keyed t5 down to t0, all the same Class object: TagValue 1 innermost,
        // then chain arguments 2 through 7 outward.
        HashCombiner.register(HashCombiner.entry(
                FieldTag.class,
                HashCombiner.chain(
                        HashCombiner.entry(t5, HashCombiner.chain(
                                HashCombiner.entry(t4, HashCombiner.chain(
                                        HashCombiner.entry(t3, HashCombiner.chain(
                                                HashCombiner.entry(t2, HashCombiner.chain(
                                                        HashCombiner.entry(t1, HashCombiner.chain(
                                                                HashCombiner.entry(t0, new TagValue(1)),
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
