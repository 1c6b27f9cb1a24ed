/*
 * Accessors for one section record: key, code, name, description, collapsible flag, page size and
 * its table of data rows, each kept under a fixed string key.
 */
package it.isplus.isplus.data;

import com.clac.xmlrpc.data.CXRDataTable;

public class CGSection extends CGData {

    public String getKey() {
        return getString("key");
    }

    /**
     * Example: key "info" gives "dso_displayobjs_info_data"; a null key gives
     * "dso_displayobjs_null_data".
     */
    public String getKeyForPagination() {
        return "dso_displayobjs_" + getKey() + "_data";
    }

    public void setKey(String key) {
        set("key", key);
    }

    public String getCode() {
        return getString("code");
    }

    public void setCode(String code) {
        set("code", code);
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        set("name", name);
    }

    public String getDescr() {
        return getString("descr");
    }

    public void setDescr(String description) {
        set("descr", description);
    }

    public String getCollapsable() {
        return getString("collapsable");
    }

    public void setCollapsable(String collapsable) {
        set("collapsable", collapsable);
    }

    /**
     * Integer rather than int, so the result is null when no page size is set.
     */
    public Integer getPagingNumrows() {
        return getInteger("paging_numrows");
    }

    public void setPagingNumrows(int numrows) {
        set("paging_numrows", numrows);
    }

    public CXRDataTable getData() {
        return getCXRDataTable("data");
    }

    public void setData(CXRDataTable data) {
        // Stored through setTable, unlike the other setters, which use set.
        setTable("data", data);
    }

}
