package app.icons;

/**
 * accept always throws what HashCombiner.unsupported builds from the value.
 */
public final class ThrowerChain2 implements callbacks.StudioLambda {

    public static final ThrowerChain2 INSTANCE = new ThrowerChain2();

    @Override
    public final void accept(Object value, Object context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        Class<FieldTag> tag1 = FieldTag.class;
        // Registered once at class initialisation. FieldTagValue(1) is wrapped in FieldTag and tag
        // 2.
        hashing.HashCombiner.register(
                hashing.HashCombiner.withAnnotation(FieldTag.class,
                        hashing.HashCombiner.withTag(
                                hashing.HashCombiner.withAnnotation(tag1,
                                        new FieldTagValue(1)
                                ),
                        2)
                ));
    }
}
