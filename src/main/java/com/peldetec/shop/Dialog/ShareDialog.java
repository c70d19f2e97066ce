/*
 * Shows a bottom popup with three share targets and a cancel button, and sends the given content
 * to the chosen target through ShareUtils. onCreate finds the views and gives all four the same
 * click listener. That listener switches on the clicked view's id, picks the link or picture
 * variant from type, and always dismisses the popup afterwards. type is fixed at construction and
 * defaults to 1.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ShareUtils;

public class ShareDialog extends BottomPopupView {
    /**
     * Only the value 1 selects the link methods. Any other value takes the picture methods.
     */
    private int type = 1;//1为URL形式 2为分享图片
    private Context context;
    private ShareContent shareContent;

    public ShareDialog(@NonNull Context context, ShareContent shareContent) {
        super(context);
        this.context = context;
        this.shareContent = shareContent;
    }

    public ShareDialog(@NonNull Context context, ShareContent shareContent, int type) {
        super(context);
        this.context = context;
        this.type = type;
        this.shareContent = shareContent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioButton wechat = (RadioButton) findViewById(R.id.wechat);
        RadioButton moment = (RadioButton) findViewById(R.id.moment);
        RadioButton weibo = (RadioButton) findViewById(R.id.weibo);
        TextView bt_cancle = (TextView) findViewById(R.id.bt_cancle);
        // One listener serves all four views. The cancel button falls through to default, so it
        // just closes the popup.
        View.OnClickListener onClickListener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.wechat:
                        // A new ShareUtils is built for each click, and no instance is kept
                        // between shares.
                        if (type == 1) {
                            ShareUtils utils = new ShareUtils();
                            utils.toWechat(shareContent, getContext());
                        }else {
                            ShareUtils shareUtils = new ShareUtils();
                            shareUtils.picToWechat(shareContent,getContext());
                        }
                        break;

                    case R.id.moment:
                        if (type == 1) {
                            ShareUtils utils = new ShareUtils();
                            utils.toWechatMoment(shareContent, getContext());
                        }else {
                            ShareUtils shareUtils = new ShareUtils();
                            shareUtils.picToMoment(shareContent,getContext());
                        }
                        break;

                    case R.id.weibo:
                        if (type == 1) {
                            ShareUtils utils = new ShareUtils();
                            utils.toWeibo(shareContent, getContext());
                        }else {
                            ShareUtils shareUtils = new ShareUtils();
                            shareUtils.picToWeibo(shareContent,getContext());
                        }

                        break;
                    default:
                        break;
                }
                // Runs after every branch, so the popup closes whether or not a share was started.
                dismiss();
            }
        };

        wechat.setOnClickListener(onClickListener);
        moment.setOnClickListener(onClickListener);
        weibo.setOnClickListener(onClickListener);
        bt_cancle.setOnClickListener(onClickListener);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }


}
