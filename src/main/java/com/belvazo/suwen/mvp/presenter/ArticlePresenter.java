/*
 * Presenter that passes article loading straight to the model and holds the error handler,
 * application and app manager until destroyed.
 */
package com.belvazo.suwen.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ArticlePresenter extends BasePresenter<ArticleContract.ArticleModel, ArticleContract.ArticleView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;

    public ArticlePresenter(ArticleContract.ArticleModel model, ArticleContract.ArticleView view
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Runs on the caller's thread and returns whatever list the model builds for startIndex; no
     * view call is made.
     */
    public List<HealthGuide> loadItems(int startIndex){
        return mModel.loadItems(startIndex);
    }

    /**
     * Drops the held references after the base cleanup so the presenter keeps none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

}
