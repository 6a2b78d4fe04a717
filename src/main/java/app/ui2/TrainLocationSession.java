/*
 * Links a coordinates source to a registrar. lastPosition holds the last recorded time, and
 * timeoutMs is the limit passed to o0.f0_2.a. f hands FALSE, the coordinates and the time to the
 * registrar's listener when one is set. b forwards later times to the registrar's b and records
 * them only when it accepts. c runs the registrar's h callback if present.
 */
package app.ui2;

import cz.valrator.kontrola.TrainLocationService;

public final class TrainLocationSession implements o0.m_2 {

public long lastPosition;
public final Object source;
public final Object target;
public final long timeoutMs;

public TrainLocationSession(TrainLocationService trainLocationService, String str, long j, long j2) {
    this.source = trainLocationService;
    this.target = str;
    this.lastPosition = j;
    this.timeoutMs = j2;
}

@Override
public boolean b(long time, o0.t_2 consumer) {
    e1.t_2 coordinates = (e1.t_2) ((n0.g_2) this.source).a();
    if (coordinates == null) {
        // Without coordinates, b returns true and leaves lastPosition unchanged.
        return true;
    }
    if (!coordinates.L()) {
        return false;
    }
    o0.c0_2 registrar = (o0.c0_2) this.target;
    if (!o0.f0_2.a(registrar, this.timeoutMs)) {
        return false;
    }
    long previous = this.lastPosition;
    if (((o0.e0_2) registrar).b(coordinates, time, previous, consumer, false)) {
        // Only an accepted update moves lastPosition, so the next call still passes the older time
        // as previous.
        this.lastPosition = time;
    }
    return true;
}

@Override
public void c() {
    o0.z_2 callback = ((o0.e0_2) ((o0.c0_2) this.target)).h;
    if (callback != null) {
        callback.a();
    }
}

@Override
public boolean f(long time, o0.t_2 consumer) {
    e1.t_2 coordinates = (e1.t_2) ((n0.g_2) this.source).a();
    if (coordinates == null || !coordinates.L()) {
        return false;
    }
    o0.e0_2 registrar = (o0.e0_2) ((o0.c0_2) this.target);
    I0.n_2 listener = registrar.f;
    if (listener != null) {
        listener.j(Boolean.FALSE, coordinates, new N0.b_2(time), consumer);
    }
    // Unlike in b, the time is recorded here even when no listener is set.
    this.lastPosition = time;
    return o0.f0_2.a(registrar, this.timeoutMs);
}

public TrainLocationSession(n0.g_2 coordinatesProvider, o0.c0_2 registrar, long j) {
    this.source = coordinatesProvider;
    this.target = registrar;
    // This constructor starts lastPosition at 0, so a b call made before any f passes 0 as
    // previous.
    this.lastPosition = 0L;
    this.timeoutMs = j;
}
}
