package app.icons;

public final class ThrowerChain3C implements callbacks.StudioLambda {

    public static final ThrowerChain3C INSTANCE = new ThrowerChain3C();

    @Override
    public final void accept(Object value, Object context) {
        throw hashing.HashCombiner.unsupported(value);
    }

    static {
        Class<FieldTag> tag1 = FieldTag.class;
        Class<FieldTag> tag2 = FieldTag.class;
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
