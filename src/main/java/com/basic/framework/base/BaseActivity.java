/*
 * Base screen that puts every subclass screen inside a BaseLayout. onCreate registers the screen
 * with EventBus and for exit broadcasts, and sets up optional swipe-back and a progress dialog;
 * onDestroy undoes these steps. setContentView inflates the subclass content into the layout's
 * stub, then calls initViews and onContentInflated. onAttach and onDetach, called for example by
 * BaseFragment, share a counter that keeps the progress dialog up until each attach is matched by
 * a detach. Two back presses within backPressInterval post a finish event to all subscribed
 * screens and end the app.
 */
package com.basic.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Toast;

import com.basic.framework.R;
import com.basic.framework.Util.SoftkeyboardUtil;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.permission.CheckPermissionHelp;
import com.basic.framework.config.SwipeBackConfig;
import com.basic.framework.mvp.view.BaseView;
import com.basic.framework.widget.custom.BaseLayout;
import com.basic.framework.widget.dialog.BkProgressDialog;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * 权限帮助类
     */
    public CheckPermissionHelp permissionHelper;
    /**
     * Root view created in onCreate; setContentView, the title setters and the loading methods all
     * use it, so they need onCreate to have run.
     */
    public BaseLayout layout;
    /**
     * Set in onResume through enableForceQuit; lets onKeyDown handle the back key even when
     * isAppInForeground is false.
     */
    public boolean forceQuit;
    /**
     * Milliseconds within which a second back press exits, e.g. presses at 1000 and 2500 differ by
     * 1500, which is under 2000, so the app exits.
     */
    public long backPressInterval = 2000;
    /**
     * Starting at 0 means the first press is measured from the epoch, so it always shows the hint
     * and never exits.
     */
    public long lastBackPressTime = 0;
    /**
     * Created with the instance so that onCreate registers, and onDestroy unregisters, the same
     * object.
     */
    public CustomBroadcastReceiver exitReceiver = new CustomBroadcastReceiver();
    public BkProgressDialog progressDialog;
    // 是否开启进度对话框
    public boolean progressEnabled = true;

    /**
     * 配置：关闭页面时关闭软键盘
     */
    @Override
    public void finish() {
        SoftkeyboardUtil.hideSoftKeyboard(this);
        super.finish();
    }

    /**
     * 配置：权限辅助回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the permission helper that onCreate created.
        permissionHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new CheckPermissionHelp(this);
        layout = new BaseLayout(this);
        // Uses the superclass call because this class overrides setContentView to put content
        // inside layout rather than replace it.
        super.setContentView(layout);
        // Registration lets onEventMainThread receive string events on the default bus, including
        // the finish event posted by onKeyDown.
        EventBus.getDefault().register(this);

        // Swipe Back
        if (isSwipeBackEnabled()) {
            SwipeBackConfig.setupSwipeBack(this, getSwipeThreshold());
        }

        //注册广播接收器
        registerReceiver(exitReceiver, createReceiverFilter());

        // progress dialog
        initProgressDialog();

        if (isStatusBarFitEnabled()) {
            SoftkeyboardUtil.StatusBarFitHelp.create(layout);
        }

        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        //注销广播接收器
        unregisterReceiver(exitReceiver);
        // Dismisses the dialog before the window goes away with the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Swipe Back
        if (isSwipeBackEnabled()) {
            SwipeBackConfig.onDestroy(this);
        }
    }

    /**
     * eventbus 事件订阅
     * 退出App
     *
     * @param action
     */
    public void onEventMainThread(String action) {
        // Every registered BaseActivity gets this event, so one post closes all open screens; the
        // trimmed comparison also matches the text with surrounding spaces.
        if (TextUtil.isEqualTrimmed(action, "finish_activity")) {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //获取第一次按键时间
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            // isAppInForeground is true only while at most one activity is alive. With more
            // screens alive, the key goes to default handling unless forceQuit was set during an
            // earlier resume.
            if (BasicApplication.getInstance().isAppInForeground() || forceQuit) {
                long currentTime = System.currentTimeMillis();
                // A second press inside the interval exits; otherwise the hint shows and this
                // press becomes the new reference time.
                if (currentTime - lastBackPressTime < backPressInterval) {
                    //发布退出消息
                    EventBus.getDefault().post("finish_activity");
                    BasicApplication.getInstance().exitApp();
                } else {
                    Toast.makeText(getActivityContext(),
                            getResources().getString(R.string.basic_framework_mainactivity_quit_tips),
                            Toast.LENGTH_LONG).show();
                    lastBackPressTime = currentTime;
                }
                // Consuming the event stops the default back handling from also closing this
                // screen.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Swipe Back
        if (isSwipeBackEnabled()) {
            SwipeBackConfig.onPostCreate(this);
        }
    }

    /**
     * 配置：权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while at most one activity is alive: hides the toolbar title and arms the
        // double-back exit for this screen.
        if (BasicApplication.getInstance().isAppInForeground()) {
            showLayoutLoading();
            enableForceQuit();
        }
    }

    @Override
    public void onAttach() {
        // Nothing is counted while the screen is finishing or while progressEnabled is false.
        if (isFinishing() || !progressEnabled) {
            return;
        }
        // Counts nested attaches: two attaches and then one detach leave the count at 1 and the
        // dialog still showing.
        synchronized (progressCount) {
            progressCount++;
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onDetach() {
        synchronized (progressCount) {
            progressCount--;
            // While finishing, only the count changes; onDestroy dismisses the dialog.
            if (isFinishing()) {
                return;
            }
            // Dismisses only when the count reaches zero or below, e.g. after attach, attach,
            // detach, detach.
            if (progressDialog != null && progressDialog.isShowing() && progressCount <= 0) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 配置：获取广播
     *
     * @return
     */
    public final IntentFilter createReceiverFilter() {
        // Both actions reach exitReceiver, but only the safe-exit action finishes the screen.
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //广播：安全退出
        actionFilter.addAction("com.selmenex.intent.action.safeExit");
        return actionFilter;
    }


    /**
     * 当前 ac 的权限辅助类
     *
     * @return
     */
    public CheckPermissionHelp getPermissionHelper() {
        return permissionHelper;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The listener fires when the stub inflates, so initViews and onContentInflated find the
        // subclass views already in place.
        layout.inflateStubWithListener(layoutResID, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                initViews();
                onContentInflated(inflated);
            }
        });
    }

    public void setRightView(View view) {
        this.layout.setRightView(view);
    }

    @Override
    public void setTitle(int titleId) {
        layout.setTitle(getString(titleId));
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitleText(String title){
        layout.setTitle(title);
    }

    /**
     * Called from onResume; hides the layout's toolbar title.
     */
    public void showLayoutLoading() {
        layout.hideToolbarTitle();
    }

    public void hideLayoutLoading() {
        layout.hideToolbar();
    }

    public final void initProgressDialog() {
        // The null check keeps a single dialog per activity if this is called again.
        if (progressDialog == null) {
            progressDialog = BkProgressDialog.create(this);
        }
    }

    /**
     * Hook for subclasses, run after initViews with the view inflated from the stub.
     */
    public void onContentInflated(View layout) {

    }


    public void enableForceQuit() {
        this.forceQuit = true;
    }


    public void setTitleWithColor(String title, int colorId){
        layout.setTitleWithColor(title, getResources().getColor(colorId));
    }

    /**
     * 返回当前 Activity 作为 context
     *
     * @return activity
     */
    public Context getActivityContext() {
        return this;
    }

    /**
     * 滑动退出阈值
     *
     * @return
     */
    public float getSwipeThreshold() {
        return 0.1F;
    }

    /**
     * Called from the stub's inflate listener, before onContentInflated.
     */
    public abstract void initViews();

    public boolean isStatusBarFitEnabled() {
        return false;
    }

    /**
     * 是否开启滑动退出
     *
     * @return
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }


    /**
     * 自定义广播
     */
    public class CustomBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A connectivity change is received here but does nothing.
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            } else if (intent.getAction().equals("com.selmenex.intent.action.safeExit")) {
                finish();
            }
        }
    }

    /**
     * Attaches not yet matched by a detach; in this class it is changed only inside the
     * synchronized blocks of onAttach and onDetach.
     */
    public Integer progressCount = 0;
}
