/*
 * Stand-in for the SOAP library's SoapSerializationEnvelope (SOAP 1.1).
 * createRequest writes bodyOut, a SoapObject, as the method element of the body in the .NET form
 * that the app asks for (dotNet): its children take the method's namespace as default namespace. parseResponse turns the first
 * element of the response body into a SoapObject tree: an element with child elements, or empty, becomes
 * a SoapObject, any other element a String property holding its text.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    public String createRequest() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"").append(ENV).append("\">");
        sb.append("<soap:Body>");
        SoapObject method = (SoapObject) bodyOut;
        sb.append("<").append(method.name).append(" xmlns=\"").append(escape(method.namespace)).append("\">");
        writeProperties(sb, method);
        sb.append("</").append(method.name).append(">");
        return sb.append("</soap:Body></soap:Envelope>").toString();
    }

    private void writeProperties(StringBuilder sb, SoapObject element) {
        for (PropertyInfo pi : element.properties) {
            sb.append("<").append(pi.name);
            if (pi.value instanceof SoapObject) {
                sb.append(">");
                writeProperties(sb, (SoapObject) pi.value);
            } else if (pi.value == null) {
                sb.append(" xsi:nil=\"true\">");
            } else {
                sb.append(">").append(escape(pi.value.toString()));
            }
            sb.append("</").append(pi.name).append(">");
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public void parseResponse(InputStream in) throws IOException {
        Element body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            body = firstChild(envelope, "Body");
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP response: " + e.getMessage(), e);
        }
        Element first = body == null ? null : firstChild(body, null);
        if (first == null) {
            throw new IOException("SOAP response has no body");
        }
        if (ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
            Element faultString = firstChild(first, "faultstring");
            throw new IOException("SOAP fault: " + (faultString == null ? "" : faultString.getTextContent()));
        }
        bodyIn = toSoapObject(first);
    }

    private static SoapObject toSoapObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                Element child = (Element) children.item(i);
                object.addProperty(child.getLocalName(),
                        firstChild(child, null) != null || !child.hasChildNodes() ? toSoapObject(child) : child.getTextContent());
            }
        }
        return object;
    }

    /** The first child element, with the given local name if name is not null. */
    private static Element firstChild(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }
}
