/*
 * Stand-in for the USB microphone's side of a connection (test code, not part of the app): a
 * Robolectric shadow of android.hardware.usb.UsbDeviceConnection that replaces the stock one
 * (which never feeds IN transfers). bulkTransfer OUT hands the packet to the UsbMic stand-in and
 * returns its length; bulkTransfer IN returns one queued reply packet (split over transfers when
 * longer than the buffer), or -1 after the timeout. Install per test class with
 * {@code @Config(shadows = ShadowMicUsbDeviceConnection.class)}.
 */
package stub.device;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(UsbDeviceConnection.class)
public class ShadowMicUsbDeviceConnection {

    @RealObject
    private UsbDeviceConnection realConnection;

    private UsbMic mic() {
        UsbDevice device = null;
        try {
            device = ReflectionHelpers.getField(realConnection, "mDevice");
        } catch (RuntimeException ignored) {
            // no device field: fall back to the current microphone
        }
        return UsbMic.forDeviceName(device == null ? null : device.getDeviceName());
    }

    @Implementation
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface intf) {
        return true;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        UsbMic mic = mic();
        if (mic == null || endpoint == null) {
            return -1;
        }
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            return mic.fromHost(buffer, offset, length);
        }
        if (buffer == null || offset < 0 || length < 0 || offset + length > buffer.length) {
            return -1;
        }
        return mic.toHost(buffer, offset, length, timeout);
    }
}
