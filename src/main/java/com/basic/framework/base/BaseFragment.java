/*
 * Base fragment that builds its view once inside a BaseLayout and loads data lazily the first time
 * it is visible. onCreateView inflates getLayoutResId, or a default layout when that is 0, into
 * the layout's stub, then runs initViews, onLayoutInflated and initData in that order. Later calls
 * reuse the same layout after removing it from its old parent. lazyLoad calls loadData once, from
 * onResume or setUserVisibleHint, whichever finds the fragment both resumed and visible. Progress
 * and permission events go on to the hosting BaseActivity.
 */
package com.basic.framework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.basic.framework.R;
import com.basic.framework.mvp.view.BaseView;
import com.basic.framework.widget.custom.BaseLayout;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment implements BaseView {

    public BaseLayout layout;
    public BaseActivity baseActivity;
    public int layoutResId;
    /**
     * Set after the first loadData and never reset in this class, so later visibility changes do
     * not reload.
     */
    public boolean dataLoaded;
    public boolean userVisible;
    public AppCompatImageView noDataImage;

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a fragment that was marked visible before it resumed.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onAttach() {
        FragmentActivity activity = getActivity();
        // Raises the host activity's progress counter so its dialog shows; other host types are
        // ignored.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onAttach();
        }

    }

    @Override
    public void onDetach() {
        // Also the Fragment lifecycle callback, which must reach the support Fragment.
        super.onDetach();
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onDetach();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.userVisible = isVisibleToUser;
        // Loads only if already resumed; otherwise onResume loads later.
        if (isResumed() && isVisibleToUser) {
            lazyLoad();
        } else if (!isVisibleToUser) {
            onUserInvisible();
        }
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout is kept across view rebuilds, so the content is inflated only once per fragment
        // instance.
        if (layout == null) {
            // getBaseActivity returns the context saved in onAttach, so the fragment must be
            // attached to a BaseActivity first.
            layout = new BaseLayout(getBaseActivity());
            noDataImage = (AppCompatImageView) layout.findViewById(R.id.iv_nodata);
            layoutResId = getLayoutResId();
            layout.hideToolbar();
            // Turns off the layout's automatic fitting for fragment content.
            layout.autoFit = false;
            layout.inflateStubWithListener(layoutResId == 0 ? R.layout.defult_fragment : layoutResId, new ViewStub
                    .OnInflateListener
                    () {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    initViews(layout, savedInstanceState);
                    onLayoutInflated(layout, savedInstanceState, inflated);
                    initData();
                }
            });
        } else {
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (parent != null) {
                // A view can have only one parent, so the cached layout is detached from the old
                // container; this also removes that container's other children.
                parent.removeAllViews();
            }
        }
        return layout;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while detached.
        return getActivity();
    }

    public void onLayoutInflated(BaseLayout layout, Bundle savedInstanceState, View inflated) {
    }

    public void lazyLoad() {
        // 设置数据加载一次
        if (!dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        baseActivity = (BaseActivity) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the activity's permission helper as well.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).getPermissionHelper().onActivityResult(requestCode, resultCode, data);
        }
    }


    public void setTitleText(String title) {
        layout.setTitle(title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the activity, whose override passes the result to its permission helper.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public abstract void initData();

    public abstract int getLayoutResId();

    public void onUserInvisible() {
    }

    public abstract void initViews(View layout, Bundle savedInstanceState);

    public abstract void loadData();

    public void showLoading() {
        this.layout.hideToolbarTitle();
    }

}
