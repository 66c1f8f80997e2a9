// Stand-in for ShareSDK's per-platform account store, written from this app's calls.
package cn.sharesdk.framework;

/** The account a platform signed in with. */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;

    void set(String userId, String userName, String userGender, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userGender = userGender;
        this.userIcon = userIcon;
    }

    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserGender() { return userGender; }
    public String getUserIcon() { return userIcon; }
}
