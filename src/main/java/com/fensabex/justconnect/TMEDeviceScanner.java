/*
 * A TME object of type "device-scanner" whose single property, "devices", is reported as
 * observable. scan asks the service provider for that property through the inherited
 * getPropertiesString and hands it the callback.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

import java.util.function.Consumer;

public class TMEDeviceScanner extends TMEObject {

    static final String DEVICESCANNER = "device-scanner";
    static final String DEVICES_KEY = "devices";

    TMEDeviceScanner(Properties props) {
        super(DEVICESCANNER, props);
    }

    void scan(TMEServiceProvider client, Consumer<String> callback) {
        getPropertiesString(client, new String[] { DEVICES_KEY }, callback);
    }

    @Override
    String[] getObservableProperties() {
        return new String[] { DEVICES_KEY };
    }
}
