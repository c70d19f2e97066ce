/*
 * Builds a privacy consent dialog through a chained Builder, in one of two modes picked by type.
 * The first mode shows the built-in HTML notice with two character ranges turned into colored
 * links. Any other type shows follow-up text from resources, with relabeled buttons. The setters
 * only store values; create() inflates the layout, fills it, forwards both button taps to the
 * PrivacyListener and sizes the window. The dialog cannot be canceled by back press or outside
 * touch, and its buttons do not close it themselves, so closing is left to the listener.
 */
package com.peldetec.shop.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldetec.shop.R;

public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        /**
         * Fractions of the display width and height for the window; 0, the default, keeps the
         * layout's own size.
         */
        private float x;
        private float y;
        // 0: 隐私政策提示，其它: 拒绝后的再次提示
        private int type;
        /**
         * Boxed so it can stay unset, but create() unboxes it for the color spans when type is 0,
         * so it must be set before create() in that mode.
         */
        private Integer lightColor;        // 协议链接高亮色
        private String title;     // 标题
        private String msg;         // 内容文本

        private PrivacyListener event;
        /**
         * Parsed with Html.fromHtml in create(). The link spans there sit at fixed character
         * offsets into the parsed plain text, so any edit before or inside the linked ranges moves
         * the links as well.
         */
        private String htmlText = "亲爱的用户，感谢您的信任与光临!在开始使用多点前，请您务必先阅读《原宇宙小程序隐私政策》和《原宇宙小程序用户协议》，此外特向您说明如下<p>1、为向您提供基本产品、服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息;</p><p>2、为保障您的账户安全、向您提供更契合您需求的页面展示和搜索结果，在您授权的前提下，我们可能会自动收集、使用并存储您的设备信息、位置信息等信息;</p><p>3、我们仅会在遵守法律法规及获得您的同意的前提下，将您的信息共享给第三方;</p><p>4、您可以查询、更正、补充、删除您的个人信息以及注销账户;</p>\n"
                +"5、您目前的网络可能不是很畅通请您在网络畅通后下载原宇宙小程序最新版本，并再次查看《原宇宙小程序隐私政策》和《原宇宙小程序用户协议》，确保您的权益得到充分保障。";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setProperties(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setLightColor(int color) {
            this.lightColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setEventListener(PrivacyListener event) {
            this.event = event;
            return this;
        }

        public PrivacyPolicyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 获取LayoutInflater对象
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(context); // 自定义PrivacyPolicyDialog对象
            View layout = inflater.inflate(R.layout.dialog_privacy_policy, null); // 将布局填充
            dialog.setContentView(layout); // 自定义PrivacyPolicyDialog对象加载填充的布局

            TextView tvTitle = layout.findViewById(game.lbtb.org.cn.R.id.tv_title);
            TextView tvMsg = layout.findViewById(R.id.tv_msg);
            Button btnDisAgree = layout.findViewById(R.id.btn_disagree);
            Button btnAgree = layout.findViewById(R.id.btn_agree);

            // Without a movement method the URLSpans added below would be drawn but would not
            // react to taps.
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
            if (type == 0) {
                tvTitle.setText(R.string.tips);
                tvMsg.setText(Html.fromHtml(htmlText));//富文本显示，可以直接通过字符串解析
                // Rebuilds from the plain string, so any styling from the parsed HTML is dropped
                // and only the spans set below remain.
                SpannableStringBuilder spannable = new SpannableStringBuilder(tvMsg.getText().toString());
                ForegroundColorSpan span1 = new ForegroundColorSpan(lightColor);
                ForegroundColorSpan span2 = new ForegroundColorSpan(lightColor);
                URLSpan urlSpan = new URLSpan("https://policy.example/#/privacyagreement");
                URLSpan urlSpan1 = new URLSpan("https://policy.example/#/usersagreement");
                // Ranges 32–44 and 45–57 are end-exclusive indices into the parsed text, so each
                // link covers 12 characters; the text must be at least 57 characters long or
                // setSpan throws.
                spannable.setSpan(urlSpan,32,44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //指定哪个显示为超链接
                spannable.setSpan(urlSpan1,45,57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Separate ForegroundColorSpan objects are needed because setting one span object
                // again on the same Spannable moves it instead of adding a second range.
                spannable.setSpan(span1,32,44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(span2,45,57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMsg.setText(spannable);

            } else {
                tvTitle.setText(R.string.read_privacy);
                tvMsg.setText(R.string.disagree_privacy);
                btnDisAgree.setText("仍不同意");
                btnAgree.setText("查看协议");
            }

            // Taps are only forwarded, so event must be set before a button is pressed; in the
            // follow-up mode the relabeled buttons still call these same two methods.
            btnAgree.setOnClickListener(v -> event.agreeClick());
            btnDisAgree.setOnClickListener(v -> event.disAgreeClick());

            // set cancelable false
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window mWindow = dialog.getWindow();
            if (null != mWindow) {
                WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
                // A zero factor leaves the existing width; otherwise, for example, x = 0.8 on a
                // 1080-pixel-wide display gives (int) 864.0 = 864 pixels.
                if (x != 0) {
                    int dialogWidth = (int) (mWindow.getWindowManager().getDefaultDisplay().getWidth() * x);
                    layoutParams.width = dialogWidth;
                }
                if (y != 0) {
                    int dialogHeight = (int) (mWindow.getWindowManager().getDefaultDisplay().getHeight() * y);
                    layoutParams.height = dialogHeight;
                }
                mWindow.setAttributes(layoutParams);
                mWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
            return dialog;
        }
    }

    public interface PrivacyListener {
        void agreeClick();

        void disAgreeClick();
    }

}
