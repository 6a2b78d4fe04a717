/*
 * Captures a gallery photo and nine further values when built, then on each invoke forwards all
 * ten unchanged, in constructor order, to GalleryComposablesKt.showPhotoTile along with the
 * composer from the first argument, returning y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryPhotoDto;

public final class GalleryPhotoContent implements M5.e {
    public final PublicGalleryPhotoDto photo;

    public final boolean screenFactory;

    public final boolean isFavorite;

    public final boolean isLocked;

    public final M5.a_2 dao;

    public final M5.a_2 database;

    public final boolean creativeLayoutDao;

    public final boolean app;

    public final M5.a_2 moduleClass;

    public final M5.a_2 content;


    public GalleryPhotoContent(
        PublicGalleryPhotoDto photo,
        boolean screenFactory,
        boolean isFavorite,
        boolean isLocked,
        M5.a_2 dao,
        M5.a_2 database,
        boolean creativeLayoutDao,
        boolean app,
        M5.a_2 moduleClass,
        M5.a_2 content,
        int task) {
        super();
        this.photo = photo;
        this.screenFactory = screenFactory;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.dao = dao;
        this.database = database;
        this.creativeLayoutDao = creativeLayoutDao;
        this.app = app;
        this.moduleClass = moduleClass;
        this.content = content;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        v0.n_2 composer = (v0.n_2) p1;
        // The flags passed on are computed from the constant 1 by v0.b_2.D on every call,
        // independent of the second argument.
        int i2 = v0.b_2.D(1);
        // The order must match showPhotoTile's parameters; the four M5.a_2 values and the five
        // booleans can be swapped among themselves without a compile error.
        GalleryComposablesKt.showPhotoTile(photo, screenFactory, isFavorite, isLocked, dao, database,
                creativeLayoutDao, app, moduleClass, content, composer, i2);
        return y5.p_2.a;
    }
}
