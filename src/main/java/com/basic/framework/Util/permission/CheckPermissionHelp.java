package com.basic.framework.Util.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.basic.framework.base.BasicApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 权限辅助类，把被拒绝的权限交给 Application 的 {@link IMissPremissionResult}
 */
public class CheckPermissionHelp {
    public Activity activity;

    public CheckPermissionHelp(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                missing.add(permissions[i]);
            }
        }
        BasicApplication application = BasicApplication.getInstance();
        if (!missing.isEmpty() && application != null && application.getPermissionResult() != null) {
            application.getPermissionResult().onMissPermissions(activity, requestCode, missing);
        }
    }

    /**
     * 缺少权限的回调，由 {@link BasicApplication#createPermissionResult()} 提供
     */
    public interface IMissPremissionResult {
        void onMissPermissions(Activity activity, int requestCode, List<String> permissions);
    }
}
