/*
 * Starts a segment ride report load on each a() call. It creates a new SegmentRideReportLoader
 * from the remote, segment id, name, version and the loading and error holders. It then passes
 * that loader, with the scope and the remaining holders, to PreviewMapper.launchSegmentLoad.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementRemote;

/**
 * Builds a segment ride report loader and hands it to the shared segment load launcher.
 */
public final class SegmentDetailLoader implements M5.a_2 {
    public final SegmentManagementRemote segmentRemote;
    public final String segmentId;
    public final String segmentName;
    public final long segmentVersion;
    public final v0.V_2 loadingState;
    public final v0.V_2 errorState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 dataState;
    public final v0.V_2 detailState;
    public final v0.V_2 refreshState;
    public final M5.e onLoaded;
    public final v0.V_2 busyState;

    /**
     * Parameters are assigned by position, so the second and third arguments are the segment id
     * and name regardless of their parameter names.
     */
    public SegmentDetailLoader(SegmentManagementRemote dps, String longitude, String height, long value, v0.V_2 ms, v0.V_2 ms2, kotlinx.coroutines.CoroutineScope cs, v0.V_2 ms3, v0.V_2 ms4, v0.V_2 ms5, M5.e tf, v0.V_2 ms6) {
        this.segmentRemote = dps;
        this.segmentId = longitude;
        this.segmentName = height;
        this.segmentVersion = value;
        this.loadingState = ms;
        this.errorState = ms2;
        this.scope = cs;
        this.dataState = ms3;
        this.detailState = ms4;
        this.refreshState = ms5;
        this.onLoaded = tf;
        this.busyState = ms6;
    }

    @Override
    public final Object a() {
        // Only the loading and error holders go to the loader; the data, detail, refresh and busy
        // holders go to the launcher.
        SegmentRideReportLoader cps = new SegmentRideReportLoader(segmentRemote, segmentId, segmentName, segmentVersion, loadingState, errorState, null);
        PreviewMapper.launchSegmentLoad(scope, dataState, detailState, refreshState, onLoaded, busyState, cps);
        return y5.p_2.a;
    }
}
