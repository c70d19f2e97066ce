// Stand-in for 7moor's chat screen (opened by com.m7.imkfsdk.KfStartHelper): shows the user and the card it
// was given; there is no agent to talk to.
package com.m7.imkfsdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.moor.imkf.model.entity.CardInfo;

public class KfChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        addText(root, "在线客服 · " + getIntent().getStringExtra("userName"));
        CardInfo card = (CardInfo) getIntent().getSerializableExtra("card");
        if (card != null) {
            if (!TextUtils.isEmpty(card.icon)) {
                ImageView icon = new ImageView(this);
                root.addView(icon, new LinearLayout.LayoutParams(pad * 5, pad * 5));
                Glide.with(this).load(card.icon).into(icon);
            }
            for (String line : new String[]{card.title, card.name, card.price, card.url}) {
                if (!TextUtils.isEmpty(line)) addText(root, line);
            }
        }
        setContentView(root);
    }

    private void addText(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        root.addView(view);
    }
}
