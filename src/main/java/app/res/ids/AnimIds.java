/*
 * Holds a single fixed int id in a public static field that any code may reassign.
 */
package app.res.ids;

public abstract class AnimIds {

    // fields

    public static int animIdA = 2131689473;

}
