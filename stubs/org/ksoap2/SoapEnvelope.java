/*
 * Stand-in for the SOAP library's envelope (the library is not served by Maven Central).
 * Holds the outgoing body (bodyOut) and, after a call, the parsed incoming body (bodyIn);
 * SoapSerializationEnvelope writes and reads the XML.
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoapEnvelope {
    /** SOAP 1.1 (envelope namespace http://schemas.xmlsoap.org/soap/envelope/). */
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;

    /** Only SOAP 1.1 (VER11) is written and read. */
    public SoapEnvelope(int version) {
    }

    /** The whole request document. */
    public abstract String createRequest();

    /** Reads a response document into bodyIn; a SOAP fault is thrown as an IOException. */
    public abstract void parseResponse(InputStream in) throws IOException;
}
