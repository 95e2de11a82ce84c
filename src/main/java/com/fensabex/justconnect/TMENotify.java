package com.fensabex.justconnect;

//
// Decodes the relevant fields of TME system notifcation messages
//
class TMENotify {
    @SuppressWarnings("unused")
    String notifyMessage;

    /**
     * id is compared with an object's childID in TMEObject.isNotification.
     */
    TMENotifyProperty property;
    String id;
}
