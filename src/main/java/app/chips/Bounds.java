/*
 * Exposes the left, top, right and bottom edges of an area as four int getters.
 */
package app.chips;

public interface Bounds {
    int getLeftBound();
    int getTopBound();
    int getRightBound();
    int getBottomBound();
}
