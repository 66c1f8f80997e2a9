/*
 * Home screen contract whose model loads banners, category tags and a page of one tag's articles
 * asynchronously, each answering through a SWBaseModel.ResultCallback with the list and an
 * SWException; the view adds no methods.
 */
package com.belvazo.suwen.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belvazo.suwen.mvp.model.SWBaseModel;
import com.belvazo.suwen.mvp.model.parse.Article;
import com.belvazo.suwen.mvp.model.parse.ArticlePair;
import com.belvazo.suwen.mvp.model.parse.Category;

import java.util.ArrayList;

public interface HomeContract {

    interface HomeView extends IView {

    }

    interface HomeModel extends IModel {
        void loadBanners(SWBaseModel.ResultCallback<ArrayList<ArticlePair>> callback);
        void loadArticles(String tagId, int offset, int size,SWBaseModel.ResultCallback<ArrayList<Article>> callback);
        void loadTags(SWBaseModel.ResultCallback<ArrayList<Category>> callback);
    }
}
