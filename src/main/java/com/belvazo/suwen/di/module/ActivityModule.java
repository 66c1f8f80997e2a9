/*
 * Dagger module that keeps the ArticleView given at construction and binds ShichenModel to the
 * ArticleModel contract, the two inputs ActivityComponentBuilder feeds its presenter.
 */
package com.belvazo.suwen.di.module;

import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.model.ShichenModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private ArticleContract.ArticleView view;

    /**
     * Hands the view to the presenter that the component builds.
     */
    public ActivityModule(ArticleContract.ArticleView view) {
        this.view = view;
    }

    @Provides
    public ArticleContract.ArticleView provideArticleView() {
        return this.view;
    }

    /**
     * Hands back the same ShichenModel; only the declared type changes.
     */
    @Provides
    public ArticleContract.ArticleModel provideArticleModel(ShichenModel model) {
        return model;
    }
}
