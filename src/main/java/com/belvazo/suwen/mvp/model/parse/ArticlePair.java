/*
 * Pairs two Parse articles: the first supplies its id and https thumbnail link, the second its id
 * and https article link. A null argument leaves its two fields null.
 */
package com.belvazo.suwen.mvp.model.parse;

import com.parse.ParseObject;

public class ArticlePair extends UrlBuilder {
    private String firstId;
    private String firstThumbUrl;
    private String secondId;
    private String secondArticleUrl;

    public void fromParse(ParseObject first, ParseObject second) {
        if (first != null) {
            firstId = first.getObjectId();
            firstThumbUrl = toSecureOssUrl(first.getString("Thum"));
        }

        if (second != null) {
            secondId = second.getObjectId();
            secondArticleUrl = toSecureArticleUrl(secondId);
        }
    }
}
