package app.icons;

import app.functional.StudioLambda;
import app.util.HashCombiner;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerOne implements StudioLambda {

    public static final UnreachableHandlerOne INSTANCE = new UnreachableHandlerOne();

    @Override
    public void accept(Object p1, Object p2) {
        // Never completes normally: the value HashCombiner.error builds from p1 is thrown, and p2
        // is not read.
        throw HashCombiner.error(p1);
    }

    static {
        // Runs once at class initialization, after INSTANCE above, registering one level:
        // FieldTag.class mapped to TagValue 1.
        HashCombiner.register(HashCombiner.entry(
                FieldTag.class,
                new TagValue(1)
        ));
    }

}
