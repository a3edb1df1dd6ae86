/*
 * Responds to the entry picked in the two-entry share dialog that ActionClickListener2 builds for
 * a feed row. The type fixed at construction decides which child views of the row change, with 0,
 * 1 and any other value handled by separate branches. Picking entry 1 shows a progress indicator,
 * rearranges the row's views and posts a follow-up task 100 ms later. Picking entry 0 opens a
 * confirmation dialog whose buttons get listeners built from this instance, and other indexes do
 * nothing.
 */
package app.feed;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import app.ui.ProgressHelper;
import app.shell.AlertDialogBuilder;
import com.zendavo.R;

public final class ShareDialogListener implements DialogInterface.OnClickListener {

    /**
     * Every branch casts this to ActionClickListener2 to reach the controller's context, so any
     * other listener type throws ClassCastException.
     */
    public final View.OnClickListener listener;
    /**
     * Row index that ActionClickListener2 checked against the item list before creating this
     * listener.
     */
    public final int position;
    /**
     * Row view taken from the tapped button's tag; its child views are hidden or shown when
     * sharing.
     */
    public final View view;
    /**
     * Type 0 comes from ActionClickListener2 case 0, 1 from case 8 and 2 from case 15. Type 2 and
     * any unknown value use the default branch.
     */
    public  final int type;
    public ShareDialogListener(View.OnClickListener listener, int position, View v, int type) {
        this.type = type;
        this.listener = listener;
        this.position = position;
        this.view = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (type){
            case 0:
                // which is the picked entry's index: 1 is the second entry, share with, and 0 is
                // the first, share now.
                if (which != 0) {
                    if (which == 1) {
                        ProgressHelper.show(((ActionClickListener2) listener).controller.context, "Sharing");
                        // The menu, bottom bar and time are hidden, and ad_layout and
                        // posted_by_text are shown, before the delayed task is posted, so these
                        // changes are already made when it runs.
                        view.findViewById(R.id.more).setVisibility(View.GONE);
                        view.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
                        view.findViewById(R.id.post_time).setVisibility(View.GONE);
                        view.findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.posted_by_text).setVisibility(View.VISIBLE);
                        // A Handler built with no looper argument uses the current thread, here
                        // the UI thread that delivered the click. The code passed with this
                        // instance differs per branch: 21, 22 or 23.
                        new Handler().postDelayed(new androidx.activity.b_2(this, 21), 100);
                    }

                } else {
                    // Confirmation dialog: the share button's listener gets code 1 and cancel gets
                    // code 0, both built with this instance.
                    AlertDialogBuilder builder = new AlertDialogBuilder(((ActionClickListener2) listener).controller.context);
                    builder.setTitle(R.string.share);
                    builder.setIcon(R.drawable.icon_info);
                    builder.setMessage(R.string.this_post_will_be_shared_in_your_feeds);
                    builder.setPositiveButton(R.string.share, new DeleteDialogListener(this, 1));
                    builder.setNegativeButton(R.string.cancel, new DeleteDialogListener(this, 0));
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.show();
                }break;


                // Type 1 rows use share_post_post_time in place of post_time and also hide
                // parentRelative.
                case 1:
                    if (which != 0) {
                        if (which == 1) {
                            ProgressHelper.show(((ActionClickListener2) listener).controller.context, "Sharing");
                            view.findViewById(R.id.more).setVisibility(View.GONE);
                            view.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
                            view.findViewById(R.id.share_post_post_time).setVisibility(View.GONE);
                            view.findViewById(R.id.parentRelative).setVisibility(View.GONE);
                            view.findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.posted_by_text).setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new androidx.activity.b_2(this, 22), 100);
                        }

                    } else {
                        // Same confirmation dialog, with DialogClickListener in place of
                        // DeleteDialogListener.
                        AlertDialogBuilder builder = new AlertDialogBuilder(((ActionClickListener2) listener).controller.context);
                        builder.setTitle(R.string.share);
                        builder.setMessage(R.string.this_post_will_be_shared_in_your_feeds);
                        builder.setPositiveButton(R.string.share, new DialogClickListener(this, 1));
                        builder.setNegativeButton(R.string.cancel, new DialogClickListener(this, 0));
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.show();
                    } break;


                // Type 2 and any other value: the same views as type 0, with ConfirmDialogListener
                // behind the confirmation buttons.
                default:
                    if (which != 0) {
                        if (which == 1) {
                            ProgressHelper.show(((ActionClickListener2) listener).controller.context, "Sharing");
                            view.findViewById(R.id.more).setVisibility(View.GONE);
                            view.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
                            view.findViewById(R.id.post_time).setVisibility(View.GONE);
                            view.findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.posted_by_text).setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new androidx.activity.b_2(this, 23), 100);
                        }

                    } else {
                        AlertDialogBuilder builder = new AlertDialogBuilder(((ActionClickListener2) listener).controller.context);
                        builder.setTitle(R.string.share);
                        builder.setIcon(R.drawable.icon_info);
                        builder.setMessage(R.string.this_post_will_be_shared_in_your_feeds);
                        builder.setPositiveButton(R.string.share, new ConfirmDialogListener(this, 1));
                        builder.setNegativeButton(R.string.cancel, new ConfirmDialogListener(this, 0));
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.show();
                    }break;


        }



    }
}
