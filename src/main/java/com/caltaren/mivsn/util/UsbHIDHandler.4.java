/*
 * Packs audio-device settings from a SettingParameter into a fixed 64-byte static buffer and hands
 * it to a send sequence, with one setter for each device model and packet layout. Each setter
 * first runs a range check for its model. A nonzero result is broadcast as an error Intent through
 * the static context, and the setter returns false without touching the buffer. Otherwise it
 * writes a leading command byte and one byte per setting, records how many bytes are valid, sets
 * the sequence stage and calls mfiSendPacketSequence. The buffer, length and stage are static, so
 * every instance and every setter shares them and overwrites them.
 */
package com.caltaren.mivsn.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.caltaren.mivsn.model.SettingParameter;

/**
 * Holds no per-instance state. All four setters work on the static fields below, so each call
 * restages the same buffer that an earlier call staged.
 */
public class UsbHIDHandler {

        private static Context mContext; // 上下文
		/**
		 * Staging area for one outgoing packet. It has 64 bytes, and the setters below fill at
		 * most 37 of them (G9Pro). Bytes past set_para_buffer_len are not cleared between calls,
		 * so they still hold values from an earlier, longer packet.
		 */
		private static byte[] set_para_buffer = new byte[64];
        /**
         * Count of valid leading bytes in set_para_buffer for the current packet. It is 15 for the
         * T900 effect packet, 24 to 32 for T900 mode 02, 28 to 32 for G9 and 37 for G9Pro.
         */
        private static int set_para_buffer_len;
        private static int mfiSequenceState; // 发送指令时的阶段

        /**
         * 设置参数-t900，包含混响/滤波/EQ等等
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterT900(SettingParameter settingParameter) {
                // Validation runs before any byte is written, so a rejected call leaves the bytes
                // of the previous packet in the buffer.
                int result = checkParameterT900(settingParameter);
                if ( result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        // Error report: the bundle carries the fixed code 668 and a text with the
                        // checker's return value appended, so a result of 3 gives a string ending
                        // in ":3". The broadcast needs mContext to be set before this method is
                        // called, or sendBroadcast throws a NullPointerException.
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", 668);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }
                // Layout: index 0 is the command byte 0x0001 (the mode-02 setters use 0x0004), 1
                // to 6 carry volume, effect and filter values, 7 is the EQ switch and 8 to 14 are
                // seven EQ gains. Each (byte) cast keeps only the low 8 bits, so 200 goes out as
                // 0xC8 (-56 as a Java byte) and 300 would wrap to 44. A null getter result makes
                // intValue() throw while the buffer is only partly rewritten, before anything is
                // sent.
                set_para_buffer[0] = (byte) 0x0001;
                set_para_buffer[1] = (byte) settingParameter.getrecVolt900().intValue();
                set_para_buffer[2] = (byte) settingParameter.geteffectWett900().intValue();
                set_para_buffer[3] = (byte) settingParameter.geteffectTypet900().intValue();
                set_para_buffer[4] = (byte) settingParameter.geteffectDelayt900()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.gethpfCutofft900()
                                .intValue();
                set_para_buffer[6] = (byte) settingParameter.getlpfCutofft900().intValue();
                set_para_buffer[7] = (byte) settingParameter.geteqSwitcht900().intValue();
                set_para_buffer[8] = (byte) settingParameter.geteqGain1t900().intValue();
                set_para_buffer[9] = (byte) settingParameter.geteqGain2t900().intValue();
                set_para_buffer[10] = (byte) settingParameter.geteqGain3t900().intValue();
                set_para_buffer[11] = (byte) settingParameter.geteqGain4t900().intValue();
                set_para_buffer[12] = (byte) settingParameter.geteqGain5t900().intValue();
                set_para_buffer[13] = (byte) settingParameter.geteqGain6t900().intValue();
                set_para_buffer[14] = (byte) settingParameter.geteqGain7t900().intValue();

                // Fifteen bytes, indices 0 through 14.
                set_para_buffer_len =  15;
                // Buffer, length and stage are all set before the send call. That call takes no
                // arguments, so the packet has to be staged in these static fields first.
                mfiSequenceState = 0x000F;
                mfiSendPacketSequence();
                // True means the packet was staged and the send sequence was started. Nothing here
                // reports whether the send itself succeeded.
                return true;
        }

        /**
         * 设置参数-t900（模式02），包含模式/音量/各类开关，按主版本追加字段。
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterT900Mode02(SettingParameter settingParameter) {
                // The main version is read before validation and before any writes. It decides
                // only how many trailing bytes are appended below, not the meaning of indices 0 to
                // 23.
                byte hardwareVersion = CheckT900MainVersion(); 
                int result = checkParameterT900(settingParameter);
                if ( result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", 668);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }
                // Indices 1 to 23 hold mode, six volume-type values, tone, switches and other
                // flags in a fixed order that every hardware version shares.
                set_para_buffer[0] = (byte) 0x0004;
                set_para_buffer[1] = (byte) settingParameter.getmodet900().intValue();
                set_para_buffer[2] = (byte) settingParameter.getmonitorVolt900()
                                .intValue();
                set_para_buffer[3] = (byte) settingParameter.getmicVolt900()
                                .intValue();
                set_para_buffer[4] = (byte) settingParameter.getmusicVolt900()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.getliveVolt900()
                                .intValue();
                set_para_buffer[6] = (byte) settingParameter.getPlayVolt900()
                                .intValue();
                set_para_buffer[7] = (byte) settingParameter.gettexiaoVolt900()
                                .intValue();
                set_para_buffer[8] = (byte) settingParameter.getEqTonet900()
                                .intValue();
                set_para_buffer[9] = (byte) settingParameter.geteffectSwitcht900()
                                .intValue();
                set_para_buffer[10] = (byte) settingParameter.getcrackt900()
                                .intValue();
                set_para_buffer[11] = (byte) settingParameter.geteffectTonet900()
                                .intValue();
                set_para_buffer[12] = (byte) settingParameter.gettoneCentt900()
                                .intValue();
                set_para_buffer[13] = (byte) settingParameter.getdodge_ent900()
                                .intValue();
                set_para_buffer[14] = (byte) settingParameter.getDenoiseSwitcht900()
                                .intValue();
    				 set_para_buffer[15] = (byte) settingParameter.getBtPowerSwitcht900()
                                     .intValue();
                     set_para_buffer[16] = (byte) settingParameter.getstandardSwitcht900()
                                     .intValue();
                     set_para_buffer[17] = (byte) settingParameter.getpromptSwitcht900()
                                     .intValue();
                     set_para_buffer[18] = (byte) settingParameter.getautoTouchAppt900()
                                     .intValue();
                     set_para_buffer[19] = (byte) settingParameter.getmicBackSwitcht900()
                                     .intValue();
                     set_para_buffer[20] = (byte) settingParameter.getdoubleLiveSwitcht900()
                                     .intValue();
                     set_para_buffer[21] = (byte) settingParameter.getStereoMixerSwitcht900()
                                     .intValue();
                     set_para_buffer[22] = (byte) settingParameter.getRecOrigSwitcht900()
                                     .intValue();
                     set_para_buffer[23] = (byte) settingParameter.getVocalCutSwitcht900()
                                     .intValue();
                                     
                 
              // temp ends as the packet length: version 1 or lower gives 24, version 2 gives 28,
              // version 3 gives 29, and version 4 or higher gives 32. hardwareVersion is a signed
              // byte, so a raw value of 0x80 or more compares as negative and falls into the
              // 24-byte case.
              int temp = 24;
                if( hardwareVersion > 1){ // 主版本大于 1 时追加字段
                	set_para_buffer[24] = (byte) settingParameter.getTouPingSwitcht900().intValue(); //于24为头平
                	set_para_buffer[25] = (byte) settingParameter.getChargeFlagt900().intValue();//于25为充电标志
                	set_para_buffer[26] = (byte) settingParameter.getBassVolt900().intValue();//于26为低音
                	set_para_buffer[27] = (byte) settingParameter.getTrebleVolt900().intValue();//于27为高音
                	
                	temp = 28;
                	if(hardwareVersion > 2){// 主版本大于 2 时追加字段
                    	// temp++ writes at the current index and then advances it. Version 3
                    	// therefore stops at length 29 after index 28, while version 4 and above
                    	// continue with indices 29, 30 and 31.
                    	set_para_buffer[temp++] = (byte) settingParameter.getMicSelectt900().intValue();//于28为麦克风选择
                    	if(hardwareVersion > 3){// 主版本大于 3 时追加字段
                                // Index 29 is always written as 0 on version 4 and above, which
                                // keeps the sampling rate at 30 and the four-channel setting at
                                // 31.
                                set_para_buffer[temp++] = 0; // 保留位
                                set_para_buffer[temp++] = (byte) settingParameter.getsamplingRatet900().intValue(); //采样率
                                set_para_buffer[temp++] = (byte) settingParameter.getChannel4t900().intValue(); //4声道设置
                    	}
                	}
                }      
                
 			// Only the bytes for the detected version are counted. For version 2, bytes 28 to 31
 			// may still hold values from an earlier packet, but they lie beyond the length.
 			set_para_buffer_len = temp;
                mfiSequenceState = 0x000F;
                mfiSendPacketSequence();

                return true;
        }

        /**
         * 设置参数-G9（模式02），包含模式/音量/降噪/各类开关/LED等。
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterG9Mode02(SettingParameter settingParameter) {
                // Uses the G9 checker, not the T900 one. A nonzero result takes the same broadcast
                // path and returns false before any byte is written.
                int result = checkParameterG9(settingParameter);
                if ( result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", 668);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }

                // Uses the same command byte 0x0004 as the T900 mode-02 packet, but the field
                // order differs from index 2 onward. Here index 2 is recording volume and 3 is
                // effect delay, and indices 21 to 27 add mic-off, the TouPing switch,
                // bass/mid/treble and LED mode and colour.
                set_para_buffer[0] = (byte) 0x0004;
                set_para_buffer[1] = (byte) settingParameter.getmodeg9().intValue();
                set_para_buffer[2] = (byte) settingParameter.getrecVolg9().intValue();
                set_para_buffer[3] = (byte) settingParameter.geteffectDelayg9()
                                .intValue();
                set_para_buffer[4] = (byte) settingParameter.getmonitorVolg9()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.getmicVolg9().intValue();
                set_para_buffer[6] = (byte) settingParameter.getmusicVolg9()
                                .intValue();
                set_para_buffer[7] = (byte) settingParameter.getliveVolg9()
                                .intValue();
                set_para_buffer[8] = (byte) settingParameter.gettexiaoVolg9()
                                .intValue();
                set_para_buffer[9] = (byte) settingParameter.getcrackg9().intValue();
                set_para_buffer[10] = (byte) settingParameter.geteffectToneg9()
                                .intValue();
                set_para_buffer[11] = (byte) settingParameter.gettoneCentg9()
                                .intValue();
                set_para_buffer[12] = (byte) settingParameter.getdodge_eng9()
                                .intValue();
                set_para_buffer[13] = (byte) settingParameter.getdenoiseSwitchg9()
                                .intValue();
                set_para_buffer[14] = (byte) settingParameter.getbtPowerSwitchg9()
                                .intValue();
                set_para_buffer[15] = (byte) settingParameter.getpromptSwitchg9()
                                .intValue();
                set_para_buffer[16] = (byte) settingParameter.getmicBackSwitchg9()
                                .intValue();
                set_para_buffer[17] = (byte) settingParameter.getdoubleLiveSwitchg9()
                                .intValue();
                set_para_buffer[18] = (byte) settingParameter
                                .getstereoMixerSwitchg9().intValue();
                set_para_buffer[19] = (byte) settingParameter.getrecOrigSwitchg9()
                                .intValue();
                set_para_buffer[20] = (byte) settingParameter.getvocalCutSwitchg9()
                                .intValue();
                set_para_buffer[21] = (byte) settingParameter.getmicOffSwitchg9()
                                .intValue();
                set_para_buffer[22] = (byte) settingParameter.gettouPingSwitchg9()
                                .intValue();
                set_para_buffer[23] = (byte) settingParameter.getbassVolg9()
                                .intValue();
                set_para_buffer[24] = (byte) settingParameter.getmidVolg9().intValue();
                set_para_buffer[25] = (byte) settingParameter.gettrebleVolg9()
                                .intValue();
                set_para_buffer[26] = (byte) settingParameter.getledModeg9()
                                .intValue();
                set_para_buffer[27] = (byte) settingParameter.getledColorg9()
                                .intValue();

                /* 看是否c4有设置，若有用加（28，29），没有用不加 */
                int temp = 28;
                // Lengths: no channel-4 support gives 28 bytes. Channel-4 alone gives 30
                // (channel-4 setting at 28, sampling rate at 29). Channel-4 plus USB volume
                // control gives 32 (charge switch at 30, USB play control at 31). The USB check
                // runs only when the channel-4 check passes, so a device reporting USB volume
                // control without channel-4 still gets 28 bytes.
                if (mfiHaveChannel4Setting()){
                	 set_para_buffer[temp++] = (byte) settingParameter.getchannel4g9().intValue();
                     set_para_buffer[temp++] = (byte) settingParameter.getsamplingRateg9().intValue();
                     // 支持 USB 音量控制时追加充电与 USB 播放控制开关
                     if (mfiHaveUSBvolCtrl()) {
                      set_para_buffer[temp++] = (byte) settingParameter.getChargeBatSwitchg9().intValue();
                      set_para_buffer[temp++] = (byte) settingParameter.getUsbPlayCtrlSwitchg9().intValue();
                      
                     }  
                }
                set_para_buffer_len = temp;
                mfiSequenceState = 0x000F;
                mfiSendPacketSequence();

                return true;
        }

        /**
         * 设置参数-G9Pro（模式02），包含模式/音量/降噪/各类开关/LED/采样率等。
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterG9ProMode02(SettingParameter settingParameter) {
                // Uses the G9Pro checker. The error path is the same as in the other setters.
                int result = checkParameterG9Pro(settingParameter);
                if (result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", 668);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }
                // Indices 0 to 6 and 12 to 13 line up with the G9 packet. Here, though, play
                // volume sits at 7, there is no tone-center field, and frequency-shift mode is
                // inserted at 14. As a result, indices 7 to 11 and 14 onward carry different
                // fields from the G9 layout even where the names match.
                set_para_buffer[0] = (byte) 0x0004;
                set_para_buffer[1] = (byte) settingParameter.getmodeg9pro().intValue();
                set_para_buffer[2] = (byte) settingParameter.getrecVolg9pro().intValue();
                set_para_buffer[3] = (byte) settingParameter.geteffectDelayg9pro()
                                .intValue();
                set_para_buffer[4] = (byte) settingParameter.getmonitorVolg9pro()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.getmicVolg9pro()
                                .intValue();
                set_para_buffer[6] = (byte) settingParameter.getmusicVolg9pro()
                                .intValue();
                set_para_buffer[7] = (byte) settingParameter.getplayVolg9pro()
                                .intValue();

                set_para_buffer[8] = (byte) settingParameter.getliveVolg9pro()
                                .intValue();
                set_para_buffer[9] = (byte) settingParameter.gettexiaoVolg9pro()
                                .intValue();
                set_para_buffer[10] = (byte) settingParameter.getcrackg9pro()
                                .intValue();
                set_para_buffer[11] = (byte) settingParameter.geteffectToneg9pro()
                                .intValue();
                set_para_buffer[12] = (byte) settingParameter.getdodge_eng9pro()
                                .intValue();
                set_para_buffer[13] = (byte) settingParameter.getdenoiseSwitchg9pro()
                                .intValue();
                set_para_buffer[14] = (byte) settingParameter.getfreqShiftModeg9pro()
                                .intValue();
                set_para_buffer[15] = (byte) settingParameter.getbtPowerSwitchg9pro()
                                .intValue();
                set_para_buffer[16] = (byte) settingParameter.getpromptSwitchg9pro()
                                .intValue();
                set_para_buffer[17] = (byte) settingParameter.getmicBackSwitchg9pro()
                                .intValue();
                set_para_buffer[18] = (byte) settingParameter
                                .getdoubleLiveSwitchg9pro().intValue();
                set_para_buffer[19] = (byte) settingParameter
                                .getstereoMixerSwitchg9pro().intValue();
                set_para_buffer[20] = (byte) settingParameter.getrecOrigSwitchg9pro()
                                .intValue();
                set_para_buffer[21] = (byte) settingParameter.getvocalCutSwitchg9pro()
                                .intValue();
                set_para_buffer[22] = (byte) settingParameter.getmicOffSwitchg9pro()
                                .intValue();
                set_para_buffer[23] = (byte) settingParameter.gettouPingSwitchg9pro()
                                .intValue();
                set_para_buffer[24] = (byte) settingParameter.getbassVolg9pro()
                                .intValue();
                set_para_buffer[25] = (byte) settingParameter.getmidVolg9pro()
                                .intValue();
                set_para_buffer[26] = (byte) settingParameter.gettrebleVolg9pro()
                                .intValue();
                set_para_buffer[27] = (byte) settingParameter.getledModeg9pro()
                                .intValue();
                set_para_buffer[28] = (byte) settingParameter.getledColorg9pro()
                                .intValue();
                // Sampling rate, charge switch and USB play control use the same indices 29 to 31
                // as the G9 setter. Here they are always sent, with no capability check.
                set_para_buffer[29] = (byte) settingParameter.getsamplingRateg9pro()
                                .intValue();
                set_para_buffer[30] = (byte) settingParameter
                                .getChargeBatSwitchg9pro().intValue();
                set_para_buffer[31] = (byte) settingParameter
                                .getUsbPlayCtrlSwitchg9pro().intValue();
                // Indices 32 to 36 carry vocal-cut channel and damping, the play add/rev values
                // and Houyin. None of these has a place in the G9 packet.
                set_para_buffer[32] = (byte) settingParameter
                                .getvocalCutChannelg9pro().intValue();
                set_para_buffer[33] = (byte) settingParameter.getvocalCutDampg9pro()
                                .intValue();
                set_para_buffer[34] = (byte) settingParameter.getplayAddg9pro()
                                .intValue();
                set_para_buffer[35] = (byte) settingParameter.getplayRevg9pro()
                                .intValue();
                set_para_buffer[36] = (byte) settingParameter.getHouyin9pro()
                                .intValue();

                // The length is fixed at 37 bytes, indices 0 to 36, with no version or capability
                // check. It is the longest packet any setter here builds and stays within the
                // 64-byte buffer.
                set_para_buffer_len = 37;
                mfiSequenceState  = 0x000F;
                mfiSendPacketSequence();
                return true;
        }
}
