/*
 * Base for the app's models: it wraps Parse cloud function calls so every model gets the result
 * and error through one ResultCallback. Any Parse error is re-wrapped as SWException. An invalid
 * session token also logs the local user out before the caller is told, so later calls start
 * without the stale session.
 */
package com.belvazo.suwen.mvp.model;

import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.Map;

public class SWBaseModel extends BaseModel {
    public SWBaseModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    protected void callFunction(String name, Map<String, ?> parameters, final ResultCallback<Object> callback) {
        // The call runs in the background; the callback receives the raw result object, whose
        // shape depends on the cloud function and is cast by each subclass.
        ParseCloud.callFunctionInBackground(name, parameters, new FunctionCallback<Object>() {
            @Override
            public void done(Object result, ParseException error) {
                handleResult(result, error);
            }

            public void handleResult(Object result, ParseException error) {
                if (error != null) {
                    int code = error.getCode();
                    switch (code) {
                        case ParseException.INVALID_SESSION_TOKEN:
                            ParseUser.logOut();
                    }
                    // On error the result is still passed through, with the wrapped code and
                    // message, so subclasses check the result for null before casting it.
                    if (callback != null) callback.onResult(result, new SWException(code, error.getMessage()));
                } else if (callback != null) callback.onResult(result, null);
            }
        });
    }

    public interface ResultCallback<T> {
        void onResult(T result, SWException exception);
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing SWBaseModel; it adds
     * nothing beyond the Parse code and message.
     */
    public class SWException extends ParseException {
        public SWException(int code, String message) {
            super(code, message);
        }
    }
}
