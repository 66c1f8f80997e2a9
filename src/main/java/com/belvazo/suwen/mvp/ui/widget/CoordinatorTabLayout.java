/*
 * Builds a collapsing header from view_coordinatortablayout, holding a toolbar, a TabLayout and a
 * header ImageView, and makes the toolbar the activity's support action bar, so the context must
 * be an AppCompatActivity. The attribute constructors inflate the views first and then apply the
 * colour attributes, which need those views. Selecting a tab fades the header out, swaps its image
 * and the toolbar scrim colour by tab position, and fades it back in. The public setters return
 * this so that calls can be chained.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvazo.suwen.R;

public class CoordinatorTabLayout extends CoordinatorLayout {

    private int[] tabColors;
    private int[] imageResources;
    private TabLayout tabLayout;
    private ImageView imageView;
    private TabImageListener tabImageListener;
    private Toolbar toolbar;
    private Context context;
    private CollapsingToolbarLayout collapsingToolbar;
    private ActionBar actionBar;

    public CoordinatorTabLayout(Context context) {
        super(context);

        // Inflates nothing, so tabLayout, imageView, toolbar and actionBar stay null with this
        // constructor.
        this.context = context;
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        //Do not setup rest if its in editor mode
        if (isInEditMode())
            return;

        // initViews must come first, because applyAttributes colours the views it finds.
        initViews(context);
        applyAttributes(context, attrs);
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        //Do not setup rest if its in editor mode
        if (isInEditMode())
            return;

        initViews(context);
        applyAttributes(context, attrs);

    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the layout's views under this CoordinatorLayout, so findViewById
        // can reach them.
        inflater.inflate(R.layout.view_coordinatortablayout, this, true);

        initToolbar();

        collapsingToolbar = findViewById(R.id.collapsingtoolbarlayout);
        tabLayout = findViewById(R.id.tabLayout);
        imageView = findViewById(R.id.imageview);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorTabLayout);
        //Toolbar Background Color
        TypedValue typedValue = new TypedValue();
        // Resolved against the constructor's context theme; passing true to resolveAttribute
        // follows references to the final colour value.
        this.context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        // The toolbar colour falls back to the theme's colorPrimary, the tab colours to white.
        int toolbarColor = array.getColor(R.styleable.CoordinatorTabLayout_ctlToolbarColor, typedValue.data);
        collapsingToolbar.setContentScrimColor(toolbarColor);

        //Initial Indicator Color of TabLayout
        int tabIndicatorColor = array.getColor(R.styleable.CoordinatorTabLayout_ctlIndicatorColor, Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);

        //Initial TabLayout Text Color
        int tabTextColor = array.getColor(R.styleable.CoordinatorTabLayout_ctlTextColor, Color.WHITE);
        tabLayout.setTabTextColors(ColorStateList.valueOf(tabTextColor));
        // Returns the TypedArray after all three reads; it must not be used afterwards.
        array.recycle();

    }

    private void initToolbar() {
        // Fails with ClassCastException unless the context is an AppCompatActivity; the toolbar
        // then becomes the activity's support action bar.
        toolbar = findViewById(R.id.toolbar);
        ((AppCompatActivity) context).setSupportActionBar(toolbar);
        actionBar = ((AppCompatActivity) context).getSupportActionBar();
    }

    public CoordinatorTabLayout setTitle(String title) {
        if (actionBar != null)
            actionBar.setTitle(title);
        return this;
    }

    public CoordinatorTabLayout setDisplayHomeAsUp(Boolean display) {
        // Only enables the up button: false leaves the current setting, and a null Boolean throws
        // on unboxing.
        if (display)
            if (actionBar != null)
                actionBar.setDisplayHomeAsUpEnabled(true);
        return this;
    }

    /**
     * Method to set Images and colors for tab layout items
     *
     * @param images : Array of image resource id for each Item in TabLayout
     * @param colors : Array of color resource id for each Item in TabLayout
     * @return : this CoordinatorTabLayout, for chaining
     */
    public CoordinatorTabLayout setTabResources(@NonNull int[] images,
                                                @NonNull int[] colors) {
        // The arrays are read by tab position, so each must have an entry for every tab; each call
        // adds one more tab listener and keeps the earlier ones.
        imageResources = images;
        tabColors = colors;
        setupTabListener();
        return this;
    }

    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Starts anim_dismiss on the header before the swap; anim_show is attached after
                // it.
                imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_dismiss));
                // A TabImageListener, when set, chooses the image; otherwise the imageResources
                // entry for the tab's position is used if that array was given.
                if (tabImageListener == null) {
                    if (imageResources != null)
                        imageView.setImageResource(imageResources[tab.getPosition()]);
                } else
                    tabImageListener.applyImage(imageView, tab);

                // tabColors holds colour resource ids, resolved through ContextCompat, not colour
                // values.
                if (tabColors != null)
                    collapsingToolbar.setContentScrimColor(ContextCompat.getColor(
                            context, tabColors[tab.getPosition()]));

                imageView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_show));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Assign ViewPager to this CoordinatorTabLayout to use default layout with viewpager
     *
     * @param viewPager : Pass ViewPager to automatically create pages in tab layout from
     *                  pagetitle
     * @return : this CoordinatorTabLayout, for chaining
     */
    public CoordinatorTabLayout setViewPager(ViewPager viewPager) {
        // Tabs are created from the pager adapter's page titles and kept in step with the pager.
        tabLayout.setupWithViewPager(viewPager);
        return this;
    }

    public interface TabImageListener {
        void applyImage(ImageView imageView, TabLayout.Tab tab);
    }

    /*
     * GETTERS
     * To get access of built in views
     */
    public ActionBar getActionBar() {
        return actionBar;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public CoordinatorTabLayout setStatusBarTranslucent(@NonNull Activity activity) {
        // Below KitKat nothing changes; from KitKat on, the toolbar gets top padding of half the
        // status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, getStatusBarHeight(activity) / 2, 0, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the window draws the system bar backgrounds itself with a
                // transparent status bar; KitKat uses the translucent status flag instead.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        return this;
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; 0 is returned when the id is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
