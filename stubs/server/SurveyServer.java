// Stand-in for the app's SOAP server (which can't be had here): a small ASP.NET .asmx look-alike on
// 127.0.0.1 that serves the calls the app's jobs make and the district-wise report page. It keeps
// its data in memory, seeded from seed.txt beside this file.
// Run: java -cp target/classes server.SurveyServer [port] [seed file]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class SurveyServer {

    static final String NS = "http://sjysurvey.example/";
    static final String[] USER_FIELDS = {"UserID", "Password", "UserName", "Role", "DistrictCode", "DistrictName",
            "BlockCode", "BlockName", "VOID", "VONAME", "PanchayatCode", "PanchayatName", "ULP_ID", "ULP_NAME",
            "WARD_ID", "WARD_NAME", "USER_AREA"};

    final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    final List<String[]> shgs = new ArrayList<>(), members = new ArrayList<>(), panchayats = new ArrayList<>(),
            villages = new ArrayList<>(), ulps = new ArrayList<>();
    /** Profiles waiting for their OTP, by mobile number; the OTP is what the SMS to that number carries. */
    public final Map<String, Map<String, String>> pending = new LinkedHashMap<>();
    public final List<Map<String, String>> surveys = new ArrayList<>();
    public final List<Map<String, String>> familyMembers = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public SurveyServer(String seedFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            String[] rest = java.util.Arrays.copyOfRange(f, 1, f.length);
            switch (f[0]) {
                case "user": {
                    Map<String, String> u = new LinkedHashMap<>();
                    for (int i = 0; i < USER_FIELDS.length; i++) {
                        u.put(USER_FIELDS[i], rest[i]);
                    }
                    users.put(rest[0], u);
                    break;
                }
                case "shg": shgs.add(rest); break;
                case "member": members.add(rest); break;
                case "panchayat": panchayats.add(rest); break;
                case "village": villages.add(rest); break;
                case "ulp": ulps.add(rest); break;
                default: throw new IOException("Unknown record: " + line);
            }
        }
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/SJYSurvey/WebServiceSJYSurvey.asmx", this::soap);
        http.createContext("/SJYSurvey/rptLSDistWise.aspx", this::report);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SurveyServer server = new SurveyServer(args.length > 1 ? args[1] : "stubs/server/seed.txt");
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SOAP stand-in on http://127.0.0.1:" + server.port() + "/SJYSurvey/WebServiceSJYSurvey.asmx");
    }

    private void soap(HttpExchange ex) throws IOException {
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element env = factory.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))
                    .getDocumentElement();
            Element call = children(children(env).stream().filter(e -> "Body".equals(e.getLocalName()))
                    .findFirst().orElseThrow()).get(0);
            Map<String, String> p = new LinkedHashMap<>();
            for (Element e : children(call)) {
                p.put(e.getLocalName(), e.getTextContent().trim());
            }
            String method = call.getLocalName();
            String result;
            synchronized (this) {
                result = dispatch(method, p, call);
            }
            reply = "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + result
                    + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        send(ex, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>");
    }

    private String dispatch(String method, Map<String, String> p, Element call) {
        switch (method) {
            case "Authenticate": {
                Map<String, String> u = users.get(p.get("UserID"));
                if (u == null || !u.get("Password").equals(p.get("Password"))) {
                    return "<isAuthenticated>false</isAuthenticated><UserID>" + esc(p.get("UserID")) + "</UserID><UserName></UserName>";
                }
                StringBuilder b = new StringBuilder("<isAuthenticated>true</isAuthenticated>");
                u.forEach((k, v) -> b.append(el(k, v)));
                return b.toString();
            }
            case "getSHGLISTForVO":
                return list(shgs, p.get("VOID"), "SHG", "VOID", "SHG_ID", "SHG_NAME", "FORMATION_DATE");
            case "getAllMemberLISTForVO": {
                StringBuilder b = new StringBuilder();
                for (String[] m : members) {
                    if (p.get("VOID").equals(voOfShg(m[0]))) {
                        b.append(row("MEMBERS", m, "CBO_ID", "MEMBER_ID", "MEMBER_NAME", "HUSBAND_NAME",
                                "VILLAGE_ID", "VILLAGE_NAME", "PANCHAYAT_ID", "PANCHAYAT_NAME"));
                    }
                }
                return b.toString();
            }
            case "getCountMembersSurveyed": {
                long n = surveys.stream().filter(s -> users.containsKey(s.get("INSERTED_BY"))
                        && users.get(s.get("INSERTED_BY")).get("VOID").equals(p.get("VO_ID"))).count();
                return String.valueOf(n);
            }
            case "getGramPanchayatList":
                return list(panchayats, p.get("BLOCKID"), "GRAMPANCHAYAT", "BlockCode", "PanchayatCode", "PanchayatName");
            case "getVillageList":
                return list(villages, p.get("GPID"), "VILLAGE", "PanchayatCode", "VillageCode", "VillageName");
            case "getULPList":
                return list(ulps, p.get("District_Code"), "ULP", "DISTRICT_ID", "ULP_ID", "ULP_NAME", "WARD_COUNT");
            case "ChangePassword": {
                Map<String, String> u = users.get(p.get("User_Name"));
                if (u == null || !u.get("Password").equals(p.get("Old_PWD")) || p.get("New_PWD").isEmpty()) {
                    return "0";
                }
                u.put("Password", p.get("New_PWD"));
                return "1";
            }
            case "INSERT_DATA_IN_USER_PROFILE_FOR_LOGIN": {
                String mobile = p.get("MOBILE_NUMBER");
                if (users.containsKey(mobile)) {
                    return "4";
                }
                p.put("OTP", otp());
                pending.put(mobile, p);
                return p.get("OTP");
            }
            case "ReSendOTPForOtherStaff": {
                Map<String, String> profile = pending.get(p.get("MOBILE_NO"));
                if (users.containsKey(p.get("MOBILE_NO"))) {
                    return "4";
                }
                if (profile == null) {
                    return "0";
                }
                profile.put("OTP", otp());
                return profile.get("OTP");
            }
            case "VerifyOTPOtherStaff": {
                Map<String, String> profile = pending.get(p.get("MOBILE_NO"));
                if (profile == null || !profile.get("OTP").equals(p.get("OTP"))) {
                    return "INVALID OTP";
                }
                pending.remove(p.get("MOBILE_NO"));
                Map<String, String> u = new LinkedHashMap<>();
                String[] values = {profile.get("MOBILE_NUMBER"), profile.get("OTP"), profile.get("USER_NAME"), "MOB_USER",
                        profile.get("DISTRICT_ID"), profile.get("DISTRICT_NAME"), profile.get("BLOCK_ID"),
                        profile.get("BLOCK_NAME"), "", "", profile.get("GP_ID"), profile.get("GP_NAME"),
                        profile.get("ULP_ID"), profile.get("ULP_NAME"), profile.get("WARD_ID"), profile.get("WARD_NAME"),
                        profile.get("USER_AREA")};
                for (int i = 0; i < USER_FIELDS.length; i++) {
                    u.put(USER_FIELDS[i], values[i]);
                }
                users.put(u.get("UserID"), u);
                return "OTP Verified";
            }
            case "INSERT_DATA_IN_SURVEY_INFORMATION": {
                if (!users.containsKey(p.get("INSERTED_BY")) || p.get("NAME_OF_FAMILY_HEAD").isEmpty()) {
                    return "SUCCESS:0";
                }
                surveys.add(p);
                p.put("ID", String.valueOf(surveys.size()));
                return "SUCCESS:" + surveys.size();
            }
            case "InsertFamilyMembersData": {
                for (Element list : children(call)) {
                    for (Element m : children(list)) {
                        Map<String, String> row = new LinkedHashMap<>();
                        for (Element f : children(m)) {
                            row.put(f.getLocalName(), f.getTextContent().trim());
                        }
                        int id = Integer.parseInt(row.get("FAMILY_ID"));
                        if (id < 1 || id > surveys.size()) {
                            return "SOME EXCEPTION";
                        }
                        familyMembers.add(row);
                    }
                }
                return "SUCCESS";
            }
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    private String voOfShg(String shgId) {
        for (String[] s : shgs) {
            if (s[1].equals(shgId)) {
                return s[0];
            }
        }
        return "";
    }

    private String otp() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    /** The records whose first field equals value, each as an element of the given type and fields. */
    private static String list(List<String[]> records, String value, String type, String... names) {
        StringBuilder b = new StringBuilder();
        for (String[] r : records) {
            if (r[0].equals(value)) {
                b.append(row(type, r, names));
            }
        }
        return b.toString();
    }

    private static String row(String type, String[] values, String... names) {
        StringBuilder b = new StringBuilder("<").append(type).append('>');
        for (int i = 0; i < names.length; i++) {
            b.append(el(names[i], values[i]));
        }
        return b.append("</").append(type).append('>').toString();
    }

    private static String el(String name, String value) {
        return "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<Element> children(Node parent) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                out.add((Element) n);
            }
        }
        return out;
    }

    /** District-wise count of the household surveys received. */
    private void report(HttpExchange ex) throws IOException {
        Map<String, Integer> counts = new LinkedHashMap<>();
        synchronized (this) {
            for (Map<String, String> s : surveys) {
                counts.merge(s.get("DISTRICT_NAME"), 1, Integer::sum);
            }
        }
        StringBuilder b = new StringBuilder("<html><body><h3>District wise survey report</h3><table border=\"1\">"
                + "<tr><th>District</th><th>Surveys</th></tr>");
        counts.forEach((d, n) -> b.append("<tr><td>").append(esc(d)).append("</td><td>").append(n).append("</td></tr>"));
        send(ex, 200, "text/html; charset=utf-8", b.append("</table></body></html>").toString());
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
