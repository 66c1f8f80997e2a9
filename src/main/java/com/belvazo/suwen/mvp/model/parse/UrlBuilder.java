/*
 * Turns stored paths and article ids into absolute links. The Oss methods prefix relative paths
 * with a storage host. The Article methods format an id into an article.php query. Each has an
 * https and an http variant.
 */
package com.belvazo.suwen.mvp.model.parse;

public class UrlBuilder {
    public String toSecureOssUrl(String url) {
        String res = "";
        if (url != null) {
            if (url.startsWith("http") || url.startsWith("HTTP")) {
                res = url;
            } else {
                res = String.format("%s/%s", "https://storage.example", url);
            }
        }
        return res;
    }

    public String toOssUrl(String url) {
        String res = "";
        if (url != null) {
            if (url.startsWith("http") || url.startsWith("HTTP")) {
                res = url;
            } else {
                res = String.format("%s/%s", "http://storage.example", url);
            }
        }
        return res;
    }

    public String toSecureArticleUrl(String id) {
        return String.format("%s/article.php?ua=1&aid=%s", "https://articles.example", id);
    }

    public String toArticleUrl(String id) {
        return String.format("%s/article.php?ua=1&aid=%s", "http://articles.example", id);
    }
}
