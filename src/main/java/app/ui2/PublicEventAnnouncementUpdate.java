/*
 * A value type that bundles a list of announcements, a long cursor and the set of event ids
 * already seen. It compares, hashes and prints itself field by field.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class PublicEventAnnouncementUpdate {
    public final ArrayList announcements;
    public final long cursor;
    public final LinkedHashSet seenEventIds;

    public PublicEventAnnouncementUpdate(ArrayList announcements, long j, LinkedHashSet seenEventIds) {
        this.announcements = announcements;
        this.cursor = j;
        this.seenEventIds = seenEventIds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicEventAnnouncementUpdate)) {
            return false;
        }
        PublicEventAnnouncementUpdate publicEventAnnouncementUpdate = (PublicEventAnnouncementUpdate) obj;
        // ArrayList equality needs the same elements in the same order, while LinkedHashSet
        // equality ignores insertion order. The cursor must match exactly.
        return this.announcements.equals(publicEventAnnouncementUpdate.announcements) && this.cursor == publicEventAnnouncementUpdate.cursor && this.seenEventIds.equals(publicEventAnnouncementUpdate.seenEventIds);
    }

    public final int hashCode() {
        // Combines the list hash and the cursor through U.E_2.c, then adds the set's hash.
        return this.seenEventIds.hashCode() + U.E_2.c(this.announcements.hashCode() * 31, 31, this.cursor);
    }

    public final String toString() {
        return "PublicEventAnnouncementUpdate(announcements=" + this.announcements + ", cursor=" + this.cursor + ", seenEventIds=" + this.seenEventIds + ")";
    }
}
