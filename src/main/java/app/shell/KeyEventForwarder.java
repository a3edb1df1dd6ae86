package app.shell;

import android.view.KeyEvent;

import app.keys.KeyEventHandler;

/**
 * Forwards key events to a {@link DialogCallback}.
 */
public final class KeyEventForwarder implements KeyEventHandler {
    public final DialogCallback consumer;

    public KeyEventForwarder(DialogCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // The consumer's result is returned unchanged, so the consumer decides whether the event
        // counts as handled.
        return this.consumer.forwardKeyEvent(keyEvent);
    }
}
