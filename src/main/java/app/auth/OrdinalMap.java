/*
 * Builds a table sized to the length of EventState.VALUES, where index 2 holds 1, index 3 holds 2,
 * and every other index holds 0.
 */
package app.auth;

import app.events.EventState;

// Maps EventState values to switch case indices.
public abstract class OrdinalMap {
    public static final int[] ordinalMap = new int[((int[]) EventState.VALUES.clone()).length];

    static {
        try {
            ordinalMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
