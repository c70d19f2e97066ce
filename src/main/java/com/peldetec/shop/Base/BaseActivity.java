/*
 * Base for the app's activities: onCreate registers the activity with ActivityManager, lays the
 * window out under the status bar, sets the layout from getLayoutId, binds views with ButterKnife,
 * then calls initView and initData in that order, and onDestroy undoes the registration and
 * binding. It also keeps a progress dialog that showDialog replaces and dismissDialog hides, plus
 * helpers for text, visibility and switches that ignore a null view.
 */
package com.peldetec.shop.Base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ActivityManager;
import com.peldetec.shop.Utils.LoadProgressDialog;

import java.util.Objects;

public abstract class BaseActivity extends RxAppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.INSTANCE.addActivity(this);
        // The status bar color and these layout flags need API 21 or later, so older devices keep
        // the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_22000000));
        }

        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks up views in the layout just set;
        // initView and initData run after it so they can use the bound fields.
        unbinder = ButterKnife.bind(this);


        Log.d("BaseActivity", this.getClass().getSimpleName());

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down so it is not left attached to a
        // finishing window.
        dismissDialog();
        super.onDestroy();
        unbinder.unbind();
        ActivityManager.INSTANCE.removeActivity(this);
    }

    public void showDialog() {
        showDialog(false);
    }

    public void toast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses any dialog already held and builds a fresh one, so only the newest is referenced;
     * it is shown only while the activity is not finishing.
     */
    public void showDialog(boolean cancelable) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = LoadProgressDialog.createDialog(this);
        mProgressDialog.setCancelable(cancelable);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A null view is ignored and null text shows as "--".
     */
    public void setText(TextView view, String text) {
        if (view != null) {
            if (text == null) {
                view.setText("--");
            } else {
                view.setText(text);
            }
        }
    }

    public void setVisible(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void setVisible(@IdRes int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setChecked(Switch switchView, boolean check) {
        if (switchView != null) {
            switchView.setChecked(check);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Hooks the back view to finish(); any exception, such as a NullPointerException when the
     * layout has no view with this id, is swallowed.
     */
    protected void initBackFinish() {
        try {
            findViewById(game.lbtb.org.cn.R.id.iv_back).setOnClickListener(v -> finish());
        } catch (Exception e) {
        }
    }

    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // requireNonNull throws if the input method service is unavailable; the keyboard is hidden
        // only while the manager reports it is active.
        if (Objects.requireNonNull(imm).isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private LoadProgressDialog mProgressDialog;
}
