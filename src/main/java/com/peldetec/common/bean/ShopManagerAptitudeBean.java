/*
 * Carries one shop's qualification record as plain data. An outer wrapper holds a single nested
 * record of licence, identity, legal-person, bank and timestamp values. Neither class has logic:
 * each getter returns the stored value, and each setter overwrites it without any check. Nulls,
 * empty strings and malformed text are therefore all accepted. The nested record is null until
 * setShopManagerAptitudes is called, so readers must check it before calling its getters.
 */
package com.peldetec.common.bean;

public class ShopManagerAptitudeBean {

    private ShopManagerAptitudesBean shopManagerAptitudes;

    public ShopManagerAptitudesBean getShopManagerAptitudes() {
        return shopManagerAptitudes;
    }

    public void setShopManagerAptitudes(ShopManagerAptitudesBean shopManagerAptitudes) {
        this.shopManagerAptitudes = shopManagerAptitudes;
    }

    /**
     * A flat record in which only the two identifiers are numeric. Every other value, including
     * the dates and URLs, is a String.
     */
    public static class ShopManagerAptitudesBean {
        /**
         * id and shopId default to 0 when never set, so a zero cannot be told apart from a missing
         * value. Nothing here ties shopId to any shop object.
         */
        private int id;
        private int shopId;
        private String businessLicense;
        private String businessLicenseCompanyName;
        private String businessLicenseNumber;
        private String businessLicenseCompanyAddress;
        /**
         * The start and end dates are independent strings. No method parses them or checks that
         * the start comes before the end, and the legal-person date pair works the same way.
         */
        private String businessLicenseStartDate;
        private String businessLicenseEndDate;
        private String businessLicenseRange;
        /**
         * The image URLs are stored as given, without any check that they are well formed or
         * reachable.
         */
        private String identityCardBackImgUrl;
        private String identityCardFrontImgUrl;
        private String legalPersonName;
        /**
         * Kept as text, so it preserves any leading zeros or letters that a numeric type would
         * lose.
         */
        private String legalPersonIdNum;
        private String legalPersonAddress;
        private String legalPersonStartDate;
        private String legalPersonEndDate;
        private String bankCardOpenLicense;
        private String bankCardOpenBank;
        /**
         * Stored as a String, so an account number keeps its leading zeros and cannot overflow as
         * a number would.
         */
        private String bankCardSettlementAccount;
        /**
         * createTime and updateTime are raw strings set by the caller. Neither setter stamps the
         * current time, and updateTime does not change when other fields are set.
         */
        private String createTime;
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getBusinessLicenseCompanyName() {
            return businessLicenseCompanyName;
        }

        public void setBusinessLicenseCompanyName(String businessLicenseCompanyName) {
            this.businessLicenseCompanyName = businessLicenseCompanyName;
        }

        public String getBusinessLicenseNumber() {
            return businessLicenseNumber;
        }

        public void setBusinessLicenseNumber(String businessLicenseNumber) {
            this.businessLicenseNumber = businessLicenseNumber;
        }

        public String getBusinessLicenseCompanyAddress() {
            return businessLicenseCompanyAddress;
        }

        public void setBusinessLicenseCompanyAddress(String businessLicenseCompanyAddress) {
            this.businessLicenseCompanyAddress = businessLicenseCompanyAddress;
        }

        public String getBusinessLicenseStartDate() {
            return businessLicenseStartDate;
        }

        public void setBusinessLicenseStartDate(String businessLicenseStartDate) {
            this.businessLicenseStartDate = businessLicenseStartDate;
        }

        public String getBusinessLicenseEndDate() {
            return businessLicenseEndDate;
        }

        public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
            this.businessLicenseEndDate = businessLicenseEndDate;
        }

        public String getBusinessLicenseRange() {
            return businessLicenseRange;
        }

        public void setBusinessLicenseRange(String businessLicenseRange) {
            this.businessLicenseRange = businessLicenseRange;
        }

        public String getIdentityCardBackImgUrl() {
            return identityCardBackImgUrl;
        }

        public void setIdentityCardBackImgUrl(String identityCardBackImgUrl) {
            this.identityCardBackImgUrl = identityCardBackImgUrl;
        }

        public String getIdentityCardFrontImgUrl() {
            return identityCardFrontImgUrl;
        }

        public void setIdentityCardFrontImgUrl(String identityCardFrontImgUrl) {
            this.identityCardFrontImgUrl = identityCardFrontImgUrl;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public String getLegalPersonIdNum() {
            return legalPersonIdNum;
        }

        public void setLegalPersonIdNum(String legalPersonIdNum) {
            this.legalPersonIdNum = legalPersonIdNum;
        }

        public String getLegalPersonAddress() {
            return legalPersonAddress;
        }

        public void setLegalPersonAddress(String legalPersonAddress) {
            this.legalPersonAddress = legalPersonAddress;
        }

        public String getLegalPersonStartDate() {
            return legalPersonStartDate;
        }

        public void setLegalPersonStartDate(String legalPersonStartDate) {
            this.legalPersonStartDate = legalPersonStartDate;
        }

        public String getLegalPersonEndDate() {
            return legalPersonEndDate;
        }

        public void setLegalPersonEndDate(String legalPersonEndDate) {
            this.legalPersonEndDate = legalPersonEndDate;
        }

        public String getBankCardOpenLicense() {
            return bankCardOpenLicense;
        }

        public void setBankCardOpenLicense(String bankCardOpenLicense) {
            this.bankCardOpenLicense = bankCardOpenLicense;
        }

        public String getBankCardOpenBank() {
            return bankCardOpenBank;
        }

        public void setBankCardOpenBank(String bankCardOpenBank) {
            this.bankCardOpenBank = bankCardOpenBank;
        }

        public String getBankCardSettlementAccount() {
            return bankCardSettlementAccount;
        }

        public void setBankCardSettlementAccount(String bankCardSettlementAccount) {
            this.bankCardSettlementAccount = bankCardSettlementAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Like every setter here, this replaces the previous value outright, including with null.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
