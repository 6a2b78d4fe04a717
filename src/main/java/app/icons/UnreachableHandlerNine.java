package app.icons;

import app.functional.StudioLambda;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerNine implements StudioLambda {

    /**
     * Created before the static block below runs, since static initializers execute in textual
     * order.
     */
    public static final UnreachableHandlerNine INSTANCE = new UnreachableHandlerNine();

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
        Class<FieldTag> t6 = FieldTag.class;
        Class<FieldTag> t7 = FieldTag.class;
        // Eight nested levels keyed t7 down to t0, all the same Class object as FieldTag.class:
        // TagValue 1 innermost, then chain arguments 2 through 9 outward.
        HashCombiner.register(HashCombiner.entry(
                FieldTag.class,
                HashCombiner.chain(
                        HashCombiner.entry(t7, HashCombiner.chain(
                                HashCombiner.entry(t6, HashCombiner.chain(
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
                                )),
                                8
                        )),
                        9
                )
        ));
    }

}
