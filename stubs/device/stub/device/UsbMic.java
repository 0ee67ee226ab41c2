/*
 * Stand-in for the USB microphone (test code, not part of the app). The real device can't be had
 * here: this class plugs a UsbDevice with one HID interface into Robolectric's UsbManager and
 * answers the app's HID protocol as the app's own code reads it (UsbCommUtil packets, the
 * identification steps, the data commands of UsbHIDHandler). It keeps what the app writes, so a
 * later read returns it, and takes firmware / DSP / effect uploads. Its bytes reach the app
 * through ShadowMicUsbDeviceConnection, which a test installs with
 * {@code @Config(shadows = ShadowMicUsbDeviceConnection.class)}.
 *
 * Usage: {@code UsbMic mic = UsbMic.attach(context, "G9");} before the app calls
 * UsbHIDHandler.getDevice(); or {@code UsbMic.attachFromProperty(context)} with -Dmivsn.device=G9.
 */
package stub.device;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.caltaren.mivsn.constants.UsbCommConstant;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class UsbMic {

    /** System property read by attachFromProperty, e.g. -Dmivsn.device=G9. */
    public static final String PROPERTY = "mivsn.device";

    /** Max packet size of both interrupt endpoints. */
    public static final int MAX_PACKET = 64;

    private static final Charset GBK = Charset.forName("GBK");
    private static final AtomicInteger DEVICE_NUMBER = new AtomicInteger(2);
    private static final Map<String, UsbMic> BY_DEVICE_NAME = new ConcurrentHashMap<>();
    private static volatile UsbMic current;

    // ------------------------------------------------------------------ attach / detach

    /**
     * Builds the device of the named model (MK1, MK2, X2, X2s, T9S, T900, G9, G9M, G9Pro, G9ProM,
     * G8S, G8SM), adds it with permission granted to Robolectric's UsbManager and returns its
     * stand-in. A microphone attached before is detached first (one at a time).
     */
    public static UsbMic attach(Context context, String model) {
        MicModel m = MicModel.byName(model);
        UsbMic previous = current;
        if (previous != null) {
            try {
                previous.detach();
            } catch (RuntimeException e) {
                // left over from an earlier test whose application is gone: it is closed anyway
            }
        }
        UsbMic mic = new UsbMic(context.getApplicationContext() != null ? context.getApplicationContext() : context, m);
        UsbManager usbManager = (UsbManager) mic.context.getSystemService(Context.USB_SERVICE);
        Shadows.shadowOf(usbManager).addOrUpdateUsbDevice(mic.device, true);
        BY_DEVICE_NAME.put(mic.device.getDeviceName(), mic);
        current = mic;
        return mic;
    }

    /** attach(context, System.getProperty("mivsn.device")); returns null and does nothing when unset. */
    public static UsbMic attachFromProperty(Context context) {
        String model = System.getProperty(PROPERTY);
        if (model == null || model.trim().isEmpty()) {
            return null;
        }
        return attach(context, model.trim());
    }

    /** The microphone attached last and not detached, or null. */
    public static UsbMic current() {
        return current;
    }

    /**
     * The stand-in behind a UsbDevice name (detached ones too, so an old connection never reads
     * the replies meant for a newer one); current() when the name is not known. Used by the shadow.
     */
    static UsbMic forDeviceName(String deviceName) {
        UsbMic mic = deviceName == null ? null : BY_DEVICE_NAME.get(deviceName);
        return mic != null ? mic : current;
    }

    /** Unplugs: removes the device from UsbManager; transfers then fail (IN waits out its timeout). */
    public void detach() {
        synchronized (this) {
            closed = true;
            toHost.clear();
        }
        if (current == this) {
            current = null;
        }
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Shadows.shadowOf(usbManager).removeUsbDevice(device);
    }

    // ------------------------------------------------------------------ state

    private final Context context;
    private final MicModel model;
    private final UsbDevice device;
    private final String serial;

    private final int[][] blocks;
    private final String[] presetNames;
    private final Map<Integer, byte[]> presetValues = new HashMap<>();
    private final String[] effectNames;
    private byte[] userPara = {13, 13, 13, 13, 13, 13, 13, 13, 0};
    private byte[] checkInfo;
    private int battery = 410;
    private final Map<Integer, byte[]> lastWrites = new HashMap<>();
    private final List<byte[]> commandLog = new ArrayList<>();

    private int selected = -1;          // upgrade target chosen by 0x16, -1: none (MCU)
    private String selectedName;
    private boolean unlocked;
    private Upgrade upgrade;            // upload in progress
    private Upgrade lastUpgrade;        // last finished upload

    private boolean closed;
    private int transferId = 1;

    private final LinkedBlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();
    private final Object readLock = new Object();
    private byte[] partial;
    private int partialOffset;

    private UsbMic(Context context, MicModel model) {
        this.context = context;
        this.model = model;
        this.serial = String.format("MIC%04X001", model.productId);
        this.blocks = model.copyBlocks();
        this.presetNames = new String[model.presetSlots];
        for (int i = 0; i < presetNames.length; i++) {
            presetNames[i] = model.presetSlots == 1 ? "Preset" : "Preset" + (i + 1);
        }
        this.effectNames = new String[model.effectSlots];
        for (int i = 0; i < effectNames.length; i++) {
            effectNames[i] = "Effect" + (i + 1);
        }
        this.device = buildDevice(model, serial);
    }

    // ------------------------------------------------------------------ what tests read

    public String model() { return model.name; }
    public String series() { return model.series; }
    public String firmware() { return model.firmware; }
    public String hardware() { return model.hardware; }
    public String serial() { return serial; }
    public String deviceDisplayName() { return "USB Mic " + model.name; }
    public String manufacturer() { return "Stand-in Audio"; }
    public int productId() { return model.productId; }
    public UsbDevice device() { return device; }

    /** The kept parameter blocks (copies), in the order the parameter reply carries them. */
    public synchronized int[][] parameterBlocks() {
        int[][] copy = new int[blocks.length][];
        for (int i = 0; i < blocks.length; i++) {
            copy[i] = Arrays.copyOf(blocks[i], blocks[i].length);
        }
        return copy;
    }

    /** All kept parameter values, blocks joined, without reply code or length bytes. */
    public synchronized int[] parameters() {
        int n = 0;
        for (int[] b : blocks) n += b.length;
        int[] all = new int[n];
        int i = 0;
        for (int[] b : blocks) {
            System.arraycopy(b, 0, all, i, b.length);
            i += b.length;
        }
        return all;
    }

    /** The payload the device sends for a parameter read (reply code 0x82 first). */
    public synchronized byte[] parameterReply() {
        return parameterPayload(0x82);
    }

    public synchronized String[] presetNames() { return presetNames.clone(); }
    public synchronized String[] effectNames() { return effectNames.clone(); }
    public synchronized byte[] userParams() { return userPara.clone(); }

    /** Values sent with the preset name for a slot (0x21 write), or null. */
    public synchronized byte[] presetValues(int slot) {
        byte[] v = presetValues.get(slot);
        return v == null ? null : v.clone();
    }

    /** The last data payload the app sent with this command byte (payload[0] == cmd), or null. */
    public synchronized byte[] lastWrite(int cmd) {
        byte[] p = lastWrites.get(cmd & 0xFF);
        return p == null ? null : p.clone();
    }

    /** Every data payload the app sent (cmd 0x0B transfers), oldest first. */
    public synchronized List<byte[]> commands() {
        List<byte[]> copy = new ArrayList<>();
        for (byte[] p : commandLog) copy.add(p.clone());
        return copy;
    }

    /** The last finished upload (firmware, DSP or effect), or null. */
    public synchronized Upgrade lastUpgrade() { return lastUpgrade; }

    /** Sends a battery report (0x81) now, in hundredths of a volt; it is kept for later reports. */
    public synchronized void reportBattery(int hundredthsVolt) {
        battery = hundredthsVolt;
        sendData(new byte[]{(byte) 0x81, (byte) battery, (byte) (battery >> 8)}, 0);
    }

    /** One upload the device took (0x10 start … 0x13 over). */
    public static final class Upgrade {
        /** 0: MCU firmware, 3: DSP, 4 + slot: effect slot (the 0x16 selection, or 0 without one). */
        public final int target;
        public final int length;
        public final int checksum;
        /** Effect name sent with the 0x16 selection (effect uploads), else null. */
        public final String name;
        public final boolean unlocked;
        final byte[] data;
        int received;
        int end;
        /** 0x93 result byte: 0x01 ok, 0xFE checksum error, 0xFD length error, 0xFF failed; -1 not over. */
        public int result = -1;

        Upgrade(int target, int length, int checksum, String name, boolean unlocked) {
            this.target = target;
            this.length = length;
            this.checksum = checksum;
            this.name = name;
            this.unlocked = unlocked;
            this.data = new byte[Math.max(0, length)];
        }

        public boolean ok() { return result == 0x01; }
        public boolean isFirmware() { return target == 0; }
        public boolean isDsp() { return target == 3; }
        public boolean isEffect() { return target >= 4; }
        public int effectSlot() { return target - 4; }
        public int received() { return received; }
        public byte[] data() { return data.clone(); }
    }

    // ------------------------------------------------------------------ USB device

    private static UsbDevice buildDevice(MicModel model, String serial) {
        UsbEndpoint out = ReflectionHelpers.callConstructor(UsbEndpoint.class,
                ClassParameter.from(int.class, 0x01 | UsbConstants.USB_DIR_OUT),
                ClassParameter.from(int.class, UsbConstants.USB_ENDPOINT_XFER_INT),
                ClassParameter.from(int.class, MAX_PACKET),
                ClassParameter.from(int.class, 1));
        UsbEndpoint in = ReflectionHelpers.callConstructor(UsbEndpoint.class,
                ClassParameter.from(int.class, 0x01 | UsbConstants.USB_DIR_IN),
                ClassParameter.from(int.class, UsbConstants.USB_ENDPOINT_XFER_INT),
                ClassParameter.from(int.class, MAX_PACKET),
                ClassParameter.from(int.class, 1));
        UsbInterface hid = ReflectionHelpers.callConstructor(UsbInterface.class,
                ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "HID"),
                ClassParameter.from(int.class, UsbConstants.USB_CLASS_HID),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0));
        ReflectionHelpers.callInstanceMethod(hid, "setEndpoints",
                ClassParameter.from(Parcelable[].class, new Parcelable[]{out, in}));
        UsbConfiguration config = ReflectionHelpers.callConstructor(UsbConfiguration.class,
                ClassParameter.from(int.class, 1),
                ClassParameter.from(String.class, "default"),
                ClassParameter.from(int.class, 0x80),
                ClassParameter.from(int.class, 50));
        ReflectionHelpers.callInstanceMethod(config, "setInterfaces",
                ClassParameter.from(Parcelable[].class, new Parcelable[]{hid}));

        String name = String.format("/dev/bus/usb/001/%03d", DEVICE_NUMBER.getAndIncrement());
        Object builder = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(UsbDevice.class.getClassLoader(), "android.hardware.usb.UsbDevice$Builder"),
                ClassParameter.from(String.class, name),
                ClassParameter.from(int.class, UsbCommConstant.VendorID[0]),
                ClassParameter.from(int.class, model.productId),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "Stand-in Audio"),
                ClassParameter.from(String.class, "USB Mic " + model.name),
                ClassParameter.from(String.class, "1.00"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[]{config}),
                ClassParameter.from(String.class, serial),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        // build(null) throws: the serial reader is a hidden AIDL interface, answered by a proxy.
        Class<?> readerClass = ReflectionHelpers.loadClass(UsbDevice.class.getClassLoader(),
                "android.hardware.usb.IUsbSerialReader");
        Object reader = Proxy.newProxyInstance(readerClass.getClassLoader(), new Class<?>[]{readerClass},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSerial": return serial;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "UsbMicSerialReader";
                        default: return null;
                    }
                });
        return ReflectionHelpers.callInstanceMethod(builder, "build",
                ClassParameter.from(readerClass, reader));
    }

    // ------------------------------------------------------------------ transfers (from the shadow)

    /** bulkTransfer OUT: one packet from the app. Returns len, or -1 once detached. */
    int fromHost(byte[] buffer, int offset, int length) {
        if (buffer == null || length < 0 || offset < 0 || offset + length > buffer.length) {
            return -1;
        }
        byte[] packet = Arrays.copyOfRange(buffer, offset, offset + length);
        synchronized (this) {
            if (closed) {
                return -1;
            }
            handlePacket(packet);
        }
        return length;
    }

    /**
     * bulkTransfer IN: the next reply packet, at most length bytes (a longer packet goes out over
     * several transfers); -1 when nothing comes within the timeout.
     */
    int toHost(byte[] buffer, int offset, int length, int timeoutMs) {
        synchronized (readLock) {
            if (partial == null) {
                byte[] next = null;
                boolean isClosed;
                synchronized (this) {
                    isClosed = closed;
                }
                try {
                    if (isClosed) {
                        Thread.sleep(Math.max(1, Math.min(timeoutMs, 1000)));
                    } else if (timeoutMs <= 0) {
                        next = toHost.take();
                    } else {
                        next = toHost.poll(timeoutMs, TimeUnit.MILLISECONDS);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (next == null) {
                    return -1;
                }
                partial = next;
                partialOffset = 0;
            }
            int n = Math.min(length, partial.length - partialOffset);
            System.arraycopy(partial, partialOffset, buffer, offset, n);
            partialOffset += n;
            if (partialOffset >= partial.length) {
                partial = null;
            }
            return n;
        }
    }

    // ------------------------------------------------------------------ protocol

    private void handlePacket(byte[] p) {
        int len = p.length;
        // HostDetect: FF 55 02 00 EE 10, no checksum -> a 26-byte sync, which starts identification.
        if (len == 6 && (p[0] & 0xFF) == 0xFF && p[1] == 0x55 && p[2] == 0x02 && (p[4] & 0xFF) == 0xEE) {
            sendSync();
            return;
        }
        if (len < 9 || (p[0] & 0xFF) != 0xFF || (p[1] & 0xFF) != 0x5A) {
            return;
        }
        int total = ((p[2] & 0xFF) << 8) | (p[3] & 0xFF);
        if (total != len || checksum(p, 0, 8) != p[8] || (len > 9 && checksum(p, 9, len - 1) != p[len - 1])) {
            return; // a real device drops bad packets; the app resends
        }
        int session = p[4] & 0xFF;
        int hostTransfer = p[5];
        int cmd = p[7] & 0xFF;

        if (session == 0xC0) {                 // iPodAckSync
            sendAck(hostTransfer);
            return;
        }
        if (cmd == 0x00) {                     // the app's ack of a device packet
            return;
        }
        if (cmd == 0x0A && len >= 15) {        // identification steps: 40 40 | length | 1D xx / EA ..
            int step = ((p[13] & 0xFF) << 8) | (p[14] & 0xFF);
            if (step == 0x1D00) {              // StartIdentification -> device info
                sendInfo(hostTransfer);
            } else {                           // IdentificationAccepted (1D 02), StartEAProtocolSession
                sendAck(hostTransfer);
            }
            return;
        }
        if (cmd == 0x0B && len >= 12) {        // iPodDataTransfer: 00 01 | payload
            byte[] payload = Arrays.copyOfRange(p, 11, len - 1);
            sendAck(hostTransfer);
            if (payload.length > 0) {
                commandLog.add(payload.clone());
                lastWrites.put(payload[0] & 0xFF, payload.clone());
                handleCommand(payload, hostTransfer);
            }
        }
    }

    private void handleCommand(byte[] p, int host) {
        int cmd = p[0] & 0xFF;
        switch (cmd) {
            case 0x0A: {   // key query (getCpSerail) -> 0x8A + 30 bytes, then a battery report
                byte[] key = new byte[31];
                key[0] = (byte) 0x8A;
                byte[] text = ("KEY-" + serial + "-0000000000000000").getBytes(GBK);
                System.arraycopy(text, 0, key, 1, 30);
                sendData(key, host);
                sendData(new byte[]{(byte) 0x81, (byte) battery, (byte) (battery >> 8)}, host);
                break;
            }
            case 0x0B: {   // check info (sendSetInfo): keeps the 44 bytes and answers them (0x8B)
                checkInfo = new byte[44];
                System.arraycopy(p, 1, checkInfo, 0, Math.min(44, p.length - 1));
                byte[] reply = new byte[45];
                reply[0] = (byte) 0x8B;
                System.arraycopy(checkInfo, 0, reply, 1, 44);
                sendData(reply, host);
                break;
            }
            case 0x1C:     // Getaudio: start answer (the app only logs it)
                sendData(new byte[]{(byte) 0x9C, 0x01}, host);
                break;
            case 0x02: {   // get parameters [02, sub]
                int sub = p.length > 1 ? p[1] & 0xFF : 1;
                int code = sub <= 1 ? 0x82 : sub == 2 ? 0x83 : 0x84;
                sendData(parameterPayload(code), host);
                break;
            }
            case 0x01:
            case 0x04:
            case 0x05:     // set parameters: the payload overwrites the block it belongs to
                writeBlock(cmd, p);
                break;
            case 0x22:
                sendData(presetNamePayload(), host);
                break;
            case 0x21:     // preset name: [21, slot, value count, name length, values…, name]
                writePreset(p);
                break;
            case 0x23:
                sendData(effectNamePayload(), host);
                break;
            case 0x24:
                sendData(new byte[]{(byte) 0xA4, (byte) model.dspVersion[0], (byte) model.dspVersion[1],
                        (byte) model.dspVersion[2]}, host);
                break;
            case 0x3A: {   // get user parameters [3A, 0, x, n] -> [BA, 0, 0, n, values]
                int n = p.length > 3 ? Math.min(p[3] & 0xFF, userPara.length) : 7;
                byte[] reply = new byte[4 + n];
                reply[0] = (byte) 0xBA;
                reply[3] = (byte) n;
                System.arraycopy(userPara, 0, reply, 4, n);
                sendData(reply, host);
                break;
            }
            case 0x3B: {   // set user parameters [3B, 0, x, n, values]
                int n = p.length > 3 ? Math.min(p[3] & 0xFF, p.length - 4) : 0;
                byte[] kept = userPara.clone();
                if (n > kept.length) kept = Arrays.copyOf(kept, n);
                System.arraycopy(p, 4, kept, 0, n);
                userPara = kept;
                break;
            }
            case 0x14: {   // unlock start -> 12-byte code, all zero
                byte[] reply = new byte[13];
                reply[0] = (byte) 0x94;
                sendData(reply, host);
                break;
            }
            case 0x15:     // unlock answer (32 bytes derived from code, serial and the app's table)
                unlocked = p.length >= 33;
                sendData(new byte[]{(byte) 0x95, (byte) (unlocked ? 1 : 0)}, host);
                break;
            case 0x16: {   // select [16, sel+1, FF-sel, (name length, name)]
                boolean ok = p.length >= 3 && (((p[1] & 0xFF) + (p[2] & 0xFF)) & 0xFF) == 0;
                if (ok) {
                    selected = (p[1] & 0xFF) - 1;
                    selectedName = null;
                    if (selected >= 4 && p.length >= 4) {
                        int n = Math.min(p[3] & 0xFF, Math.max(0, p.length - 4));
                        selectedName = new String(p, 4, n, GBK).trim();
                    }
                }
                sendData(new byte[]{(byte) 0x96, (byte) (ok ? 1 : 0)}, host);
                break;
            }
            case 0x10: {   // upload start [10, length LE32, checksum LE32]
                int length = p.length >= 5 ? le32(p, 1) : 0;
                int sum = p.length >= 9 ? le32(p, 5) : 0;
                int target = selected < 0 ? 0 : selected;
                upgrade = new Upgrade(target, length, sum, target >= 4 ? selectedName : null, unlocked);
                sendData(new byte[]{(byte) 0x90, 0x01}, host);
                break;
            }
            case 0x11:     // erase
                sendData(new byte[]{(byte) 0x91, (byte) (upgrade != null ? 0x01 : 0xFF)}, host);
                break;
            case 0x12: {   // packet [12, address LE32, n, data] -> [92, status, address LE32, n]
                int address = p.length >= 5 ? le32(p, 1) : 0;
                int n = p.length >= 6 ? p[5] & 0xFF : 0;
                n = Math.min(n, Math.max(0, p.length - 6));
                byte status = 0x01;
                if (upgrade == null || address < 0 || address + n > upgrade.length) {
                    status = (byte) 0xFF;
                } else {
                    System.arraycopy(p, 6, upgrade.data, address, n);
                    upgrade.received += n;
                    upgrade.end = Math.max(upgrade.end, address + n);
                }
                sendData(new byte[]{(byte) 0x92, status, (byte) address, (byte) (address >> 8),
                        (byte) (address >> 16), (byte) (address >> 24), (byte) n}, host);
                break;
            }
            case 0x13: {   // over -> [93, result]
                int result = finishUpgrade();
                sendData(new byte[]{(byte) 0x93, (byte) result}, host);
                break;
            }
            default:       // set mode 03, cyxz 04 (MK1), play 07 / stop 08 effect, F10 28/29/2A:
                break;     // acked and kept in lastWrite
        }
    }

    /** Verifies the upload as the app computed it: the sum of its little-endian 32-bit words. */
    private int finishUpgrade() {
        Upgrade u = upgrade;
        upgrade = null;
        if (u == null) {
            return 0xFF;
        }
        if (u.end != u.length) {
            u.result = 0xFD;
        } else {
            int sum = 0;
            for (int i = 0; i + 4 <= u.length; i += 4) {
                sum += le32(u.data, i);
            }
            u.result = sum == u.checksum ? 0x01 : 0xFE;
        }
        if (u.result == 0x01 && u.isEffect() && u.effectSlot() < effectNames.length && u.name != null) {
            effectNames[u.effectSlot()] = u.name;
        }
        selected = -1;
        selectedName = null;
        unlocked = false;
        lastUpgrade = u;
        return u.result;
    }

    private void writeBlock(int cmd, byte[] p) {
        for (int k = 0; k < model.blockCommands.length; k++) {
            if (model.blockCommands[k] == cmd) {
                int n = p.length - 1;
                int[] block = blocks[k];
                if (n > block.length) {
                    block = Arrays.copyOf(block, n);
                }
                for (int i = 0; i < n; i++) {
                    block[i] = p[i + 1] & 0xFF;
                }
                blocks[k] = block;
                return;
            }
        }
        // MK1's cyxz (0x04) is not part of its read layout: kept in lastWrite only.
    }

    private void writePreset(byte[] p) {
        if (p.length < 4 || presetNames.length == 0) {
            return;
        }
        int slot = p[1] & 0xFF;
        int count = p[2] & 0xFF;
        int nameLength = p[3] & 0xFF;
        int index = presetNames.length == 1 ? 0 : slot;
        int valuesEnd = Math.min(p.length, 4 + count);
        presetValues.put(slot, Arrays.copyOfRange(p, 4, valuesEnd));
        if (index < presetNames.length && 4 + count + nameLength <= p.length) {
            presetNames[index] = new String(p, 4 + count, Math.min(nameLength, 10), GBK);
        }
    }

    private byte[] parameterPayload(int code) {
        List<Integer> out = new ArrayList<>();
        out.add(code);
        if (model.layout != MicModel.Layout.FLAT) {
            for (int[] b : blocks) out.add(b.length);
        }
        for (int[] b : blocks) {
            for (int v : b) out.add(v);
        }
        byte[] payload = new byte[out.size()];
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) (int) out.get(i);
        return payload;
    }

    private byte[] presetNamePayload() {
        int slots = presetNames.length;
        if (slots == 1) {                              // T9S / T900: [A2, len, name]
            byte[] name = gbk10(presetNames[0]);
            byte[] payload = new byte[2 + name.length];
            payload[0] = (byte) 0xA2;
            payload[1] = (byte) name.length;
            System.arraycopy(name, 0, payload, 2, name.length);
            return payload;
        }
        // MK1: lengths at 1..3, names at 4 + 10i. MK2: lengths at 1..6, names at 10 + 10i.
        int base = slots == 3 ? 4 : 10;
        byte[] payload = new byte[base + 10 * slots];
        payload[0] = (byte) 0xA2;
        for (int i = 0; i < slots; i++) {
            byte[] name = gbk10(presetNames[i]);
            payload[1 + i] = (byte) name.length;
            System.arraycopy(name, 0, payload, base + 10 * i, name.length);
        }
        return payload;
    }

    private byte[] effectNamePayload() {                   // [A3, (len, name[10]) × slots]
        byte[] payload = new byte[1 + 11 * effectNames.length];
        payload[0] = (byte) 0xA3;
        for (int i = 0; i < effectNames.length; i++) {
            byte[] name = gbk10(effectNames[i]);
            payload[1 + 11 * i] = (byte) name.length;
            System.arraycopy(name, 0, payload, 2 + 11 * i, name.length);
        }
        return payload;
    }

    private static byte[] gbk10(String s) {
        byte[] b = (s == null ? "" : s).getBytes(GBK);
        return b.length > 10 ? Arrays.copyOf(b, 10) : b;
    }

    // ------------------------------------------------------------------ packets to the app

    /** Sync request: session 0x80, command 0, exactly 26 bytes (packetAnalyze). */
    private void sendSync() {
        byte[] body = {0x01, 0x7F, (byte) 0xFF, (byte) 0xFF, 0x03, (byte) 0xE8, 0x00, 0x64,
                0x03, 0x01, 0x0A, 0x00, 0x01, 0x0B, 0x02, 0x01};
        queue(packet(0x80, 0x00, 0, body));
    }

    private void sendAck(int hostTransfer) {
        queue(packet(0x40, 0x00, hostTransfer, new byte[0]));
    }

    /** Device info: cmd 0x0A, 40 40 | data length (payload + 6) | 1D 01 | records [len16, mode16, text NUL]. */
    private void sendInfo(int hostTransfer) {
        String[] texts = {deviceDisplayName(), model.series, manufacturer(), serial, model.firmware, model.hardware};
        List<Byte> records = new ArrayList<>();
        for (int mode = 0; mode < texts.length; mode++) {
            byte[] t = texts[mode].getBytes(GBK);
            int recordLength = 4 + t.length + 1;
            records.add((byte) (recordLength >> 8));
            records.add((byte) recordLength);
            records.add((byte) (mode >> 8));
            records.add((byte) mode);
            for (byte b : t) records.add(b);
            records.add((byte) 0);
        }
        int dataLength = records.size() + 6;
        byte[] body = new byte[6 + records.size()];
        body[0] = 0x40;
        body[1] = 0x40;
        body[2] = (byte) (dataLength >> 8);
        body[3] = (byte) dataLength;
        body[4] = 0x1D;
        body[5] = 0x01;
        for (int i = 0; i < records.size(); i++) body[6 + i] = records.get(i);
        queue(packet(0x40, 0x0A, hostTransfer, body));
    }

    /** Data packet: cmd 0x0B, 00 01 | payload (payload[0] is the response code). */
    private void sendData(byte[] payload, int hostTransfer) {
        byte[] body = new byte[2 + payload.length];
        body[0] = 0x00;
        body[1] = 0x01;
        System.arraycopy(payload, 0, body, 2, payload.length);
        queue(packet(0x40, 0x0B, hostTransfer, body));
    }

    /** FF 5A | length BE16 | session | transfer | ack | cmd | header checksum | body | body checksum. */
    private byte[] packet(int session, int cmd, int ack, byte[] body) {
        int length = 9 + body.length + (body.length > 0 ? 1 : 0);
        byte[] p = new byte[length];
        p[0] = (byte) 0xFF;
        p[1] = 0x5A;
        p[2] = (byte) (length >> 8);
        p[3] = (byte) length;
        p[4] = (byte) session;
        p[5] = (byte) nextTransferId();
        p[6] = (byte) ack;
        p[7] = (byte) cmd;
        p[8] = checksum(p, 0, 8);
        if (body.length > 0) {
            System.arraycopy(body, 0, p, 9, body.length);
            p[length - 1] = checksum(p, 9, length - 1);
        }
        return p;
    }

    private int nextTransferId() {
        int id = transferId;
        transferId = transferId >= 250 ? 1 : transferId + 1;
        return id;
    }

    private void queue(byte[] packet) {
        if (!closed) {
            toHost.add(packet);
        }
    }

    /** Two's complement of the byte sum of p[from..to-1] (UsbCommUtil.createChecksum). */
    private static byte checksum(byte[] p, int from, int to) {
        byte sum = 0;
        for (int i = from; i < to; i++) sum += p[i];
        return (byte) (-sum);
    }

    private static int le32(byte[] b, int off) {
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) | ((b[off + 2] & 0xFF) << 16) | ((b[off + 3] & 0xFF) << 24);
    }
}
