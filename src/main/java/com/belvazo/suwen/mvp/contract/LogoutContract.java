/*
 * Logout contract: the model answers through a callback with an untyped result, and the view gets
 * a plain success or failure call.
 */
package com.belvazo.suwen.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belvazo.suwen.mvp.model.SWBaseModel;

public interface LogoutContract {

    interface LogoutView extends IView {
        void logoutFailed();
        void logoutSuccess();
    }

    interface LogoutModel extends IModel {
        void logout(SWBaseModel.ResultCallback<Object> callback);
    }
}
