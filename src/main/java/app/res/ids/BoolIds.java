/*
 * Exposes one fixed int id through a public static field that is not final.
 */
package app.res.ids;

public abstract class BoolIds {

    // fields

    public static int boolIdA = 2131099729;

}
