package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The after-sale services an order item may have; isOk 1 means one may be applied for, a negative value says why not.
 */
public class AfterSaleService {
    private int isOk;
    private List<ListBean> list;

    public int getIsOk() {
        return isOk;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int serviceType;
        private String desc;

        public int getServiceType() {
            return serviceType;
        }

        public String getDesc() {
            return desc;
        }
    }
}
