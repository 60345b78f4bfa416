/*
 * Holds a user's session state (access token, user id, logged-in flag and refresh token) as plain
 * fields read and written through accessors that do no checking.
 */
package com.brarador.vexemphim.data;

public class AuthInfo {
    private String accessToken;
    private String userId;
    private boolean loggedIn;
    private String refreshToken;

    public AuthInfo(){}

    /**
     * Sets three of the four fields, so refreshToken stays null until setRefreshToken is called;
     * the no-argument form leaves every field at its default of null or false.
     */
    public AuthInfo(String accessToken, String userId, boolean loggedIn){
        this.accessToken = accessToken;
        this.userId = userId;
        this.loggedIn = loggedIn;
    }

    public String getAccessToken(){
        return this.accessToken;
    }

    public void setAccessToken(String accessToken){
        this.accessToken =accessToken;
    }

    public void setLoggedIn(boolean loggedIn){
        this.loggedIn = loggedIn;
    }

    public String getUserId(){ return this.userId; }

    public void setUserId(String userId){ this.userId = userId; }

    public void setRefreshToken(String refreshToken){ this.refreshToken = refreshToken; }

    public boolean isLoggedIn(){
        return this.loggedIn;
    }

    public String getRefreshToken(){ return this.refreshToken; }
}
