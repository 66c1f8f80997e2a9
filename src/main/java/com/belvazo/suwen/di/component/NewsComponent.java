/*
 * Hand-built component that wires HealModel and HomePresenter for NewsActivity and NewsFragment.
 * Unlike the other components in this package, its model factory takes only the repository
 * manager. The chain is builder(), appComponent, newsModule, build, then inject.
 */
package com.belvazo.suwen.di.component;

import com.jess.arms.di.component.AppComponent;
import com.belvazo.suwen.di.module.NewsModule;
import com.belvazo.suwen.mvp.contract.HomeContract;
import com.belvazo.suwen.mvp.model.HealModel;
import com.belvazo.suwen.mvp.model.HealModel_Factory;
import com.belvazo.suwen.mvp.presenter.HomePresenter;
import com.belvazo.suwen.mvp.presenter.HomePresenterFactory;
import com.belvazo.suwen.mvp.ui.activity.NewsActivity;
import com.belvazo.suwen.mvp.ui.activity.NewsActivityMembersInjector;
import com.belvazo.suwen.mvp.ui.fragment.NewsFragment;
import com.belvazo.suwen.mvp.ui.fragment.NewsFragmentMembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the news screen and its tab fragments, written out as Dagger generates one:
 * HealModel behind HomePresenter. Every inject call gets a new presenter.
 */
public final class NewsComponent {
    private Provider<HomePresenter> presenterProvider;

    private NewsComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final NewsModule module = builder.newsModule;
        // HealModel needs only the repository manager, fetched through the method reference each
        // time a model is built.
        final Factory<HealModel> modelFactory = HealModel_Factory.create(MembersInjectors.<HealModel>noOp(), appComponent::repositoryManager);
        // The module's provides method is the only step turning the concrete HealModel into the
        // contract type the presenter takes.
        Provider<HomeContract.HomeModel> modelProvider = () -> module.provideHomeModel(modelFactory.get());
        Provider<HomeContract.HomeView> viewProvider = module::provideHomeView;
        // Error handler, application and app manager are passed in the order HomePresenterFactory
        // declares them.
        this.presenterProvider = HomePresenterFactory.create(MembersInjectors.<HomePresenter>noOp(), modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::appManager);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NewsActivity target) {
        // Injects through a new NewsActivityMembersInjector; the fragment method does the same
        // with its own injector.
        NewsActivityMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public void inject(NewsFragment target) {
        NewsFragmentMembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NewsModule newsModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder newsModule(NewsModule newsModule) {
            this.newsModule = Preconditions.checkNotNull(newsModule);
            return this;
        }

        public NewsComponent build() {
            // Both parts must have been set; the setters already refuse null.
            if (appComponent == null || newsModule == null) {
                throw new IllegalStateException("appComponent and newsModule must be set");
            }
            return new NewsComponent(this);
        }
    }
}
