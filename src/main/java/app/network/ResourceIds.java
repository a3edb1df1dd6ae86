package app.network;

// Resource id arrays
public abstract class ResourceIds {

    /**
     * Literal ids must match the generated resource table; rebuilding resources can renumber them.
     */
    public static final int[] firstIds = {2130968650, 2130968651, 2130968652, 2130968653, 2130968654};
    public static final int[] secondIds = {
            2130968656, 2130968673, 2130969107, 2130969111, 2130969297, 2130969300, 2130969425, 2130969534};
    public static final int[] thirdIds = {2130969083};

}
