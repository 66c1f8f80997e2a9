/*
 * Hand-built component for the six screens and fragments named in its inject methods, all sharing
 * one ArticlePresenter wiring over ShichenModel. The constructor turns the AppComponent's
 * repository manager, Gson and Application into a ShichenModel factory, passes its output through
 * the ActivityModule as the contract model, and hands that with the module's view to the presenter
 * factory. Callers chain builder(), appComponent, activityModule and build before any inject.
 */
package com.belvazo.suwen.di.component;

import com.jess.arms.di.component.AppComponent;
import com.belvazo.suwen.di.module.ActivityModule;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.model.ShichenModel;
import com.belvazo.suwen.mvp.model.ShichenModel_Factory;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;
import com.belvazo.suwen.mvp.presenter.ArticlePresenterFactory;
import com.belvazo.suwen.mvp.ui.activity.MainActivity;
import com.belvazo.suwen.mvp.ui.activity.MainActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.activity.ShiChensActivity;
import com.belvazo.suwen.mvp.ui.activity.ShiChensActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.activity.WelComeActivity;
import com.belvazo.suwen.mvp.ui.activity.WelComeActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.activity.YearDetailActivity;
import com.belvazo.suwen.mvp.ui.activity.YearDetailActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.fragment.BodyFragment;
import com.belvazo.suwen.mvp.ui.fragment.BodyFragmentMembersInjector;
import com.belvazo.suwen.mvp.ui.fragment.HeadFragment;
import com.belvazo.suwen.mvp.ui.fragment.HeadFragmentMembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the solar-term screens and their fragments, written out as Dagger generates one:
 * ShichenModel behind ArticlePresenter. Every inject call gets a new presenter.
 */
public final class ActivityComponentBuilder {
    private Provider<ArticlePresenter> presenterProvider;

    private ActivityComponentBuilder(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final ActivityModule module = builder.activityModule;
        // Suppliers are method references, so each model build asks the AppComponent again instead
        // of keeping what it had at construction.
        final Factory<ShichenModel> modelFactory = ShichenModel_Factory.create(MembersInjectors.<ShichenModel>noOp(), appComponent::repositoryManager, appComponent::gson, appComponent::application);
        // Widens the concrete ShichenModel to the contract type through the module's provides
        // method.
        Provider<ArticleContract.ArticleModel> modelProvider = () -> module.provideArticleModel(modelFactory.get());
        // The view is the object passed to ActivityModule's constructor.
        Provider<ArticleContract.ArticleView> viewProvider = module::provideArticleView;
        // Order matches ArticlePresenterFactory's parameters: members injector, model, view, error
        // handler, application, app manager.
        this.presenterProvider = ArticlePresenterFactory.create(MembersInjectors.<ArticlePresenter>noOp(), modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::appManager);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WelComeActivity target) {
        // Each inject builds a fresh members injector around the same provider and injects the
        // target's members with it.
        WelComeActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(MainActivity target) {
        MainActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(ShiChensActivity target) {
        ShiChensActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(YearDetailActivity target) {
        YearDetailActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(HeadFragment target) {
        HeadFragmentMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(BodyFragment target) {
        BodyFragmentMembersInjector.create(presenterProvider).injectMembers(target);
    }

    /**
     * Private constructor: get one only from builder(). Setters return this for chaining and may
     * be called again to replace a part.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null part fails here rather
            // than at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public ActivityComponentBuilder build() {
            // Guards against a part never being set; without both, the constructor could not wire
            // anything.
            if (appComponent == null || activityModule == null) {
                throw new IllegalStateException("appComponent and activityModule must be set");
            }
            return new ActivityComponentBuilder(this);
        }
    }
}
