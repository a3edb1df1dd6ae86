package app.network;

import android.view.View;

/**
 * An action a screen's button starts: a click runs {@link #run()}.
 */
public abstract class BaseTask implements View.OnClickListener {

    public abstract void run();

    @Override
    public void onClick(View view) {
        run();
    }
}
