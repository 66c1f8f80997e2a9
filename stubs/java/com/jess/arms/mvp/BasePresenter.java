// Stand-in for the MVPArms framework's presenter base, written from this app's calls.
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mView;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    /** Called on the view's destroy: releases the model. */
    public void onDestroy() {
        // Unlike MVPArms, which also nulls the model and view on destroy, this stub keeps both
        // referenced.
        if (mModel != null) mModel.onDestroy();
    }
}
