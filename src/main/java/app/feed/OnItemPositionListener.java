/*
 * Callback interface through which an implementer receives one integer position.
 */
package app.feed;

public interface OnItemPositionListener {
    void onItemPosition(int pos);
}
