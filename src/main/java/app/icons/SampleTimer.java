/*
 * Collects duration samples in microseconds and tracks their count, minimum and maximum. It starts
 * over after 500 samples, or after a gap of at least one second between samples. start2 stores a
 * start time, and close records the time elapsed since then through recordSince and record.
 */
package app.icons;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class SampleTimer implements Closeable {

    public int sampleCount;
    /**
     * Starting at Integer.MAX_VALUE and MIN_VALUE lets the first sample replace both bounds
     * through Math.min and Math.max; every reset restores these values.
     */
    public long minMicros = Integer.MAX_VALUE;
    public long maxMicros = Integer.MIN_VALUE;
    public long startMicros;
    public long lastSampleMicros;

    public static final HashMap registry = new HashMap<>();

    public SampleTimer(String tag) {
    }

    @Override
    public void close() {
        // startMicros is zero before start2 and after any reset inside record, so close after a
        // reset throws until start2 runs again.
        if (startMicros == 0) {
            throw new IllegalStateException("Did you forget to call start()?");
        }
        recordSince(startMicros);
    }

    public void start2() {
        this.startMicros = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public void record(long durationMicros) {
        long nowMicros = SystemClock.elapsedRealtimeNanos() / 1000;
        if (lastSampleMicros != 0 && nowMicros - lastSampleMicros >= 1_000_000) {
            // there was a 1-second break since the last sample
            sampleCount = 0;
            startMicros = 0;
            minMicros = Integer.MAX_VALUE;
            maxMicros = Integer.MIN_VALUE;
        }
        lastSampleMicros = nowMicros;
        sampleCount++;
        minMicros = Math.min(minMicros, durationMicros);
        maxMicros = Math.max(maxMicros, durationMicros);
        if (sampleCount % 50 == 0) {
            Locale locale = Locale.US;
            RegistryKind.initInstance();
        }
        // This check comes after the min and max update, so on the 500th sample the values just
        // recorded are wiped as well; the 50-sample step above also fires then.
        if (sampleCount % 500 == 0) {
            // Reset the statistics every 500 samples.
            sampleCount = 0;
            startMicros = 0;
            minMicros = Integer.MAX_VALUE;
            maxMicros = Integer.MIN_VALUE;
        }
    }

    public void recordSince(long startTime) {
        record((SystemClock.elapsedRealtimeNanos() / 1000) - startTime);
    }
}
