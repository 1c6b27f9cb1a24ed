// Stand-in for the com.clac.xmlrpc library, which no registry serves: a table of data blocks,
// with only the members this project calls.
package com.clac.xmlrpc.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CXRDataTable implements Serializable {

    private final List<CXRDataBlock> rows = new ArrayList<>();

    public int getNumRows() {
        return rows.size();
    }

    public CXRDataBlock getRow(int index) {
        return rows.get(index);
    }

    public List<CXRDataBlock> getRows() {
        return rows;
    }

    public void addRow(CXRDataBlock row) {
        rows.add(row);
    }
}
