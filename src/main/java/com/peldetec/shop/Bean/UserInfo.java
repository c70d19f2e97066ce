package com.peldetec.shop.Bean;

/**
 * The logged-in user.
 */
public class UserInfo {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * The account as login and WeChat binding give it; loginStatus 1 means logged in.
     */
    public static class UserBean {
        private String accessToken;
        private String userHead;
        private String userId;
        private String userName;
        private int loginStatus;

        public String getAccessToken() {
            return accessToken;
        }

        public String getUserHead() {
            return userHead;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getLoginStatus() {
            return loginStatus;
        }
    }
}
