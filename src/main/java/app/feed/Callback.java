/*
 * Declares one action with no arguments and no result, run by implementers whenever perform is
 * called.
 */
package app.feed;

public interface Callback {
	void perform();
}
