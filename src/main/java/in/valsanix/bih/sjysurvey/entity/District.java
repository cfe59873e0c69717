/*
 * Holds one district's code and name as plain get/set fields, with no checks on what the setters
 * are given.
 */
package in.valsanix.bih.sjysurvey.entity;

/**
 * A district row of the local MV_DISTRICT table.
 */
public class District {
    /**
     * Both fields start as empty strings, so a new District reads "" rather than null until a
     * setter runs.
     */
    private String _DistCode = "", _DistName = "";

    public String get_DistCode() {
        return _DistCode;
    }

    public void set_DistCode(String _DistCode) {
        this._DistCode = _DistCode;
    }

    public String get_DistName() {
        return _DistName;
    }

    public void set_DistName(String _DistName) {
        this._DistName = _DistName;
    }
}
