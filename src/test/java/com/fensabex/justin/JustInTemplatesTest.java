/*
 * Checks two things about the JAXB message classes. Main.main must print the fields of the lock it
 * unmarshals as one line. Each XML request template of JustInClientConnection, filled with sample
 * values, must unmarshal into its own message class. The map pairs each formatted template with
 * the expected class, and one Unmarshaller built from ObjectFactory reads them all.
 */
package com.fensabex.justin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.jupiter.api.Test;

class JustInTemplatesTest {

    @Test
    void mainPrintsTheUnmarshalledLock() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // System.out is swapped for a buffer during Main.main and restored in finally, so a
        // failure there cannot leave later output captured.
        System.setOut(new PrintStream(captured, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Trimming drops the line end, so the whole printout must be this single line.
        assertEquals("ChannelName1234ClientName12341", captured.toString().trim());
    }

    @Test
    void everyClientTemplateUnmarshalsIntoTheDispatchedType() throws Exception {
        // LinkedHashMap keeps the templates in the order written, so they are checked in that
        // order; two templates that formatted to the same text would leave only one entry.
        Map<String, Class<?>> templates = new LinkedHashMap<>();
        templates.put(String.format(JustInClientConnection.S_REQ_LOCK, "c", 1, "id"), RequestLock.class);
        templates.put(String.format(JustInClientConnection.S_REQ_ENCODER_COUNT, "c"), RequestEncoderCount.class);
        templates.put(String.format(JustInClientConnection.S_REQ_LOAD_USER_DEFAULTS, "c"), RequestLoadUserDefaults.class);
        templates.put(String.format(JustInClientConnection.S_REQ_SETTING_FILE_NAMES, "c"), RequestSettingFileNames.class);
        templates.put(String.format(JustInClientConnection.S_REQ_DESTINATION_SETTING_FILE_NAMES, "c"), RequestDestinationSettingFileNames.class);
        templates.put(String.format(JustInClientConnection.S_REQ_ENGINE_STATUS, "c"), RequestEngineStatus.class);
        templates.put(String.format(JustInClientConnection.S_REQ_LOAD_CAPTURE_PRESET, "c", "p", 1), RequestLoadCapturePreset.class);
        templates.put(String.format(JustInClientConnection.S_REQ_LOAD_DESTINATION_PRESET, "c", "p", 1), RequestLoadDestinationPreset.class);
        templates.put(String.format(JustInClientConnection.S_REQ_FILENAME, "c", "clip"), RequestFilename.class);
        // Both metadata arguments are empty, which checks that a recording request without
        // metadata still unmarshals.
        templates.put(String.format(JustInClientConnection.S_REQ_RECORDING, "c", "", ""), RequestRecordingWithMetadata.class);
        templates.put(String.format(JustInClientConnection.S_STOP_RECORDING, "c", ""), StopRecordingWithMetadata.class);
        templates.put(String.format(JustInClientConnection.S_SEND_VIDEO_PREVIEW, "c", 1), SendVideoPreview.class);
        templates.put(String.format(JustInClientConnection.S_SEND_AUDIO_PREVIEW, "c", 1), SendAudioPreview.class);
        templates.put(String.format(JustInClientConnection.S_SEND_TIMECODE_PREVIEW, "c", 1), SendTimecode.class);
        templates.put(String.format(JustInClientConnection.S_REQUEST_DEVICE_PLAYING, "c", 1), RequestDevicePlaying.class);
        templates.put(String.format(JustInClientConnection.S_REQUEST_DEVICE_REWIND, "c", 1), RequestDeviceRewind.class);
        templates.put(String.format(JustInClientConnection.S_REQUEST_DEVICE_FASTFORWARD, "c", 1), RequestDeviceFastForward.class);
        templates.put(String.format(JustInClientConnection.S_SEND_EXTENDED_VTR_INFO, "c", 1), SendExtendedVTRInfo.class);

        // One Unmarshaller from the ObjectFactory context serves every template; the class it
        // returns is decided by each document's root element.
        Unmarshaller unmarshaller = JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller();
        for (Map.Entry<String, Class<?>> template : templates.entrySet()) {
            Object message = unmarshaller.unmarshal(new StringReader(template.getKey()));
            // The template text is the failure message, so a failing case names itself.
            assertInstanceOf(template.getValue(), message, template.getKey());
        }
        RequestFilename filename = (RequestFilename) unmarshaller.unmarshal(new StringReader(String.format(JustInClientConnection.S_REQ_FILENAME, "c", "clip")));
        // The clip name must be the element's value and c its channel, which checks that the
        // fields are filled as well as the type.
        assertEquals("clip", filename.getValue());
        assertEquals("c", filename.getChannel());
    }
}
