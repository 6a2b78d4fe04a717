package app.icons;

import app.util.HashCombiner;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Handler whose accept always throws; the static block builds the tag maps when the class loads.
 */
public final class UnreachableHandlerOne implements ObjectEncoder<Object> {

    public static final UnreachableHandlerOne INSTANCE = new UnreachableHandlerOne();

    @Override
    public void encode(Object p1, ObjectEncoderContext p2) {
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
