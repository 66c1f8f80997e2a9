package com.belvazo.suwen.mvp.contract;

import com.jess.arms.c.c;
import com.jess.arms.c.e;
import com.belvazo.suwen.mvp.model.SWBaseModel;

public interface LogoutContract {

    interface LogoutView extends e {
        /**
         * Called when the model callback reports an exception.
         */
        void logoutFailed();
        void logoutSuccess();
    }

    interface LogoutModel extends c {
        /**
         * Success is signalled only by a null exception in the callback.
         */
        void logout(SWBaseModel.ResultCallback<Object> callback);
    }
}
