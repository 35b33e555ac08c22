/*
 * Builds a page container that has a Toolbar title bar above a ViewStub for page content, inflated
 * from basic_title_layout. init inflates the layout and binds its views. It then sends navigation
 * clicks to a custom listener or to the Activity's back press, applies the global TitleBarConfig,
 * and makes the network button open system settings. Callers then set the title and the left,
 * center or right views, and inflate their content into the stub once through setContentView or
 * inflateStubWithListener. Showing the toolbar or inflating content recreates a
 * SoftkeyboardUtil.StatusBarFitHelp, which forwards keyboard shown and hidden events to
 * keyboardListener.
 */
package com.basic.framework.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.framework.R;
import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.Util.SoftkeyboardUtil;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.config.TitleBarConfig;

import java.lang.reflect.Field;

/**
 * 支持自定义标题栏
 */
public class BaseLayout extends LinearLayout {


    public FrameLayout centerLayout;

    public TextView titleView;

    public ViewStub viewStub;

    public TextView rightBtn;

    /**
     * When null, the navigation icon falls back to the hosting Activity's onBackPressed.
     */
    public View.OnClickListener navigationClickListener;

    /**
     * Defaults to true; applyStatusBarFit acts only while it is true.
     */
    public boolean autoFit = true;

    public SoftkeyboardUtil.StatusBarFitHelp statusBarFitHelp;

    /**
     * Read at call time by each helper's callbacks, so replacing it takes effect without
     * recreating the helper; it may be null.
     */
    public SoftkeyboardUtil.StatusBarFitHelp.IOnkeybordListner keyboardListener;

    public Toolbar toolbar;

    public FrameLayout leftLayout;

    public FrameLayout rightLayout;

    public LinearLayout noNetworkLayout;

    public AppCompatButton networkButton;

    public AppCompatImageView noDataImage;

    public View topLine ;

    public BaseLayout(Context context) {
        super(context);
        init();

    }

    @NonNull
    private FrameLayout.LayoutParams getDefultLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }


    private void setRightBtnText(String text) {
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setText(text);
    }

    /**
     * Values of zero or below mean "keep the layout's default". Title and background colors are
     * read as resource ids, not color ints. The background is first tried as a drawable resource,
     * and if that throws it is loaded as a color resource instead.
     */
    public final void applyTitleBarConfig(TitleBarConfig titleBarConfig) {
        if (null == titleBarConfig) {
            return;
        }
        Drawable drawable = titleBarConfig.getBackIcon();
        int backgroundRes = titleBarConfig.getBackgroundColor();
        int titleColor = titleBarConfig.getTitleColor();
        float titleSize = titleBarConfig.getTitleSize();

        if (null != drawable) {
            toolbar.setNavigationIcon(drawable);
        }

        if (titleColor > 0) {
            titleView.setTextColor(getResources().getColor(titleColor));
        }

        if (backgroundRes > 0) {
            try {
                toolbar.setBackgroundResource(backgroundRes);
            } catch (Exception e) {
                e.printStackTrace();
                toolbar.setBackgroundColor(getResources().getColor(backgroundRes));
            }
        }

        if (titleSize > 0.f) {
            // The pixel size is converted with px2dip and handed to setTextSize, which reads the
            // number in sp.
            float titleTextSize = ScreenUtil.px2dip(getContext(), titleSize);
            titleView.setTextSize(titleTextSize);
        }

        if (titleBarConfig.getTitleBarHeight() > 0) {
            toolbar.getLayoutParams().height = titleBarConfig.getTitleBarHeight();
        }

    }

    public void hideToolbarTitle() {
        // A missing or inaccessible field is only logged, and the toolbar is left as it is. The
        // toolbar makes its title view only once a title is set on it.
        try {
            // 禁用toolbar系统自带的标题
            Field field = Toolbar.class.getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            // The field holds null until the toolbar has created its title view, and in that case
            // nothing is hidden.
            View realTitle = (View) field.get(toolbar);
            if (realTitle != null) {
                // INVISIBLE keeps the title's space in the toolbar, so views around it don't
                // shift.
                realTitle.setVisibility(INVISIBLE);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void hideToolbar() {
        toolbar.setVisibility(GONE);
    }

    public final void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.basic_title_layout, this);
        // Views must be bound before the listeners and title config below, since those use
        // toolbar, titleView and networkButton.
        bindViews(view);

        //设置默认背景
        view.setBackgroundColor(Color.parseColor("#f5f5f5"));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != navigationClickListener) {
                    navigationClickListener.onClick(toolbar);
                } else {
                    // With a non-Activity context and no custom listener, the click does nothing.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).onBackPressed();
                    }
                }

            }
        });
        try {
            // Exceptions from the global config are caught so a bad config does not stop the
            // layout from being built.
            applyTitleBarConfig(FrameworkConfig.getTitleBarConfig());
        } catch (Exception e) {
            e.printStackTrace();
        }
        networkButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Above GINGERBREAD_MR1, meaning API 11 and later, the general settings screen
                // opens; older versions open wireless settings.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    //3.0以上打开设置界面
                    getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else {
                    getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        });

    }


    /**
     * Each call makes a new status bar fit helper through applyStatusBarFit, so repeated setTitle
     * calls create a new one each time.
     */
    public void showToolbar() {
        toolbar.setVisibility(VISIBLE);
        applyStatusBarFit();

    }

    public String getRightBtnText() {
        return rightBtn.getText().toString();
    }



    public Toolbar getToolbar() {
        return toolbar;
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * 设置标题栏中间布局
     *
     * @param view
     */
    public void setCenterView(View view) {
        // A null view clears and hides the center area but leaves titleView as it was; a non-null
        // view hides titleView and takes its place.
        centerLayout.setVisibility(null == view?GONE:VISIBLE);
        centerLayout.removeAllViews();
        boolean isNull = view == null;
        if (isNull) {
            return;
        }
        titleView.setVisibility(GONE);
        centerLayout.addView(view, getDefultLayoutParams());
        view.requestLayout();
    }

    /**
     * Call at most once, since a ViewStub is removed from its parent when inflated and a second
     * inflate of it throws.
     */
    public void setContentView(int res) {
        if (null != viewStub) {
            inflateStub(res);
        }
    }

    /**
     * 设置布局变化监听
     * @param keyboardListener
     */
    public void setLayoutChange(SoftkeyboardUtil.StatusBarFitHelp.IOnkeybordListner keyboardListener) {
        setKeyboardListener(keyboardListener);
        statusBarFitHelp = SoftkeyboardUtil.StatusBarFitHelp.create(this);
        statusBarFitHelp.setListener(new SoftkeyboardUtil.StatusBarFitHelp.IOnkeybordListner() {

            @Override
            public void onKeyboardShown() {
                if (null != BaseLayout.this.keyboardListener) {
                    BaseLayout.this.keyboardListener.onKeyboardShown();
                }

            }

            @Override
            public void onKeyboardHidden() {
                if (null != BaseLayout.this.keyboardListener) {
                    BaseLayout.this.keyboardListener.onKeyboardHidden();
                }

            }
        });
    }

    /**
     * 设置标题栏左侧布局
     *
     * @param view
     */
    public void setLeftStub(View view){
        leftLayout.removeAllViews();
        boolean isNull = view == null;
        leftLayout.setVisibility(isNull?GONE:VISIBLE);
        LoggerUtils.logIfNotEmpty(BaseLayout.class.getSimpleName(), "isNull:"+isNull);
        if(isNull){
            return;
        }
        // Adding a left view also hides the toolbar's own built-in title view through
        // hideToolbarTitle.
        hideToolbarTitle();
        leftLayout.addView(view, getDefultLayoutParams());
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }


    /**
     * @param listener
     */
    public void setRightBtn(View.OnClickListener listener) {
        rightBtn.setVisibility(VISIBLE);
        // The button is shown even for a null listener, and in that case any earlier click
        // listener stays in place.
        if (null != listener) {
            rightBtn.setOnClickListener(listener);
        }
    }

    /**
     * 设置标题栏右侧布局
     *
     * @param view
     */
    public void setRightView(View view){
        // The text button is hidden even when view is null, so a null call removes both right-side
        // items.
        rightBtn.setVisibility(GONE);
        rightLayout.removeAllViews();
        boolean isNull = view == null;
        rightLayout.setVisibility(isNull?GONE:VISIBLE);
        if(isNull){
            return;
        }
        rightLayout.addView(view, getDefultLayoutParams());
    }


    public void setTitle(String text) {
        // The toolbar is shown even when text is null, and the previous title text is kept.
        showToolbar();
        if (null != text) {
            titleView.setText(text);
        }
    }

    public void setTitleWithColor(String text,int color) {
        showToolbar();
        if (null != text) {
            titleView.setText(text);
            // Unlike applyTitleBarConfig, color here is a color int, not a resource id.
            titleView.setTextColor(color);
        }
    }


    /**
     * @param visibility {@link View#GONE} 完全隐藏
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public BaseLayout setKeyboardListener(SoftkeyboardUtil.StatusBarFitHelp.IOnkeybordListner keyboardListener) {
        this.keyboardListener = keyboardListener;
        // Returns this so calls can be chained.
        return this;
    }

    public void setRightBtn(String text) {
        setRightBtnText(text);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.basic_toolbar);
        viewStub = (ViewStub) view.findViewById(R.id.view_stub);
        rightBtn = (TextView) view.findViewById(R.id.right_btn);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        centerLayout = (FrameLayout) view.findViewById(R.id.custom_layout);
        rightLayout = (FrameLayout) view.findViewById(R.id.rigt_stub);
        networkButton = (AppCompatButton)view. findViewById(R.id.tv_connected_network);
        noNetworkLayout = (LinearLayout)view. findViewById(R.id.ll_no_network);
        noDataImage = (AppCompatImageView) view.findViewById(R.id.iv_nodata);
        topLine = view.findViewById(R.id.top_line);
    }



    public final void inflateStub(int res) {
        // The layout resource must be set before inflate; the status bar fit is redone afterwards
        // because the new content changes the layout.
        viewStub.setLayoutResource(res);
        viewStub.inflate();
        applyStatusBarFit();
    }

    /**
     * @param res
     * @param listener
     */
    public void inflateStubWithListener(int res, ViewStub.OnInflateListener listener) {
        if (null != viewStub) {
            // The listener is set before inflating so it is called for this inflation.
            viewStub.setOnInflateListener(listener);
            inflateStub(res);
        }
    }


    public final void applyStatusBarFit() {
        // isShown also needs every ancestor to be visible and the view to be attached to a window,
        // so calls made before attachment, such as during init, create no helper.
        if (toolbar.isShown() && autoFit) {
            statusBarFitHelp = SoftkeyboardUtil.StatusBarFitHelp.create(this);
            statusBarFitHelp.setListener(new SoftkeyboardUtil.StatusBarFitHelp.IOnkeybordListner() {

                @Override
                public void onKeyboardShown() {
                    if (null != keyboardListener) {
                        keyboardListener.onKeyboardShown();
                    }

                }

                @Override
                public void onKeyboardHidden() {
                    if (null != keyboardListener) {
                        keyboardListener.onKeyboardHidden();
                    }

                }
            });
        }
    }


    public interface IOnCustomViewCreate {

    }

    /**
     * 创建自定义视图
     */
    public interface ICreateCustomView {

    }


}
