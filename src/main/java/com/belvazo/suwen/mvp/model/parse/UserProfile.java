/*
 * Merges two Parse objects into one profile. The account supplies its id and SWMobile number. The
 * user record supplies the remaining profile fields and the signature, and its Icon path is turned
 * into an https link. Either argument may be null, which leaves that object's fields at their
 * defaults. Only nickname, icon link and signature are read back.
 */
package com.belvazo.suwen.mvp.model.parse;

import com.parse.ParseObject;

import java.util.Date;

public class UserProfile extends UrlBuilder {
    private String accountId;

    private String userId;
    private String mobile;
    private String nickname;
    private int sex;
    private String iconUrl;
    private Date birthday;
    private double height;
    private double weight;
    private String region;
    private int constitution;
    private double bmi;
    private int bmiSex;

    private String signature;

    public void fromParse(ParseObject account, ParseObject user) {
        if (account != null) {
            accountId = account.getObjectId();
            mobile = account.getString("SWMobile");
        }

        if (user != null) {
            userId = user.getObjectId();
            nickname = user.getString("Nickname");
            // Parse's getInt and getDouble return 0 for a missing key, so absent numbers read as 0
            // rather than failing.
            sex = user.getInt("Sex");
            iconUrl = toSecureOssUrl(user.getString("Icon"));
            birthday = user.getDate("Birthday");
            height = user.getDouble("Height");
            weight = user.getDouble("Weight");
            region = user.getString("Region");
            constitution = user.getInt("Constitution");
            bmi = user.getDouble("BMI");
            bmiSex = user.getInt("BMISex");

            signature = user.getString("Signature");
        }
    }

    public String getNickname() {
        return nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSignature() {
        return signature;
    }
}
