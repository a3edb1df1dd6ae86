// Stand-in for FirebaseDynamicLinks' implementation of Firebase Dynamic Links (firebase-dynamic-
// links, under the name the app's code calls), which can't be had here: it is not served and its
// link service can't be reached from this machine.
package linkimpl;

import deeplinks.DeepLinkService;

public final class DeepLinkServiceImpl extends DeepLinkService {
}
