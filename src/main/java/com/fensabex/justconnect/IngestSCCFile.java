/*
 * Buffers caption byte pairs, one entry per frame, and renders them as Scenarist SCC text, which
 * it writes to each destination path. setStart must run first, because it sets the timebase and
 * the start frame that getOutput advances once per buffered entry. setDuration splits the buffer:
 * entries from index duration onward move into a new instance that starts duration frames later.
 * getOutput groups the pairs into lines. Each line opens with an SMPTE timecode and a tab, and
 * getOutputLine trims the trailing null pairs from each line.
 */
package com.fensabex.justconnect;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

// Collects caption byte pairs frame by frame and writes them out as a Scenarist SCC file.
class IngestSCCFile {

    private static final String HEADER = "Scenarist_SCC V1.0";
    private static final String NULLPAIR = "8080";
    /**
     * Each entry is either a bare two-byte pair or a longer packet whose bytes 10 and 11 hold the
     * pair; getOutput skips entries of any other length.
     */
    private List<byte[]> captions = new ArrayList<>();
    private Timebase timebase;
    /**
     * Frame of the latest pair. getOutput advances it as a side effect, one frame per buffered
     * entry, before formatting that entry's timecode.
     */
    private int currentFrame;
    /**
     * Only the first setDestinations call takes effect. writeDestinations iterates this list, so
     * it must be set before writing.
     */
    private List<String> destinations;

    void writeCaptions(byte[] codes) {
        captions.add(codes);
    }

    void writeDestinations() throws IOException {
        String sccdata = getOutput();
        for (String destination : destinations) {
            Main.writeFile(Paths.get(destination), sccdata);
        }
    }

    /**
     * Uses this file's timebase, so setStart must have run. Example: with 10 entries and duration
     * 4, entries 4 to 9 move in order to the new file and 0 to 3 stay here. Removing index
     * duration each time shifts the next entry into that slot, which keeps the order. The new file
     * starts at currentFrame + 4 and has no destinations set.
     */
    IngestSCCFile setDuration(int duration) {
        IngestSCCFile nextfile = new IngestSCCFile();
        nextfile.setStart(currentFrame + duration, timebase);
        while (captions.size() > duration) {
            nextfile.writeCaptions(captions.get(duration));
            captions.remove(duration);
        }
        return nextfile;
    }

    void setStart(int timecode, Timebase tb) {
        timebase = tb;
        // Every stored frame passes through the timebase's verifiedTimecode first.
        currentFrame = tb.verifiedTimecode(timecode);
    }

    void setDestinations(List<String> capturefilepaths) {
        if (destinations == null) {
            destinations = capturefilepaths;
        }
    }

    // Goes through the captured byte pairs, starts a new timecoded line whenever a new
    // caption block begins and joins the resulting lines into the file contents.
    @SuppressWarnings("ConstantConditions")
    private String getOutput() {
        // True while pairs are being added to the current line. While it is false, the next
        // nonzero pair opens a new timecoded line.
        boolean in1pair = false;
        boolean EOLflag = false;
        // Counts consecutive zero pairs inside an open line. On the third zero the count exceeds
        // maxNullCount and EOLflag is set. Because that pair is itself zero, the line closes in
        // the same pass. The zero pairs stay in the buffer and are later trimmed by getOutputLine.
        int nullCount = 0;
        int maxNullCount = 2;
        // Pairs in the current line, counting the pair that opened it as 1.
        int pairCount = 0;
        // True when the previous pair was one of the four carriage-return codes.
        boolean CRflag = false;
        boolean TXTflag = false;
        // Channel of the last recognised start code, 1 to 4; it starts at 3.
        int channel = 3;
        List<String> lines = new ArrayList<>();
        StringBuilder outputLine = new StringBuilder();
        lines.add(HEADER);

        for (byte[] caption : captions) {
            // The frame advances before the length check, so skipped entries still use up a frame
            // and later timecodes stay aligned.
            currentFrame++;
            currentFrame = timebase.verifiedTimecode(currentFrame);
            int byteeven;
            int byteodd;
            if (caption.length == 2) {
                byteeven = caption[0];
                byteodd = caption[1];
            } else if (caption.length >= 12) {
                byteeven = caption[10];
                byteodd = caption[11];
            } else {
                continue;
            }

            if (in1pair) {
                pairCount++;
            }

            // Java bytes are signed. Adding 256 maps, for example, -108 back to 148 (0x94), so the
            // hex string keeps the raw byte including its top bit.
            if (byteeven < 0) byteeven += 256;
            if (byteodd < 0) byteodd += 256;
            // pairstring keeps the unmasked bytes for output, while the tests below use masked
            // values. For example, 0x94,0x2c is written as "942c" but compared as 0x14,0x2c.
            String pairstring = String.format("%02x%02x", byteeven, byteodd);

            // Mask off the parity bits so the codes can be compared directly.
            if (byteeven > 127) byteeven -= 128;
            if (byteodd > 127) byteodd -= 128;

            // 16-bit value of the masked bytes: 0x14 and 0x2d give 0x142d, and the null pair
            // 0x80,0x80 masks to 0.
            int currentPair = ((byteeven << 8) & 0xFF00) | (byteodd & 0x00FF);

            if (currentPair != 0) {
                nullCount = 0;
            }
            if ((currentPair == 0) && in1pair) {
                nullCount++;
            }

            if (nullCount > maxNullCount) {
                EOLflag = true;
                nullCount = 0;
            }

            if ((currentPair == 0) && EOLflag) {
                EOLflag = false;
                in1pair = false;
            }

            // Anything other than a repeated carriage return after a carriage return ends the line.
            if ((currentPair != 0x142d) && (currentPair != 0x1c2d) &&
                    (currentPair != 0x152d) && (currentPair != 0x1d2d) && CRflag) {
                // Once the line is closed here, a nonzero current pair opens a new line further
                // down in the same pass.
                EOLflag = false;
                in1pair = false;
            }

            // Control codes that begin a caption; a change of channel starts a new line.
            if (((byteeven == 0x14) || (byteeven == 0x1c) || (byteeven == 0x15) || (byteeven == 0x1d))
                    && ((byteodd == 0x20) || (byteodd == 0x25) || (byteodd == 0x26) || (byteodd == 0x27)
                    || (byteodd == 0x29) || (byteodd == 0x2a) || (byteodd == 0x2b))
                    || (byteeven > 0) && (byteeven < 0x0f)) {
                // Once the line holds two or more pairs, a start code for a channel other than the
                // previous one closes the line. First bytes below 0x0f count as channel 3.
                if (pairCount > 1) {
                    if ((byteeven == 0x14) && (channel != 1)) {
                        in1pair = false;
                    }
                    if ((byteeven == 0x1c) && (channel != 2)) {
                        in1pair = false;
                    }
                    if (((byteeven == 0x15) || (byteeven < 0x0f)) && (channel != 3)) {
                        in1pair = false;
                    }
                    if ((byteeven == 0x1d) && (channel != 4)) {
                        in1pair = false;
                    }
                }
                // Trace: 0x9420 opens a line (pairCount 1, channel 1). A repeated 0x9420 gives
                // pairCount 2 on the same channel, so the line continues. A third start code gives
                // pairCount 3, which closes the line and starts a new one.
                if (pairCount > 2) {
                    in1pair = false;
                }
                // The channel updates even when the line stays open, so the next comparison uses
                // this code's channel.
                if (byteeven == 0x14) {
                    channel = 1;
                }
                if (byteeven == 0x1c) {
                    channel = 2;
                }
                if ((byteeven == 0x15) || (byteeven < 0x0f)) {
                    channel = 3;
                }
                if (byteeven == 0x1d) {
                    channel = 4;
                }
            }

            // Flushes the finished line without its trailing null pairs, then restarts the builder
            // with this pair's frame as timecode. TXTflag puts a tab instead of a space before the
            // first pair.
            if ((currentPair != 0) && !in1pair) {
                in1pair = true;
                pairCount = 1;
                String currentOutputLine = getOutputLine(outputLine);
                if (currentOutputLine.length() > 0) {
                    lines.add(currentOutputLine);
                }
                outputLine.setLength(0);
                outputLine.append(timebase.framesToSMPTEString(currentFrame));
                TXTflag = true;
            }

            // Kept for the next pass, where anything other than another carriage return ends the
            // line.
            CRflag = (currentPair == 0x142d) || (currentPair == 0x1c2d) ||
                    (currentPair == 0x152d) || (currentPair == 0x1d2d);

            // && binds tighter than ||, so this matches a first byte of 0x0f alone, or a channel
            // byte with 0x2c or 0x2f. Either sets EOLflag, and the next zero pair then closes the
            // line.
            if ((byteeven == 0x0f) || ((byteeven == 0x14) || (byteeven == 0x1c) || (byteeven == 0x15) || (byteeven == 0x1d))
                    && ((byteodd == 0x2c) || (byteodd == 0x2f))) {
                EOLflag = true;
            }

            if (TXTflag) {
                TXTflag = false;
                outputLine.append('\t');
            } else {
                outputLine.append(' ');
            }

            outputLine.append(pairstring);
        }

        // Flushes the line still open when the loop ends.
        String lastOutputLine = getOutputLine(outputLine);
        if (lastOutputLine.length() > 0) {
            lines.add(lastOutputLine);
        }

        // The header and the lines are separated by blank lines.
        return String.join("\n\n", lines);
    }

    // Drops the trailing null pairs from a line.
    private String getOutputLine(StringBuilder outputLine) {
        // The tab between timecode and first pair keeps them one word, so a line is never trimmed
        // down to a bare timecode. Example: "T\t9420 8080 8080" becomes "T\t9420". An empty
        // builder yields an empty string, which callers skip.
        String[] words = outputLine.toString().split(" ");
        int tablength = 0;
        for (int i = words.length - 1; i >= 0; i--) {
            if (NULLPAIR.equals(words[i]))
                tablength++;
            else
                break;
        }
        StringBuilder oput = new StringBuilder();
        for (int i = 0; i < words.length - tablength; i++) {
            if (i > 0) {
                oput.append(' ');
            }
            oput.append(words[i]);
        }
        return oput.toString();
    }
}
