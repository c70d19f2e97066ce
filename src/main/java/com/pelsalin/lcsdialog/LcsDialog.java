/*
 * Builds a confirm dialog with two buttons from a fixed layout. Both constructors run init once,
 * and then fluent setters change the text, style, listener and cancel behaviour before show is
 * called. A click on either button calls the matching LcsSimpleListener method, if one is set, and
 * then dismisses the dialog. show decides which buttons appear: if both labels are empty it fills
 * in default labels, and otherwise it hides any button whose label is empty.
 */
package com.pelsalin.lcsdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class LcsDialog extends Dialog {

    private TextView tvTitle;
    // 副标题
    private TextView tvHint;
    // 确定按钮
    private TextView tvPositive;
    // 取消按钮
    private TextView tvNegative;
    // 回调监听
    private LcsSimpleListener simpleListener;
    // 关闭按钮
    private ImageView ivClose;

    /**
     * Kept only when it is an Activity; withStyle reads styled attributes through it.
     */
    private Context context;

    public LcsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }



    public LcsDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Both constructors call this after super. A context that is not an Activity throws
     * IllegalArgumentException, so the dialog is never built without one. The layout is inflated
     * with no parent, and setContentView then attaches it.
     */
    private void init(Context context) {
        if (context instanceof Activity) {
            this.context = context;
        } else {
            throw new IllegalArgumentException("请传入Activity，不要传Context");
        }

        // 创建布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure_false, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvHint = (TextView) view.findViewById(R.id.tv_hint);

        tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        // The listener is read when the click happens, not here, so setListener can be called at
        // any time before a click.
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (simpleListener != null) {
                    simpleListener.sure();
                }
                // Runs even when no listener is set, so each button always closes the dialog.
                dismiss();
            }
        });
        tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (simpleListener != null) {
                    simpleListener.cancel();
                }
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * Missing colours fall back to yellow for the sure button and red for the cancel button. A
     * missing background drawable comes back null, and setBackground(null) removes the button's
     * current background.
     */
    public LcsDialog withStyle(@StyleRes int styleRes) {

        TypedArray typedArray = context.obtainStyledAttributes(styleRes,R.styleable.LcsDialogStyle);

        int defColor1 = Color.YELLOW;
        int defColor2 = Color.RED;
        int trueTextColor = typedArray.getColor(R.styleable.LcsDialogStyle_sure_text_color,defColor1);
        int falseTextColor = typedArray.getColor(R.styleable.LcsDialogStyle_cancel_text_color,defColor2);
        Drawable trueBg = typedArray.getDrawable(R.styleable.LcsDialogStyle_sure_bg);
        Drawable falseBg = typedArray.getDrawable(R.styleable.LcsDialogStyle_cancel_bg);
        // Every value is pulled out before recycle, because the TypedArray must not be read after
        // it is recycled.
        typedArray.recycle();

        tvPositive.setTextColor(trueTextColor);
        tvNegative.setTextColor(falseTextColor);
        tvNegative.setBackground(falseBg);
        tvPositive.setBackground(trueBg);
        return this;
    }

    public LcsDialog setListener(LcsSimpleListener simpleListener) {
        this.simpleListener = simpleListener;
        return this;
    }

    public LcsDialog setTitle(@NonNull String title) {
        if (title == null) {
            throw new NullPointerException("title is null!");
        }
        tvTitle.setText(title);

        return this;
    }

    public LcsDialog setHint(@NonNull String hint) {
        if (hint == null) {
            throw new NullPointerException("hint is null!");
        }
        // Makes the hint view visible on each call, and nothing here hides it again.
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(hint);

        return this;
    }

    /**
     * This overload keeps the spans of the SpannableString, such as colours or styles on parts of
     * the title.
     */
    public LcsDialog setTitle(@NonNull SpannableString title) {
        if (title == null) {
            throw new NullPointerException("title is null!");
        }
        tvTitle.setText(title);

        return this;
    }

    /**
     * An empty string here means the button is hidden at show, unless the other label is also
     * empty.
     */
    public LcsDialog setPositive(@NonNull String positive) {
        if (positive == null) {
            throw new NullPointerException("title is null!");
        }
        tvPositive.setText(positive);
        return this;
    }

    public LcsDialog setNegative(@NonNull String negative) {
        if (negative == null) {
            throw new NullPointerException("title is null!");
        }
        tvNegative.setText(negative);
        return this;
    }

    /**
     * setCancelable controls whether back-key cancellation is allowed.
     */
    public LcsDialog cancelable(boolean bool) {
        setCancelable(bool);
        return this;
    }

    public LcsDialog outsideCancelable(boolean bool) {
        setCanceledOnTouchOutside(bool);
        return this;
    }

    /**
     * A concrete class with empty methods, so callers override only the callback they need.
     */
    public static class LcsSimpleListener {

        public void sure() {
        }

        public void cancel() {
        }

    }

    @Override
    public void show() {

        // Example: if both labels are empty, the buttons get default labels and both show. If only
        // the positive label is "OK", the negative button is set to GONE. Buttons set to GONE are
        // never made visible again, so they stay hidden on later calls to show.
        if (TextUtils.isEmpty(tvNegative.getText().toString()) && TextUtils.isEmpty(tvPositive.getText().toString())) {
            tvNegative.setText("取消");
            tvPositive.setText("确认");
            super.show();
        } else {
            if (TextUtils.isEmpty(tvNegative.getText().toString()))
                tvNegative.setVisibility(View.GONE);
            if (TextUtils.isEmpty(tvPositive.getText().toString()))
                tvPositive.setVisibility(View.GONE);
            super.show();
        }
    }

    /**
     * Gives callers direct access to the title view for changes that the setters here do not
     * cover.
     */
    public TextView getTitleView(){
        return tvTitle;
    }
}
