// Stand-in for ShareSDK's OnekeyShare (the share panel), written from this app's calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The share panel. No panel is drawn and nothing leaves the device: show() keeps what it was
 * given, shares to the first platform the panel lists that is not hidden (WeChat unless hidden),
 * builds its ShareParams from the fields, lets the customize callback adjust them, and reports
 * onComplete(platform, Platform.ACTION_SHARE, {}) to the callback through the main looper.
 */
public class OnekeyShare {
    private static final List<String> PANEL = Arrays.asList(Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME,
            SinaWeibo.NAME, QQ.NAME, QZone.NAME, TencentWeibo.NAME);
    private static OnekeyShare lastShown;

    private boolean ssoDisabled;
    private String title;
    private String text;
    private String imagePath;
    private String site;
    private String url;
    private final List<String> hiddenPlatforms = new ArrayList<>();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;
    private Platform sharedPlatform;
    private Platform.ShareParams shareParams;

    public void disableSSOWhenAuthorize() { ssoDisabled = true; }
    public void setTitle(String title) { this.title = title; }
    public void setText(String text) { this.text = text; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setSite(String site) { this.site = site; }
    public void setUrl(String url) { this.url = url; }
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback c) { this.customizeCallback = c; }
    public void setCallback(PlatformActionListener callback) { this.callback = callback; }
    public void addHiddenPlatform(String platformName) { hiddenPlatforms.add(platformName); }

    public void show(Context context) {
        lastShown = this;
        String target = null;
        for (String name : PANEL) {
            if (!hiddenPlatforms.contains(name)) {
                target = name;
                break;
            }
        }
        if (target == null) return; // every platform hidden: nothing to pick
        sharedPlatform = ShareSDK.getPlatform(target);
        shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setImagePath(imagePath);
        shareParams.setUrl(url);
        if (customizeCallback != null) customizeCallback.onShare(sharedPlatform, shareParams);
        final PlatformActionListener l = callback;
        final Platform p = sharedPlatform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onComplete(p, Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    /** Test hook: the panel shown last. */
    public static OnekeyShare getLastShown() { return lastShown; }

    public boolean isSSODisabled() { return ssoDisabled; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getImagePath() { return imagePath; }
    public String getSite() { return site; }
    public String getUrl() { return url; }
    public List<String> getHiddenPlatforms() { return hiddenPlatforms; }
    /** The platform show() shared to, and the params it shared after customizing. */
    public Platform getSharedPlatform() { return sharedPlatform; }
    public Platform.ShareParams getShareParams() { return shareParams; }
}
