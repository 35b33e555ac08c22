/*
 * Holds the Activity it serves in a public field and offers the same result callbacks as Activity,
 * with matching parameters, so a host can pass its own arguments straight through.
 */
package com.basic.framework.Util.permission;

import android.app.Activity;
import android.content.Intent;

/**
 * description : 权限辅助类，BaseActivity 把权限请求和页面返回的结果交给它
 */
public class CheckPermissionHelp {
    public Activity activity;

    public CheckPermissionHelp(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * 缺少权限的回调，由 {@link com.basic.framework.base.BasicApplication#createPermissionResult()} 提供
     */
    public interface IMissPremissionResult {
    }
}
