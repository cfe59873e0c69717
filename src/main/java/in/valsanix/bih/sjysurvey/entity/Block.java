/*
 * Holds one block's code and name as plain get/set fields, with no checks on what the setters are
 * given.
 */
package in.valsanix.bih.sjysurvey.entity;

/**
 * A block row of the local M_BLOCK table.
 */
public class Block {
    /**
     * Both fields start as empty strings, so a new Block reads "" rather than null until a setter
     * runs.
     */
    private String BlockCode = "", BlockName = "";

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }
}
