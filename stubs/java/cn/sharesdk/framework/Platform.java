// Stand-in for ShareSDK's sign-in/share platform, written from this app's calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * A sign-in and share platform. No real service is reached: authorize() and showUser() answer
 * onCancel unless a test has given the platform an account (giveAccount), then onComplete with
 * that account in getDb(). The real SDK calls back on a background thread; this one calls back
 * through the main looper.
 */
public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 2;
    public static final int ACTION_SHARE = 3;

    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    /** Test hook: the account the named platform signs in with from now on. */
    public static void giveAccount(String platformName, String userId, String userName, String gender, String icon) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.put(platformName, new String[]{userId, userName, gender, icon});
        }
    }

    /** Test hook: no platform has an account any more. */
    public static void clearAccounts() {
        synchronized (ACCOUNTS) {
            ACCOUNTS.clear();
        }
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    /** The signed-in user's profile (the account argument is not looked up separately). */
    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    private void signIn(final int action) {
        final String[] account;
        synchronized (ACCOUNTS) {
            account = ACCOUNTS.get(name);
        }
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    if (l != null) l.onCancel(Platform.this, action);
                    return;
                }
                db.set(account[0], account[1], account[2], account[3]);
                HashMap<String, Object> result = new HashMap<>();
                result.put("id", account[0]);
                result.put("nickname", account[1]);
                result.put("gender", account[2]);
                result.put("icon", account[3]);
                if (l != null) l.onComplete(Platform.this, action, result);
            }
        });
    }

    /** What is shared to a platform. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imagePath;

        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }

        public String getTitle() { return title; }
        public String getTitleUrl() { return titleUrl; }
        public String getText() { return text; }
        public String getUrl() { return url; }
        public String getImagePath() { return imagePath; }
    }
}
