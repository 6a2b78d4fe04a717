package app.icons;

public abstract class SpareIconHolderD {

    public static vector.ImageVector icon;
}
