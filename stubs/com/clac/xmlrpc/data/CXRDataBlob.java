// Stand-in for the com.clac.xmlrpc library, which no registry serves: a data block that holds a
// file (its name, mime type and bytes), with only the members this project calls.
package com.clac.xmlrpc.data;

public class CXRDataBlob extends CXRDataBlock {

    private final String name;
    private final String mimeType;
    private final byte[] data;

    public CXRDataBlob(String name, String mimeType, byte[] data) {
        this.name = name;
        this.mimeType = mimeType;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getData() {
        return data;
    }
}
