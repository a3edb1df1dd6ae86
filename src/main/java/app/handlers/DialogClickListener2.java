/*
 * Routes item clicks from several image and attachment choice dialogs. The action code given at
 * construction names the calling screen and fixes what target must be cast to: a click listener
 * holding an activity or fragment, an ActivityHolder, a zzath or a JsPromptResult. A target of the
 * wrong type makes the cast throw ClassCastException. Within an action, which is the index of the
 * chosen item; indexes or actions without a case do nothing. Picked files come back through the
 * activity's onActivityResult, and camera permission outcomes through MediaPermissionListener.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.JsPromptResult;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.Activity.FullImageActivity;
import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzath;
import com.karumi.dexter.Dexter;

import app.ads.ActivityHolder;
import app.libraries.CallbackHolder;
import app.ui2.ActionDispatcher;
import app.social.ProfileClickListener;
import app.social.ProfileFragment;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Chooses the calling dialog; the switch in onClick gives each value its meaning.
     */
    public final int action;
    /**
     * Typed as Object because its real type depends on action.
     */
    public final Object target;

    public DialogClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                switch (which) {
                    case 0:
                        CropProtectionCreateTicketActivity activity = ((CropTicketClickListener) target).activity;

                        // From API level 32 the storage permission is not checked; below that, 0
                        // is PackageManager.PERMISSION_GRANTED.
                        boolean result = Build.VERSION.SDK_INT >= 32 || activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;

                        if (result) {
                            // Offer image, video or any openable file
                            Intent imageIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            imageIntent.setType("image/*");
                            Intent videoIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            videoIntent.setType("video/*");
                            // The chooser's main target is GET_CONTENT for any openable type, and
                            // the two PICK intents are offered as extra initial choices beside it.
                            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
                            Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
                            contentIntent.addCategory("android.intent.category.OPENABLE");
                            contentIntent.setType("*/*");
                            Intent[] intents = {imageIntent, videoIntent};
                            chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
                            chooserIntent.putExtra("android.intent.extra.TITLE", "Choose an action");
                            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intents);
                            // Request code 10 is the value the activity's result handler must
                            // match to recognise this pick.
                            activity.startActivityForResult(chooserIntent, 10);
                        } else {
                            if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                // Request code 2 identifies this storage request in the activity's
                                // permission result callback.
                                activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                            } else {
                                activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                            }
                        }
                        break;
                    case 1:
                        activity = ((CropTicketClickListener) target).activity;
                        // Camera permission is checked through Dexter on the calling thread.
                        // MediaPermissionListener with mode 0 receives the outcome, and
                        // CallbackHolder with code 9 receives Dexter errors.
                        Dexter.withActivity(activity).withPermissions("android.permission.CAMERA")
                                .withListener(new MediaPermissionListener(activity, 0)).withErrorListener(new CallbackHolder(activity, 9)).onSameThread()
                                .check();
                        break;
                }
                break;
            case 2:
                switch (which) {
                    case 0:
                        Context context =
                                ((FullImageClickListener) target).activity;
                        int perms = FullImageActivity.requestCode;
                        boolean permissionCheck = false;
                        // Applies the same API level 32 rule: newer systems skip the check, and
                        // older ones need write permission granted.
                        if (Build.VERSION.SDK_INT >= 32) {
                            permissionCheck = true;
                        } else {
                            if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                                permissionCheck = true;
                            }
                        }

                        FullImageActivity activity = ((FullImageClickListener) target).activity;

                        if (permissionCheck) {
                            // With permission, ImageDownloadTask runs the download; otherwise the
                            // activity first asks for storage permission.
                            new ImageDownloadTask((activity)).execute();
                        } else {
                            FullImageActivity.requestStoragePermission(activity);
                        }
                        break;
                }
                break;
            case 6:
                switch (which) {
                    case 0:
                        TicketDetailsActivity activity = ((TicketDetailsClickListener) target).activity;

                        // Follows the same flow as case 0 but for the ticket details screen; the
                        // denied path calls the activity's own requestStoragePermission instead of
                        // a direct request.
                        boolean result = Build.VERSION.SDK_INT >= 32 || activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;

                        if (result) {
                            // Offer image, video or any openable file
                            Intent imageIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            imageIntent.setType("image/*");
                            Intent videoIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            videoIntent.setType("video/*");
                            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
                            Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
                            contentIntent.addCategory("android.intent.category.OPENABLE");
                            contentIntent.setType("*/*");
                            Intent[] intents = {imageIntent, videoIntent};
                            chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
                            chooserIntent.putExtra("android.intent.extra.TITLE", "Choose an action");
                            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intents);
                            activity.startActivityForResult(chooserIntent, 10);
                        } else {
                            activity.requestStoragePermission();
                        }
                        break;
                    case 1:
                        activity = ((TicketDetailsClickListener) target).activity;
                        Dexter.withActivity(activity).withPermissions("android.permission.CAMERA")
                                .withListener(new MediaPermissionListener(activity, 1)).withErrorListener(new ActionDispatcher(activity, 15)).onSameThread()
                                .check();
                        break;
                }
                break;
            case 7:
                UserProfileActivity2 activity1;
                ProfileFragment fragment1;
                switch (which) {
                    case 0:
                        activity1 = ((ProfileCoverClickListener) target).activity;
                        fragment1 = activity1.profileFragment;
                        // The fragment can be null, and then the click does nothing.
                        if (fragment1 != null)
                            fragment1.openFullImage(activity1.wallPhoto);
                        break;
                    case 1:
                        activity1 = ((ProfileCoverClickListener) target).activity;
                        fragment1 = activity1.profileFragment;
                        if (fragment1 != null)
                            fragment1.requestStoragePermission(10);
                        break;
                }
                break;
            case 9:
                ViewGroupActivity activity2;
                switch (which) {
                    case 0:
                        activity2 = ((GroupViewClickListener) target).activity;
                        // Cases 9 and 10 share the GroupViewClickListener target and differ only
                        // in which group image opens and which request code is used.
                        activity2.openFullImage(activity2.group.coverImage);
                        break;
                    case 1:
                        activity2 = ((GroupViewClickListener) target).activity;
                        activity2.requestStoragePermission(10);
                        break;
                }
                break;
            case 10:
                switch (which) {
                    case 0:
                        activity2 = ((GroupViewClickListener) target).activity;
                        activity2.openFullImage(activity2.group.profileImage);
                        break;
                    case 1:
                        activity2 = ((GroupViewClickListener) target).activity;
                        activity2.requestStoragePermission(11);
                        break;
                }
                break;
            case 11:
                ViewPageActivity activity3;
                switch (which) {
                    case 0:
                        activity3 = ((ViewPageClickListener) target).activity;
                        // Cases 11 and 12 mirror the group cases for a page: cover image with code
                        // 10, logo with code 11.
                        activity3.openFullImage(activity3.page.coverImg);
                        break;
                    case 1:
                        activity3 = ((ViewPageClickListener) target).activity;
                        activity3.requestStoragePermission(10);
                        break;
                }
                break;
            case 12:
                switch (which) {
                    case 0:
                        activity3 = ((ViewPageClickListener) target).activity;
                        activity3.openFullImage(activity3.page.logo);
                        break;
                    case 1:
                        activity3 = ((ViewPageClickListener) target).activity;
                        activity3.requestStoragePermission(11);
                        break;
                }
                break;
            case 13:
                ProfileFragment fragment;
                switch (which) {
                    case 0:
                        fragment = ((ProfileClickListener) target).owner;
                        // Opens the profile image held in the fragment's followState.
                        fragment.openFullImage(fragment.followState.profile);
                        break;
                    case 1:
                        fragment = ((ProfileClickListener) target).owner;
                        fragment.requestStoragePermission(11);
                        break;
                }
                break;
            case 15:
                // This case requires an ActivityHolder target, whose context is passed on together
                // with the URI parsed below.
                ActivityHolder activityHolder = (ActivityHolder) this.target;
                zzs.zzc();
                zzr.zzV(activityHolder.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            case 16:
                ((zzath) target).b("User canceled the download.");
                break;
            case 17:
                ((JsPromptResult) target).cancel();
                break;
        }
    }
}
