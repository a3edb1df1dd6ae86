// Stand-in for the Facebook SDK's device share dialog (older SDKs only; the served one has none):
// z0 is its dialog. Only the device-share kind of app.social.ViewClickListener names it; the app
// shares through Android's share sheet.
package com.facebook.share.internal;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

public class DeviceShareDialogFragment extends DialogFragment {
    public Dialog z0;
}
