/*
 * Builds a non-cancelable dialog from the dialog_balance_golden_bean layout with a title, a
 * message and one action button. Callers configure a Builder through chained setters, then call
 * create(). create() inflates the layout, fills in only the texts that were set, and wires the
 * button to dismiss the dialog before invoking the BalanceGoldenBean callback. Optional width and
 * height fractions scale the window against the default display size, and the window background is
 * made transparent.
 */
package com.peldetec.shop.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldetec.shop.R;

public class BalanceGoldenBeanDialog extends Dialog {

    public BalanceGoldenBeanDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 内部接口(按钮事件)
     */
    public interface BalanceGoldenBean {
        void commit();
    }

    public static class Builder {
        private Context context;
        private String title;//消息标题
        private String msg;//消息内容
        private int type;
        private BalanceGoldenBean event;//事件
        /**
         * Fraction of the display width applied in create(); the default 0 keeps the width the
         * window already has, and y works the same way for height.
         */
        private float x;//宽度
        private float y;//高度
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Both values multiply the display size, e.g. 0.8 on a 1080-pixel-wide display gives a
         * window width of 864 pixels; passing 0 for either leaves that dimension untouched.
         */
        public BalanceGoldenBeanDialog.Builder setProperties(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public BalanceGoldenBeanDialog.Builder setType(int type) {
            this.type = type;
            return this;
        }

        public BalanceGoldenBeanDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BalanceGoldenBeanDialog.Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public BalanceGoldenBeanDialog.Builder setEventListener(BalanceGoldenBean event) {
            this.event = event;
            return this;
        }

        public BalanceGoldenBeanDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final BalanceGoldenBeanDialog dialog = new BalanceGoldenBeanDialog(context);
            View layout = inflater.inflate(R.layout.dialog_balance_golden_bean, null);
            dialog.setContentView(layout);
            TextView tv_title = layout.findViewById(game.lbtb.org.cn.R.id.tv_title);
            TextView tv_msg = layout.findViewById(R.id.tv_msg);
            Button btn_action = layout.findViewById(R.id.btn_action);
            if (title != null) {
                tv_title.setText(title);
            }
            if (msg != null) {
                tv_msg.setText(msg);
            }
            // Dismissal happens first, so the dialog is already closing when the callback runs.
            btn_action.setOnClickListener(v -> {
                dialog.dismiss();
                event.commit();

            });
            // Neither the back key nor a touch outside closes the dialog, so within this code the
            // action button is what dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            if(window != null){
                WindowManager.LayoutParams wl = window.getAttributes();
                // The cast truncates toward zero, so 0.333 of a 1080-pixel width (359.64) becomes
                // 359.
                if(this.x != 0) {
                    wl.width = (int)(window.getWindowManager().getDefaultDisplay().getWidth()*this.x);
                }
                if(this.y != 0) {
                    wl.height = (int)(window.getWindowManager().getDefaultDisplay().getHeight()*this.y);
                }
                // The edited attributes take effect only once they are set back on the window.
                window.setAttributes(wl);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            return dialog;
        }

    }
}
