/*
 * Parses byte packets received from a printer link and turns them into JavaPOS events on a shared
 * event queue. dispatch handles each accumulated buffer: a pending direct-IO command on the
 * printer service decides how the reply is read, a reply holding a fixed marker string yields an
 * OutputCompleteEvent for the next queued output id, and anything else goes to dispatchForMSR.
 * dispatchForMSR splits magnetic-card tracks with splitMobileTracks or splitSentinelTracks and
 * stores them on the MSR properties. isAutomaticStatusBack decodes four-byte status packets into
 * printer and cash-drawer property changes and into status or error events. The two paths share
 * outputErrorPending, so a status error seen while responses are pending suppresses the next
 * output-complete event.
 */
package com.fenvilia.services.runnable;

import com.fenvilia.printer.MobileCommand;
import com.fenvilia.printer.PrinterCommand;
import com.fenvilia.printer.builder.TripleDes;
import com.fenvilia.services.cashdrawer.CashDrawerBaseService;
import com.fenvilia.services.cashdrawer.CashDrawerProperties;
import com.fenvilia.services.msr.MSRBaseService;
import com.fenvilia.services.msr.MSRProperties;
import com.fenvilia.services.posprinter.POSPrinterBaseService;
import com.fenvilia.services.posprinter.POSPrinterProperties;
import com.fenvilia.util.BXLUtility;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;

import jpos.events.DataEvent;
import jpos.events.DirectIOEvent;
import jpos.events.ErrorEvent;
import jpos.events.OutputCompleteEvent;
import jpos.events.StatusUpdateEvent;

public class ReadDataDispatchforBLE {
    /**
     * Optional; while null, isAutomaticStatusBack skips the drawer-state update. Set through
     * setCashDrawerService.
     */
    private CashDrawerBaseService cashDrawerService;
    private final POSPrinterBaseService posPrinterService;
    private final BlockingQueue eventQueue;
    /**
     * Holds the output ids; dispatch takes one per marker reply, blocking while the queue is
     * empty, and casts it to Integer.
     */
    private final BlockingQueue outputCompleteQueue;
    /**
     * Only tested for emptiness: a non-empty queue means output is outstanding, so a cover-open,
     * paper-empty or near-end change is then treated as an output error.
     */
    private final BlockingQueue pendingResponseQueue;

    /**
     * Receives the raw four-byte MSR packets matched in dispatchForMSR; null until setMSRService.
     */
    private BlockingQueue msrDataQueue;

    private static final String placeholderTag = null;
    /**
     * Latches after the first ErrorEvent, so later status packets raise no further errors until a
     * packet equal to the initial status value clears it.
     */
    private boolean errorReported = false;
    private static final int bufferSize = 1024;

    /**
     * Incremented only for DirectIOEvents; the other events built here carry no sequence number.
     */
    private int sequenceNumber;
    /**
     * Null until setMSRService; while null, dispatchForMSR does nothing and the buffer is left as
     * is.
     */
    private MSRBaseService msrService;
    /**
     * Set by isAutomaticStatusBack when an error occurs during pending output; the next marker
     * reply in dispatch then posts no OutputCompleteEvent, leaves its id in outputCompleteQueue,
     * and resets the flag.
     */
    private boolean outputErrorPending = false;

    public ReadDataDispatchforBLE(POSPrinterBaseService posPrinterService, BlockingQueue eventQueue, BlockingQueue outputCompleteQueue, BlockingQueue pendingResponseQueue){
        this.posPrinterService = posPrinterService;
        this.eventQueue = eventQueue;
        this.outputCompleteQueue = outputCompleteQueue;
        this.pendingResponseQueue = pendingResponseQueue;
    }

    /**
     * Splits an unencrypted card read framed as a mode-specific header, track bytes separated by
     * 0x1C, and a common end trailer. The mode is a track bitmask (1, 2 and 4 for tracks 1 to 3,
     * summed for combinations). A non-null result always has three arrays, empty for tracks not
     * read; null means the frame did not match, a separator was missing, or the mode is unknown.
     */
    private static byte[][] splitMobileTracks(int mode, byte[] data) {
        byte[][] tracks = null;

        switch (mode){
            case 3: // tracks 1 and 2

                // The length guard is tested first, so the header and trailer slices are only
                // taken from data long enough to hold both.
                if (data.length >= MobileCommand.MSR_NORMAL_TRACK_1_2_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_1_2_HEADER,
                        BXLUtility.copyOfRange(data, 0, MobileCommand.MSR_NORMAL_TRACK_1_2_HEADER.length)) &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                BXLUtility.copyOfRange(data, data.length - MobileCommand.MSR_NORMAL_END.length, data.length))) {
                    // The separator is searched only between header and trailer, so bytes inside
                    // either frame part cannot be taken for it.
                    int index1 = BXLUtility.linearSearch(data,
                            MobileCommand.MSR_NORMAL_TRACK_1_2_HEADER.length,
                            data.length - MobileCommand.MSR_NORMAL_END.length, (byte)0x1C);

                    if (index1 < 0) {
                        break; // track no data.
                    }
                    // Worked example: with a 3-byte header, a 2-byte trailer, 20 bytes in all and
                    // the separator at 10, track 1 is bytes 3 to 9 (7 bytes) and track 2 is bytes
                    // 11 to 17 (7 bytes).
                    tracks = new byte[3][];
                    tracks[0] = new byte[index1- MobileCommand.MSR_NORMAL_TRACK_1_2_HEADER.length];
                    System.arraycopy(data, MobileCommand.MSR_NORMAL_TRACK_1_2_HEADER.length, tracks[0], 0, tracks[0].length);
                    tracks[1] = new byte[data.length - MobileCommand.MSR_NORMAL_END.length - index1 - 1];
                    System.arraycopy(data, index1 + 1, tracks[1], 0, tracks[1].length);
                    tracks[2] = new byte[0];
                }
                break;

            case 4: // track 3

                // Track 3 alone has no separator: everything between header and trailer is the
                // track.
                if (data.length >= MobileCommand.MSR_NORMAL_TRACK_3_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_3_HEADER,
                        BXLUtility.copyOfRange(data, 0, MobileCommand.MSR_NORMAL_TRACK_3_HEADER.length)) &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                BXLUtility.copyOfRange(data, data.length - MobileCommand.MSR_NORMAL_END.length, data.length))) {
                    tracks = new byte[3][];
                    tracks[0] = new byte[0];
                    tracks[1] = new byte[0];
                    tracks[2] = new byte[data.length - MobileCommand.MSR_NORMAL_TRACK_3_HEADER.length - MobileCommand.MSR_NORMAL_END.length];
                    System.arraycopy(data, MobileCommand.MSR_NORMAL_TRACK_3_HEADER.length, tracks[2], 0, tracks[2].length);
                }
                break;

            case 7: // tracks 1, 2 and 3

                if (data.length >= MobileCommand.MSR_NORMAL_TRACK_1_2_3_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_1_2_3_HEADER,
                        BXLUtility.copyOfRange(data, 0, MobileCommand.MSR_NORMAL_TRACK_1_2_3_HEADER.length)) &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                BXLUtility.copyOfRange(data, data.length - MobileCommand.MSR_NORMAL_END.length, data.length))) {
                            // All three tracks need two separators; the second search starts just
                            // after the first.
                            int index1 = BXLUtility.linearSearch(data,
                            MobileCommand.MSR_NORMAL_TRACK_1_2_3_HEADER.length,
                                    data.length - MobileCommand.MSR_NORMAL_END.length, (byte)0x1C);

                    if (index1 < 0) {
                        break; // track no data.
                    }

                    tracks = new byte[3][];
                    tracks[0] = new byte[index1 - MobileCommand.MSR_NORMAL_TRACK_1_2_3_HEADER.length];
                    System.arraycopy(data, MobileCommand.MSR_NORMAL_TRACK_1_2_3_HEADER.length, tracks[0], 0, tracks[0].length);

                    int index2 = BXLUtility.linearSearch(data, index1 + 1,
                            data.length - MobileCommand.MSR_NORMAL_END.length, (byte)0x1C);

                    // A missing second separator discards the partly filled result, so callers
                    // never get track 1 without tracks 2 and 3.
                    if (index2 < 0) {
                        tracks = null;
                        break; // track no data.
                    }

                    tracks[1] = new byte[index2 - index1 - 1];

                    System.arraycopy(data, index1 + 1, tracks[1], 0, tracks[1].length);

                    tracks[2] = new byte[data.length - MobileCommand.MSR_NORMAL_END.length - index2 - 1];
                    System.arraycopy(data, index2 + 1, tracks[2], 0, tracks[2].length);
                }
                break;

            case 2: // track 2
                // Single track: the body between header and trailer becomes index 1, with the
                // other two entries empty.
                if (data.length >= MobileCommand.MSR_NORMAL_TRACK_2_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_2_HEADER,
                        BXLUtility.copyOfRange(data, 0, MobileCommand.MSR_NORMAL_TRACK_2_HEADER.length)) &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                BXLUtility.copyOfRange(data, data.length - MobileCommand.MSR_NORMAL_END.length, data.length))) {
                    tracks = new byte[3][];
                    tracks[0] = new byte[0];
                    tracks[1] = new byte[data.length - MobileCommand.MSR_NORMAL_TRACK_2_HEADER.length - MobileCommand.MSR_NORMAL_END.length];
                    System.arraycopy(data, MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length, tracks[1], 0, tracks[1].length);
                    tracks[2] = new byte[0];
                }
                break;

            case 6: // tracks 2 and 3
                if (data.length >= MobileCommand.MSR_NORMAL_TRACK_2_3_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_2_3_HEADER,
                        BXLUtility.copyOfRange(data, 0, MobileCommand.MSR_NORMAL_TRACK_2_3_HEADER.length)) &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                BXLUtility.copyOfRange(data, data.length - MobileCommand.MSR_NORMAL_END.length, data.length))) {
                            // Tracks 2 and 3 share one separator; the part before it goes to index
                            // 1 and the rest to index 2, leaving index 0 empty.
                            int index1 = BXLUtility.linearSearch(data,
                            MobileCommand.MSR_NORMAL_TRACK_2_3_HEADER.length,
                                    data.length - MobileCommand.MSR_NORMAL_END.length, (byte)0x1C);

                    if (index1 < 0) {
                        break; // track no data.
                    }
                    tracks = new byte[3][];
                    tracks[0] = new byte[0];
                    tracks[1] = new byte[index1- MobileCommand.MSR_NORMAL_TRACK_2_3_HEADER.length];
                    System.arraycopy(data, MobileCommand.MSR_NORMAL_TRACK_2_3_HEADER.length, tracks[1], 0, tracks[1].length);

                    tracks[2] = new byte[data.length - MobileCommand.MSR_NORMAL_END.length - index1 - 1];
                    System.arraycopy(data, index1 + 1, tracks[2], 0, tracks[2].length);
                }
                break;

            case 1: // track 1
                if (data.length >= MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_1_HEADER,
                        BXLUtility.copyOfRange(data, 0, MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length)) &&
                        BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                BXLUtility.copyOfRange(data, data.length - MobileCommand.MSR_NORMAL_END.length, data.length))) {
                    // Track 1 alone: the whole body goes to index 0.
                    tracks = new byte[3][];
                    tracks[0] = new byte[data.length - MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length - MobileCommand.MSR_NORMAL_END.length];
                    System.arraycopy(data, MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length, tracks[0], 0, tracks[0].length);
                    tracks[1] = new byte[0];
                    tracks[2] = new byte[0];
                }
                break;

            default:
                break;
        }

        return tracks;
    }

    /**
     * Extracts encrypted tracks that are each wrapped in their own multi-byte header and footer
     * and may lie anywhere in the data. The mode sets how many tracks to look for and which
     * sentinel pair to start with; sentinelCount then steps through the track 1, 2 and 3 sentinels
     * and also gives the output index. Unknown modes return null.
     */
    private static byte[][] splitSentinelTracks(int mode, byte[] data) {
        int trackCount;
        int sentinelCount;
        byte[] header;
        byte[] trailer;
        int start;
        int headerStart;
        int end;
        boolean result;
        byte[][] tracks;

        switch (mode) {
            // sentinelCount is the first track's index: 0 starts at track 1, 1 at track 2, 2 at
            // track 3. For the listed modes it stays within 0 to 2 inside the loop, e.g. mode 6
            // visits 1 then 2 and leaves tracks[0] empty.
            case 3: // tracks 1 and 2
                trackCount = 2;
                sentinelCount = 0;
                break;
            case 4: // track 3
                trackCount = 1;
                sentinelCount = 2;
                break;
            case 7: // tracks 1, 2 and 3
                trackCount = 3;
                sentinelCount = 0;
                break;
            case 2: // track 2
                trackCount = 1;
                sentinelCount = 1;
                break;
            case 6: // tracks 2 and 3
                trackCount = 2;
                sentinelCount = 1;
                break;
            case 1: // track 1
                trackCount = 1;
                sentinelCount = 0;
                break;
            default:
                return null;
        }

        result = false;

        // Pre-filling with empty arrays lets callers read every length without null checks even
        // when some tracks are absent.
        tracks = new byte[3][];

        for (int i = 0; i < 3; i++) {
            tracks[i] = new byte[0];
        }

        start = 0;

        for (int i = 0; i < trackCount; i++) {
            switch (sentinelCount) {
                case 0:
                    header = MobileCommand.MSR_MULTI_BYTE_SENTINEL_TRACK1_HEADER;
                    trailer = MobileCommand.MSR_MULTI_BYTE_SENTINEL_TRACK1_FOOTER;
                    break;
                case 1:
                    header = MobileCommand.MSR_MULTI_BYTE_SENTINEL_TRACK2_HEADER;
                    trailer = MobileCommand.MSR_MULTI_BYTE_SENTINEL_TRACK2_FOOTER;
                    break;
                case 2:
                    header = MobileCommand.MSR_MULTI_BYTE_SENTINEL_TRACK3_HEADER;
                    trailer = MobileCommand.MSR_MULTI_BYTE_SENTINEL_TRACK3_FOOTER;
                    break;
                default:
                    header = null;
                    trailer = null;
                    break;
            }

            // Advanced before the searches, so the copy below writes to sentinelCount - 1, the
            // track whose sentinels were just chosen.
            sentinelCount++;

            headerStart = BXLUtility.linearSearch(data, start, data.length, header);
            if (headerStart < 0) {
                // A missing header skips only this track and keeps start, so the next track's
                // header is searched from the same place.
                continue; // track no data.
            }

            end = BXLUtility.linearSearch(data, headerStart + header.length, data.length, trailer);
            if (end < 0) {
                // A header without its footer ends the scan; tracks already found are still
                // returned.
                break; // track no data.
            }

            tracks[sentinelCount - 1] = BXLUtility.copyOfRange(data, headerStart + header.length, end);
            // Moving past the footer makes the tracks appear in order and keeps a later search
            // from matching inside this track.
            start = end + trailer.length;
            result = true;
        }

        // Null only when no track was found at all, which makes dispatchForMSR keep the buffer.
        if (!result) {
            tracks = null;
        }

        return tracks;
    }

    /**
     * Handles one accumulated reply, reading bytes 0 to position of buffer. It clears the buffer
     * once a reply is consumed; on the rejected battery reply, a non-matching memory-switch reply
     * and an unparsed card read it returns without clearing, leaving the bytes in place. Blocks
     * when putting to eventQueue or taking from outputCompleteQueue.
     */
    public void dispatch(ByteBuffer buffer) throws InterruptedException {
        final int directIOCommand = posPrinterService.getDirectIOCommand();
        if (directIOCommand > 0) {
            // Reset before handling so only this one reply is read as the direct-IO answer; the
            // next reply takes the else branch even if this one is rejected.
            posPrinterService.setDirectIOCommand(0);
            switch (directIOCommand) {
                case 1: {
                    // Command 1 passes the raw reply bytes through unchanged as the event data.
                    final DirectIOEvent event =
                            new DirectIOEvent(posPrinterService,
                                    sequenceNumber++,
                                    0, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                    eventQueue.put(event);
                }
                break;
                case 2: {
                    // battery status response
                    if (!BXLUtility.equals(buffer.array(), MobileCommand.BATTERY_STATUS_RESPONSE_HEADER, MobileCommand.BATTERY_STATUS_RESPONSE_HEADER.length)
                            || buffer.get(buffer.position() - 1) != 0x00) {
                        // Returns without clearing, so the rejected bytes stay in the buffer.
                        return;
                    }
                    final byte status = buffer.get(2);
                    final DirectIOEvent event = new DirectIOEvent(posPrinterService, sequenceNumber++, status, null);
                    eventQueue.put(event);
                }
                break;
                case 3:
                    // Command 3 expects an exact reply; the buffer is cleared only on a match, and
                    // no event is ever produced.
                    if (BXLUtility.equals(BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()),
                            MobileCommand.MEMORY_SWITCH_START_SETTING_RESPONSE)) {
                        buffer.clear();
                    }
                    return;
                default:
                    return;
            }
        } else {
            // Decodes the bytes with the platform default charset; a reply without the marker
            // string is handled as card data.
            if (new String(buffer.array(), 0, buffer.position()).trim().indexOf("_BIXOLON") < 0) {
                dispatchForMSR(buffer);
                return;
            }
            else {
                if (!outputErrorPending) {
                    // take blocks until an output id is available; ids are consumed one per marker
                    // reply, in queue order.
                    eventQueue.put(new OutputCompleteEvent(posPrinterService, (Integer) outputCompleteQueue.take()));
                }

                // Reset on every marker reply, so a pending error suppresses only this one
                // completion.
                outputErrorPending = false;
            }
        }
        // Reached after direct-IO commands 1 and 2 and after any marker reply.
        buffer.clear();
    }

    /**
     * Parses card-reader data when an MSR service is attached. The encryption algorithm property
     * picks the framing: value 2 means sentinel-framed encrypted tracks that are decrypted here,
     * any other value means plain framing. Parsed tracks are stored on the properties and
     * announced by a DataEvent; until a frame parses, the buffer is left uncleared.
     */
    public void dispatchForMSR(ByteBuffer buffer) throws InterruptedException {
        if (msrService != null) {
            // A four-byte packet with fixed first, second and fourth bytes and a third byte from
            // 0x41 to 0x48 is forwarded raw to msrDataQueue and cleared; processing below then
            // continues with position 0.
            if (buffer.position() == 4 && buffer.get(0) == 0x37 && (buffer.get(1) & 0xFF) == 0x80 && buffer.get(2) >= 0x41 && buffer.get(2) <= 0x48 && buffer.get(3) == 0x00) {
                msrDataQueue.put(BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                buffer.clear();
            }

            final MSRProperties properties = (MSRProperties) msrService.getProperties();
            byte[][] tracks = null;

            // Encrypted branch: each track's ciphertext is stored with its length before the
            // decrypted form is stored as the track data.
            if (properties.getDataEncryptionAlgorithm() == 2) {
                // Values other than the six listed leave tracks null, so nothing is stored and the
                // buffer is kept.
                switch (properties.getTracksToRead()) {
                    case 3:
                        tracks = splitSentinelTracks(3, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 4:
                        tracks = splitSentinelTracks(4, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 7:
                        tracks = splitSentinelTracks(7, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 2:
                        tracks = splitSentinelTracks(2, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 6:
                        tracks = splitSentinelTracks(6, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 1:
                        tracks = splitSentinelTracks(1, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;
                }

                if (tracks != null) {
                    buffer.clear();

                    properties.setTrack1EncryptedDataLength(tracks[0].length);
                    properties.setTrack2EncryptedDataLength(tracks[1].length);
                    properties.setTrack3EncryptedDataLength(tracks[2].length);
                    properties.setTrack1EncryptedData(tracks[0]);
                    properties.setTrack2EncryptedData(tracks[1]);
                    properties.setTrack3EncryptedData(tracks[2]);

                    // Empty tracks are stored as the empty array instead of being passed to
                    // TripleDes.decrypt.
                    if(tracks[0].length > 0){
                        properties.setTrack1Data(TripleDes.decrypt(tracks[0]));
                    }
                    else {
                        properties.setTrack1Data(tracks[0]);
                    }

                    if (tracks[1].length > 0) {
                        properties.setTrack2Data(TripleDes.decrypt(tracks[1]));
                    }
                    else {
                        properties.setTrack2Data(tracks[1]);
                    }

                    if (tracks[2].length > 0) {
                        properties.setTrack3Data(TripleDes.decrypt(tracks[2]));
                    }
                    else {
                        properties.setTrack3Data(tracks[2]);
                    }
                }

            } else {
                // Plain branch: modes 3, 4, 6 and 7 use splitMobileTracks, while modes 1 and 2
                // repeat its single-track logic inline; other values leave tracks null.
                switch (properties.getTracksToRead()) {
                    case 3:
                        tracks = splitMobileTracks(3, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 4:
                        tracks = splitMobileTracks(4, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 7:
                        tracks = splitMobileTracks(7, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 2:
                        byte[] copy = BXLUtility.copyOfRange(buffer.array(), 0, buffer.position());

                        if (copy.length >= MobileCommand.MSR_NORMAL_TRACK_2_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                                BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_2_HEADER,
                                BXLUtility.copyOfRange(copy, 0, MobileCommand.MSR_NORMAL_TRACK_2_HEADER.length)) &&
                                BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                        BXLUtility.copyOfRange(copy, copy.length - MobileCommand.MSR_NORMAL_END.length, copy.length))) {
                            tracks = new byte[3][];
                            tracks[0] = new byte[0];
                            tracks[1] = new byte[copy.length - MobileCommand.MSR_NORMAL_TRACK_2_HEADER.length - MobileCommand.MSR_NORMAL_END.length];
                            System.arraycopy(copy, MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length, tracks[1], 0, tracks[1].length);

                            tracks[2] = new byte[0];
                        }

                        break;

                    case 6:
                        tracks = splitMobileTracks(6, BXLUtility.copyOfRange(buffer.array(), 0, buffer.position()));
                        break;

                    case 1:
                        byte[] copy1 = BXLUtility.copyOfRange(buffer.array(), 0, buffer.position());

                        if (copy1.length >= MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length + MobileCommand.MSR_NORMAL_END.length &&
                                BXLUtility.equals(MobileCommand.MSR_NORMAL_TRACK_1_HEADER,
                                BXLUtility.copyOfRange(copy1, 0, MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length)) &&
                                BXLUtility.equals(MobileCommand.MSR_NORMAL_END,
                                        BXLUtility.copyOfRange(copy1, copy1.length - MobileCommand.MSR_NORMAL_END.length, copy1.length))) {
                            tracks = new byte[3][];
                            tracks[0] = new byte[copy1.length - MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length - MobileCommand.MSR_NORMAL_END.length];
                            System.arraycopy(copy1, MobileCommand.MSR_NORMAL_TRACK_1_HEADER.length, tracks[0], 0, tracks[0].length);
                            tracks[1] = new byte[0];
                            tracks[2] = new byte[0];
                        }
                        break;
                }

                // Only a successful parse clears the buffer and replaces the three track values.
                if (tracks != null) {
                    buffer.clear();
                    properties.setTrack1Data(tracks[0]);
                    properties.setTrack2Data(tracks[1]);
                    properties.setTrack3Data(tracks[2]);
                }
            }

            if (properties.isDataEventEnabled() && tracks != null) {
                // The DataEvent status packs the track lengths into bytes 0 to 2 of a
                // little-endian int with byte 3 zero: lengths 10, 20 and 0 give 10 + 20*256 =
                // 5130. Each length is cast to a byte, so a 300-byte track is stored as 44.
                final ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.put((byte) tracks[0].length);
                byteBuffer.put((byte) tracks[1].length);
                byteBuffer.put((byte) tracks[2].length);
                byteBuffer.put((byte) 0x00);
                // The event is queued only while the device is enabled; the track values stay
                // stored either way.
                if (properties.isDeviceEnabled() && properties.isDataEventEnabled()) {
                    eventQueue.put(new DataEvent(msrService, byteBuffer.getInt(0)));
                }
            }
        }
    }

    /**
     * Decides whether the first length bytes of buffer form an automatic status packet and, if so,
     * applies them: cover, paper-empty and near-end flags change only on transitions, each change
     * posting a StatusUpdateEvent, and an attached cash drawer's opened flag is mirrored. Returns
     * true for every packet that passes the format check, even when nothing changed. length must
     * not exceed the buffer's limit, since the copy loop runs before the length test.
     */
    public boolean isAutomaticStatusBack(final ByteBuffer buffer, final int length) throws InterruptedException {
        final byte[] status = new byte[length];
        final POSPrinterProperties properties;

        for (int i = 0; i < length; i++) {
            status[i] = buffer.get(i);
        }

        if (length < 4) {
            return false;
        }

        // Not an automatic status back packet.
        if ((status[0] & 0x01) != 0
                || (status[0] & 0x02) != 0
                || (status[0] & 0x10) != 0x10
                || (status[0] & 0x80) != 0
                || (status[1] & 0x01) != 0
                || (status[1] & 0x02) != 0
                || (status[1] & 0x80) != 0
                || (status[2] & 0x10) != 0
                || (status[2] & 0x20) != 0
                || (status[2] & 0x40) != 0
                || (status[2] & 0x80) != 0
                || status[3] != (byte) 0x0F) {
            // The fixed pattern: byte 0 needs bit 0x10 set and bits 0x01, 0x02 and 0x80 clear;
            // byte 1 needs 0x01, 0x02 and 0x80 clear; byte 2 needs its high four bits clear; byte
            // 3 must be exactly 0x0F. Any mismatch rejects the packet.
            return false;
        }

        if (   status[0] == PrinterCommand.AUTOMATIC_STATUS_BACK_INITIAL_VALUE[0]
            && status[1] == PrinterCommand.AUTOMATIC_STATUS_BACK_INITIAL_VALUE[1]
            && status[2] == PrinterCommand.AUTOMATIC_STATUS_BACK_INITIAL_VALUE[2]
            && status[3] == PrinterCommand.AUTOMATIC_STATUS_BACK_INITIAL_VALUE[3]) {
            // A packet equal to the initial value re-arms error reporting, so the next error
            // during pending output posts a new ErrorEvent.
            errorReported = false;
        }

        properties = (POSPrinterProperties) posPrinterService.getProperties();

        // cover open
        if (!properties.isCoverOpen() && (status[0] & 0x20) == 0x20) {
            // Cover open is bit 0x20 of byte 0; comparing with the stored flag posts the event
            // only on the closed-to-open edge.
            properties.setCoverOpen(true);
            properties.setState(4);
            eventQueue.put(new StatusUpdateEvent(posPrinterService, 11));

            if (!pendingResponseQueue.isEmpty()) {
                // With output outstanding, the failure marks the next completion as suppressed,
                // and errorReported limits the ErrorEvent to one per re-arm.
                outputErrorPending = true;
                if (!errorReported) {
                    errorReported = true;
                    eventQueue.put(new ErrorEvent(posPrinterService, 114,
                            201,
                            0,
                            11));
                }
            }
        } else if (properties.isCoverOpen() && (status[0] & 0x20) != 0x20) {
            properties.setCoverOpen(false);
            properties.setState(2);
            eventQueue.put(new StatusUpdateEvent(posPrinterService, 12));
        }

        // receipt paper empty
        if (!properties.isRecEmpty() && (status[0] & 0x1C) == 0x1C) {
            // Paper empty needs all of 0x1C in byte 0; the format check already forces 0x10, so
            // bits 0x04 and 0x08 decide it.
            properties.setRecEmpty(true);
            properties.setState(4);
            eventQueue.put(new StatusUpdateEvent(posPrinterService, 24));

            if (!pendingResponseQueue.isEmpty()) {
                outputErrorPending = true;
                if (!errorReported) {
                    errorReported = true;
                    eventQueue.put(new ErrorEvent(posPrinterService, 114,
                            203,
                            0,
                            11));
                }
            }
        } else if (properties.isRecEmpty() && (status[0] & 0x1C) != 0x1C) {
            properties.setRecEmpty(false);
            properties.setState(2);
            eventQueue.put(new StatusUpdateEvent(posPrinterService, 26));
        }

        // receipt paper near end
        if (properties.isCoverOpen()) {
            // Near end is the low two bits of byte 2, both set. With the cover open only the
            // status change is posted; no error is raised, unlike the closed-cover branch below.
            if (!properties.isRecNearEnd() && (status[2] & 0x03) == 0x03) {
                properties.setRecNearEnd(true);
                properties.setState(4);
                eventQueue.put(new StatusUpdateEvent(posPrinterService, 25));
            } else if (properties.isRecNearEnd() && (status[2] & 0x03) != 0x03) {
                properties.setRecNearEnd(false);
                properties.setState(2);
                eventQueue.put(new StatusUpdateEvent(posPrinterService, 26));
            }
        } else if (!properties.isCoverOpen()) {
            if (!properties.isRecNearEnd() && (status[2] & 0x03) == 0x03) {
                properties.setRecNearEnd(true);
                properties.setState(4);
                eventQueue.put(new StatusUpdateEvent(posPrinterService, 25));

                // With the cover closed, near end during pending output is handled like paper
                // empty and posts the same ErrorEvent arguments.
                if (!pendingResponseQueue.isEmpty()) {
                    outputErrorPending = true;
                    if (!errorReported) {
                        errorReported = true;
                        eventQueue.put(new ErrorEvent(posPrinterService,
                                114,
                                203,
                                0,
                                11));
                    }
                }
            } else if (properties.isRecNearEnd() && (status[2] & 0x03) != 0x03) {
                properties.setRecNearEnd(false);
                properties.setState(2);
                eventQueue.put(new StatusUpdateEvent(posPrinterService, 26));
            }
        }

        // The drawer flag follows byte 0 bit 0x04, the same bit that takes part in the paper-empty
        // mask, and only when a cash-drawer service is attached; no event is posted for it.
        if (cashDrawerService != null) {
            final CashDrawerProperties cashDrawerProperties = (CashDrawerProperties) cashDrawerService.getProperties();
            if (!cashDrawerProperties.isDrawerOpened() && (status[0] & 0x04) == 0x04) {
                cashDrawerProperties.setDrawerOpened(true);
            } else if (cashDrawerProperties.isDrawerOpened() && (status[0] & 0x04) != 0x04) {
                cashDrawerProperties.setDrawerOpened(false);
            }
        }


        return true;
    }

    /**
     * The drawer service may be attached at any time; until then status packets leave drawer state
     * untouched.
     */
    public  synchronized void setCashDrawerService(final CashDrawerBaseService cashDrawerService) {
        this.cashDrawerService = cashDrawerService;
    }

    /**
     * msrService and msrDataQueue are set together; dispatchForMSR checks only msrService before
     * using the queue.
     */
    public synchronized void setMSRService(final MSRBaseService msrService, final BlockingQueue msrDataQueue) {
        this.msrService = msrService;
        this.msrDataQueue = msrDataQueue;
    }
}
