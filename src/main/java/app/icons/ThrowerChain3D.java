package app.icons;

/**
 * accept always throws what HashCombiner.unsupported builds from the value. The context is
 * ignored.
 */
public final class ThrowerChain3D implements callbacks.StudioLambda {

    public static final ThrowerChain3D INSTANCE = new ThrowerChain3D();

    @Override
    public final void accept(Object value, Object context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        // Both locals are the same class object and only feed the nesting below.
        Class<FieldTag> tag1 = FieldTag.class;
        Class<FieldTag> tag2 = FieldTag.class;
        // Registered once at class initialisation. FieldTagValue(1) is wrapped with tags 2 and 3
        // between FieldTag annotations.
        hashing.HashCombiner.register(
                hashing.HashCombiner.withAnnotation(FieldTag.class,
                        hashing.HashCombiner.withTag(
                                hashing.HashCombiner.withAnnotation(tag2,
                                        hashing.HashCombiner.withTag(
                                                hashing.HashCombiner.withAnnotation(tag1,
                                                        new FieldTagValue(1)
                                                ),
                                        2)
                                ),
                        3)
                ));
    }
}
