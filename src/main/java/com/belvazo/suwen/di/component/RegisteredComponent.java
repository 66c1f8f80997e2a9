/*
 * Hand-built component that gives the login, register, forgotten-password and user list screens a
 * LoginPresenter over LoginModel. The constructor turns the AppComponent's repository manager into
 * a LoginModel factory, widens it through the RegisteredModule to the contract type, and passes it
 * with the module's view and three shared services to the presenter factory. Build it through
 * builder(), appComponent, registeredModule and build before calling inject.
 */
package com.belvazo.suwen.di.component;

import com.jess.arms.di.component.AppComponent;
import com.belvazo.suwen.di.module.RegisteredModule;
import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.model.LoginModel;
import com.belvazo.suwen.mvp.model.LoginModel_Factory;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;
import com.belvazo.suwen.mvp.presenter.LoginPresenterFactory;
import com.belvazo.suwen.mvp.ui.activity.ForgetActivity;
import com.belvazo.suwen.mvp.ui.activity.ForgetActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.activity.LoginActivity;
import com.belvazo.suwen.mvp.ui.activity.LoginActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.activity.RegisteredActivity;
import com.belvazo.suwen.mvp.ui.activity.RegisteredActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.activity.UserActivity;
import com.belvazo.suwen.mvp.ui.activity.UserActivityMembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the account screens, written out as Dagger generates one:
 * LoginModel behind LoginPresenter. Every inject call gets a new presenter.
 */
public final class RegisteredComponent {
    /**
     * Created in the constructor and shared by the four inject methods; it caches nothing.
     */
    private Provider<LoginPresenter> presenterProvider;

    private RegisteredComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final RegisteredModule module = builder.registeredModule;
        // The LoginModel factory needs only the repository manager; the method reference reads it
        // from the AppComponent on each build.
        final Factory<LoginModel> modelFactory = LoginModel_Factory.create(MembersInjectors.<LoginModel>noOp(), appComponent::repositoryManager);
        Provider<LoginContract.LoginModel> modelProvider = () -> module.provideLoginModel(modelFactory.get());
        Provider<LoginContract.LoginView> viewProvider = module::provideLoginView;
        // The app manager comes before the application here, following LoginPresenterFactory's
        // parameter order, which differs from the other presenter factories.
        this.presenterProvider = LoginPresenterFactory.create(MembersInjectors.<LoginPresenter>noOp(), modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::appManager, appComponent::application);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LoginActivity target) {
        // Every inject wraps the same provider in a new members injector, so injecting twice gives
        // the screen two different presenters in turn.
        LoginActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(RegisteredActivity target) {
        RegisteredActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(ForgetActivity target) {
        ForgetActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(UserActivity target) {
        UserActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RegisteredModule registeredModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on null, so a missing AppComponent fails at
            // this call.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder registeredModule(RegisteredModule registeredModule) {
            this.registeredModule = Preconditions.checkNotNull(registeredModule);
            return this;
        }

        public RegisteredComponent build() {
            // build refuses to go on unless both parts were set.
            if (appComponent == null || registeredModule == null) {
                throw new IllegalStateException("appComponent and registeredModule must be set");
            }
            return new RegisteredComponent(this);
        }
    }
}
