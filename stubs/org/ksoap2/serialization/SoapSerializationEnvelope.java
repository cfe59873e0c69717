// Stand-in for ksoap2-android (not served here): writes the request object as a SOAP 1.1 body and
// reads the reply into SoapObjects, strings or a SoapFault.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * dotNet and implicitTypes are never read in this stub, whereas ksoap2 uses them to change how
     * it writes the request.
     */
    public boolean dotNet;
    public boolean implicitTypes;
    private final HashMap<String, Class<?>> mappings = new HashMap<String, Class<?>>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * This stub keys by name alone and ignores the namespace, unlike ksoap2, which maps the
     * namespace and name together. Here the map is only checked for emptiness, in parse.
     */
    public void addMapping(String namespace, String name, Class<?> type) {
        mappings.put(name, type);
    }

    /** The first property of the response element; a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject response = (SoapObject) bodyIn;
        return response == null || response.getPropertyCount() == 0 ? null : response.getProperty(0);
    }

    /** The request as the XML text of a whole envelope. */
    public String write() {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        b.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"").append(ENV).append("\">")
                .append("<soap:Body>");
        SoapObject request = (SoapObject) bodyOut;
        b.append('<').append(request.getName()).append(" xmlns=\"").append(request.getNamespace()).append("\">");
        writeProperties(b, request);
        b.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>");
        return b.toString();
    }

    private void writeProperties(StringBuilder b, KvmSerializable object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
            Object value = object.getProperty(i);
            if (value == null) {
                b.append('<').append(info.name).append(" xsi:nil=\"true\"/>");
            } else if (value instanceof KvmSerializable) {
                b.append('<').append(info.name).append('>');
                writeProperties(b, (KvmSerializable) value);
                b.append("</").append(info.name).append('>');
            } else {
                b.append('<').append(info.name).append('>').append(escape(value.toString()))
                        .append("</").append(info.name).append('>');
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Reads the reply: the body's first element becomes bodyIn, or a SoapFault that is thrown. */
    public void parse(byte[] reply) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply)).getDocumentElement();
        Element body = firstChild(envelope);
        while (body != null && !"Body".equals(body.getLocalName())) {
            body = nextSibling(body);
        }
        Element content = body == null ? null : firstChild(body);
        if (content == null) {
            throw new SoapFault("soap:Client", "No SOAP body in the reply");
        }
        if ("Fault".equals(content.getLocalName())) {
            SoapFault fault = new SoapFault(childText(content, "faultcode"), childText(content, "faultstring"));
            bodyIn = fault;
            throw fault;
        }
        SoapObject response = new SoapObject(content.getNamespaceURI(), content.getLocalName());
        for (Element e = firstChild(content); e != null; e = nextSibling(e)) {
            // An empty result stands for an empty list where a type was mapped, else for "".
            boolean emptyList = firstChild(e) == null && e.getTextContent().isEmpty() && !mappings.isEmpty();
            response.addProperty(e.getLocalName(), emptyList ? new SoapObject(e.getNamespaceURI(), e.getLocalName()) : read(e));
        }
        bodyIn = response;
    }

    private Object read(Element element) {
        if (firstChild(element) == null) {
            // A leaf element comes back as a plain String in this stub, whereas ksoap2 gives a
            // SoapPrimitive holding the text.
            return element.getTextContent();
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Element e = firstChild(element); e != null; e = nextSibling(e)) {
            object.addProperty(e.getLocalName(), read(e));
        }
        return object;
    }

    private static String childText(Element parent, String name) {
        for (Element e = firstChild(parent); e != null; e = nextSibling(e)) {
            if (name.equals(e.getLocalName())) {
                return e.getTextContent();
            }
        }
        return "";
    }

    private static Element firstChild(Node node) {
        Node n = node.getFirstChild();
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element nextSibling(Node node) {
        Node n = node.getNextSibling();
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }
}
