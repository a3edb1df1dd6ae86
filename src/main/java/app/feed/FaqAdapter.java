/*
 * Lists FAQ entries as an accordion in which only the entry at selectedPosition shows its answer,
 * and shows null entries as loading spinners instead. getItemViewType picks the row kind, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the question text, the
 * HTML answer and the arrow icon for that kind.
 */
package app.feed;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;
import java.util.List;

import app.social.ViewClickListener;
import app.util.HtmlCompat;
import app.ui.StringUtils;
import app.model.FaqItem;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    /**
     * This is the index of the expanded entry; it starts at 0, so the first question is open when
     * the list first appears.
     */
    public int selectedPosition;

    public FaqAdapter(ArrayList items) {
        selectedPosition = 0;
        this.items = items;
        App application = App.instance;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionHolder) {
            FaqItem faqResponse = (FaqItem) items.get(position);
            QuestionHolder binding = ((QuestionHolder) holder);
            binding.question.setText(faqResponse.question);
            // On API 24 and above the answer goes through HtmlCompat, while older versions use the
            // platform Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.answer.setText(HtmlCompat.fromHtml(faqResponse.answer));
            } else
                binding.answer.setText(Html.fromHtml(faqResponse.answer));
            // The expanded row shows its answer with an up arrow, and every other row hides its
            // answer and shows a down arrow.
            if (selectedPosition == position) {
                binding.answer.setVisibility(View.VISIBLE);
                binding.question.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_up_24, 0);
            } else {
                binding.answer.setVisibility(View.GONE);
                binding.question.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
            }
            // The row's position is stored as the layout's tag before the shared click listener is
            // attached.
            binding.layout.setTag(position);
            binding.layout.setOnClickListener(new ViewClickListener(this, 12));
        } else {
            ProgressBar progressBar = ((ListLoadingHolder) holder).progressBar;
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Object it = items.get(position);
        // Non-null items give type 1 (question) and null items give 0 (loading); for example,
        // [faq, faq, null] yields 1, 1, 0.
        if (it != null)
            return 1;
        else
            return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == 1)
            return new QuestionHolder(StringUtils.inflate(parent, R.layout.adapter_faq, parent, false));
        // Any view type other than 1 gets the loading layout.
        return new ListLoadingHolder(StringUtils.inflate(parent, R.layout.loading_progress, parent, false));
    }
}
