/*
 * A SampleTimer whose timing methods all do nothing, so close never throws even without start2;
 * INSTANCE is one shared object, and its tag is ignored.
 */
package app.icons;

public final class NoOpSampleTimer extends SampleTimer {

    public static final NoOpSampleTimer INSTANCE = new NoOpSampleTimer("unusedTag");

    public NoOpSampleTimer(String tag) {
        super(tag);
    }

    @Override
    public final void start2() {
        // no-op
    }

    @Override
    public final void record(long micros) {
        // no-op
    }

    @Override
    public final void recordSince(long startMicros) {
        // no-op
    }

    @Override
    public final void close() {
        // no-op
    }
}
