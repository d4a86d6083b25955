/*
 * Holds the intent action names and extra keys shared by the login exchange. The actions cover
 * starting a login, delivering an authorization response and reporting an internal error. The
 * result actions cover complete, cancel, logout, forced logout and token refresh.
 */
package com.ralvatro.launcherprovider;

public class AuthConstants {
    public static final String ACTION_EMS_LOGIN = "com.ralvatro.action.LOGIN";
    public static final String ACTION_EMS_LOGIN_RESPONSE =
            "com.ralvatro.ems.auth.HANDLE_AUTHORIZATION_RESPONSE";
    public static final String ACTION_INTERNAL_ERROR = "com.ralvatro.action.LOGIN_ERROR";
    public static final String RESULT_ACTION_EMS_LOGIN_COMPLETE =
            "com.ralvatro.action.LOGIN.COMPLETE";
    public static final String RESULT_ACTION_EMS_LOGIN_CANCEL =
            "com.ralvatro.action.LOGIN.CANCEL";
    /**
     * Extra keys are bare names without a package prefix, unlike the actions, so sender and
     * receiver must use exactly these strings.
     */
    public static final String EXTRA_EMS_REAUTH = "REAUTH";
    public static final String RESULT_ACTION_EMS_LOGIN_LOGOUT =
            "com.ralvatro.action.LOGIN.LOGOOUT";
    public static final String RESULT_ACTION_EMS_LOGIN_FORCE_LOGOUT =
            "com.ralvatro.action.LOGIN.FORCE_LOGOUT";
    public static final String RESULT_ACTION_EMS_LOGIN_TOKEN_REFRESHED =
        "com.ralvatro.action.LOGIN.TOKEN_REFRESHED";

    /**
     * LOGOUT, REAUTH and AUTH_CANCELLED are flags that travel alongside the result actions above.
     */
    public static final String EXTRA_EMS_LOGOUT = "LOGOUT";
    public static final String EXTRA_EMS_LAUNCHER_PACKAGENAME = "EMS_LAUNCHER_PACKAGENAME";
    public static final String EXTRA_EMS_EXTERNAL_ACTION = "EMS_EXTERNAL_ACTION";
    public static final String EXTRA_EMS_SESSION = "session";
    public static final String EXTRA_EMS_FORCE_LOGOUT_REASON = "EMS_FORCE_LOGOUT_REASON";
    public static final String EXTRA_EMS_AUTH_CANCELLED = "AUTH_CANCELLED";
    public static final String EXTRA_EMS_QUICK_LAUNCH_ICON = "EMS_QUICK_LAUNCH_ICON";
    public static final String EXTRA_EMS_QUICK_LAUNCH_PACKAGE = "EMS_QUICK_LAUNCH_PACKAGE";
    public static final String EXTRA_EMS_CURRENT_USER_ID = "CURRENT_USER_ID";
    public static final String EXTRA_USERNAME_ERROR = "EXTRA_USERNAME_ERROR";
    public static final String EXTRA_PASSWORD_ERROR = "EXTRA_PASSWORD_ERROR";
}
