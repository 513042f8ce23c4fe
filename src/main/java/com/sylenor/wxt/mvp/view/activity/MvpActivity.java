/*
 * Gives every screen one lifecycle for its presenter. onCreate sets mContext, injects the views,
 * creates and attaches the presenter, then calls initView, so initView may use both; onDestroy
 * detaches it, after which ViewObserver drops any answer still arriving. Runtime permissions go
 * through requestPermission and onRequestPermissionsResult, which share the pending listener and
 * the request code. The remaining helpers forward stored user values to BaseApplication, start
 * screens with optional extras or clear-top, and show a confirm-only dialog.
 */
package com.sylenor.wxt.mvp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.listener.PermissionListener;
import com.sylenor.wxt.mvp.presenter.BasePresenter;
import com.sylenor.wxt.utils.StatusBarUtil;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wxt screens: xUtils sets the layout of @ContentView and the @ViewInject fields, the
 * presenter of CreatePresenter gets this screen as its view, then initView runs. Clicks on the views
 * given to setOnClikListener come to widgetClick with the view's id.
 */
public abstract class MvpActivity<P extends BasePresenter<V>, V> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Results under any other request code go only to super and never reach the pending listener.
     */
    private static final int PERMISSION_REQUEST = 0x51;
    protected P mPresenter;
    protected Context mContext;
    /**
     * Set only while a system request is pending; a second requestPermission before the first
     * answers replaces it, so only the latest listener hears the result.
     */
    private PermissionListener permissionListener;

    /**
     * The cast to V is unchecked and erased, so a subclass must itself implement V or the failure
     * appears later, where the presenter uses its view.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Injection comes before CreatePresenter and initView so the @ViewInject fields are
        // already set when they run.
        x.view().inject(this);
        mPresenter = CreatePresenter();
        // CreatePresenter may return null for a screen without requests; onDestroy guards the same
        // way, and subclasses must too.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // After this, ViewObserver's isViewAttached check drops answers that arrive for the
            // closed screen.
            mPresenter.detachView();
        }
    }

    protected abstract P CreatePresenter();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Ignores clicks by default; subclasses override it and switch on the id.
     */
    protected void widgetClick(int viewId) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v.getId());
    }

    /**
     * Each view gets this activity as its only click listener, replacing any set before; a null in
     * views throws.
     */
    public void setOnClikListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public String getAppToken() {
        return BaseApplication.getUserInfo(Constant.TOKEN);
    }

    public void saveUserInfo(String key, boolean value) {
        BaseApplication.saveUserInfo(key, value);
    }

    public void saveUserInfo(String key, String value) {
        BaseApplication.saveUserInfo(key, value);
    }

    public String getUserInfo(String key) {
        return BaseApplication.getUserInfo(key);
    }

    /**
     * True for both null and an empty string.
     */
    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** The extras the screen was started with, or null. */
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * Surrounding spaces are cut: "  abc " gives "abc".
     */
    public String getTextViewText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public void $startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras, as the one-argument form does.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** clearTop: the screens above an open instance of cls are closed. */
    public void $startActivity(Class<?> cls, boolean clearTop) {
        Intent intent = new Intent(this, cls);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }

    public void $startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showOnlyConfirmDialog(String message) {
        // With a null listener the 确定 button only closes the dialog.
        showOnlyConfirmDialog(message, null);
    }

    /** A message with one 确定 button, which runs listener (if any) and closes. */
    public void showOnlyConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        // Not cancelable: back and taps outside are ignored, so 确定 is the only way out.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", listener)
                .show();
    }

    /** Draws the screen under a transparent status bar. */
    public void setStatusBar() {
        // LAYOUT_FULLSCREEN lets content lie under the status bar and LAYOUT_STABLE keeps the
        // insets steady, so layouts must leave room for the bar themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
    }

    /** Asks for the permissions not granted yet; the listener hears that all were granted or which were refused. */
    public void requestPermission(String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing to ask: the listener hears success at once, synchronously, and no request is
        // left pending.
        if (missing.isEmpty()) {
            listener.permissinSucceed();
            return;
        }
        permissionListener = listener;
        // Asks only for the missing ones, so the answer's arrays cover just those: asking for two
        // permissions with one already granted prompts for the other alone.
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Called first so fragments hosted here still receive their own permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || permissionListener == null) {
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        // The field is cleared before the call so a listener that requests again inside its
        // callback keeps its new pending listener.
        PermissionListener listener = permissionListener;
        permissionListener = null;
        if (refused.isEmpty()) {
            listener.permissinSucceed();
        } else {
            listener.permissionFailing(refused.toArray(new String[0]));
        }
    }
}
