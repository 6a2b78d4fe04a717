/*
 * Pairs the active and history lists as one value, with equality and hashing based on both lists.
 */
package app.ui2;

import java.util.ArrayList;

public final class RideNoticeSections {

    public final ArrayList active;
    public final ArrayList history;

    public RideNoticeSections(ArrayList arrayList, ArrayList arrayList2) {
        this.active = arrayList;
        this.history = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RideNoticeSections)) {
            return false;
        }
        RideNoticeSections rideNoticeSections = (RideNoticeSections) obj;
        // Compares both lists by content, so two instances holding distinct but equal lists are
        // equal.
        return this.active.equals(rideNoticeSections.active) && this.history.equals(rideNoticeSections.history);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(active) + hash(history), which agrees with equals; list hashes 2 and
        // 5 give 67.
        return this.history.hashCode() + (this.active.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RideNoticeSections(active=" + this.active + ", history=" + this.history + ")";
    }
}
