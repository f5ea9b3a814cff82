/*
 * Holds fixed int ids in public static fields that callers read as DimenIds.name. The class is
 * abstract and has no methods, so it only serves as a namespace. None of the fields is final, so
 * none is a compile-time constant: they cannot be used as switch case labels or annotation values,
 * and a reassignment is seen by every later reader.
 */
package app.res.ids;

public abstract class DimenIds {

    // fields

    public static int dimenUpperA = 2131166879;
    public static int dimenUpperB = 2131166884;
    public static int dimenUpperC = 2131166885;
    public static int dimenUpperD = 2131166888;
    public static int dimenUpperE = 2131166892;

    /**
     * In both blocks the values rise with the letter, and this lower block lies wholly below the
     * upper one. dimenLowerZ is 2131166878, one less than dimenUpperA at 2131166879, so no two
     * fields in this class share a value.
     */
    public static int dimenLowerA = 2131166712;
    public static int dimenLowerB = 2131166720;
    public static int dimenLowerC = 2131166724;
    public static int dimenLowerD = 2131166727;
    public static int dimenLowerE = 2131166728;
    public static int dimenLowerF = 2131166733;
    public static int dimenLowerG = 2131166734;
    public static int dimenLowerH = 2131166735;
    public static int dimenLowerI = 2131166750;
    public static int dimenLowerJ = 2131166753;
    public static int dimenLowerK = 2131166754;
    public static int dimenLowerL = 2131166755;
    public static int dimenLowerM = 2131166756;
    public static int dimenLowerN = 2131166759;
    public static int dimenLowerO = 2131166761;
    public static int dimenLowerP = 2131166763;
    public static int dimenLowerQ = 2131166773;
    public static int dimenLowerR = 2131166775;
    public static int dimenLowerS = 2131166798;
    public static int dimenLowerT = 2131166809;
    public static int dimenLowerU = 2131166851;
    public static int dimenLowerV = 2131166854;
    public static int dimenLowerW = 2131166860;
    public static int dimenLowerX = 2131166868;
    public static int dimenLowerY = 2131166870;
    public static int dimenLowerZ = 2131166878;

}
