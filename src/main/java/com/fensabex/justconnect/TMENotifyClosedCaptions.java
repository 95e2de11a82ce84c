package com.fensabex.justconnect;

import javax.xml.bind.DatatypeConverter;

//
// Decodes the relevant fields of TME system notifcation messages property
// when passing closed caption data
//
class TMENotifyClosedCaptions {
    String data;
    String timecode;
    int captionType;

    /**
     * Decodes base64 caption bytes. Missing data gives an empty array, never null.
     */
    byte[] getData() {
        if (data != null) {
            return DatatypeConverter.parseBase64Binary(data);
        }
        return new byte [0];
    }
}
