/*
 * Holds one fixed int id in a public static field that callers may reassign.
 */
package app.res.values;

public abstract class AttrIds {

    // fields

    public static int attrIdA = 2130903999;

}
