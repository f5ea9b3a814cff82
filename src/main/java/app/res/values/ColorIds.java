/*
 * Holds three fixed int ids, rising by one, in public static fields.
 */
package app.res.values;

public abstract class ColorIds {

    // fields

    public static int colorIdA = 2131099803;
    public static int colorIdB = 2131099804;
    public static int colorIdC = 2131099805;

}
