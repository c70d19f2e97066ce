package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The ways an order may be paid.
 */
public class PayTypeOrder {
    private List<PayTypeBean> payType;

    public List<PayTypeBean> getPayType() {
        return payType;
    }

    /**
     * flag 0 marks a way that can't be used now; checked is the choice on screen.
     */
    public static class PayTypeBean {
        private int payType;
        private String payText;
        private int flag;
        private boolean checked;

        public int getPayType() {
            return payType;
        }

        public String getPayText() {
            return payText;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
