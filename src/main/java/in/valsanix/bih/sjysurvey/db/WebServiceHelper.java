/*
 * Wraps calls to one SOAP web service behind static methods, one per web method. Each method
 * builds a ksoap2 request in a shared namespace and sends it to the service URL. The SOAP action
 * is the namespace joined to the method name, and the reply becomes entity objects or a string.
 * List loaders return null when the call fails, and otherwise an ArrayList made by passing each
 * child SoapObject to an entity constructor. Upload methods map positional String varargs to named
 * properties and return the reply text, or exception or fault text on failure. One upload builds
 * its envelope with DOM and posts it through Apache HttpClient, using the two body-reading helpers
 * at the end.
 */
package in.valsanix.bih.sjysurvey.db;

import android.util.Log;

import in.valsanix.bih.sjysurvey.entity.BANK;
import in.valsanix.bih.sjysurvey.entity.BANK_BRANCH;
import in.valsanix.bih.sjysurvey.entity.BMBASICDETAILS;
import in.valsanix.bih.sjysurvey.entity.CM;
import in.valsanix.bih.sjysurvey.entity.GRAMPANCHAYAT;
import in.valsanix.bih.sjysurvey.entity.MEMBERS;
import in.valsanix.bih.sjysurvey.entity.NIGRANICOMMITTEEMEMBERS;
import in.valsanix.bih.sjysurvey.entity.SHG;
import in.valsanix.bih.sjysurvey.entity.ULP;
import in.valsanix.bih.sjysurvey.entity.UserInfo;
import in.valsanix.bih.sjysurvey.entity.VILLAGE;
import in.valsanix.bih.sjysurvey.entity.Versioninfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.HTTP;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Element;

/**
 * Holds only static constants and static methods, so there is no instance state. Each call builds
 * its own request, envelope and transport, and a call performs its network exchange synchronously
 * before returning.
 */
public class WebServiceHelper {

    /**
     * Each of these names is used twice per call: as the request element name and, appended to
     * SERVICENAMESPACE, as the SOAP action. It must match the service's web method name exactly,
     * or the call fails and the method returns null or error text.
     */
    public static final String APPVERSION_METHOD = "getAppLatest";

    public static final String AUTHENTICATE_METHOD = "Authenticate";

    public static final String BANK_BRANCH_DETAILS = "getBANKBRANCHListForDistrict";

    public static final String BANK_DETAILS = "getBANKList";

    public static final String BANK_MITRA_BASIC_DETAILS = "getBankMitraBasicDetails";

    public static final String CM_DETAILS = "getCMList";

    public static final String COUNT_MEMBERS_SURVEYED = "getCountMembersSurveyed";

    public static final String GRAMPANCHAYAT_LIST_METHOD = "getGramPanchayatList";

    public static final String MEMBER_DETAILS = "getAllMemberLISTForVO";

    public static final String SHG_DETAILS = "getSHGLISTForVO";

    public static final String SHG_WITH_AC_DETAILS = "getSHGListForBM";

    /**
     * Used by both loadULPDetails and loadPanchayatDetails, so both send their request to this
     * same web method.
     */
    public static final String ULP_DETAILS = "getULPList";

    public static final String VILLAGE_LIST_METHOD = "getVillageList";

    public static final String UPLOAD_NEW_ACCOUNT_OPENING = "InsertSHGNewOpeningData";

    public static final String UPLOAD_DOC_SUBMITTED = "InsertSHGDocSubmissionData";

    public static final String UPLOAD_REPAYMENT = "InsertSHGREPaymentData";

    public static final String UPLOAD_DISBURSHMENT = "InsertSHGDisburshmentData";

    public static final String UPLOAD_BANK_MITRA_BASIC_INFO = "InsertBankMitraBasicData";

    public static final String UPLOAD_PASSWORD = "ChangePassword";

    public static final String UPLOAD_PROFILE_DATA ="INSERT_DATA_IN_USER_PROFILE_FOR_LOGIN";

    public static final String VERIFY_OTP = "VerifyOTPOtherStaff";

    /**
     * Unlike the other names, this one becomes the root element of the DOM document in
     * UploadFamilyMembersData. The matching Result and Response tag names are also written out
     * literally in that method's reply parsing, so renaming it means changing those literals too.
     */
    public static final String FAMILY_MEMBERS_DATA = "InsertFamilyMembersData";

    public static final String RE_SEND_OTP ="ReSendOTPForOtherStaff";

    public static final String UPLOAD_SURVEY_DATA = "INSERT_DATA_IN_SURVEY_INFORMATION";

    public static final String UPLOAD_OFFER_LETTERS = "InserPlanAndOfferLetters";

    public static final String UPLOAD_EMPLOYER_WINDOW = "InsertEmployerWindow";


    /**
     * Used as the request namespace, as the namespace of every type mapping, and as the prefix of
     * every SOAP action. The action is this string concatenated directly with the method name with
     * no separator added, so its final character is part of each action.
     */
    public static final String SERVICENAMESPACE = "http://sjysurvey.example/";
    // The system property sjysurvey.server points the service and the report page at another host.
    public static final String SERVERURL = System.getProperty("sjysurvey.server", "http://203.0.113.10");
    /**
     * Built once when the class initializes, from SERVERURL. A system property set after the class
     * has loaded has no effect on this value.
     */
    public static final String SERVICEURL = SERVERURL + "/SJYSurvey/WebServiceSJYSurvey.asmx";


    /**
     * Sends the two credentials to the Authenticate method and wraps the returned SoapObject in a
     * UserInfo. It returns null both when the service answers with nothing and when anything
     * throws, such as a network error, a SOAP fault or a failed cast, so callers cannot tell a
     * rejected login from a failed call.
     */
    public static UserInfo Login(String UserId, String Pws) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                AUTHENTICATE_METHOD);



        try {
            // Adding user id to request
            request.addProperty("UserID", UserId);
            // Adding password to request
            request.addProperty("Password", Pws);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // The ksoap2 dotNet flag serializes the request in the form ASP.NET asmx services
            // expect. Every method in this class sets it before sending.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers a mapping keyed by the class's simple name, so renaming UserInfo changes
            // the element name the mapping matches.
            envelope.addMapping(SERVICENAMESPACE,
                    UserInfo.USER_CLASS.getSimpleName(), UserInfo.USER_CLASS);


            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + AUTHENTICATE_METHOD;
            // Throws on transport errors and on SOAP faults. The catch below turns every such
            // failure into a null return after printing the stack trace.
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            Object response = envelope.getResponse();

            // A null response and a failed call both produce null here, so the caller sees the
            // same result for either case.
            if (response != null)
            {
                // If the service returned a primitive instead of a structure, this cast throws and
                // the outer catch returns null.
                SoapObject so=(SoapObject) response;
                return new UserInfo(so);
            }
            else
            {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

    }
    /**
     * Used only by the upload methods, after their call has already thrown. It looks up the child
     * named InsertJFMWorkResult in the raw incoming body and returns its text. If that lookup or
     * the cast throws, the exception escapes the caller's inner catch, and the caller's outer
     * catch returns the exception text instead.
     */
    private static String parseSOAPResponse(SoapObject soaprs) {

        SoapObject resultXML = (SoapObject) soaprs.getProperty("InsertJFMWorkResult");
        return resultXML.toString();
    }
    /**
     * Calls the app-version web method with a request that carries no properties. It builds a
     * Versioninfo from the first child of the response. Any exception, including a missing or
     * non-structured child, returns null without printing anything.
     */
    public static Versioninfo CheckVersion(String version, String MethodName) {

        SoapObject request=new SoapObject(SERVICENAMESPACE,
                APPVERSION_METHOD);
        try {

            // Unlike Login, the envelope is created inside the try, so configuration failures are
            // also turned into a null return.
            SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    Versioninfo.Versioninfo_CLASS.getSimpleName(), Versioninfo.Versioninfo_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + APPVERSION_METHOD;
            androidHttpTransport.call(soapAction, envelope);

            SoapObject resultSOAP = (SoapObject) envelope.getResponse();
            // Takes only the first child; further children are ignored. If the response has no
            // children, this throws and the method returns null.
            SoapObject rec = (SoapObject) resultSOAP.getProperty(0);
            return new Versioninfo(rec);

        } catch (Exception e) {
            return null;
        }
    }




    /**
     * Sends bm_id and turns each structured child of the response into a BMBASICDETAILS. A failed
     * call returns null, while a successful call with no rows returns an empty list, so callers
     * can tell the two apart. The remaining list loaders below share this same sequence and differ
     * only in method name, parameters and entity type.
     */
    public static ArrayList<BMBASICDETAILS> loadBM_BasicDetails(String BM_ID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                BANK_MITRA_BASIC_DETAILS);
        // Declared outside the try so the parsing loop can run after it. Only the network call and
        // the cast are guarded; the loop itself is not.
        SoapObject soapResult;

        try {

            request.addProperty("bm_id", BM_ID);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    BMBASICDETAILS.BMBASICDETAILS_CLASS.getSimpleName(), BMBASICDETAILS.BMBASICDETAILS_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + BANK_MITRA_BASIC_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        // This dereference is outside the try. If getResponse yielded null, the resulting
        // exception reaches the caller instead of becoming a null return.
        int COUNT =soapResult.getPropertyCount();

        ArrayList<BMBASICDETAILS> deptList = new ArrayList<BMBASICDETAILS>();

        // Visits children in order. Children that are not SoapObject, such as plain string values,
        // are skipped without being counted. For example, a response holding three row structures
        // gives a list of three.
        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {
                    SoapObject infoObject = (SoapObject) obj;
                    BMBASICDETAILS bmInfo = new BMBASICDETAILS(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }

    /**
     * Takes no parameters, so the request carries no properties. The response rows are wrapped in
     * BANK objects the same way as in loadBM_BasicDetails.
     */
    public static ArrayList<BANK> loadBANKDetails() {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                BANK_DETAILS);
        SoapObject soapResult;

        try {


            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    BANK.BANK_CLASS.getSimpleName(), BANK.BANK_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + BANK_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        // As in every loader, null from the call path and an exception here reach the caller
        // differently: null is returned, while a null soapResult throws.
        int COUNT =soapResult.getPropertyCount();

        ArrayList<BANK> deptList = new ArrayList<BANK>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {


                    SoapObject infoObject = (SoapObject) obj;
                    BANK bmInfo = new BANK(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }

    //Get Bank branch details
    public static ArrayList<BANK_BRANCH> loadBANKDBRANCHDetails(String BANK_ID, String DISTRICT_ID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                BANK_BRANCH_DETAILS);
        // Filters branches by both bank and district. The rows are mapped through
        // BANK_BRANCH.BANK_CLASS and wrapped in BANK_BRANCH objects.
        SoapObject soapResult;

        try {

            // Parameter names are case-sensitive on the service side, so they must keep this exact
            // spelling.
            request.addProperty("BANK_ID", BANK_ID);
            request.addProperty("DISTRICT_ID", DISTRICT_ID);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    BANK_BRANCH.BANK_CLASS.getSimpleName(), BANK_BRANCH.BANK_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + BANK_BRANCH_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        int COUNT =soapResult.getPropertyCount();

        ArrayList<BANK_BRANCH> deptList = new ArrayList<BANK_BRANCH>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {


                    SoapObject infoObject = (SoapObject) obj;
                    BANK_BRANCH bmInfo = new BANK_BRANCH(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }


    /**
     * Sends the district under the property name District_Code and returns ULP rows. A failed call
     * gives null, and a successful call with no rows gives an empty list.
     */
    public static ArrayList<ULP> loadULPDetails(String DISTRICT_ID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                ULP_DETAILS);
        // Same result contract as the other loaders: null only when the call or the cast throws.
        SoapObject soapResult;

        try {

            request.addProperty("District_Code", DISTRICT_ID);


            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    ULP.ULP_CLASS.getSimpleName(), ULP.ULP_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + ULP_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        int COUNT =soapResult.getPropertyCount();

        ArrayList<ULP> deptList = new ArrayList<ULP>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {


                    SoapObject infoObject = (SoapObject) obj;
                    ULP bmInfo = new ULP(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }

    //Get Panchayat Details
    public static ArrayList<ULP> loadPanchayatDetails(String BLOCK_ID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                ULP_DETAILS);
        SoapObject soapResult;

        try {

            // Sends BLOCKID under the ULP_DETAILS method name and wraps the rows in ULP objects.
            // The request therefore reaches the same web method as loadULPDetails, with a
            // different parameter name.
            request.addProperty("BLOCKID", BLOCK_ID);


            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    ULP.ULP_CLASS.getSimpleName(), ULP.ULP_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + ULP_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        int COUNT =soapResult.getPropertyCount();

        ArrayList<ULP> deptList = new ArrayList<ULP>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {


                    SoapObject infoObject = (SoapObject) obj;
                    ULP bmInfo = new ULP(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }



    /**
     * Sends BM_ID and wraps each structured row in a CM object. The null, empty and early-stop
     * rules are those of loadBM_BasicDetails.
     */
    public static ArrayList<CM> loadCMDetails(String BM_ID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                CM_DETAILS);
        SoapObject soapResult;

        try {

            // The value is passed through unchanged; a null BM_ID is added as a null property.
            request.addProperty("BM_ID", BM_ID);


            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    CM.CM_CLASS.getSimpleName(), CM.CM_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + CM_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        int COUNT =soapResult.getPropertyCount();

        ArrayList<CM> deptList = new ArrayList<CM>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {


                    SoapObject infoObject = (SoapObject) obj;
                    CM bmInfo = new CM(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }

    /**
     * Sends BLOCKID to the gram panchayat list method and returns GRAMPANCHAYAT rows in response
     * order.
     */
    public static ArrayList<GRAMPANCHAYAT> loadGRAMPANCHAYATList(String BLOCKID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                GRAMPANCHAYAT_LIST_METHOD);
        SoapObject soapResult;

        try {

            // Same property name as loadPanchayatDetails uses, but here it goes to
            // GRAMPANCHAYAT_LIST_METHOD.
            request.addProperty("BLOCKID", BLOCKID);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    GRAMPANCHAYAT.GRAMPANCHAYAT_CLASS.getSimpleName(), GRAMPANCHAYAT.GRAMPANCHAYAT_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + GRAMPANCHAYAT_LIST_METHOD;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        int COUNT =soapResult.getPropertyCount();

        ArrayList<GRAMPANCHAYAT> deptList = new ArrayList<GRAMPANCHAYAT>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {
                    SoapObject infoObject = (SoapObject) obj;
                    GRAMPANCHAYAT bmInfo = new GRAMPANCHAYAT(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }

    /**
     * Sends GPID to the village list method and returns VILLAGE rows. The result ends early at the
     * first null child.
     */
    public static ArrayList<VILLAGE> loadVillageList(String GPID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                VILLAGE_LIST_METHOD);
        SoapObject soapResult;

        try {

            // The property is named GPID; the service matches parameters by name.
            request.addProperty("GPID", GPID);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    VILLAGE.VILLAGE_CLASS.getSimpleName(), VILLAGE.VILLAGE_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + VILLAGE_LIST_METHOD;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        int COUNT =soapResult.getPropertyCount();

        ArrayList<VILLAGE> deptList = new ArrayList<VILLAGE>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {
                    SoapObject infoObject = (SoapObject) obj;
                    VILLAGE bmInfo = new VILLAGE(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }


//**************************************SHG DETAILS**********************************************************
    public static ArrayList<SHG> loadSHGDetails(String VOID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                SHG_DETAILS);
        SoapObject soapResult;

        try {

            // Property name VOID, spelled as the service expects. MEMBER_DETAILS below uses the
            // same name, while CountMemberSurveyed uses VO_ID.
            request.addProperty("VOID", VOID);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    SHG.SHG_CLASS.getSimpleName(), SHG.SHG_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + SHG_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        // The SHG rows are built with the same loop and the same stop-on-null rule as the other
        // loaders.
        int COUNT =soapResult.getPropertyCount();

        ArrayList<SHG> deptList = new ArrayList<SHG>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {
                    SoapObject infoObject = (SoapObject) obj;
                    SHG bmInfo = new SHG(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }
//**************************************Member Details***********************************************
    public static ArrayList<MEMBERS> loadMEMBERDetails(String VOID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                MEMBER_DETAILS);
        SoapObject soapResult;

        try {

            // Same single parameter as loadSHGDetails, but sent to the member list method and
            // wrapped in MEMBERS.
            request.addProperty("VOID", VOID);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    MEMBERS.MEMBERS_CLASS.getSimpleName(), MEMBERS.MEMBERS_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + MEMBER_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        // A response with zero children gives an empty list, provided the response object itself
        // is non-null.
        int COUNT =soapResult.getPropertyCount();

        ArrayList<MEMBERS> deptList = new ArrayList<MEMBERS>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {
                    SoapObject infoObject = (SoapObject) obj;
                    MEMBERS bmInfo = new MEMBERS(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }

//*********************************Member Surveyed Details**********************************************

    public static String CountMemberSurveyed(String VOID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                COUNT_MEMBERS_SURVEYED);

        // Starts as null. It is replaced by the reply text, by exception text, or by the fault
        // message, depending on which path runs.
        String response = null;
        try {


            // This method names the parameter VO_ID, unlike the VOID used by the SHG and member
            // loaders.
            request.addProperty("VO_ID", VOID);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            // The ksoap2 implicitTypes flag leaves type attributes off the serialized parameters.
            // Every upload-style method in this class sets it.
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // Logs the envelope object's string form before the call, under the tag TAG.
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE + COUNT_MEMBERS_SURVEYED;
                // The call sits in its own try so that, when it throws, the already-parsed
                // incoming body can still be inspected below.
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                // The exception text is the fallback. It is kept only when bodyIn is neither a
                // SoapObject nor a SoapFault.
                response = ex.toString();
                ex.printStackTrace();

                // bodyIn can hold a parsed reply even though the call or getResponse threw. A
                // SoapObject is passed to parseSOAPResponse, and a SoapFault yields its message.
                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            // Catches failures outside the inner try, including exceptions thrown from
            // parseSOAPResponse in the fallback, and returns their text. The caller therefore gets
            // a string in most failure cases rather than an exception.
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }
//*********************************** SHG With A/C Details*******************************************
    public static ArrayList<SHG> loadSHGWithACDetails(String CM_ID, String BM_ID) {
        // Create request
        SoapObject request = new SoapObject(SERVICENAMESPACE,
                SHG_WITH_AC_DETAILS);
        // Same loader pattern, filtered by both CM_ID and BM_ID. The rows are wrapped in SHG, as
        // in loadSHGDetails.
        SoapObject soapResult;

        try {

            // Both IDs are sent as separate named properties; their order in the request follows
            // the addProperty calls.
            request.addProperty("CM_ID", CM_ID);
            request.addProperty("BM_ID", BM_ID);

            // Soap envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,
                    SHG.SHG_CLASS.getSimpleName(), SHG.SHG_CLASS);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // SOAPACTION
            String soapAction = SERVICENAMESPACE + SHG_WITH_AC_DETAILS;
            androidHttpTransport.call(soapAction, envelope);

            // Result getResponse and parser it
            soapResult = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
        int COUNT =soapResult.getPropertyCount();

        ArrayList<SHG> deptList = new ArrayList<SHG>();

        for (int i = 0; i < COUNT; i++) {
            if (soapResult.getProperty(i) != null) {
                Object obj = soapResult.getProperty(i);

                if (obj instanceof SoapObject) {
                    SoapObject infoObject = (SoapObject) obj;
                    SHG bmInfo = new SHG(infoObject);
                    deptList.add(bmInfo);
                }
            } else {
                return deptList;
            }

        }

        return deptList;
    }

    /**
     * Sends the bank mitra record and returns the reply text or error text. The array must have at
     * least 12 entries: 0 id, 1 name, 2 district id, 3 block id, 4 bank name, 5 branch, 6 IFSC
     * code, 7 mobile, 8 district name, 9 block name, 10 bank id, 11 branch id. A shorter array
     * throws inside the outer try and is returned as exception text.
     */
    public static String UploadBankMitraBasicInfo(String...para_array) {


        String response = null;

        try {



            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_BANK_MITRA_BASIC_INFO);

            // Properties are added in this order, not in index order, so the request lists
            // DISTRICT_ID before BANK_MITRA_ID.
            request.addProperty("DISTRICT_ID", para_array[2]);
            request.addProperty("BLOCK_ID", para_array[3]);
            request.addProperty("BANK_MITRA_NAME", para_array[1]);
            request.addProperty("BANK_MITRA_ID", para_array[0]);
            request.addProperty("BANK_NAME", para_array[4]);
            request.addProperty("BANK_BRANCH", para_array[5]);
            request.addProperty("IFSC_CODE", para_array[6]);
            request.addProperty("MOBILE_NUMBER",para_array[7]);

            // A fixed action value is sent with every call; the caller cannot choose it.
            request.addProperty("action", "ADD");


            request.addProperty("DISTRICT_NAME", para_array[8]);
            request.addProperty("BLOCK_NAME", para_array[9]);
            request.addProperty("BANK_ID", para_array[10]);
            request.addProperty("BRANCH_ID", para_array[11]);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_BANK_MITRA_BASIC_INFO;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }

    //*********************************Change Password************************************************************
    public static String UploadPWD(String... para_array) {

        // Needs at least three entries: 0 user name, 1 old password, 2 new password. The reply
        // text is returned as given, so success is judged by the caller from that text.
        String response = null;
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE, UPLOAD_PASSWORD);

            // The same three values also appear in the logged envelope string below.
            request.addProperty("User_Name", para_array[0]);
            request.addProperty("Old_PWD", para_array[1]);
            request.addProperty("New_PWD", para_array[2]);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_PASSWORD;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;
    }
    //*************************Disburshment Data*******************************************************************
    public static String UploadDisburshment(String... para_array) {

        // Needs at least 13 entries: 0 mitra id, 1 mitra name, 2 CM id, 3 CM name, 4 SHG id, 5 SHG
        // name, 6 amount, 7 date, 8 saving-account flag, 9 to 12 district id, district name, block
        // id, block name.
        String response = null;
        //InsertSHGDisburshmentData
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_DISBURSHMENT);

            request.addProperty("BANK_MITRA_ID", para_array[0]);
            request.addProperty("BANK_MITRA_NAME", para_array[1]);
            request.addProperty("CM_ID", para_array[2]);
            request.addProperty("CM_NAME", para_array[3]);
            request.addProperty("SHG_ID", para_array[4]);
            request.addProperty("SHG_NAME", para_array[5]);
            // Amount and date are sent as strings exactly as given; no parsing or formatting
            // happens here.
            request.addProperty("DISBURSHMENT_AMOUNT", para_array[6]);
            request.addProperty("DISBURSHMENT_DATE",para_array[7]);
            request.addProperty("IS_SAVING_AC_LOANED", para_array[8]);

            request.addProperty("DISTRICT_ID", para_array[9]);
            request.addProperty("DISTRICT_NAME", para_array[10]);
            request.addProperty("BLOCK_ID", para_array[11]);
            request.addProperty("BLOCK_NAME", para_array[12]);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_DISBURSHMENT;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }
    /**
     * Uses the same 13-entry layout as UploadDisburshment, with index 6 as the repayment amount
     * and index 7 as its date. It returns the reply text, or exception or fault text on failure.
     */
    public static String UploadREPayment(String... para_array) {

        String response = null;
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_REPAYMENT);

            request.addProperty("BANK_MITRA_ID", para_array[0]);
            request.addProperty("BANK_MITRA_NAME", para_array[1]);
            request.addProperty("CM_ID", para_array[2]);
            request.addProperty("CM_NAME", para_array[3]);
            request.addProperty("SHG_ID", para_array[4]);
            request.addProperty("SHG_NAME", para_array[5]);
            // Values go out as plain strings, and implicitTypes keeps type attributes off them.
            request.addProperty("RE_PAYMENT_AMOUNT", para_array[6]);
            request.addProperty("RE_PAYMENT_DATE",para_array[7]);
            request.addProperty("IS_SAVING_AC_LOANED", para_array[8]);

            request.addProperty("DISTRICT_ID", para_array[9]);
            request.addProperty("DISTRICT_NAME", para_array[10]);
            request.addProperty("BLOCK_ID", para_array[11]);
            request.addProperty("BLOCK_NAME", para_array[12]);




            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_REPAYMENT;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }
    /**
     * Same 13-entry layout as the other SHG uploads, but index 6 is the document-submitted flag
     * and index 7 the submission date.
     */
    public static String UploadDocSub(String... para_array) {

        String response = null;
        //InsertSHGDocSubmissionData
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_DOC_SUBMITTED);

            request.addProperty("BANK_MITRA_ID", para_array[0]);
            request.addProperty("BANK_MITRA_NAME", para_array[1]);
            request.addProperty("CM_ID", para_array[2]);
            request.addProperty("CM_NAME", para_array[3]);
            request.addProperty("SHG_ID", para_array[4]);
            request.addProperty("SHG_NAME", para_array[5]);
            // The flag's value format is whatever the caller passes; it is not checked here.
            request.addProperty("IS_DOC_SUBMITTED", para_array[6]);
            request.addProperty("DOC_SUBMISSION_DATE",para_array[7]);
            request.addProperty("IS_SAVING_AC_LOANED", para_array[8]);

            request.addProperty("DISTRICT_ID", para_array[9]);
            request.addProperty("DISTRICT_NAME", para_array[10]);
            request.addProperty("BLOCK_ID", para_array[11]);
            request.addProperty("BLOCK_NAME", para_array[12]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_DOC_SUBMITTED;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }
    //***********************************************New A/C Opening*************************************************************************************************************************************************************************************************************************************************************************************

    public static String UploadNewACOpening(String... para_array) {

        // Same 13-entry layout as the other SHG uploads, with index 6 as PHOTO and index 7 as the
        // opening date.
        String response = null;
        //InsertSHGNewOpeningData
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_NEW_ACCOUNT_OPENING);

            request.addProperty("BANK_MITRA_ID", para_array[0]);
            request.addProperty("BANK_MITRA_NAME", para_array[1]);
            request.addProperty("CM_ID", para_array[2]);
            request.addProperty("CM_NAME", para_array[3]);
            request.addProperty("SHG_ID", para_array[4]);
            request.addProperty("SHG_NAME", para_array[5]);
            // The photo is sent as a single string property, so the caller must already have
            // encoded it as text.
            request.addProperty("PHOTO", para_array[6]);
            request.addProperty("NEW_AC_OPENING_DATE",para_array[7]);
            request.addProperty("IS_SAVING_AC_LOANED", para_array[8]);

            request.addProperty("DISTRICT_ID", para_array[9]);
            request.addProperty("DISTRICT_NAME", para_array[10]);
            request.addProperty("BLOCK_ID", para_array[11]);
            request.addProperty("BLOCK_NAME", para_array[12]);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_NEW_ACCOUNT_OPENING;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }
    /**
     * Needs at least 16 entries: 0 user area, 1 to 4 district and block id and name, 5 and 6 GP id
     * and name, 7 and 8 ULP id and name, 9 and 10 ward id and name, 11 user name, 12 designation,
     * 13 mobile, 14 app version, 15 device type.
     */
    public static String UploadProfileData(String... para_array) {

        String response = null;
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_PROFILE_DATA);

            request.addProperty("USER_AREA", para_array[0]);
            request.addProperty("DISTRICT_ID", para_array[1]);
            request.addProperty("DISTRICT_NAME", para_array[2]);
            request.addProperty("BLOCK_ID", para_array[3]);
            request.addProperty("BLOCK_NAME", para_array[4]);

            // GP, ULP and ward fields are all sent whatever the user area is. Entries that do not
            // apply still need an array slot.
            request.addProperty("GP_ID", para_array[5]);
            request.addProperty("GP_NAME",para_array[6]);

            request.addProperty("ULP_ID", para_array[7]);
            request.addProperty("ULP_NAME", para_array[8]);

            request.addProperty("WARD_ID", para_array[9]);
            request.addProperty("WARD_NAME", para_array[10]);

            request.addProperty("USER_NAME", para_array[11]);
            request.addProperty("DESIGNATION", para_array[12]);
            request.addProperty("MOBILE_NUMBER", para_array[13]);
            request.addProperty("APP_VERSION", para_array[14]);
            request.addProperty("DEVICE_TYPE", para_array[15]);




            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_PROFILE_DATA;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }


    /**
     * Sends the mobile number and OTP to the verify method and returns the reply text. On failure
     * it returns exception or fault text, so the caller decides success by comparing the returned
     * string.
     */
    public static String ValidateOTP(String MOBILE_NO, String OTP) {

        String response = null;
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,VERIFY_OTP);
            request.addProperty("MOBILE_NO", MOBILE_NO);
            request.addProperty("OTP", OTP);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + VERIFY_OTP;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;
    }
    /**
     * Takes only the mobile number and asks the service to send the OTP again. The result follows
     * the same string contract as ValidateOTP.
     */
    public static String RESEndOTPForOther(String MOBILE_NO) {

        String response = null;
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,RE_SEND_OTP);
            request.addProperty("MOBILE_NO", MOBILE_NO);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + RE_SEND_OTP;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads indices 0 to 28 and 30 to 36, so the array needs at least 37 entries; index 29 is not
     * sent. For example, a 36-entry array throws on index 36, and the outer catch returns the
     * exception text.
     */
    public static String UploadSurveyData(String... para_array) {

        String response = null;
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_SURVEY_DATA);


            request.addProperty("SURVEY_DATE", para_array[0]);
            request.addProperty("NAME_OF_FAMILY_HEAD", para_array[1]);
            request.addProperty("DISTRICT_ID", para_array[2]);
            request.addProperty("DISTRICT_NAME", para_array[3]);
            request.addProperty("BLOCK_ID", para_array[4]);
            request.addProperty("BLOCK_NAME", para_array[5]);
            request.addProperty("GP_ID", para_array[6]);
            request.addProperty("GP_NAME", para_array[7]);
            request.addProperty("WARD_NUMBER", para_array[8]);
            request.addProperty("VILLAGE_ID", para_array[9]);
            request.addProperty("VILLAGE_NAME", para_array[10]);
            request.addProperty("IS_FAMILY_MEMBER_CONNECTED", para_array[11]);
            request.addProperty("NAME_OF_ANSWERING_PERSON", para_array[12]);
            request.addProperty("AGE_OF_ANSWERING_PERSON", para_array[13]);
            request.addProperty("GENDER_OF_ANSWERING_PERSON", para_array[14]);
            request.addProperty("COUNT_PURSH", para_array[15]);
            request.addProperty("COUNT_MAHILA", para_array[16]);
            request.addProperty("COUNT_BOYS", para_array[17]);
            request.addProperty("COUNT_GIRLS", para_array[18]);
            request.addProperty("COUNT_PURSH_EARNING", para_array[19]);
            request.addProperty("COUNT_MAHILA_EARNING", para_array[20]);
            request.addProperty("FAMILY_CAST", para_array[21]);
            request.addProperty("COMMENT_OF_SURVEYER", para_array[22]);
            request.addProperty("NAME_OF_SURVEYER", para_array[23]);
            request.addProperty("NAME_OF_PERVEJHEK", para_array[24]);
            request.addProperty("PARWYECHAK_DATE", para_array[25]);
            // INSERTED_ON is always sent as an empty string.
            request.addProperty("INSERTED_ON", "");
            request.addProperty("INSERTED_BY", para_array[26]);
            request.addProperty("APP_VERSION", para_array[27]);
            request.addProperty("DEVICE_TYPE", para_array[28]);
            // The indices skip from 28 to 30 here, so array positions no longer match property
            // order from this point on.
            request.addProperty("IS_FAMILY_MEMBER_CONNECTED_SARAB", para_array[30]);
            request.addProperty("ULP_ID", para_array[31]);
            request.addProperty("ULP_NAME", para_array[32]);
            request.addProperty("WARD_ID", para_array[33]);
            request.addProperty("WARD_NAME", para_array[34]);
            request.addProperty("USER_AREA", para_array[35]);
            request.addProperty("PHONE_OF_ANSWERING_PERSON", para_array[36]);




            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_SURVEY_DATA;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }

    /**
     * Serializes the member list into a DOM document whose root is the web method element, wraps
     * it in a hand-written SOAP envelope and posts it with HttpClient. It then cuts the result
     * value out of the body text. Each failure stage returns its own fixed string, so callers must
     * compare strings to detect errors. A null list throws, because only checked exceptions are
     * caught.
     */
    public static String UploadFamilyMembersData(String fmid, ArrayList<NIGRANICOMMITTEEMEMBERS> surveyDataArray) {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                .newInstance();
        // Namespace awareness makes the root element created below carry SERVICENAMESPACE, which
        // the service uses to match the method.
        documentBuilderFactory.setNamespaceAware(true);
        DocumentBuilder documentBuilder;
        try {
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
            return "SOME EXCEPTIONS 1";
        }

        // The root element is named after the web method. Its serialized form becomes the entire
        // contents of the SOAP body.
        org.w3c.dom.Document doc = documentBuilder.getDOMImplementation()
                .createDocument(SERVICENAMESPACE, FAMILY_MEMBERS_DATA, null);
        // Sets the version and standalone flags on the document.
        doc.setXmlVersion("1.0");
        doc.setXmlStandalone(true);

        Element ele = doc.getDocumentElement();
        // One wrapper element holds all rows. An empty list still sends an empty memberslist
        // element.
        Element AppElement = doc.createElement("memberslist");
        // Each list entry becomes one NIGRANICOMMITTEEMEMBERS element with six children. For two
        // members, memberslist gets two entries and twelve fields in all.
        for (int count = 0; count < surveyDataArray.size(); count++) {
            Element app = doc.createElement("NIGRANICOMMITTEEMEMBERS");
            Element val = doc.createElement("FAMILY_MEMBER_NAME");
            // The element text comes from the entity getters in this order: name, ISActivated,
            // gender, mobile number and OTPToVerify.
            val.appendChild(doc.createTextNode(surveyDataArray.get(count).getNigraniMbrName()));
            app.appendChild(val);
            val = doc.createElement("FAMILY_MEMBER_AGE");
            val.appendChild(doc.createTextNode(surveyDataArray.get(count).getISActivated()));
            app.appendChild(val);
             val = doc.createElement("FAMILY_MEMBER_OCCUPATION");
            val.appendChild(doc.createTextNode(surveyDataArray.get(count).getGender()));
            app.appendChild(val);
            val = doc.createElement("FAMILY_MEMBER_M_INCOME");
            val.appendChild(doc.createTextNode(surveyDataArray.get(count).getMobileNo()));
            app.appendChild(val);
            val = doc.createElement("FAMILY_MEMBER_REMARKS");
            val.appendChild(doc.createTextNode(surveyDataArray.get(count).getOTPToVerify()));
            app.appendChild(val);
            val = doc.createElement("FAMILY_ID");
            // FAMILY_ID repeats the same fmid in every row rather than once for the whole list.
            val.appendChild(doc.createTextNode(fmid));
            app.appendChild(val);
            AppElement.appendChild(app);
        }
        ele.appendChild(AppElement);
        TransformerFactory transfac = TransformerFactory.newInstance();
        Transformer trans;
        try {
            trans = transfac.newTransformer();
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
            return "SOME EXCEPTIONS 2";
        }
        // The XML declaration must be left out, because this string is inserted inside soap:Body.
        // A declaration there would not be well-formed XML.
        trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        // Indentation only adds whitespace between elements.
        trans.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter sw = new StringWriter();
        StreamResult resultA = new StreamResult(sw);
        DOMSource source = new DOMSource(doc);
        try {
            trans.transform(source, resultA);
        } catch (TransformerException e) {
            e.printStackTrace();
            return "SOME EXCEPTIONS 3";
        }
        String xmlString = sw.toString();
        try {
            HttpPost post = new HttpPost(SERVICEURL);
            // The envelope is built by string concatenation around the serialized method element.
            // Only the body part comes from DOM.
            String str = "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchem\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"   >  <soap:Body > " + xmlString + "</soap:Body > </soap:Envelope>";
            // The body is encoded as UTF-8. The next line replaces the content type header that
            // this constructor set.
            StringEntity varEntity = new StringEntity(str, HTTP.UTF_8);
            varEntity.setContentType("text/xml");
            post.setEntity(varEntity);
            // A new client is created for every call, so no connections are reused between
            // uploads.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            BasicHttpResponse httpResponse = (BasicHttpResponse) httpClient
                    .execute(post);
            Log.i("Respone: ", httpResponse.getStatusLine().toString());
            HttpEntity resEntity = httpResponse.getEntity();
            String response;

            // Either a 200 status or an OK reason phrase counts as success.
            if (httpResponse.getStatusLine().getStatusCode() == 200
                    || httpResponse.getStatusLine().getReasonPhrase()
                    .toString().equals("OK")) {
                response = _getResponseBody(resEntity);
                // Splits on the result opening tag. The text after the first occurrence holds the
                // value followed by the closing tags.
                String[] temp1 = response.split("<InsertFamilyMembersDataResult>");
                // the result tag may be missing from the body
                if (temp1.length > 1) {
                    // Removes the closing sequence only when it appears exactly as written, with
                    // no whitespace. For example, a body ending in the result tag, 1, then those
                    // closing tags gives the string 1.
                    response = temp1[1].replace("</InsertFamilyMembersDataResult></InsertFamilyMembersDataResponse></soap:Body></soap:Envelope>", "");
                } else {
                    // Reached when the reply body has no result opening tag.
                    response = "SOME EXCEPTIONS";
                }

                Log.e("MSG", response);
            } else {
                // Any non-success status gives this fixed text; the body is not read.
                response = "SOME PROBLEM";
            }
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return "SOME EXCEPTIONS 4";
        }


    }


    /**
     * Reads indices 1 to 11, so the array needs at least 12 entries; index 0 is not sent. It
     * returns the reply text, or exception or fault text, like the other uploads.
     */
    public static String UploadOfferLetterDetails(String... para_array) {

        String response = null;
        try {

            SoapObject request = new SoapObject(
                    SERVICENAMESPACE,UPLOAD_OFFER_LETTERS);

            request.addProperty("DISTRICT_ID", para_array[1]);
            request.addProperty("DISTRICT_NAME", para_array[2]);
            request.addProperty("BLOCK_ID", para_array[3]);
            request.addProperty("BLOCK_NAME", para_array[4]);
            request.addProperty("NO_OF_EMPLOYER", para_array[5]);
            // The counts are sent as strings exactly as passed; no numeric check happens here.
            request.addProperty("NO_OF_CANDIDATES",para_array[6]);

            request.addProperty("ACTIVITY", para_array[7]);
            request.addProperty("NO_OF_OFFER_LETTER_ISSUED", para_array[8]);
            request.addProperty("CREATED_BY", para_array[9]);
            request.addProperty("CREATED_ON", para_array[10]);
            request.addProperty("ON_DATE", para_array[11]);




            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);

            // URL
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());

            // SOAPACTION
            try {
                String soapAction = SERVICENAMESPACE
                        + UPLOAD_OFFER_LETTERS;
                androidHttpTransport.call(soapAction, envelope);
                // Result getResponse and parser it
                response = envelope.getResponse().toString();

            } catch (Exception ex) {
                response = ex.toString();
                ex.printStackTrace();

                if (envelope.bodyIn instanceof SoapObject) {

                    response = parseSOAPResponse(
                            (SoapObject) envelope.bodyIn);

                } else if (envelope.bodyIn instanceof SoapFault) {

                    response = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }

        } catch (Exception e) {
            response = e.toString();
            e.printStackTrace();
        }
        return response;

    }



    /**
     * Reads a whole HTTP entity into a String, using the charset from its Content-Type header or
     * HttpCore's default. A null entity throws IllegalArgumentException, and a null content stream
     * gives an empty string. A declared length above Integer.MAX_VALUE is rejected, while an
     * unknown length of -1 passes.
     */
    public static String _getResponseBody(final HttpEntity entity)
            throws IOException, ParseException {


        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }

        InputStream instream = entity.getContent();
        if (instream == null) {
            return "";
        }

        if (entity.getContentLength() > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(
                    "HTTP entity too large to be buffered in memory");
        }

        // For example, a header of text/xml; charset=utf-8 decodes the body as utf-8. A header
        // without a charset falls back to the default.
        String charset = getContentCharSet(entity);
        if (charset == null) {
            charset = HTTP.DEFAULT_CONTENT_CHARSET;
        }

        Reader reader = new InputStreamReader(instream, charset);
        StringBuilder buffer = new StringBuilder();
        try {
            // Reads in 1024-character chunks until read returns -1. A 2500-character body takes
            // three reads before the final -1.
            char[] tmp = new char[1024];
            int l;
            while ((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
        } finally {
            // Closing the reader also closes the entity's stream, even when a read throws.
            reader.close();
        }
        return buffer.toString();
    }

    /**
     * Returns the charset parameter of the first Content-Type element, or null when there is no
     * header, no element, or no charset parameter. A null entity throws IllegalArgumentException.
     */
    public static String getContentCharSet(final HttpEntity entity)
            throws ParseException {

        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }

        String charset = null;
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                // Only the first header element is examined; any later ones are ignored.
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) {
                    charset = param.getValue();
                }
            }
        }
        return charset;
    }


}
