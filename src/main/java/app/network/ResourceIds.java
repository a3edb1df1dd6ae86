/*
 * Holds three constant int arrays in public static fields; the class is abstract and has no other
 * members, so only these fields are read.
 */
package app.network;

// Resource id arrays
public abstract class ResourceIds {

    public static final int[] firstIds = {2130772042, 2130772043, 2130772044, 2130772045, 2130772046};
    public static final int[] secondIds = {
            2130968656, 2130968673, 2130969107, 2130969111, 2130969297, 2130969300, 2130969425, 2130969534};
    public static final int[] thirdIds = {2130772475};

}
