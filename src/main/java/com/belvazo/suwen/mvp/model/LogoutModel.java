/*
 * Ends the current Parse user session in the background and reports the outcome through the shared
 * ResultCallback, always with a null result. Gson and the Application are held from construction
 * until onDestroy clears them; logout itself uses neither.
 */
package com.belvazo.suwen.mvp.model;

import android.app.Application;

import com.jess.arms.integration.RepositoryManager;
import com.parse.LogOutCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.google.gson.Gson;
import com.belvazo.suwen.mvp.contract.LogoutContract;

public class LogoutModel extends SWBaseModel implements LogoutContract.LogoutModel {
    private Gson gson;
    private Application application;

    public LogoutModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    // Releases the held references when the model is destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public void logout(final ResultCallback<Object> callback) {
        // The callback is invoked only when the background logout completes, not before this
        // method returns.
        ParseUser.logOutInBackground(new LogOutCallback() {
            @Override
            public void done(ParseException error) {
                handleResult(error);
            }

            public void handleResult(ParseException error) {
                // A null error means success; every non-null error is sorted by its Parse code
                // below.
                if (error != null) {
                    int code = error.getCode();
                    switch (code) {
                        // An already invalid session counts as a successful logout.
                        case ParseException.INVALID_SESSION_TOKEN:
                            if (callback != null) callback.onResult(null, null);
                            break;
                        default:
                            // Any other failure reaches the caller with its original Parse code
                            // and message, so it can be told from success by a non-null exception.
                            if (callback != null)
                                callback.onResult(null, new SWException(code, error.getMessage()));
                    }
                } else if (callback != null) callback.onResult(null, null);
            }
        });
    }
}
