// Stand-in for DynamicLink.Builder of Firebase Dynamic Links (firebase-dynamic-links, under the
// name the app's code calls), which can't be had here: it is not served and its link service can't
// be reached from this machine. parameters holds the "link"; prepare() sets the link domain, there
// is none to set here.
package linkbuilder;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import linkimpl.DeepLinkServiceImpl;

public final class LinkBuilder {
    public final Object parameters = new Bundle();

    public LinkBuilder(DeepLinkServiceImpl service) {
    }

    public void prepare() {
    }

    public Task<ShortDynamicLink> buildShortLink() {
        return ShortDynamicLink.of((Bundle) parameters);
    }
}
