/*
 * Holds one committee member's name, gender, activation flag, mobile numbers, IMIS number and an
 * OTP value as strings, read and written through getters and setters. Neither constructor sets any
 * field, so every value starts empty and has to be filled through setters. The KvmSerializable
 * methods are empty and report zero properties, so ksoap2 cannot move these values in or out.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class NIGRANICOMMITTEEMEMBERS implements KvmSerializable,Serializable{

        private static final long serialVersionUID = 1L;
        public static Class<NIGRANICOMMITTEEMEMBERS> NIGRANICOMMITTEEMEMBERS_CLASS = NIGRANICOMMITTEEMEMBERS.class;

        private String NigraniMbrName = "";
        /**
         * ISActivated is stored as a string, not a boolean, and its accepted values are not
         * defined in this class.
         */
        private String ISActivated = "";
        private String Gender = "";
        private String MobileNo = "";
        /**
         * MobileNoForOTP and OTPToVerify are kept apart from MobileNo; nothing in this class links
         * them or validates their text.
         */
        private String MobileNoForOTP = "";
        private String IMISNum = "";
        private String OTPToVerify = "";

        public NIGRANICOMMITTEEMEMBERS() {
        }

        /**
         * The SoapObject argument is never read, so this constructor yields the same empty-string
         * state as the no-argument one.
         */
        public NIGRANICOMMITTEEMEMBERS(SoapObject soapObject) {
        }

        public String getMobileNoForOTP() {
            return MobileNoForOTP;
        }

        public void setMobileNoForOTP(String mobileNoForOTP) {
            MobileNoForOTP = mobileNoForOTP;
        }

        public String getIMISNum() {
            return IMISNum;
        }

        public void setIMISNum(String iMISNum) {
            IMISNum = iMISNum;
        }

        public String getOTPToVerify() {
            return OTPToVerify;
        }

        public void setOTPToVerify(String oTPToVerify) {
            OTPToVerify = oTPToVerify;
        }

        public String getNigraniMbrName() {
            return NigraniMbrName;
        }
        public void setNigraniMbrName(String mbrName) {
            NigraniMbrName = mbrName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public String getISActivated() {
            return ISActivated;
        }

        public void setISActivated(String iSActivated) {
            ISActivated = iSActivated;
        }

        @Override
        public Object getProperty(int index) {
            return null;
        }

        @Override
        public int getPropertyCount() {
            return 0;
        }

        @Override
        public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        }

        @Override
        public void setProperty(int index, Object value) {
        }
}
