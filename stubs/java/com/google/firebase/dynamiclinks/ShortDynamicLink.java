// Stand-in for ShortDynamicLink of Firebase Dynamic Links (firebase-dynamic-links), which can't be
// had here: it is not served and its link service can't be reached from this machine. With no
// shortening service the short link is the link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface ShortDynamicLink {
    Uri getShortLink();

    /** The answer to a short-link request whose parameters hold the "link". */
    static Task<ShortDynamicLink> of(Bundle parameters) {
        final Uri link = parameters.getParcelable("link");
        return Tasks.<ShortDynamicLink>forResult(() -> link);
    }
}
