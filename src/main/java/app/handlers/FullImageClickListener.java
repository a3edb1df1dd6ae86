package app.handlers;

import android.view.View;

import com.zendavo.Activity.FullImageActivity;
import com.zendavo.R;

public final class FullImageClickListener implements View.OnClickListener {

    public final int action;
    public final FullImageActivity activity;

    public FullImageClickListener(FullImageActivity a, int action) {
        this.action = action;
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        FullImageActivity a = activity;
        // Actions 0 and 1 both go back. Any other value opens a one-item dialog offering photo
        // download, handled by DialogItemClickListener with code 2.
        switch (action) {
            case 0:
                a.onBackPressed();
                return;
            case 1:
                a.onBackPressed();
                break;
            default:
                f.h_2 builder = new f.h_2(a);
                builder.k(new String[]{a.getString(R.string.download_photo)}, new DialogItemClickListener(FullImageClickListener.this, 2));
                builder.g().show();
                break;
        }
    }
}
