/*
 * Dagger module for NewsComponent: it holds the HomeView passed in and binds HealModel to the
 * HomeModel contract the presenter takes.
 */
package com.belvazo.suwen.di.module;

import com.belvazo.suwen.mvp.contract.HomeContract;
import com.belvazo.suwen.mvp.model.HealModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsModule {
    private HomeContract.HomeView view;

    /**
     * Hands the view to the presenter that the component builds.
     */
    public NewsModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @Provides
    public HomeContract.HomeView provideHomeView() {
        return this.view;
    }

    /**
     * The same HealModel comes back, typed as the contract.
     */
    @Provides
    public HomeContract.HomeModel provideHomeModel(HealModel model) {
        return model;
    }
}
