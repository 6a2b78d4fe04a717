package app.icons;

import app.functional.StudioLambda;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerTen implements StudioLambda {

    public static final UnreachableHandlerTen INSTANCE = new UnreachableHandlerTen();

    @Override
    public void accept(Object p1, Object p2) {
        // Always throws; p2 is ignored and only p1 reaches HashCombiner.error.
        throw HashCombiner.error(p1);
    }

    static {
        Class<FieldTag> t0 = FieldTag.class;
        // One nested level: t0, the same Class object, holds TagValue 1, wrapped by chain with 2.
        HashCombiner.register(HashCombiner.entry(
                FieldTag.class,
                HashCombiner.chain(
                        HashCombiner.entry(t0, new TagValue(1)),
                        2
                )
        ));
    }

}
