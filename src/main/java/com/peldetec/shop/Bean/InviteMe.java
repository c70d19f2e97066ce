/*
 * Groups two nested records about an inviter: InviterBean, with account, contact, payment and
 * balance fields, and InviterRealNameBean, with identity-verification details. The outer class
 * only holds one reference to each, and both are null until set. Every nested field is reached
 * through its own getter and setter, except a few that are read-only. Many fields are typed Object
 * rather than String, so code reading them must check for null and the runtime type before
 * casting. Currency holdings are doubles, while several counters and flags are plain ints that
 * default to 0.
 */
package com.peldetec.shop.Bean;

public class InviteMe {

    /**
     * inviter : {}
     * inviterRealName : {}
     */


    private InviterBean inviter;
    /**
     * Independent of inviter: either reference may be null while the other is set, so callers must
     * check each one separately.
     */
    private InviterRealNameBean inviterRealName;

    public InviterRealNameBean getInviterRealName() {
        return inviterRealName;
    }

    public void setInviterRealName(InviterRealNameBean inviterRealName) {
        this.inviterRealName = inviterRealName;
    }

    public InviterBean getInviter() {
        return inviter;
    }

    public void setInviter(InviterBean inviter) {
        this.inviter = inviter;
    }


    /**
     * Verification record for one user. Apart from userId, status and addTime, every field is an
     * Object that reads back exactly what was stored, and is null by default.
     */
    public static class InviterRealNameBean {


        /**
         * A long, so ids beyond the int range fit; InviterBean keeps its userId as a String
         * instead, so comparing the two needs a conversion.
         */
        private long userId;//	用户id
        private Object realName;//	真实姓名
        private Object idCard;//	身份证号码
        private Object photoFront;//	身份证正面照片路径
        private Object photoBack;//	身份证反面照片路径
        private Object photoHold;//	手持照片路径
        private int status;//	状态（1.实名制申请中2.实名制成功3.实名制失败）
        /**
         * Kept as a raw String, unlike checkTime, which is an Object; any parsing into a time
         * value is left to the caller.
         */
        private String addTime;//	申请时间
        private Object checkTime;//	审核时间
        private Object payNumber;//	支付宝账号
        private Object wechatId;//	微信号


        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public Object getRealName() {
            return realName;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public Object getIdCard() {
            return idCard;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public Object getPhotoFront() {
            return photoFront;
        }

        public void setPhotoFront(Object photoFront) {
            this.photoFront = photoFront;
        }

        public Object getPhotoBack() {
            return photoBack;
        }

        public void setPhotoBack(Object photoBack) {
            this.photoBack = photoBack;
        }

        public Object getPhotoHold() {
            return photoHold;
        }

        public void setPhotoHold(Object photoHold) {
            this.photoHold = photoHold;
        }

        /**
         * Returns 0 when the field was never assigned, which lies outside the 1 to 3 range listed
         * on the field.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public Object getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(Object payNumber) {
            this.payNumber = payNumber;
        }

        public Object getWechatId() {
            return wechatId;
        }

        public void setWechatId(Object wechatId) {
            this.wechatId = wechatId;
        }
    }

    /**
     * Account snapshot for the inviter. Getters and setters map one-to-one to fields, except that
     * userId and totalExpense have only getters. The boolean isRealName and the String realName
     * share the setter name setRealName through overloading.
     */
    public static class InviterBean {


        /**
         * Kept separate from userName and userMobile below; the two pairs are read and written
         * independently.
         */
        private String inviterName;
        private String inviterPhone;
        private String userRegisterTime;
        private String userPassword;
        /**
         * Boolean flag whose accessors are isRealName() and setRealName(boolean); the String
         * realName field below is a different value, set by an overload of the same name.
         */
        private boolean isRealName;
        private String userHead;
        private double userIntegral;
        private int calculatePower;
        /**
         * An int, unlike the double balances around it, so a frozen amount holds only whole units.
         */
        private int freezingAmount;
        /**
         * Int flags rather than booleans; this class attaches no meaning to particular values, and
         * both read 0 until set.
         */
        private int isVip;
        private int isDelete;
        /**
         * Per-currency holdings and their Integral counterparts are all doubles that default to
         * 0.0; nothing here sums them or converts between them.
         */
        private double btc;
        private double eth;
        private double usdt;
        private double btcIntegral;
        private double ethIntegral;
        private double usdtIntegral;
        private double rmbIntegral;
        private String alipayName;
        /**
         * A String while totalRevenue and balance are doubles, and it has a getter but no setter,
         * so any arithmetic on it needs parsing first.
         */
        private String totalExpense;
        private double totalRevenue;
        private double balance;
        private double userRmb;
        private String wechatId;
        /**
         * Held as a String and exposed only through getUserId; with no setter, it can be assigned
         * only from inside the class or by means that bypass setters.
         */
        private String userId;
        private String userMobile;
        /**
         * alipayAccount, userWallet, wechatQrCode, bankCardName and the other Object fields read
         * back whatever object was stored, so callers must check its type before casting.
         */
        private Object alipayAccount;
        private String token;
        private Object userWallet;
        private Object wechatQrCode;
        /**
         * Int flag, 0 until set; the class attaches no meaning to particular values.
         */
        private int isFirstLogin;
        private Object bankCardName;

        private String userName;
        private String inviteCode;
        private Object userEmail;
        private String realName;
        private Object bankCardNumber;//	银行卡号
        private Object ip;//	ip地址
        /**
         * A separate String from userHead; setting one does not change the other.
         */
        private String readUserHead;
        private Object bankCardPhone;//	银行卡预留手机号码

        public String getUserId() {
            return userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserPassword() {
            return userPassword;
        }

        public void setUserPassword(String userPassword) {
            this.userPassword = userPassword;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public Object getWechatQrCode() {
            return wechatQrCode;
        }

        public void setWechatQrCode(Object wechatQrCode) {
            this.wechatQrCode = wechatQrCode;
        }

        public boolean isRealName() {
            return isRealName;
        }

        /**
         * Assigns the boolean flag, not the String realName; setRealName(true) resolves to this
         * overload, while setRealName("x") resolves to the one below.
         */
        public void setRealName(boolean realName) {
            isRealName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReadUserHead() {
            return readUserHead;
        }

        public void setReadUserHead(String readUserHead) {
            this.readUserHead = readUserHead;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCalculatePower() {
            return calculatePower;
        }

        public void setCalculatePower(int calculatePower) {
            this.calculatePower = calculatePower;
        }

        public double getUserIntegral() {
            return userIntegral;
        }

        /**
         * Accepts an int, which Java widens into the double field, so a value such as 12 is stored
         * as 12.0.
         */
        public void setUserIntegral(int userIntegral) {
            this.userIntegral = userIntegral;
        }

        public String getUserRegisterTime() {
            return userRegisterTime;
        }

        public void setUserRegisterTime(String userRegisterTime) {
            this.userRegisterTime = userRegisterTime;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public double getTotalRevenue() {
            return totalRevenue;
        }

        public void setTotalRevenue(double totalRevenue) {
            this.totalRevenue = totalRevenue;
        }

        /**
         * Returns the String field with no conversion; with no matching setter, it stays null
         * unless assigned without one.
         */
        public String getTotalExpense() {
            return totalExpense;
        }



        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public Object getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(Object userEmail) {
            this.userEmail = userEmail;
        }

        public Object getUserWallet() {
            return userWallet;
        }

        public void setUserWallet(Object userWallet) {
            this.userWallet = userWallet;
        }

        public int getFreezingAmount() {
            return freezingAmount;
        }

        public void setFreezingAmount(int freezingAmount) {
            this.freezingAmount = freezingAmount;
        }

        public String getInviterName() {
            return inviterName;
        }

        public void setInviterName(String inviterName) {
            this.inviterName = inviterName;
        }

        public String getInviterPhone() {
            return inviterPhone;
        }

        public void setInviterPhone(String inviterPhone) {
            this.inviterPhone = inviterPhone;
        }

        public double getUserRmb() {
            return userRmb;
        }

        public void setUserRmb(double userRmb) {
            this.userRmb = userRmb;
        }

        public Object getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(Object alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public int getIsFirstLogin() {
            return isFirstLogin;
        }

        public void setIsFirstLogin(int isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public Object getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(Object bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public Object getBankCardName() {
            return bankCardName;
        }

        public void setBankCardName(Object bankCardName) {
            this.bankCardName = bankCardName;
        }


        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }

        public double getBtc() {
            return btc;
        }

        public void setBtc(double btc) {
            this.btc = btc;
        }

        public double getEth() {
            return eth;
        }

        public void setEth(double eth) {
            this.eth = eth;
        }

        public double getUsdt() {
            return usdt;
        }

        public void setUsdt(double usdt) {
            this.usdt = usdt;
        }

        public double getBtcIntegral() {
            return btcIntegral;
        }

        public void setBtcIntegral(double btcIntegral) {
            this.btcIntegral = btcIntegral;
        }

        public double getEthIntegral() {
            return ethIntegral;
        }

        public void setEthIntegral(double ethIntegral) {
            this.ethIntegral = ethIntegral;
        }

        public double getUsdtIntegral() {
            return usdtIntegral;
        }

        public void setUsdtIntegral(double usdtIntegral) {
            this.usdtIntegral = usdtIntegral;
        }

        public double getRmbIntegral() {
            return rmbIntegral;
        }

        public void setRmbIntegral(double rmbIntegral) {
            this.rmbIntegral = rmbIntegral;
        }

        public Object getBankCardPhone() {
            return bankCardPhone;
        }

        public void setBankCardPhone(Object bankCardPhone) {
            this.bankCardPhone = bankCardPhone;
        }
    }
}
