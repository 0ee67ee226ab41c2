/*
 * Finds an attached USB device accepted by isMivsnUsbDevice, claims its first HID interface
 * (subclass 0, protocol 0) and that interface's interrupt IN and OUT endpoints, then starts a
 * RecThread and schedules mResendRunnable. Outgoing messages are built in 255-byte scratch buffers
 * as framed packets: an 0xff prefix, a marker byte, a 16-bit big-endian total length, a header
 * checksum and, for most of them, a payload checksum, and each is handed to sendPacket. Incoming
 * info blocks are split into length-prefixed items whose NUL-terminated strings are stored in
 * ParameterManager. Once the model, or both firmware and hardware version, are known, a broadcast
 * is sent. The static mContext must be set before an instance is built.
 */
package com.caltaren.mivsn.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import java.util.HashMap;

public class UsbHIDHandler {

    /**
     * Shared by every instance and used for the USB system service, the permission PendingIntent
     * and the info broadcasts.
     */
    private static Context mContext;
    /**
     * Runs when an instance is constructed, so the static mContext must be assigned before any
     * UsbHIDHandler is created, or usbManager stays null.
     */
    private UsbManager usbManager = (null == UsbHIDHandler.mContext) ? null : (UsbManager) UsbHIDHandler.mContext.getSystemService(Context.USB_SERVICE);
    /**
     * Set by openMivsnDevice; cleared at the start of every open attempt so a failed search leaves
     * no stale handles.
     */
    private UsbDevice usbDevice;
    private UsbInterface usbInterface;
    private UsbEndpoint epHIDOut = null;
    private UsbEndpoint epHIDIn = null;
    private UsbDeviceConnection usbDeviceConnection;
    private RecThread mRecThread = null;

    private boolean fDeviceConnected = false;

    /**
     * Static, so all instances share it; filled only from a serial-number info item of at least 11
     * bytes.
     */
    private static byte[] serail_sn = new byte[10];
    /**
     * Written as header bytes 5 and 6 of each iPodDataTransfer packet, the slots where the other
     * builders put mode and command.
     */
    private static byte gTrandID = (byte)0x01;
    private static byte glastAck = 0;
    private static int mfiSequenceState;

    private String mfiFirmware;
    private String mfiHardWare;
    private String mfiModle;

    private Handler mResendHandler;
    private Runnable mResendRunnable;

    /**
     * Return codes: 0 connected, -3 no devices or none match, -4 the match has no suitable HID
     * interface, -5 that interface lacks an interrupt IN or OUT endpoint, -6 no connection, -7
     * claim failed. Only the first matching device in map iteration order is tried, because every
     * branch after a match returns.
     */
    private int openMivsnDevice() {
        // Tears down any earlier connection and receive thread first, so calling getDevice again
        // reopens instead of leaking the old claim.
        if (null != usbDeviceConnection) {
            usbDeviceConnection.releaseInterface(usbInterface);
            usbDeviceConnection.close();
        }
        if (null != mRecThread) {
            mRecThread.stopRun();
        }
        usbDevice = null;
        usbInterface = null;
        epHIDOut = null;
        epHIDIn = null;
        usbDeviceConnection = null;

        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        if (usbDeviceList.isEmpty())
            return -3;
        
        UsbDeviceConnection usbDeviceConnection1 = null;
        for (UsbDevice usbDevice1 : usbDeviceList.values()) {
        	int deviceVid = usbDevice1.getVendorId();
            int devicePid = usbDevice1.getProductId();
            
            if (isMivsnUsbDevice(deviceVid, devicePid)) {
            	usbDevice = usbDevice1;
                for (int intf = 0; intf < usbDevice.getInterfaceCount(); intf++) {
                    UsbInterface usbInterface1 = usbDevice.getInterface(intf);
                    // The break below stops at the first qualifying interface; if it lacks either
                    // endpoint the method gives up with -5 instead of trying later interfaces.
                    if (usbInterface1.getInterfaceClass() == UsbConstants.USB_CLASS_HID
                    		&& usbInterface1.getInterfaceSubclass() == 0
                    		&& usbInterface1.getInterfaceProtocol() == 0) {
                        usbInterface = usbInterface1;

                        for (int ep = 0; ep < usbInterface.getEndpointCount(); ep++) {
                            UsbEndpoint usbEndpoint = usbInterface.getEndpoint(ep);
                            // Any interrupt endpoint that is not OUT is taken as IN, and a later
                            // endpoint of the same direction replaces an earlier one.
                            if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT)
                                    epHIDOut = usbEndpoint;
                                else
                                    epHIDIn = usbEndpoint;
                            }
                        }

                        if ((null == epHIDOut) || (null == epHIDIn)) {
                            return -5;
                        }

                        break;
                    }
                }

                // No HID interface on the matching device
                if (null == usbInterface)
                    return -4;

                // Without permission the request is only started and the grant arrives later as a
                // broadcast, so this call still falls through to -6 and the caller must call
                // getDevice again after the user accepts.
                if (usbManager.hasPermission(usbDevice)) {
                    usbDeviceConnection1 = usbManager.openDevice(usbDevice);
                } else {
                    Intent intent = new Intent("android.hardware.usb.action.USB_PERMISSION");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
                    usbManager.requestPermission(usbDevice, pendingIntent);
                }

                if (null != usbDeviceConnection1) {
                    // Force is true, so the kernel driver bound to the interface is detached. If
                    // the claim fails, the connection is closed here because it was never stored
                    // in the field.
                    if (usbDeviceConnection1.claimInterface(usbInterface, true)) {
                        usbDeviceConnection = usbDeviceConnection1;
                        return 0;
                    } else {
                        usbDeviceConnection1.close();
                        return -7;
                    }
                } else {
                    return -6;
                }
            }
        }
        
        return -3;
    }

    /**
     * Returns -1 without a context, -2 without a UsbManager, or the negative code from
     * openMivsnDevice. Only on success does it reset, start a fresh RecThread, mark the device
     * connected and post mResendRunnable to run after 800 ms.
     */
    public int getDevice() {
        if (null == mContext)
            return -1;

        if (null == usbManager)
            return -2;

        int error = openMivsnDevice();
        if (error < 0)
            return error;


        mfiReset();
        mRecThread = new RecThread();
        mRecThread.start();
        fDeviceConnected = true;
        mfiSequenceState = 0;
        mResendHandler.postDelayed(mResendRunnable, 800L);

        return 0;
    }
    
    /**
     * Accepts the buffer only if its items tile it exactly. Each item's first two bytes, via
     * bytea2int, give its full length including the 4-byte header. Example with length 10 and
     * items of 6 and 4: the first leaves 4 remaining, the second equals 4, so the result is true;
     * a last item of 5 gives false. Lengths under 4 are rejected, which also stops a zero length
     * from looping forever. An empty buffer passes.
     */
    private boolean CheckInfoDataBuffer(byte[] buff, int length) {
		int totallength = length;
		int index = 0;
		while (index < length) {
			if (length - index < 4)
				return false;
			int itemlength = bytea2int(buff[index], buff[index + 1]);
			if (itemlength < 4)
				return false;
			if (itemlength < totallength) {
				totallength -= itemlength;
				index += itemlength;
			} else {
				return (itemlength == totallength);
			}
		}
		return true;
	}

    /**
     * Assumes CheckInfoDataBuffer already passed, so index + 3 and each payload stay in bounds.
     * Bytes 2 and 3 of an item pick the mode and the payload is itemlength - 4 bytes.
     */
    private void parseInfo(byte[] buff, int initiallength) {
		int totallength = initiallength;
		int index = 0;
		byte[] infoBuff = new byte[initiallength];
		
		while (index < initiallength) {
			int itemlength = ((int) bytea2int(buff[index], buff[index + 1]));
			int infomode = ((int) bytea2int(buff[index + 2],
					buff[index + 3])) & 0xffff;

            // Zero-filling first keeps a longer earlier payload from leaking into a shorter later
            // one, and the trailing zeros are removed by trim in parseInfoItem.
            for (int i = 0; i < initiallength; i++) {
                infoBuff[i] = 0;
            }
            for (int j = 0; j < (itemlength - 4); j++) {
                infoBuff[j] = buff[index + 4 + j];
            }
            parseInfoItem(infoBuff, infomode, (itemlength - 4));
			if (itemlength >= totallength) {
                return;
			} else {
				totallength -= itemlength;
				index += itemlength;
			}
		}
	}

	/**
	 * Every mode needs a payload whose last byte is zero. The length check makes buffer[length -
	 * 1] a valid index. Modes 0 to 5 feed the name, series, manufacturer, serial number, firmware
	 * and hardware-version setters; other modes are ignored.
	 */
	private void parseInfoItem(byte[] buffer, int infomode, int length) {
		if (length < 1 || length > buffer.length)
			return;
		switch (infomode) {
		case 0x0000: {
            if (buffer[length - 1] == 0) {
                // The whole zero-padded buffer is decoded with the platform default charset, and
                // trim removes the NUL padding because it drops characters at or below a space.
                String str = new String(buffer).trim();
                if (StrUtil.isNotEmpty(str)) {
                    ParameterManager.getInstance().setDeviceName(str);
                }
            }
            break;
        }
		case 0x0001: {
            if (buffer[length - 1] == 0) {
                mfiModle = new String(buffer).trim();

                if (StrUtil.isNotEmpty(mfiModle)) {
                    ParameterManager.getInstance().setSeries(mfiModle);
                    if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries())) {
                        Bundle bundle = new Bundle();
                        // Result code 677 is broadcast whenever a non-empty series was stored.
                        bundle.putInt("com.zyzx.broadcast.result", 677);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);
                    }
                }
            }
            break;
        }

            case 0x0002: {
                if (buffer[length - 1] == 0) {
                    String str = new String(buffer).trim();
                    if (StrUtil.isNotEmpty(str)) {
                        ParameterManager.getInstance().setManufacturer(str);
                    }
                }
                break;
            }
            case 0x0003: {
                if (buffer[length - 1] == 0) {
                    // Copies the 10 bytes just before the terminating zero. For length 15 these
                    // are indices 4 to 13.
                    if (length >= 11) {
                        for (int i = 0; i < 10; i++) {
                            serail_sn[i] = buffer[length - 11 + i];
                        }
                    }
                    String str = new String(buffer).trim();
                    if (StrUtil.isNotEmpty(str)) {
                        ParameterManager.getInstance().setSerialNumber(str);
                    }
                }
                break;
            }
		case 0x0004: {
			if (buffer[length - 1] == 0) {
				mfiFirmware = new String(buffer).trim();
				if(StrUtil.isNotEmpty(mfiFirmware)) {
                    ParameterManager.getInstance().setFirmware(mfiFirmware);
                    // Firmware and hardware each broadcast 676 only if the other is already
                    // stored, so whichever arrives second triggers the broadcast.
                    if(StrUtil.isNotEmpty(ParameterManager.getInstance().getHwversion())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", 676);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);
                    }
                }
			}
			break;
		}
		case 0x0005: {
            if (buffer[length - 1] == 0) {
                String str = new String(buffer).trim();
                if (StrUtil.isNotEmpty(str)) {
                    mfiHardWare = str;
                    ParameterManager.getInstance().setHwversion(str);
                    if (StrUtil.isNotEmpty(ParameterManager.getInstance().getFirmware())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", 676);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);
                    }
                }
            }
			break;
		}
		}
	}

    /**
     * The bounds test is written as offset > data.length - datalength so that offset + datalength
     * cannot overflow. The slice is copied, then validated as a whole before anything is parsed,
     * so a malformed block updates nothing.
     */
    private void analyzeInfo(byte[] data, int offset, int datalength) {
        if (data == null || offset < 0 || datalength < 0 || offset > data.length - datalength)
            return;
        byte[] bInfoBuff = new byte[datalength];
        int ndx;
        for (ndx = 0; ndx < datalength; ndx++) {
            bInfoBuff[ndx] = data[offset + ndx];
        }

        if (CheckInfoDataBuffer(bInfoBuff, datalength) == false)
            return;

        parseInfo(bInfoBuff, datalength);
    }

    /**
     * A fixed six-byte packet sent without a checksum.
     */
    private void HostDetect() {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x55;

        controlPacketBuff[count++] = (byte) 0x02;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0xee;

        controlPacketBuff[count++] = (byte) 0x10;

        sendPacket(controlPacketBuff, count);
    }

    /**
     * A nine-byte packet whose length field 0x0009 equals its total size. The checksum stored at
     * index 8 covers the eight bytes before it.
     */
    private void iPodAck(byte mode, byte command, byte status) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x09;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = status;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        sendPacket(controlPacketBuff, count);
    }

    /**
     * Built first like iPodAck with a placeholder length of 9, then 16 more bytes follow, giving
     * count 25 and pktlen 26.
     */
    private void iPodAckSync(byte mode, byte command, byte status) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];
        int pktlen;

        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x09;

        controlPacketBuff[count++] = (byte) 0xc0;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = status;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        controlPacketBuff[count++] = 0x01;
        controlPacketBuff[count++] = 0x7f;
        controlPacketBuff[count++] = (byte)0xff;
        controlPacketBuff[count++] = (byte)0xff;
        controlPacketBuff[count++] = 0x03;
        controlPacketBuff[count++] = (byte)0xe8;
        controlPacketBuff[count++] = 0x00;
        controlPacketBuff[count++] = 0x64;
        controlPacketBuff[count++] = 0x03;
        controlPacketBuff[count++] = 0x01;
        controlPacketBuff[count++] = 0x0a;
        controlPacketBuff[count++] = 0x00;
        controlPacketBuff[count++] = 0x01;
        controlPacketBuff[count++] = 0x0b;
        controlPacketBuff[count++] = 0x02;
        controlPacketBuff[count++] = 0x01;
        // Total length includes the trailing checksum byte
        pktlen = count + 1;
        // The length field changed, so the header checksum at index 8 is recomputed over bytes 0
        // to 7 to replace the one made with the placeholder.
        controlPacketBuff[2] = (byte) (pktlen >> 8);
        controlPacketBuff[3] = (byte)pktlen;
        controlPacketBuff[8] = UsbCommUtil.createChecksum(controlPacketBuff, (byte)8);
        // The payload checksum covers the segment starting at index 9 and lands at index 25, the
        // last of the 26 bytes sent.
        controlPacketBuff[count] = UsbCommUtil.createChecksum(controlPacketBuff, 9, (byte)pktlen);
        sendPacket(controlPacketBuff, (byte)pktlen);
    }

    /**
     * A 16-byte packet: 9 header bytes, 6 payload bytes and a checksum. Bytes 11 and 12 hold 6,
     * the payload length without its checksum.
     */
    private void StartIdentification(byte mode, byte command) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x10;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = 10;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 00;

        controlPacketBuff[count++] = 06;

        controlPacketBuff[count++] = 29;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }

    /**
     * Matches StartIdentification byte for byte except the last payload byte, so both share the
     * length 0x10 and the inner length 6.
     */
    private void IdentificationAccepted(byte mode, byte command) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x10;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = 10;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 00;

        controlPacketBuff[count++] = 06;

        controlPacketBuff[count++] = 29;

        controlPacketBuff[count++] = 02;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }

    /**
     * Total 27 bytes (0x1b): 9 header bytes, 17 payload bytes and a checksum. Bytes 11 and 12 hold
     * that payload length of 17.
     */
    private void StartEAProtocolSession(byte mode, byte command) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x1b;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = 10;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 00;

        controlPacketBuff[count++] = 17;

        controlPacketBuff[count++] = (byte) 0xea;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = 05;

        controlPacketBuff[count++] = 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = 06;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = 01;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }

    /**
     * The total size is initiallength + 12: 9 header bytes, 2 fixed bytes, the data and a
     * checksum. The cap of 52 keeps the packet at 64 bytes at most, and well inside the byte
     * counter and the 255-byte buffer.
     */
    private void iPodDataTransfer(byte[] buff, byte initiallength) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];
        int i;

        if (initiallength > 52)
            return;

        controlPacketBuff[count++] = (byte) 0xff;
        controlPacketBuff[count++] = (byte) 0x5a;
        controlPacketBuff[count++] = (byte) 0x00;
        controlPacketBuff[count++] = (byte) (initiallength + 12);
        controlPacketBuff[count++] = (byte) 0x40;
        controlPacketBuff[count++] = gTrandID;
        controlPacketBuff[count++] = glastAck;
        controlPacketBuff[count++] = 11;
        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);
        controlPacketBuff[count++] = 00;
        controlPacketBuff[count++] = 1;

        for (i = 0; i < initiallength; i++) {
            controlPacketBuff[count++] = buff[i];
        }

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }
}
