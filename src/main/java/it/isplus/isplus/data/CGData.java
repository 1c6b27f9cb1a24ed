/*
 * Lets a typed CG* view lie over a block received elsewhere, such as a table row, without copying
 * it.
 */
package it.isplus.isplus.data;

import com.clac.xmlrpc.data.CXRDataBlock;

/**
 * The base of every CG* class. It works on the entries of the block given to setDataBlock, so
 * writes made through it reach that block; a null block leaves it empty.
 */
public class CGData extends CXRDataBlock {

    public void setDataBlock(CXRDataBlock block) {
        shareEntries(block);
    }

}
