/*
 * Holds three fixed int ids in public, non-final static fields.
 */
package app.res.ids;

public abstract class MiscIds {

    // fields

    public static int miscIdA = 2131034168;
    public static int miscIdB = 2131034233;
    public static int miscIdC = 2131034239;

}
