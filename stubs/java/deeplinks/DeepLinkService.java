// Stand-in for FirebaseDynamicLinks of Firebase Dynamic Links (firebase-dynamic-links, under the
// name the app's code calls), which can't be had here: it is not served and its link service can't
// be reached from this machine.
package deeplinks;

import linkimpl.DeepLinkServiceImpl;
import platform.PlatformApp;

public abstract class DeepLinkService {
    public static DeepLinkService getInstance(PlatformApp app) {
        return new DeepLinkServiceImpl();
    }
}
