// Stand-in for the com.clac.xmlrpc library, which no registry serves: a small working
// replacement of its named-value data block, with only the members this project calls.
package com.clac.xmlrpc.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CXRDataBlock implements Serializable {

    private Map<String, Object> entries = new HashMap<>();

    /** Makes this block work on the entries of the given one, shared and not copied; null empties it. */
    protected void shareEntries(CXRDataBlock block) {
        entries = block == null ? new HashMap<>() : block.entries;
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public void set(String key, Object value) {
        entries.put(key, value);
    }

    public void remove(String key) {
        entries.remove(key);
    }

    public void setTable(String key, CXRDataTable table) {
        set(key, table);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public Boolean getBoolean(String key) {
        Object value = get(key);
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return "true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString());
    }

    public Integer getInteger(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.valueOf(value.toString().trim());
    }

    public CXRDataBlock getCXRDataBlock(String key) {
        Object value = get(key);
        return value instanceof CXRDataBlock ? (CXRDataBlock) value : null;
    }

    public CXRDataTable getCXRDataTable(String key) {
        Object value = get(key);
        return value instanceof CXRDataTable ? (CXRDataTable) value : null;
    }
}
