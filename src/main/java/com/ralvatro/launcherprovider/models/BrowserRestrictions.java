/*
 * Gson model for two string lists read from the keys "blockList" and "allowList", with a getter
 * and setter for each. Either list stays null when its key is absent.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BrowserRestrictions {
    @SerializedName("blockList")
    ArrayList<String> _blockList;
    @SerializedName("allowList")
    ArrayList<String> _allowList;

    public ArrayList<String> getBlockList() {
        return _blockList;
    }

    public void setBlockList(ArrayList<String> _blockList) {
        this._blockList = _blockList;
    }

    public ArrayList<String> getAllowList() {
        return _allowList;
    }

    public void setAllowList(ArrayList<String> _allowList) {
        this._allowList = _allowList;
    }
}
