/*
 * Holds every argument of BookingScreenUtils.PublicProfileScreen and replays them unchanged each
 * time invoke(Object, Object) is called with a composer. All values are set at construction and
 * passed on by reference. The callbacks and the content value therefore act on whatever they
 * captured when this object was built. Only changed and defaults carry call-site flags into the
 * screen.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class RouteEditTask implements M5.e {

    public final M131Application application;

    public final M5.a_2 onBack;

    public final String title;

    public final String subtitle;

    public final M5.a_2 onEdit;

    public final M5.a_2 onDelete;

    public final String routeId;

    public final M5.a_2 onShare;

    public final String origin;

    public final String destination;

    public final String status;

    public final boolean editable;

    public final boolean shareable;

    public final boolean deletable;

    public final boolean loading;

    /**
     * Passed straight through to the screen; no range check is made here.
     */
    public final int selectedTab;

    public final M5.a_2 onRefresh;

    public final M5.c_2 onTabSelect;

    public final M5.a_2 onOpenStops;

    public final M5.a_2 onOpenTimes;

    public final M5.a_2 onOpenFares;

    public final M5.a_2 onOpenNotes;

    public final M5.a_2 onOpenMap;

    public final M5.a_2 onOpenHistory;

    public final M5.a_2 onOpenSettings;

    /**
     * A two-argument callable handed to the screen as is.
     */
    public final M5.e content;

    public final M5.c_2 onMessage;

    public final String message;

    public final M5.a_2 onDismissMessage;

    /**
     * Goes through v0.b_2.D and becomes the second of the two flag values the screen receives.
     */
    public final int changed;

    /**
     * Forwarded unchanged as the screen's last argument.
     */
    public final int defaults;

    /**
     * Parameters follow the same order as the call in invoke. Adding or reordering a screen
     * parameter needs the same change in both places.
     */
    public RouteEditTask(M131Application application, M5.a_2 onBack, String title, String subtitle, M5.a_2 onEdit, M5.a_2 onDelete, String routeId, M5.a_2 onShare, String origin, String destination, String status, boolean editable, boolean shareable, boolean deletable, boolean loading, int selectedTab, M5.a_2 onRefresh, M5.c_2 onTabSelect, M5.a_2 onOpenStops, M5.a_2 onOpenTimes, M5.a_2 onOpenFares, M5.a_2 onOpenNotes, M5.a_2 onOpenMap, M5.a_2 onOpenHistory, M5.a_2 onOpenSettings, M5.e content, M5.c_2 onMessage, String message, M5.a_2 onDismissMessage, int mask, int changed, int defaults) {
        this.application = application;
        this.onBack = onBack;
        this.title = title;
        this.subtitle = subtitle;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.routeId = routeId;
        this.onShare = onShare;
        this.origin = origin;
        this.destination = destination;
        this.status = status;
        this.editable = editable;
        this.shareable = shareable;
        this.deletable = deletable;
        this.loading = loading;
        this.selectedTab = selectedTab;
        this.onRefresh = onRefresh;
        this.onTabSelect = onTabSelect;
        this.onOpenStops = onOpenStops;
        this.onOpenTimes = onOpenTimes;
        this.onOpenFares = onOpenFares;
        this.onOpenNotes = onOpenNotes;
        this.onOpenMap = onOpenMap;
        this.onOpenHistory = onOpenHistory;
        this.onOpenSettings = onOpenSettings;
        this.content = content;
        this.onMessage = onMessage;
        this.message = message;
        this.onDismissMessage = onDismissMessage;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // The first flag is always D(1), whatever Integer was passed in. The second flag comes
        // from changed.
        BookingScreenUtils.PublicProfileScreen(this.application, this.onBack, this.title, this.subtitle, this.onEdit, this.onDelete, this.routeId, this.onShare, this.origin, this.destination, this.status, this.editable, this.shareable, this.deletable, this.loading, this.selectedTab, this.onRefresh, this.onTabSelect, this.onOpenStops, this.onOpenTimes, this.onOpenFares, this.onOpenNotes, this.onOpenMap, this.onOpenHistory, this.onOpenSettings, this.content, this.onMessage, this.message, this.onDismissMessage, composer, v0.b_2.D(1), v0.b_2.D(this.changed), this.defaults);
        return y5.p_2.a;
    }
}
