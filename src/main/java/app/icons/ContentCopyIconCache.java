package app.icons;

public abstract class ContentCopyIconCache {

    /**
     * Starts null. Nothing in this class assigns it.
     */
    public static U0.f_2 _cachedIcon;

}
