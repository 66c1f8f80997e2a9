/*
 * Sets up two services from string resources: the Parse client gets its id, key and server once
 * per process start, and baseUrl gives the framework base the SMS service's address.
 */
package com.belvazo.suwen.app;

import com.jess.arms.base.BaseApplication;
import com.belvazo.suwen.R;
import com.parse.Parse;

/**
 * The app's start: the framework base builds the shared component, then Parse is pointed at the
 * backend named in the settings.
 */
public class SwApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs before Parse.initialize so the base class finishes its own setup first.
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
    }

    @Override
    protected String baseUrl() {
        return getString(R.string.sms_base_url);
    }
}
