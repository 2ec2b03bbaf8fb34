/*
 * Bundles the content type, the barcode format and the raw text into one Serializable object.
 */
package com.dream.qrcode_scan_bar.model;

import java.io.Serializable;

public class CreateResult implements Serializable {
    
    public CodeType type;
    public CodeFormat format;
    public String data;
    public CreateResult(CodeType type, CodeFormat format, String data) {
        this.type = type;
        this.format = format;
        this.data = data;
    }
}
