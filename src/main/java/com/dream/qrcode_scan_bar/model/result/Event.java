/*
 * Holds event fields, with start and end kept as unparsed strings.
 */
package com.dream.qrcode_scan_bar.model.result;

public class Event {

    public String dtStart;
    public String dtEnd;
    public String summary;
    public String location;
    public String url;

}
