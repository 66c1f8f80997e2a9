/*
 * Fetches the home screen's banner pairs, tag categories and per-tag article pages by calling
 * named cloud functions through the inherited callFunction. Each returned ParseObject list is
 * converted into app model objects. Each loader is independent and asynchronous: it sends either
 * an empty parameter map or tag and paging parameters, then waits for the shared result callback.
 * The caller always gets a list, possibly empty, together with whatever exception came back. A
 * null result yields an empty list rather than null, so callers need only check the exception.
 */
package com.belvazo.suwen.mvp.model;

import com.jess.arms.integration.RepositoryManager;
import com.parse.ParseObject;
import com.belvazo.suwen.mvp.contract.HomeContract;
import com.belvazo.suwen.mvp.model.parse.Article;
import com.belvazo.suwen.mvp.model.parse.ArticlePair;
import com.belvazo.suwen.mvp.model.parse.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HealModel extends SWBaseModel implements HomeContract.HomeModel {
    public HealModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void loadBanners(final ResultCallback<ArrayList<ArticlePair>> callback) {
        // Each returned ParseObject is read as a banner holding an "article" pointer; the banner
        // and its linked article are passed together to fromParse.
        callFunction("healCarousels", new HashMap<>(), new ResultCallback<Object>() {
            @Override
            public void onResult(Object result, SWException exception) {
                ArrayList<ArticlePair> banners = new ArrayList<>();
                if (result != null) {
                    for (ParseObject parseBanners : (ArrayList<ParseObject>) result) {
                        ParseObject parseArticle = (ParseObject) parseBanners.get("article");
                        ArticlePair banner = new ArticlePair();
                        banner.fromParse(parseBanners, parseArticle);
                        banners.add(banner);
                    }
                }

                // The list is passed even when exception is non-null; with an error and a null
                // result it is simply empty.
                if (callback != null) callback.onResult(banners, exception);
            }
        });
    }

    @Override
    public void loadTags(final ResultCallback<ArrayList<Category>> callback) {
        // Each returned ParseObject maps directly to one Category, with no nested pointer to
        // follow.
        callFunction("healTags", new HashMap<>(), new ResultCallback<Object>() {
            @Override
            public void onResult(Object result, SWException exception) {
                ArrayList<Category> tags = new ArrayList<>();
                if (result != null) {
                    for (ParseObject parseTag : (ArrayList<ParseObject>) result) {
                        Category tag = new Category();
                        tag.fromParse(parseTag);
                        tags.add(tag);
                    }
                }

                if (callback != null) callback.onResult(tags, exception);
            }
        });
    }

    @Override
    public void loadArticles(String tagId, int start, int count, final ResultCallback<ArrayList<Article>> callback) {
        // Paging is by offset: start is the index of the first item and count the page size, so
        // the second page of 10 is start 10, count 10.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tagId);
        params.put("start", start);
        params.put("count", count);
        callFunction("healTagArticles", params, new ResultCallback<Object>() {
            @Override
            public void onResult(Object result, SWException exception) {
                ArrayList<Article> articles = new ArrayList<>();
                if (result != null) {
                    for (ParseObject parseArticle : (ArrayList<ParseObject>) result) {
                        // Each row wraps its article under "article"; only that nested object is
                        // parsed, and the wrapper's own fields are not kept.
                        ParseObject parseDetail = (ParseObject) parseArticle.get("article");
                        Article article = new Article();
                        article.fromParse(parseDetail);
                        articles.add(article);
                    }
                }

                if (callback != null) callback.onResult(articles, exception);
            }
        });
    }
}
