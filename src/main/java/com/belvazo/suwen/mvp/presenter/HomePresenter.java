/*
 * Each step of the home load starts inside the previous step's callback, so tags are never
 * requested before the banner call answers and articles never before tags. The exception argument
 * is never read: lists are posted as received, possibly null. The view is not called at all;
 * results reach subscribers of the default EventBus only.
 */
package com.belvazo.suwen.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.belvazo.suwen.event.SwNewsEvent;
import com.belvazo.suwen.mvp.contract.HomeContract;
import com.belvazo.suwen.mvp.model.SWBaseModel;
import com.belvazo.suwen.mvp.model.parse.Article;
import com.belvazo.suwen.mvp.model.parse.ArticlePair;
import com.belvazo.suwen.mvp.model.parse.Category;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 依次加载轮播、分类标签和第一个标签下的文章,结果通过 {@link SwNewsEvent} 发出
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;

    public HomePresenter(HomeContract.HomeModel model, HomeContract.HomeView view
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    public void loadHome(){
        mModel.loadBanners(new SWBaseModel.ResultCallback<ArrayList<ArticlePair>>() {
            @Override
            public void onResult(ArrayList<ArticlePair> articles, SWBaseModel.SWException e) {
                // A failed banner load still posts its event and still moves on to the tags.
                EventBus.getDefault().post(new SwNewsEvent(SwNewsEvent.EVENT_TYPE.CAROUSEL_ENVET,articles));
                loadTags();
            }
        });
    }

    public void loadTags() {
        mModel.loadTags(new SWBaseModel.ResultCallback<ArrayList<Category>>() {
            @Override
            public void onResult(ArrayList<Category> tags, SWBaseModel.SWException e) {
                // No tags means no TAG_EVENT and no article request; the chain stops here.
                if(tags==null || tags.size()==0){
                    return;
                }
                EventBus.getDefault().post(new SwNewsEvent(SwNewsEvent.EVENT_TYPE.TAG_EVENT,tags));
                // Example: tags [A, B] requests A's articles with offset 0 and size 5.
                loadArticles(tags.get(0).getId(),0,5);
            }
        });
    }

    /**
     * tag is final so the callback can put it in the ARTICEL event, letting subscribers tell which
     * tag a list belongs to.
     */
    public void loadArticles(final String tag,int offset,int length){
        mModel.loadArticles(tag,offset,length,new SWBaseModel.ResultCallback<ArrayList<Article>>() {
            @Override
            public void onResult(ArrayList<Article> articles, SWBaseModel.SWException e) {
                EventBus.getDefault().post(new SwNewsEvent(SwNewsEvent.EVENT_TYPE.ARTICEL,articles,tag));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

}
