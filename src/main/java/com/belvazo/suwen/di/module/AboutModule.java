/*
 * Dagger module that keeps the LogoutView given at construction and exposes it, and binds the
 * concrete LogoutModel to its contract type, for AboutComponent's presenter.
 */
package com.belvazo.suwen.di.module;

import com.belvazo.suwen.mvp.contract.LogoutContract;
import com.belvazo.suwen.mvp.model.LogoutModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {
    private LogoutContract.LogoutView view;

    /**
     * Hands the view to the presenter that the component builds.
     */
    public AboutModule(LogoutContract.LogoutView view) {
        this.view = view;
    }

    @Provides
    public LogoutContract.LogoutView provideLogoutView() {
        return this.view;
    }

    /**
     * Returns the model unchanged; only its static type is widened to the contract.
     */
    @Provides
    public LogoutContract.LogoutModel provideLogoutModel(LogoutModel model) {
        return model;
    }
}
