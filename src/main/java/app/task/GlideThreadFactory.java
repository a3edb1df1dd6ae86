/*
 * Thread factory that gives each new thread the name "glide-active-resources" and wraps the target
 * in another Runnable before the thread runs it.
 */
package app.task;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(final Runnable target) {
        return new Thread(
                new androidx.appcompat.widget.j_2(14, this, target), "glide-active-resources");
    }
}
