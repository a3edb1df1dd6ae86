// Stand-in for InitializationStatus of Google Mobile Ads (play-services-ads), which can't be had
// here: it is not served and no ad can be fetched from this machine.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
