/*
 * Holds the delivery address list parsed from a reply, with one read-only entry per saved address.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The saved delivery addresses.
 */
public class AddressList {
    private List<ConsigneeListBean> consigneeList;

    public List<ConsigneeListBean> getConsigneeList() {
        return consigneeList;
    }

    /**
     * One address; isDefault 1 marks the default, deliver whether it can be delivered to.
     */
    public static class ConsigneeListBean implements Serializable {
        /**
         * The id an edit sends back as consigneeId to amend this address.
         */
        private int consigneeId;
        private String consigneeName;
        private String consigneeMobile;
        /**
         * The region is kept as three separate strings, matching AddAddressActivity's three region
         * inputs.
         */
        private String province;
        private String city;
        private String area;
        private String addressDetail;
        /**
         * An int rather than a boolean: 1 marks the default, which is the value AddAddressActivity
         * sends when its checkbox is ticked.
         */
        private int isDefault;
        /**
         * Independent of isDefault, so an address can be the default and still not be deliverable.
         */
        private boolean deliver;

        public int getConsigneeId() {
            return consigneeId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public boolean isDeliver() {
            return deliver;
        }
    }
}
