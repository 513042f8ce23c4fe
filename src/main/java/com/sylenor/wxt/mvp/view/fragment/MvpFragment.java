/*
 * Splits the presenter's and the view's lifecycles. The presenter is made and attached in
 * onCreate, before any view exists, and detached only in onDestroy, so it lives across each
 * re-creation of the view. The layout is injected in onCreateView, and initView runs in every
 * onViewCreated, so it runs again each time the view is rebuilt. Helpers read and save user values
 * through BaseApplication, start screens from the host activity, and build dialogs whose buttons
 * appear only for non-empty texts.
 */
package com.sylenor.wxt.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.mvp.presenter.BasePresenter;

import org.xutils.x;

/**
 * Base of the wxt pages: xUtils inflates the @ContentView layout and sets the @ViewInject fields, the
 * presenter of CreatePresenter gets this page as its view, and initView runs once the view is made.
 * Clicks on the views given to setOnClikListener come to widgetClick with the view's id.
 */
public abstract class MvpFragment<P extends BasePresenter<V>, V> extends Fragment implements View.OnClickListener {
    protected P mPresenter;

    /**
     * The cast to V is unchecked, so the subclass itself must implement V.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = CreatePresenter();
        // A null presenter is allowed, and onDestroy checks for it the same way.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils returns the inflated @ContentView root with the fields set, and it becomes this
        // fragment's view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so initView must be ready to run more than once for one
        // presenter.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract P CreatePresenter();

    protected abstract void initView();

    protected void widgetClick(int viewId) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v.getId());
    }

    public void setOnClikListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public String getAppToken() {
        return BaseApplication.getUserInfo(Constant.TOKEN);
    }

    public String getLocalUserId() {
        return BaseApplication.getUserInfo(Constant.USER_ID);
    }

    public String getUserInfo(String key) {
        return BaseApplication.getUserInfo(key);
    }

    public void saveUserInfo(String key, String value) {
        BaseApplication.saveUserInfo(key, value);
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public void $startActivity(Class<?> cls) {
        // Call only while attached: getActivity() is null otherwise, and the Intent then cannot be
        // built.
        startActivity(new Intent(getActivity(), cls));
    }

    public void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showOnlyConfirmDialog(String message) {
        // requireContext throws IllegalStateException when the page is detached; unlike the
        // screen's version, this dialog can be cancelled.
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /** As the seven-argument form without the second neutral text. */
    public void showDialog(String title, String message, String positive, String negative, String neutral,
                           DialogInterface.OnClickListener listener) {
        // An empty neutral2 adds no second neutral button.
        showDialog(title, message, positive, negative, neutral, "", listener);
    }

    /**
     * A dialog with a button for each non-empty text: the positive one runs listener, the others close
     * the dialog.
     */
    public void showDialog(String title, String message, String positive, String negative, String neutral,
                           String neutral2, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message);
        // Null texts count as empty; the listener receives DialogInterface.BUTTON_POSITIVE as
        // which.
        if (!TextUtils.isEmpty(positive)) builder.setPositiveButton(positive, listener);
        if (!TextUtils.isEmpty(negative)) builder.setNegativeButton(negative, null);
        // AlertDialog has a single neutral slot, so neutral2 is used only when neutral is empty:
        // neutral "" and neutral2 "稍后" give a 稍后 button.
        if (!TextUtils.isEmpty(neutral)) builder.setNeutralButton(neutral, null);
        else if (!TextUtils.isEmpty(neutral2)) builder.setNeutralButton(neutral2, null);
        builder.show();
    }
}
