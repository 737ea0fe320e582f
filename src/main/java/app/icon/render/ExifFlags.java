package app.icon.render;

public class ExifFlags {
    /** The connection screen asks for a rating of this app (after enough sessions) only when set. */
    public static boolean rateJalveBex = true;
}
