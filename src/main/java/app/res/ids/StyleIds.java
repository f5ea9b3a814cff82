/*
 * Holds four fixed int ids, rising in value, in public static fields that any code may reassign.
 */
package app.res.ids;

public abstract class StyleIds {

    // fields

    public static int styleIdA = 2130771998;
    public static int styleIdB = 2130772000;
    public static int styleIdC = 2130772004;
    public static int styleIdD = 2130772032;

}
