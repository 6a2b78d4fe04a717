package app.icons;

public abstract class RefreshIconCache {

    /**
     * Starts null. This class never assigns it.
     */
    public static U0.f_2 _cachedIcon;

}
