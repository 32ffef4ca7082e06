/*
 * Stand-in for the Bixolon Android SDK's magnetic stripe reader state, a device SDK that no package
 * registry serves. TracksToRead is a mask: 1 track 1, 2 track 2, 4 track 3.
 */
package com.fenvilia.services.msr;

public class MSRProperties {
    private int dataEncryptionAlgorithm = 1;
    private int tracksToRead = 7;
    private boolean deviceEnabled, dataEventEnabled;
    private int track1EncryptedDataLength, track2EncryptedDataLength, track3EncryptedDataLength;
    private byte[] track1EncryptedData = new byte[0], track2EncryptedData = new byte[0], track3EncryptedData = new byte[0];
    private byte[] track1Data = new byte[0], track2Data = new byte[0], track3Data = new byte[0];

    public int getDataEncryptionAlgorithm() { return dataEncryptionAlgorithm; }
    public void setDataEncryptionAlgorithm(int v) { dataEncryptionAlgorithm = v; }
    public int getTracksToRead() { return tracksToRead; }
    public void setTracksToRead(int v) { tracksToRead = v; }
    public boolean isDeviceEnabled() { return deviceEnabled; }
    public void setDeviceEnabled(boolean v) { deviceEnabled = v; }
    public boolean isDataEventEnabled() { return dataEventEnabled; }
    public void setDataEventEnabled(boolean v) { dataEventEnabled = v; }
    public int getTrack1EncryptedDataLength() { return track1EncryptedDataLength; }
    public void setTrack1EncryptedDataLength(int v) { track1EncryptedDataLength = v; }
    public void setTrack2EncryptedDataLength(int v) { track2EncryptedDataLength = v; }
    public void setTrack3EncryptedDataLength(int v) { track3EncryptedDataLength = v; }
    public byte[] getTrack1EncryptedData() { return track1EncryptedData; }
    public void setTrack1EncryptedData(byte[] v) { track1EncryptedData = v; }
    public byte[] getTrack2EncryptedData() { return track2EncryptedData; }
    public void setTrack2EncryptedData(byte[] v) { track2EncryptedData = v; }
    public byte[] getTrack3EncryptedData() { return track3EncryptedData; }
    public void setTrack3EncryptedData(byte[] v) { track3EncryptedData = v; }
    public byte[] getTrack1Data() { return track1Data; }
    public void setTrack1Data(byte[] v) { track1Data = v; }
    public byte[] getTrack2Data() { return track2Data; }
    public void setTrack2Data(byte[] v) { track2Data = v; }
    public byte[] getTrack3Data() { return track3Data; }
    public void setTrack3Data(byte[] v) { track3Data = v; }
}
