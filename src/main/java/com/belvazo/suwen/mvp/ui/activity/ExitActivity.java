/*
 * exitApplication can be called from any Context, and onCreate does the work: the app manager from
 * the BaseApplication's component ends all screens.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.base.BaseApplication;

/**
 * Ends the app: started on top of every screen, it has the app manager finish them all, itself
 * included.
 */
public class ExitActivity extends Activity {

    public static void exitApplication(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        // NEW_TASK lets a Context that is not an Activity, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).getAppComponent().appManager().killAll();
        finish();
    }
}
