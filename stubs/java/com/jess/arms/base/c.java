// Stand-in for the MVPArms framework's fragment base, written from this app's calls.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class c<P extends com.jess.arms.c.b> extends Fragment {
    /** The presenter. */
    protected P b_3;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(((a) getActivity().getApplication()).getAppComponent());
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = a(inflater, container, savedInstanceState);
        if (view != null) unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (b_3 != null) b_3.b();
        super.onDestroy();
    }

    /** Builds this fragment's DI component from the app's and injects the presenter. */
    public abstract void a(AppComponent appComponent);

    /** Creates the fragment's view. */
    public abstract View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Data set-up, once the activity exists. */
    public abstract void a(Bundle savedInstanceState);

    /** Data pushed in by the activity. */
    public abstract void a(Object data);
}
