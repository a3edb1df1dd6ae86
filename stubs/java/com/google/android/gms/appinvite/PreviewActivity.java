// Stand-in for App Invites' PreviewActivity (play-services-appinvite), which can't be had here: the
// service is not served and can't run on this machine. It shows nothing and only closes.
package com.google.android.gms.appinvite;

import android.app.Activity;

public final class PreviewActivity extends Activity {
}
