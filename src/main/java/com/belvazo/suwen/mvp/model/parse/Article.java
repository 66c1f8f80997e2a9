/*
 * Builds an article view model from one Parse object. fromParse copies the id, title and
 * description and adds three view counters into one total. It keeps the heart count apart and uses
 * UrlBuilder to derive thumbnail and article links in both https and http form. Only the title is
 * read back here.
 */
package com.belvazo.suwen.mvp.model.parse;

import com.parse.ParseObject;

public class Article extends UrlBuilder {
    private String objectId;
    private String title;
    private String description;
    private int viewCount;
    private int heartNum;
    private String thumbUrl;
    private String thumbHttpUrl;
    private String articleUrl;
    private String articleHttpUrl;

    public void fromParse(ParseObject parseObject) {
        if (parseObject != null) {
            objectId = parseObject.getObjectId();
            title = parseObject.getString("Name");
            description = parseObject.getString("Description");
            // A fresh instance starts at 0, so counters of 10, 5 and 2 give a viewCount of 17.
            viewCount += parseObject.getInt("ViewWXNum");
            viewCount += parseObject.getInt("ViewAppNum");
            viewCount += parseObject.getInt("ViewOtherNum");
            heartNum = parseObject.getInt("HeartNum");//不计算到浏览数中

            // A null Thum yields an empty string; the article links depend only on objectId.
            thumbUrl = toSecureOssUrl(parseObject.getString("Thum"));
            articleUrl = toSecureArticleUrl(objectId);

            thumbHttpUrl = toOssUrl(parseObject.getString("Thum"));
            articleHttpUrl = toArticleUrl(objectId);
        }
    }

    public String getTitle() {
        return title;
    }
}
