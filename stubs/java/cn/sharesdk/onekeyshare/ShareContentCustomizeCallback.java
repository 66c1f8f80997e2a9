// Stand-in for ShareSDK's OnekeyShare per-platform customize callback, written from this app's
// calls.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    /** Adjusts what goes to the platform before it is shared. */
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
