/*
 * Receives checksummed report packets from a USB HID link and decodes their session, transfer, ack
 * and command bytes. From them it drives a numbered sequence state that picks the next request to
 * send. packetAnalyze handles link-level acks and info replies, and dataPacketAnalyze handles
 * payload replies: unlock, firmware update, parameters, names and version. Both set
 * mfiSequenceState and then call mfiSendPacketSequence, which sends the step for that state and,
 * unless the state is 100, schedules mResendRunnable to retry it. Sequence state, transfer id and
 * last ack are static, so every instance shares them.
 */
package com.caltaren.mivsn.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/*
 * USB HID packet dispatch and the MFi sequence state machine: parses incoming command
 * packets, advances the sequence state and sends the next step.
 */
public class UsbHIDHandler {

    /**
     * Transfer id passed to every send step that takes one; it starts at 1 and packetAnalyze calls
     * TrandIDInc for each checksummed packet whose session byte is 0x40.
     */
    private static byte gTrandID = 1;
    /**
     * Ack transfer id taken from byte 6 of the latest checksummed packet; the sync and
     * identification steps echo it back.
     */
    private static byte glastAck;

    /**
     * When 1, the detect state switches to identification (state 2) from the third detect attempt
     * on.
     */
    private static int StartFrom;
    /**
     * When 1, a 0xa3 name reply ends the sequence at 100 instead of moving on to the DSP version
     * or parameter reads; every 0xa3 reply resets it to 0.
     */
    private static int texiaoFrom;

    /**
     * Compared against fixed strings in mfiHavePreName and mfiHavePara to decide which optional
     * reads follow.
     */
    private String mfiFirmware;
    /**
     * Compared against fixed model strings to pick the preset-name parser in the 0xa2 branch and
     * in the mfiHave checks.
     */
    private String mfiModle;

    /**
     * Total update length; a 0x92 reply moves to update over (state 11) once UpdateCurrentIdx
     * reaches it.
     */
    private int UpdateDateFileLength = 0;
    /**
     * Offset of the next update chunk; it is reset to 0 after a successful erase and advanced by
     * the reported packet size on each accepted chunk.
     */
    private int UpdateCurrentIdx = 0;
    /**
     * Offset reported by the device in bytes 2 to 5 of a 0x92 reply; it is broadcast as progress
     * and compared with UpdateCurrentIdx.
     */
    private int UpdateRecIdx = 0;
    /**
     * After an update-over reply, a value above 0x03 triggers RefreshTexiaoName.
     */
    private byte UpdateSelect = 0;

    /**
     * Twelve bytes copied from bytes 1 to 12 of a 0x94 reply, kept for the unlock-code step (state
     * 7).
     */
    private static byte[] unlock_code = new byte[12];

    /**
     * Used for every broadcast, so it must be set before update, DSP version or data replies are
     * handled.
     */
    private static Context mContext;

    /**
     * Gates most Log calls; the "info get" line and the checksum-independent flow run regardless.
     */
    private boolean fHidDebug = true;
    private String TAG = "MIVSN";

    /**
     * mfiSendPacketSequence removes and reposts mResendRunnable on this handler, so both fields
     * must be set before the first packet arrives.
     */
    private Handler mResendHandler;
    private Runnable mResendRunnable;


    /**
     * Reads session at byte 4, transfer id at 5, ack id at 6 and command at 7, but only after
     * UsbCommUtil.packetChecksum accepts the first len bytes. A packet that fails the check is
     * only logged and changes no state.
     */
    private void packetAnalyze(byte[] Preportbuf, int len) {
        if (UsbCommUtil.packetChecksum(Preportbuf, len)) {
            byte sessionID = Preportbuf[4];
            byte transferID = Preportbuf[5];
            byte ackTransferID = Preportbuf[6];
            byte commandID = Preportbuf[7];

            // Stored before any dispatch so a step sent later in this same call echoes this
            // packet's ack.
            glastAck = ackTransferID;

            // Only a 26-byte packet with session 0x80 and command 0 starts the handshake: the
            // state goes to 1 and the sync step is sent. Other 0x80 packets fall through to the
            // command switch.
            if ((sessionID == (byte) 0x80) && (commandID == 0x00) && (len == 26)) {
                mfiSequenceState = 1;
                mfiSendPacketSequence();

            }

            // The transfer id is advanced first so any step sent below uses the new value.
            // Commands 0 and 10 act as the ack for the previous step, which moves 1→2, 3→4 and 4→5
            // and sends the next step.
            if (sessionID == 0x40) {
                TrandIDInc();
                if (commandID == 0 || commandID == 10) {
                    if (mfiSequenceState == 1) {
                        mfiSequenceState = 2;
                        mfiSendPacketSequence();

                    } else if (mfiSequenceState == 3) {
                        mfiSequenceState = 4;
                        mfiSendPacketSequence();

                    } else if (mfiSequenceState == 4) {
                        mfiSequenceState = 5;
                        mfiSendPacketSequence();

                    } else if (mfiSequenceState == 15) {
                        // Single-command states (15 to 36 in this list) finish here at 100 without
                        // calling mfiSendPacketSequence, so no further step is sent.
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 16) {
                        mfiSequenceState = 100;

                    } else if (mfiSequenceState == 17) {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 18) {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 24)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 32)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 36)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 22)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 19)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 25)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 21)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 30)
                    {
                        mfiSequenceState = 100;
                    } else if (mfiSequenceState == 33)
                    {
                        // States 33, 34 and 35 form a chain: each ack sends the next setting, and
                        // the ack for 35 ends the sequence.
                        mfiSequenceState = 34;
                        mfiSendPacketSequence();
                    } else if (mfiSequenceState == 34)
                    {
                        mfiSequenceState = 35;
                        mfiSendPacketSequence();
                    } else if (mfiSequenceState == 35)
                    {
                        mfiSequenceState = 100;
                    }
                }
            }
            // Both payload layouts start at byte 9 or later, so shorter packets skip the command
            // switch.
            if (len > 9) {
                switch (commandID) {
                    case 0x0a:
                        // The three 16-bit fields need bytes 9 to 14, so a 0x0a packet shorter
                        // than 15 bytes is ignored.
                        if (len < 15) {
                            break;
                        }
                        int message_header = bytea2int(Preportbuf[9], Preportbuf[10]);
                        int data_len = bytea2int(Preportbuf[11], Preportbuf[12]);
                        int message_id = bytea2int(Preportbuf[13], Preportbuf[14]);
                        if (fHidDebug) {
                            Log.d(TAG, "message_head(" + Integer.toHexString(message_header) + ") message_id(" + Integer.toHexString(message_id) + ")" + data_len);
                        }
                        // Only header 0x4040 with message id 0x1d01 is accepted. data_len includes
                        // the 6 bytes at 9 to 14, and the bound keeps analyzeInfo inside the
                        // packet. For example, len 40 and data_len 20 give 14 payload bytes from
                        // offset 15, and 14 ≤ 25 passes. On success the identification-accepted
                        // step (state 3) is sent.
                        if ((message_header == 0x4040) && ((message_id & 0xffff) == 0x1d01)
                                && data_len >= 6 && data_len - 6 <= len - 15) {
                            Log.d(TAG, "info get");
                            analyzeInfo(Preportbuf, 15, data_len - 6);
                            mfiSequenceState = 3;
                            mfiSendPacketSequence();
                        }
                        break;

                    case 0x0b:
                        // The payload is copied from offset 11 without the trailing byte. For
                        // example, len 30 gives 18 bytes, from index 11 to 28.
                        byte[] data = new byte[256];
                        /* header = 11, footer = 1*/
                        byte data_len2 = (byte) (len - 12);
                        for (int i = 0; i < data_len2; i++) {
                            data[i] = Preportbuf[i + 11];
                        }
                        // The ack echoes this packet's transfer id and is sent before parsing, so
                        // it goes out ahead of any step the reply triggers.
                        iPodAck(gTrandID, transferID, (byte) 0x00);
                        dataPacketAnalyze(data, data_len2);
                        break;
                }

            }

        } else {
            // A rejected packet leaves the state as it is, so the pending resend retries the
            // current step.
            if (fHidDebug) {
                Log.e(TAG, "packetAnalyze check error,len:" + len);
            }
        }

    }

    /**
     * Current step of the sequence; 100 means finished, and mfiSendPacketSequence neither sends
     * nor schedules a resend for it.
     */
    private static int mfiSequenceState;
    /**
     * Counts detect attempts in state 0; the sync step resets it.
     */
    private static int decete_count;

    /**
     * buf[0] is the reply code and buf[1] usually a status byte. Reply codes not listed are
     * ignored and leave any pending resend in place.
     */
    private void dataPacketAnalyze(byte[] buf, byte len) {
        switch (buf[0]) {
            case (byte) 0x94:
                //unlock
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UNLOCK_START_OK");
                }
                // Bytes 1 to 12 of the reply are kept, then the unlock-code step (state 7) is
                // sent.
                for (int i = 0; i < 12; i++) {
                    unlock_code[i] = buf[i + 1];
                }
                mfiSequenceState = 7;
                mfiSendPacketSequence();
                break;

            case (byte) 0x95:
                //check unlock code
                if (fHidDebug) {
                    Log.d(TAG, "CMD_CHECK_UNLOCK_CODE_OK");
                }
                // Status 1 proceeds to update select (state 8); any other value ends the sequence.
                if (buf[1] == 1) {
                    mfiSequenceState = 8;
                    mfiSendPacketSequence();
                } else {
                    mfiSequenceState = 100;
                }

                break;
            case (byte) 0x90:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_START_OK");
                }
                // Status 0xff repeats update start (state 9); any other status moves to erase
                // (state 12).
                if (buf[1] == (byte) 0xff) {
                    mfiSequenceState = 9;
                } else {
                    mfiSequenceState = 12;
                }
                mfiSendPacketSequence();
                break;
            case (byte) 0x91:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_EARSE_OK");
                }
                // Status 0xff goes back to update start. Otherwise the chunk offset is reset to 0
                // and chunk sending (state 10) begins.
                if (buf[1] == (byte) 0xff) {
                    mfiSequenceState = 9;
                } else {
                    UpdateCurrentIdx = 0;
                    mfiSequenceState = 10;
                }
                mfiSendPacketSequence();
                break;
            case (byte) 0x96:
                //选择
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_CHOICE_OK[" + buf[1] + "]");
                }
                // Status 1 moves to update start (state 9); any other value ends the sequence.
                if (buf[1] == 1) {
                    mfiSequenceState = 9;
                    mfiSendPacketSequence();
                } else {
                    mfiSequenceState = 100;
                }
                break;
            case (byte) 0x92:
                //数据包
                byte recStatus = buf[1];
                UpdateRecIdx = UsbCommUtil.bytesToInt(buf, 2);
                Bundle bundle = new Bundle();
                bundle.putInt("com.zyzx.broadcast.result", 670);
                bundle.putInt("com.zyzx.broadcast.result_int", UpdateRecIdx);
                Intent msgIntent = new Intent("com.zyzx.broadcast.action_main");
                msgIntent.putExtra("com.zyzx.broadcast.bundle", bundle);
                mContext.sendBroadcast(msgIntent);
                byte packetSize = buf[6];
                // A mismatched offset is only logged; the local offset still advances by
                // packetSize. With length 200 and chunk 64, offset 128 becomes 192 and another
                // chunk is sent, while 192 becomes 256 and update over (state 11) is sent.
                if (recStatus == 1) {
                    if (UpdateRecIdx != UpdateCurrentIdx && fHidDebug) {
                        Log.e(TAG, "packet error " + UpdateCurrentIdx + " " + UpdateRecIdx);
                    }
                    UpdateCurrentIdx += packetSize;
                    if (UpdateCurrentIdx < UpdateDateFileLength) {
                        mfiSequenceState = 10;
                        mfiSendPacketSequence();
                    } else {
                        if (fHidDebug) {
                            Log.e(TAG, "packet over reclen[ " + packetSize + "]");
                        }
                        mfiSequenceState = 11;
                        mfiSendPacketSequence();
                    }
                } else if (recStatus == 2) {
                    // Status 2 resends the chunk at the unchanged offset and 0xff restarts from
                    // update start; any other status changes nothing.
                    mfiSequenceState = 10;
                    mfiSendPacketSequence();
                } else if (recStatus == (byte) 0xff) {
                    //fail
                    mfiSequenceState = 9;
                    mfiSendPacketSequence();
                }
                break;
            case (byte) 0x93:
                //升级结束
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_OVER_OK");
                }
                // The state is set to 100 before the call, so mfiSendPacketSequence only cancels
                // the pending resend. The result maps 1→669, 0xff→671, 0xfe→672 and 0xfd→678; any
                // other byte broadcasts a bundle with no result key.
                mfiSequenceState = 100;
                mfiSendPacketSequence();
                Bundle updateBundle = new Bundle();

                if (fHidDebug) {
                    Log.e(TAG, "packet Update:" + buf[1]);
                }
                if (buf[1] == 0x01) {
                    updateBundle.putInt("com.zyzx.broadcast.result", 669);
                } else if (buf[1] == (byte) 0xff) {
                    updateBundle.putInt("com.zyzx.broadcast.result", 671);
                } else if (buf[1] == (byte) 0xfe) {
                    updateBundle.putInt("com.zyzx.broadcast.result", 672);
                } else if (buf[1] == (byte) 0xfd) {
                    updateBundle.putInt("com.zyzx.broadcast.result", 678);
                }
                Intent updateIntent = new Intent("com.zyzx.broadcast.action_main");
                updateIntent.putExtra("com.zyzx.broadcast.bundle", updateBundle);
                mContext.sendBroadcast(updateIntent);
                //重读声效名称
                if (UpdateSelect > 0x03) {
                    // Runs only when UpdateSelect is above 0x03, after the result broadcast.
                    RefreshTexiaoName();
                }
                break;
            case (byte) 0x81:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_BATTERY");
                }

                // Battery replies are parsed without changing the sequence state.
                analyzeBattery(buf, len);
                break;
            case (byte) 0x84:
                //parameter
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_G9_PARA");
                }
                analyzeParameter(buf, len);
                // Codes 0x82, 0x83 and 0x84 are parsed the same way. The sequence ends only if it
                // was waiting in the parameter read (state 14), so replies that arrive while in
                // any other state leave the state as it is.
                if (mfiSequenceState == 14) {
                    mfiSequenceState = 100;
                }
                break;
            case (byte) 0x83:
                //parameter
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_ALL_PARA");
                }
                analyzeParameter(buf, len);
                if (mfiSequenceState == 14) {
                    mfiSequenceState = 100;
                }
                break;
            case (byte) 0x82:
                //parameter
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_PARAMETER");
                }
                analyzeParameter(buf, len);
                if (mfiSequenceState == 14) {
                    mfiSequenceState = 100;
                }
                break;

            case (byte) 0xa2:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_PRESET_NAME");
                }
                // The parser is chosen by model, and T9S and T900 share one. Other models parse
                // nothing but still advance to effect names (26) when available, otherwise to
                // parameters (14).
                if (mfiModle.equals("X2")) {
                    analyzegetPresetNameX2(buf, len);
                } else if (mfiModle.equals("MK2")) {
                    analyzegetPresetNameMK2(buf, len);
                } else if (mfiModle.equals("MK1")) {
                    analyzegetPresetName(buf, len);
                } else if (mfiModle.equals("T9S")) {
                    analyzegetPresetNameT9S(buf, len);
                } else if (mfiModle.equals("T900")) {
                    analyzegetPresetNameT9S(buf, len);
                }
                if (!mfiHaveTexiaoName()) {
                    mfiSequenceState = 14;
                } else {
                    mfiSequenceState = 26;
                }
                mfiSendPacketSequence();
                break;
            case (byte) 0xa3:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_TEXIAO_NAME");
                }
                analyzegetTexiaoName(buf, len);
                // An effect-name reply ends the sequence when texiaoFrom is 1. Otherwise it reads
                // the DSP version (29) if the model has one, or else parameters (14).
                if (texiaoFrom == 1) {
                    mfiSequenceState = 100;
                } else {
                    if (!mfiHaveDspVersion()) {
                        mfiSequenceState = 14;
                    } else {
                        mfiSequenceState = 29;
                    }
                }
                texiaoFrom = 0;
                mfiSendPacketSequence();
                break;

            //数字音频通信协议
            case (byte) 0x9c:
                // The audio start and audio data replies are only logged.
                if (fHidDebug) {
                    Log.d(TAG, "CMD_TEXT_AUDIO_START_OK");
                }
                break;
            case (byte) 0x9d:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_TEXT_AUDIO");
                }
                break;
            case (byte) 0xba:
                // Ends the sequence without sending a step and passes byte 3 as the length.
                mfiSequenceState = 100;
                analyzeuserPara(buf, buf[3]);

                break;
            case (byte) 0xa4:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_DSP_VERSION:" + buf[1]);
                }
                // A nonzero byte 1 builds the version from bytes 1 to 3, so 1, 2, 3 gives "1.2.3".
                // Result 679 is broadcast only if the stored version reads back non-empty, and a
                // zero byte 1 clears the version to null. The sequence then reads parameters if
                // the model has them, or else ends.
                if (buf[1] != 0) {
                    new String();
                    String mDspVersion = buf[1] + "." + buf[2] + "." + buf[3];
                    ParameterManager.getInstance().setDspVersion(mDspVersion);

                    if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion())) {
                        Bundle dspVerBundle = new Bundle();
                        dspVerBundle.putInt("com.zyzx.broadcast.result", 679);
                        Intent dspIntent = new Intent("com.zyzx.broadcast.action_main");
                        dspIntent.putExtra("com.zyzx.broadcast.bundle", dspVerBundle);
                        mContext.sendBroadcast(dspIntent);
                    }

                    if (fHidDebug) {
                        Log.d(TAG, "DSP_VERSION:" + mDspVersion);
                    }
                } else {
                    ParameterManager.getInstance().setDspVersion(null);
                }

                if (mfiHavePara()) {
                    mfiSequenceState = 14;
                } else {
                    mfiSequenceState = 100;
                }
                mfiSendPacketSequence();
                break;
            case (byte) 0x8b:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_CHECK_INFO");
                }
                // After the key data is parsed, Getaudio (state 25) is sent.
                analyzegetKEY(buf, len);
                mfiSequenceState = 25;
                mfiSendPacketSequence();
                break;
            case (byte) 0x8a:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_MFI_CP");
                }

                // Picks the first available optional read in a fixed order: preset names (19),
                // effect names (26), DSP version (29), parameters (14). If none applies the
                // sequence ends at 100.
                analyzesetKEY(buf, len);
                if (!mfiHavePreName()) {
                    if (!mfiHaveTexiaoName()) {
                        if (!mfiHaveDspVersion()) {
                            if (mfiHavePara()) {
                                mfiSequenceState = 14;
                            } else {
                                mfiSequenceState = 100;
                            }
                        } else {
                            mfiSequenceState = 29;
                        }
                    } else {
                        mfiSequenceState = 26;
                    }
                } else {
                    mfiSequenceState = 19;
                }
                mfiSendPacketSequence();
                break;
        }
    }

    /**
     * The pending resend is cancelled first, so each call leaves at most one queued retry. States
     * with no case here, such as 13 or 16, send nothing but still get a resend scheduled, because
     * only 100 skips it.
     */
    private void mfiSendPacketSequence() {
        mResendHandler.removeCallbacks(mResendRunnable);
        switch (mfiSequenceState) {
            case 0://detect
                HostDetect();
                if (fHidDebug) {
                    Log.d(TAG, "mfiDecete\n");
                }
                // From the third attempt on, StartFrom 1 moves the state to 2. The identification
                // step then goes out on the next resend, not in this call.
                decete_count++;
                if (decete_count > 2) {
                    if (StartFrom == 1)
                        mfiSequenceState = 2;
                }
                break;
            case 1://syn
                // Reaching sync means detection succeeded, so the attempt count starts again from
                // zero.
                decete_count = 0;
                iPodAckSync(gTrandID, glastAck, (byte) 0x00);
                if (fHidDebug) {
                    Log.d(TAG, "iPodAckSync");
                }
                break;
            case 2://identify
                StartIdentification(gTrandID, glastAck);
                if (fHidDebug) {
                    Log.d(TAG, "StartIdentification");
                }
                break;
            case 3://identify accept
                IdentificationAccepted(gTrandID, glastAck);
                if (fHidDebug) {
                    Log.d(TAG, "IdentificationAccepted");
                }
                break;
            case 4://start eaprotocol
                StartEAProtocolSession(gTrandID, glastAck);
                if (fHidDebug) {
                    Log.d(TAG, "StartEAProtocolSession");
                }
                break;
            case 5://get cp serial
                getCpSerail();
                if (fHidDebug) {
                    Log.d(TAG, "getCpSerail");
                }
                break;
            case 6://update unlock
                updateUnlock();
                if (fHidDebug) {
                    Log.d(TAG, "updateUnlock\n");
                }
                break;
            case 7://update unlock code
                updateUnlockCode();
                if (fHidDebug) {
                    Log.d(TAG, "updateUnlockCode\n");
                }
                break;
            case 8://update select
                updateSelect();
                if (fHidDebug) {
                    Log.d(TAG, "updateSelect\n");
                }
                break;
            case 9://update start
                updateStart();
                if (fHidDebug) {
                    Log.d(TAG, "updateStart");
                }
                break;
            case 10://update packet
                updatePacket();
                break;
            case 11://update over
                updateOver();
                if (fHidDebug) {
                    Log.d(TAG, "updateOver");
                }
                break;
            case 12:
                updateEarse();
                if (fHidDebug) {
                    Log.d(TAG, "updateEarse");
                }
                break;
            case 14://get para
                getParameter();
                if (fHidDebug) {
                    Log.d(TAG, "getpara");
                }
                break;
            case 15:
                SetPara();
                if (fHidDebug) {
                    Log.d(TAG, "setpara");
                }

                break;
            case 18:
                SetMode();
                if (fHidDebug) {
                    Log.d(TAG, "setmode");
                }
                break;
            case 19:
                GetParaName();
                if (fHidDebug) {
                    Log.d(TAG, "GetParaName");
                }
                break;
            case 21:
                SetRepPara();
                if (fHidDebug) {
                    Log.d(TAG, "SetRepPara");
                }
                break;
            case 22:
                sendCyxz();
                if (fHidDebug) {
                    Log.d(TAG, "getcyxz");
                }
                break;
            case 24:
                sendPlayTexiao();
                if (fHidDebug) {
                    Log.d(TAG, "getpalyTexiao");
                }
                break;
            case 25:
                Getaudio();
                if (fHidDebug) {
                    Log.d(TAG, "Getaudio");
                }
                break;
            case 26:
                GetTexiaoName();
                if (fHidDebug) {
                    Log.d(TAG, "GetTexiaoName");
                }
                break;
            case 29: {
                GetDSPVerison();
                if (fHidDebug) {
                    Log.d(TAG, "GetDSPVersion");
                }
                break;
            }
            case 30:
                SetRunBase();
                if (fHidDebug) {
                    Log.d(TAG, "SetRunBase");
                }
                break;
            case 31:
                GetRunBase();
                if (fHidDebug) {
                    Log.d(TAG, "GetRunBase");
                }
                break;
            case 32:
                sendStopTexiao();
                if (fHidDebug) {
                    Log.d(TAG, "getstopTexiao");
                }
                break;
            case 33:
                SetF10Rev();
                if (fHidDebug) {
                    Log.d(TAG, "SetF10Rev");
                }
                break;
            case 34:
                SetF10Echo();
                if (fHidDebug) {
                    Log.d(TAG, "SetF10Echo");
                }
                break;
            case 35:
                SetF10Mic();
                if (fHidDebug) {
                    Log.d(TAG, "SetF10Mic");
                }
                break;
            case 36:
                SaveF10Para();
                if (fHidDebug) {
                    Log.d(TAG, "SaveF10Para");
                }
                break;
        }
        // resend the current step unless the sequence is finished
        if (mfiSequenceState != 100) {
            // The erase step (state 12) waits 3000 ms before retrying; every other step waits 800
            // ms.
            if (mfiSequenceState == 12)
                mResendHandler.postDelayed(mResendRunnable, 3000);
            else
                mResendHandler.postDelayed(mResendRunnable, 800);
        }

    }


    /**
     * Returns true for MK2, T9S, T900 and T8S, and for MK1 unless its firmware is "1.0.0". Returns
     * false for X2, for other models, or when either string is empty.
     */
    private boolean mfiHavePreName() {
        if (StrUtil.isNotEmpty(mfiModle)) {
            if (StrUtil.isNotEmpty(mfiFirmware)) {
                if (mfiModle.equals("MK1")) {
                    return !mfiFirmware.equals("1.0.0");
                } else if (mfiModle.equals("X2")) {
                    return false;
                } else if (mfiModle.equals("MK2")) {
                    return true;
                } else if (mfiModle.equals("T9S")) {
                    return true;
                } else if (mfiModle.equals("T900")) {
                    return true;
                } else if (mfiModle.equals("T8S")) {
                    return true;
                }
            }
        }

        return false;

    }


    /**
     * Returns false only for G9M, G8SM and G9ProM when both strings are non-empty. An empty model
     * or firmware yields true, so parameters are still read.
     */
    private boolean mfiHavePara() {
        if (StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("G9M")) {
                return false;
            }
            if (mfiModle.equals("G8SM")) {
                return false;
            }
            if (mfiModle.equals("G9ProM")) {
                return false;
            }
        }

        return true;
    }

}
