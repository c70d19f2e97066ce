/*
 * Base for the app's fragments: onCreateView inflates the layout from getContentViewLayoutID and
 * binds views with ButterKnife, onViewCreated then runs initView and initData, and onDestroyView
 * releases the binding. Like the activity base it offers a progress dialog, toast, navigation and
 * view helpers that ignore a null view.
 */
package com.peldetec.shop.Base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.LoadProgressDialog;

public abstract class BaseFragment extends RxFragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(getContentViewLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * 模仿activity的onkeydown方法
     *
     * @return 返回 true 表示拦截事件
     */
    public boolean onKeyBackPressed() {
        return false;
    }


    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Subclasses that override this must call super, or the ButterKnife binding made in
     * onCreateView is not released.
     */
    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected void toast(@NonNull String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the activity of the given class with no extras, using the host activity as context.
     */
    protected void navi(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showDialog() {
        showDialog(false);
    }

    /**
     * Unlike the activity version, one dialog is created on the first call with the
     * load_progressdialog style and reused: a later call dismisses it, updates cancelable and
     * shows it again, with no check that the host is finishing.
     */
    public void showDialog(boolean cancelable) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        } else {
            mProgressDialog = new LoadProgressDialog(getActivity(), R.style.load_progressdialog);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A null view is ignored; null text is shown as "--".
     */
    public void setText(TextView view, String text) {
        if (null != view) {
            if (null == text) {
                view.setText("--");
            } else {
                view.setText(text);
            }
        }
    }

    public void setVisible(View view, boolean show) {
        if (null != view) {
            if (show) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void setChecked(Switch cbox, boolean check) {
        if (null != cbox) {
            cbox.setChecked(check);
        }
    }

    private LoadProgressDialog mProgressDialog;
}
