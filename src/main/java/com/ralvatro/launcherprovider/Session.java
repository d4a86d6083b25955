/*
 * String-to-string map holding the current session under the key constants below, with typed
 * accessors over plain get and put. Extended attributes are not separate entries. They live as one
 * JSON object string under EXTENDED_ATTRIBUTES, and each put, remove or get round-trips that
 * string through Gson. Being a HashMap, it reads and writes as a flat JSON object.
 */
package com.ralvatro.launcherprovider;

import android.os.SystemClock;

import com.google.gson.Gson;

import java.util.HashMap;

public class Session extends HashMap<String,String> {

    public static final String LOCATION = "location";
    public static final String USER_ID = "userId";
    public static final String EXTENDED_ATTRIBUTES = "extendedAttributes";
    public static final String GROUPS = "groups";
    public static final String ROLE = "role";
    public static final String USERNAME = "userName";
    public static final String EXTENSION = "extension";
    public static final String SESSION_MAX = "session_max";
    public static final String SESSION_IDLE = "session_idle";
    public static final String RETAIN_SESSION_ONCRADLE = "retain_session_oncradle";
    public static final String LAYOUT = "layout";

    /**
     * Empty-session template: GROUPS is "*", and EXTENDED_ATTRIBUTES is "{}" so attribute parsing
     * starts from an empty object. LOCATION, SESSION_IDLE and RETAIN_SESSION_ONCRADLE are left
     * unset, and the empty USER_ID makes isLoggedIn false.
     */
    public static Session createDefault() {
        Session session = new Session();
        session.put(USER_ID, "");
        session.put(USERNAME, "");
        session.put(ROLE,"");
        session.put(GROUPS, "*");
        session.put(EXTENSION, "");
        session.put(LAYOUT, "");
        session.put(SESSION_MAX, "");
        session.put(EXTENDED_ATTRIBUTES, "{}");
        return session;
    }

    public void setGroups(String groups) {
        put(GROUPS, groups);
    }

    public String getGroups() {
        return get(GROUPS);
    }

    /**
     * The pipe is escaped because split takes a regex. For example, "ops|admin" gives
     * ["ops","admin"], while null or empty gives an empty array.
     */
    public String[] getGroupsAsArray() {
        String[] list = new String[0];
        if(this.getGroups() != null && this.getGroups().length() > 0)
            list = this.getGroups().split("\\|");
        return list;
    }
    /**
     * Missing, empty or non-numeric values fall back to defaultValue; for example, "12a" returns
     * defaultValue.
     */
    public int getAsInt(String key, int defaultValue) {
        try {
            String val  = get(key);
            if (val != null && val.length() > 0) {
                return Integer.parseInt(val);
            }
        } catch(Exception ex) {}
        return defaultValue;
    }

    public Session putExtendedAttribute(String key, String value) {
        Gson gson = new Gson();
        HashMap<String, String> extendedAttributes = null;
        try {
            extendedAttributes = gson.fromJson(get(EXTENDED_ATTRIBUTES), HashMap.class);
        } catch (Exception ex) {
            // ignored
        }

        // A missing or unparsable attribute string leaves this null, so a fresh map is started and
        // the put still succeeds.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        extendedAttributes.put(key,value);
        put(EXTENDED_ATTRIBUTES, gson.toJson(extendedAttributes));
        return this;
    }

    /**
     * Unlike putExtendedAttribute, a parse exception leaves the session unchanged. A missing
     * attribute string parses to null and is written back as the JSON text "null".
     */
    public Session removeExtendedAttribute(String key) {
        Gson gson = new Gson();
        HashMap<String, String> extendedAttributes;
        try{
            extendedAttributes = gson.fromJson(get(EXTENDED_ATTRIBUTES), HashMap.class);
        }catch (Exception e){
            return this;
        }
        if (extendedAttributes != null && extendedAttributes.containsKey(key)){
            extendedAttributes.remove(key);
        }

        put(EXTENDED_ATTRIBUTES, gson.toJson(extendedAttributes));
        return this;
    }

    /**
     * Returns null for a missing key, and for missing or malformed attribute JSON.
     */
    public String getExtendedAttribute(String key) {
        try {
            Gson gson = new Gson();
            HashMap<String, String> extendedAttributes = gson.fromJson(get(EXTENDED_ATTRIBUTES), HashMap.class);
            if (extendedAttributes != null && extendedAttributes.containsKey(key)) {
                return extendedAttributes.get(key);
            }
        } catch (Exception ex) {}
        return null;
    }

    public boolean isLoggedIn() {
        String userId = get(USER_ID);
        return userId != null && userId.length() > 0;
    }

    /**
     * Both fields must be present. Then either the role is exactly "AdminRole" or the user id
     * equals reqAdminUserId; a missing role denies even a matching user id.
     */
    public boolean isAdmin(String reqAdminUserId) {
        String userId = get(USER_ID);
        String role   = get(ROLE);

        return (userId != null && role != null && (role.equals("AdminRole") || userId.equals(reqAdminUserId)));
    }

    public boolean isMaxSessionReached() {
        String sessionMax = this.get(Session.SESSION_MAX);
        // SESSION_MAX is compared with elapsedRealtime, so it holds a deadline in milliseconds
        // since boot. For example, "600000" is reached ten minutes after boot, and a non-numeric
        // value makes parseLong throw.
        return (sessionMax != null && !sessionMax.isEmpty() && (SystemClock.elapsedRealtime() >= Long.parseLong(sessionMax)));
    }

}
