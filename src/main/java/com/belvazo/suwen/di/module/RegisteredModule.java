/*
 * Dagger module for RegisteredComponent: it holds the LoginView passed in and binds LoginModel to
 * the LoginModel contract type.
 */
package com.belvazo.suwen.di.module;

import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisteredModule {
    private LoginContract.LoginView view;

    /**
     * Hands the view to the presenter that the component builds.
     */
    public RegisteredModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @Provides
    public LoginContract.LoginView provideLoginView() {
        return this.view;
    }

    /**
     * Returns its argument as is; the provides method exists only to widen the type.
     */
    @Provides
    public LoginContract.LoginModel provideLoginModel(LoginModel model) {
        return model;
    }
}
