/*
 * Calls SOAP 1.1 web service operations with ksoap2 and applies or reports what they send back.
 * Each public method builds a request element named by serviceName in the service namespace, wraps
 * it in a .NET-style envelope and posts it to the endpoint. The SOAP action is the base URL plus
 * the operation name. The first property of the reply body is read as a list of records, each a
 * string of fields separated by "|^|" whose first field is a type code. updateUnits and
 * uploadGames write matching records into the local database, and submitRecord only reports the
 * fields. Each method returns a status string naming the last step reached, so an error text tells
 * where it stopped.
 */
package com.telmerex.www.engineeringchemical;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapUpdateClient {

    /**
     * serviceNamespace qualifies the request element, serviceBaseUrl plus the operation name forms
     * the SOAP action, and unitsEndpointUrl is the endpoint used when the "units.endpoint" system
     * property is not set.
     */
    private static String serviceNamespace = "https://units-service.example/webservices/";
    private static String unitsEndpointUrl = "https://units-service.example/units.asmx";
    private static String serviceBaseUrl = "https://units-service.example/webservices/";
    /**
     * One ContentValues is shared by every insert and update of all three methods, so each branch
     * clears it before filling it; otherwise columns from an earlier record would be written into
     * the next row.
     */
    ContentValues values = new ContentValues();
    DatabaseHelper dbHelper;
    TrustAllCertsManager trustManager;

    /**
     * Handles three record types. "0" is a unit group (field 1 id, field 2 name), inserted only
     * when tbl_unitgroups has no row with that intgroup. "1" is a unit (field 1 group, 3 second
     * name, 4 conversion factor, 6 first name). "2" carries an update date that is stored after
     * the loop. Returns "Update Completed !...." or "No Data to Update ....!" on success,
     * otherwise "Error while" followed by the step reached.
     */
    public String updateUnits(String serviceName, String icase, Context context) {
        String textupd = "";
        ArrayList<String> responseValues = new ArrayList<>();
        String status = null;
        try {
            dbHelper = new DatabaseHelper(context);
            trustManager = new TrustAllCertsManager();
            status = "Creating Request ....";
            SoapObject vars = new SoapObject(serviceNamespace, serviceName);
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("icase");
            pi1.setValue(icase);
            pi1.setType(ArrayList.class);
            vars.addProperty(pi1);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // With dotNet set, ksoap2 writes the parameters in the namespace-qualified form that
            // .NET services read.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(vars);
            status = "Creating Call ...";
            // The system property can redirect every call to another endpoint; without it the
            // built-in URL is used.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(System.getProperty("units.endpoint", unitsEndpointUrl));
            try {
                status = "Connecting ....";
                // This is a blocking network request, so on Android these methods must be run off
                // the main thread.
                androidHttpTransport.call(serviceBaseUrl + serviceName, envelope);
                status = "Retrieved Data ....";
                SoapObject response = (SoapObject) envelope.bodyIn;
                status = "Begin Process ....";
                // Property 0 of the body is the operation's result element, and its child
                // properties are the records.
                SoapObject envelopeResult = (SoapObject) response.getProperty(0);
                int recordCount = envelopeResult.getPropertyCount();
                if (recordCount > 0) {
                    for (int i = 0; i < recordCount; i++) {
                        // Example: "1|^|3|^|m|^|metre|^|1.0|^|x|^|meter" becomes [1, 3, m, metre,
                        // 1.0, x, meter]. Until a branch overwrites it, status holds this raw
                        // record, so an exception while handling it puts the record text into the
                        // error message.
                        status = envelopeResult.getProperty(i).toString().replace("|^|", "*");
                        responseValues = new ArrayList<>(Arrays.asList(status.split("\\*"))); //split by *
                        switch (responseValues.get(0)) {
                            case "0": // unit group, inserted only if missing
                                // Query 17 over tbl_unitgroups filtered on the group id; an empty
                                // result means the group is not stored yet.
                                if(dbHelper.queryValues(17, " where intgroup = "+responseValues.get(1)," tbl_unitgroups ", 0).size()==0) {
                                    values.clear();
                                    values.put("intgroup", responseValues.get(1));
                                    values.put("fld_groupname", responseValues.get(2));
                                    values.put("intdisplay", 1);
                                    dbHelper.insertRow("tbl_unitgroups", values);
                                    status = "Insert Group ....";
                                }
                                break;
                            case "1": // unit name, replaces an existing one of the same name
                                values.clear();
                                String[] args = new String[]{responseValues.get(6)};
                                // Deleting every row with the same fld_txtunitname1 first makes a
                                // repeated unit replace the stored one instead of adding a
                                // duplicate.
                                dbHelper.deleteRows("tbl_unitnames", "fld_txtunitname1 = ? ", args);
                                values.put("autonum", 2000);
                                values.put("intgroup", responseValues.get(1));
                                values.put("fld_txtunitname2", responseValues.get(3));
                                // A non-numeric factor throws here and jumps to the inner catch,
                                // which ends the loop; rows written for earlier records stay in
                                // the database.
                                values.put("intconvert", Double.parseDouble(responseValues.get(4)));
                                values.put("intdisplay", 1);
                                values.put("fld_txtunitname1", responseValues.get(6));
                                dbHelper.insertRow("tbl_unitnames", values);
                                status = "Updating Footy Stats ....";
                                break;
                            case "2": // update date
                                textupd = responseValues.get(1);
                                status = "Updating Date ....";
                                break;
                            default:
                                break;
                        }
                    }
                    // Only a date of at least two characters is written. When several type "2"
                    // records arrive, the last one wins, because each overwrites textupd.
                    if (textupd.length() > 1) {
                        values.clear();
                        String[] args = new String[]{"priceupdate"};
                        values.put("valuetxt", textupd);
                        dbHelper.updateRows("tbl_settings", values, "settingname = ? ", args);
                        status = "Updating Footy Date ....";
                    }
                    status = "Update Completed !....";
                } else {
                    status = "No Data to Update ....!";
                }
            } catch (Exception ex) {
                status = "Error while " + status +" " + ex.getMessage().toString();
            }
        } catch (Exception e) {
            // Reached when something fails before the inner try, for example while building the
            // request or the transport.
            status = "Error while " + status + "  Check internet connection,try again !"+e.getMessage().toString();
        }
        return status;
    }


    /**
     * Maps recordVals to ten string parameters. Items 0 to 3 go to str to str3. Items 4 and 5 go
     * to str4 and str5 only when there are more than 5 items, and items 6 to 8 go to str6 to str8
     * only when there are more than 8; the rest are empty. The last item is always str9. Example:
     * a 7-item list sends items 0 to 5 and empty str6 to str8, with item 6 as str9. Fewer than
     * four items throw at once, and the outer catch returns an error.
     */
    public String submitRecord(String serviceName, Context context, ArrayList recordVals) {
        ArrayList<String> responseValues = new ArrayList<>();
        String status = null;
        try {
            int recv = recordVals.size();
            dbHelper = new DatabaseHelper(context);
            trustManager = new TrustAllCertsManager();
            status = "Creating Request ....";
            SoapObject vars = new SoapObject(serviceNamespace, serviceName);
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("str");
            pi1.setValue(recordVals.get(0).toString());
            pi1.setType(String.class);
            vars.addProperty(pi1);
            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("str1");
            pi2.setValue(recordVals.get(1).toString());
            pi2.setType(String.class);
            vars.addProperty(pi2);
            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("str2");
            pi3.setValue(recordVals.get(2).toString());
            pi3.setType(String.class);
            vars.addProperty(pi3);
            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("str3");
            pi4.setValue(recordVals.get(3).toString());
            pi4.setType(String.class);
            vars.addProperty(pi4);
            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("str4");
            String p1 = "";
            String p2 = "";
            if(recv>5) {
                p1 = recordVals.get(4).toString();
                p2 = recordVals.get(5).toString();
            }
            pi5.setValue(p1);
            pi5.setType(String.class);
            vars.addProperty(pi5);
            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("str5");
            pi6.setValue(p2);
            pi6.setType(String.class);
            vars.addProperty(pi6);
            String p3 = "", p4 = "", p5 = "";
            if(recv>8) {
                p3 = recordVals.get(6).toString();
                p4 = recordVals.get(7).toString();
                p5 = recordVals.get(8).toString();
            }
            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("str6");
            pi7.setValue(p3);
            pi7.setType(String.class);
            vars.addProperty(pi7);
            PropertyInfo pi8 = new PropertyInfo();
            pi8.setName("str7");
            pi8.setValue(p4);
            pi8.setType(String.class);
            vars.addProperty(pi8);
            PropertyInfo pi9 = new PropertyInfo();
            pi9.setName("str8");
            pi9.setValue(p5);
            pi9.setType(String.class);
            vars.addProperty(pi9);
            PropertyInfo pi10 = new PropertyInfo();
            pi10.setName("str9");
            pi10.setValue(recordVals.get(recv-1).toString());
            pi10.setType(String.class);
            vars.addProperty(pi10);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(vars);
            status = "Creating Call ...";
            HttpTransportSE androidHttpTransport = new HttpTransportSE(System.getProperty("units.endpoint", unitsEndpointUrl));
            try {
                status = "Connecting ....";
                androidHttpTransport.call(serviceBaseUrl+serviceName, envelope);
                status = "Retrieved Data ....";
                SoapObject response = (SoapObject)envelope.bodyIn;
                status = "Begin Process ....";
                SoapObject envelopeResult = (SoapObject)response.getProperty(0);
                int recordCount = envelopeResult.getPropertyCount();
                if(recordCount>0) {
                    for (int i = 0; i < recordCount; i++) {
                        status = envelopeResult.getProperty(i).toString().replace("|^|", "*");
                        responseValues = new ArrayList<>(Arrays.asList(status.split("\\*"))); //split by *
                        // Each record overwrites status with its first three fields joined by "-",
                        // so the value returned comes from the last record. A record with fewer
                        // than three fields throws and gives an error status.
                        status = responseValues.get(0) + "-" + responseValues.get(1) + "-" + responseValues.get(2);
                        switch (responseValues.get(0)) {
                            case "0":
                                status = responseValues.get(0) + "-" + responseValues.get(1) + "-" + responseValues.get(2);
                                break;
                            default:
                                break;
                        }
                    }
                }else{
                    status = "No Data to Update ....!";
                }
            } catch (Exception ex) {
                status = "error!" + status+" Check internet connection.";
            }
        } catch (Exception e) {
            status = "error!" + status+" Check internet connection.";
        }
        return status;
    }

    /**
     * Inserts type "0" records into tbl_suokudo, using fields 1 to 5, 7, 9 and 10, so such a
     * record needs at least 11 fields; fields 6 and 8 are not read, and gamecreate is always
     * "usercreated". Other type codes are ignored.
     */
    public String uploadGames(String serviceName, Context context, String icase) {
        ArrayList<String> responseValues = new ArrayList<>();
        String status = null;
        try {
            dbHelper = new DatabaseHelper(context);
            trustManager = new TrustAllCertsManager();
            status = "Creating Request ....";
            SoapObject vars = new SoapObject(serviceNamespace, serviceName);
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("icase");
            pi1.setValue(icase);
            pi1.setType(String.class);
            vars.addProperty(pi1);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(vars);
            status = "Creating Call ...";
            HttpTransportSE androidHttpTransport = new HttpTransportSE(System.getProperty("units.endpoint", unitsEndpointUrl));
            try {
                status = "Connecting ....";
                androidHttpTransport.call(serviceBaseUrl+serviceName, envelope);
                status = "Retrieved Data ....";
                SoapObject response = (SoapObject)envelope.bodyIn;
                status = "Begin Process ....";
                SoapObject envelopeResult = (SoapObject)response.getProperty(0);
                int recordCount = envelopeResult.getPropertyCount();
                if(recordCount>0) {
                    for (int i = 0; i < recordCount; i++) {
                        status = envelopeResult.getProperty(i).toString().replace("|^|", "*");
                        responseValues = new ArrayList<>(Arrays.asList(status.split("\\*"))); //split by *
                        switch (responseValues.get(0)) {
                            case "0": // game row, inserted only if not stored yet
                                values.clear();

                                values.put("snumbers", responseValues.get(1));
                                values.put("isolution", responseValues.get(2));
                                values.put("rownumber", responseValues.get(3));
                                values.put("gamecreate", "usercreated");
                                values.put("game_type", responseValues.get(7));
                                values.put("game_size", responseValues.get(10));
                                values.put("compnumids", responseValues.get(9));
                                values.put("gamelevel", responseValues.get(5));
                                values.put("slnnumbers", responseValues.get(4));
                                // A stored row with the same isolution and rownumber counts as a
                                // duplicate, so a record sent again is skipped.
                                ArrayList rowIds = dbHelper.queryValues(33, "", "select isolution from tbl_suokudo where isolution = " + responseValues.get(2) + " and rownumber = '" + responseValues.get(3)+"'", 0);
                                if (rowIds.isEmpty()) {
                                    dbHelper.insertRow("tbl_suokudo", values);
                                }
                                // No final status follows the loop. The result is "Updating games
                                // ...." when the last record is a game row; otherwise it is that
                                // record's raw text with "*" separators.
                                status = "Updating games ....";
                                break;
                        }
                    }
                }else{
                    status = "No Data to Update ....!";
                }
            } catch (Exception ex) {
                status = "error!" + status+" Check internet connection.";
            }
        } catch (Exception e) {
            status = "error!" + status+" Check internet connection.";
        }
        return status;
    }

}
