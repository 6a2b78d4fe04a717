package app.icons;

import app.functional.StudioLambda;
import app.util.HashCombiner;

import java.util.Collections;
import java.util.HashMap;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerSeven implements StudioLambda {

    /**
     * Created before the static block below runs, since static initializers execute in textual
     * order. The class holds no instance state.
     */
    public static final UnreachableHandlerSeven INSTANCE = new UnreachableHandlerSeven();

    @Override
    public void accept(Object p1, Object p2) {
        // Always throws; p2 is ignored and only p1 reaches HashCombiner.error.
        throw HashCombiner.error(p1);
    }

    static {
        // t0 through t9 all refer to the same FieldTag Class object, so every nesting level uses
        // an identical key.
        Class<FieldTag> t0 = FieldTag.class;
        Class<FieldTag> t1 = FieldTag.class;
        Class<FieldTag> t2 = FieldTag.class;
        Class<FieldTag> t3 = FieldTag.class;
        Class<FieldTag> t4 = FieldTag.class;
        Class<FieldTag> t5 = FieldTag.class;
        Class<FieldTag> t6 = FieldTag.class;
        Class<FieldTag> t7 = FieldTag.class;
        Class<FieldTag> t8 = FieldTag.class;
        Class<FieldTag> t9 = FieldTag.class;
        // Ten nested levels: TagValue 1 innermost, then chain arguments 2 through 11 outward.
        // entry returns a HashMap here.
        HashMap map = HashCombiner.entry(
                FieldTag.class,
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
                                )),
                                10
                        )),
                        11
                )
        );
        Collections.unmodifiableMap(new HashMap<>(map));
        // Registers a single level holding TagValue 12, not the nested map built above.
        HashCombiner.register(HashCombiner.entry(
                FieldTag.class,
                new TagValue(12)
        ));
    }

}
