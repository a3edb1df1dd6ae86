/*
 * Holds the loading row's view and the progressbar1 ProgressBar, which is resolved once at
 * construction for later binds.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class QuestionLoadingHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public QuestionLoadingHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
