/*
 * Hand-built component: the constructor wires a LogoutModel factory and a LogoutPresenter factory
 * from the AppComponent's shared services and the AboutModule's view, and each inject call hands
 * that presenter provider to the screen's members injector. Use it as builder(), appComponent,
 * aboutModule, build, then inject.
 */
package com.belvazo.suwen.di.component;

import com.jess.arms.di.component.AppComponent;
import com.belvazo.suwen.di.module.AboutModule;
import com.belvazo.suwen.mvp.contract.LogoutContract;
import com.belvazo.suwen.mvp.model.LogoutModel;
import com.belvazo.suwen.mvp.model.LogoutModel_Factory;
import com.belvazo.suwen.mvp.presenter.LogoutPresenter;
import com.belvazo.suwen.mvp.presenter.LogoutPresenterFactory;
import com.belvazo.suwen.mvp.ui.activity.AboutActivity;
import com.belvazo.suwen.mvp.ui.activity.AboutActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.activity.SettingActivity;
import com.belvazo.suwen.mvp.ui.activity.SettingActivityMembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the about and settings screens, written out as Dagger generates one:
 * LogoutModel behind LogoutPresenter. Every inject call gets a new presenter.
 */
public final class AboutComponent {
    /**
     * Shared by both inject methods, so the about and settings screens get presenters wired the
     * same way.
     */
    private Provider<LogoutPresenter> presenterProvider;

    private AboutComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final AboutModule module = builder.aboutModule;
        // Method references defer each AppComponent lookup to the moment a model is built, not
        // when the component is.
        final Factory<LogoutModel> modelFactory = LogoutModel_Factory.create(MembersInjectors.<LogoutModel>noOp(), appComponent::repositoryManager, appComponent::gson, appComponent::application);
        // Routes the concrete LogoutModel through the module so the presenter sees only the
        // contract type.
        Provider<LogoutContract.LogoutModel> modelProvider = () -> module.provideLogoutModel(modelFactory.get());
        Provider<LogoutContract.LogoutView> viewProvider = module::provideLogoutView;
        // Arguments follow the factory's parameter order: model, view, then error handler,
        // application and app manager.
        this.presenterProvider = LogoutPresenterFactory.create(MembersInjectors.<LogoutPresenter>noOp(), modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::appManager);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AboutActivity target) {
        AboutActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(SettingActivity target) {
        SettingActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AboutModule aboutModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder aboutModule(AboutModule aboutModule) {
            this.aboutModule = Preconditions.checkNotNull(aboutModule);
            return this;
        }

        public AboutComponent build() {
            // Both parts are required; the setters already reject null, so this catches only a
            // part that was never set.
            if (appComponent == null || aboutModule == null) {
                throw new IllegalStateException("appComponent and aboutModule must be set");
            }
            return new AboutComponent(this);
        }
    }
}
