/*
 * A callback with no arguments and no result, fired to trigger one action.
 */
package app.feed;

public interface ActionListener {
    void perform();
}
