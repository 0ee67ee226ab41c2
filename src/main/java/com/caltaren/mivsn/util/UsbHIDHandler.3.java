/*
 * Builds setting packets for several device models and modes and hands them to a packet-sending
 * sequence. Each public setter first runs a check on a SettingParameter. When the check returns 0,
 * the setter writes a leading kind byte and then one byte per field into the shared static
 * set_para_buffer. It records the byte count in set_para_buffer_len, sets mfiSequenceState to
 * 0x0F, calls mfiSendPacketSequence and returns true. On any other check result it broadcasts that
 * code through mContext and returns false. Some packets grow after a firmware-version or
 * capability check, so the packet size must be taken from set_para_buffer_len rather than assumed.
 */
package com.caltaren.mivsn.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.caltaren.mivsn.model.SettingParameter;

/**
 * All state here is static, so every instance shares one buffer, one length, one sequence state
 * and one Context; a successful setter on any instance overwrites the packet the previous setter
 * left behind.
 */
public class UsbHIDHandler {

    /**
     * Every successful setter writes 0x0F here right before calling mfiSendPacketSequence, so each
     * send starts from that same state.
     */
    private static int mfiSequenceState = 0;
	
	/**
	 * Byte 0 holds the packet kind (1, 4 or 5 in this class) and the bytes after it hold field
	 * values; 64 bytes covers the longest packet built here, 32 bytes for T9S mode 2 with channel
	 * 4.
	 */
	private static byte[] set_para_buffer = new byte[64];
	/**
	 * Count of valid bytes in set_para_buffer for the current packet; bytes past it can still hold
	 * values from an earlier, longer packet, so anything reading the buffer must stop at this
	 * count.
	 */
	private static int set_para_buffer_len;
	// used to send result broadcasts
	private static Context mContext;

	/* set parameters on MIVSN */
	// X2S mode 2
	public boolean setParameterX2sMode02(SettingParameter parameter) {
		// A result of 0 means the parameters passed; any other value is reported back to listeners
		// as the failure code and no bytes are written.
		int check_result = checkParameterModex202(parameter);
		if (check_result == 0) {
		    // Kind 4 is shared with the MK2 and T9S mode-2 packets, but the field layout after it
		    // differs per model.
		    set_para_buffer[0] = 4;
		    // Each getter result is cast to int, then to byte, keeping only the low 8 bits, so 200
		    // is stored as 0xC8 and reads back as -56 in Java's signed byte.
		    set_para_buffer[1] = (byte) (int)parameter.getmodexs();
		    set_para_buffer[2] = (byte) (int)parameter.getchatModexs();
		    set_para_buffer[3] = (byte) (int)parameter.getsingModexs();
		    set_para_buffer[4] = (byte) (int)parameter.gethanmaiModexs();
		    set_para_buffer[5] = (byte) (int)parameter.getcustomModexs();
		    set_para_buffer[6] = (byte) (int)parameter.getmonitorVolxs();
		    set_para_buffer[7] = (byte) (int)parameter.geteffectVolxs();
		    set_para_buffer[8] = (byte) (int)parameter.getmusicVolxs();
		    set_para_buffer[9] = (byte) (int)parameter.getrecordVolxs();
		    set_para_buffer[10] = (byte) (int)parameter.getdondge_enxs();
		    set_para_buffer[11] = (byte) (int)parameter.geteffectSwitchxs();
		    set_para_buffer[12] = (byte) (int)parameter.geteffectTonexs();
		    set_para_buffer[13] = (byte) (int)parameter.geteqTonexs();
		    set_para_buffer[14] = (byte) (int)parameter.getautoTouchAppxs();
		    set_para_buffer[15] = (byte) (int)parameter.getsamplingRatexs();
		    set_para_buffer[16] = (byte) (int)parameter.getpromptSwitchxs();
		    set_para_buffer[17] = (byte) (int)parameter.getmicBackSwitchxs();
		    set_para_buffer[18] = (byte) (int)parameter.getstandardSwitchxs();
		    // The kind byte plus 18 fields gives 19 bytes, the size sent when the version check
		    // below fails.
		    set_para_buffer_len = 19;

		    // newer firmware takes the extra denoise fields
		    if(X2SCheckVersionAfter(103)){
		    	// When X2SCheckVersionAfter(103) is true, four more bytes fill positions 19 to 22
		    	// and the length becomes 23.
		    	set_para_buffer[19] = (byte) (int)parameter.getdoubleLiveSwitchxs();
		    	set_para_buffer[20] = (byte) (int)parameter.getDenoiseSwitchxs();
		    	set_para_buffer[21] = (byte) (int)parameter.getDenoiseThresholdxs();
		    	set_para_buffer[22] = (byte) (int)parameter.getNoiseControlxs();

		    	set_para_buffer_len = 23;
		    }

		    // Set only after the buffer and length are final, because the send call follows at
		    // once.
		    mfiSequenceState = 0x0F;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	// The failure report puts result code 668 and a text made of a fixed label plus
	    	// check_result into a bundle, then broadcasts it on the main action; mContext must be
	    	// non-null when this path runs.
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", 668);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	// Nothing was written to set_para_buffer on this path, so it still holds the previous
	    	// packet and its length.
	    	return false;
		}
	}
	
	// X2S mode 3
	public boolean setParameterX2sMode03(SettingParameter parameter) {
		// Uses its own mode-3 check and builds a 6-byte kind-5 packet: the effect volume followed
		// by four effect indices.
		int check_result = checkParameterModex203(parameter);
		if (check_result == 0) {
		    set_para_buffer[0] = 5;
		    set_para_buffer[1] = (byte) (int)parameter.gettexiaoVolxs();
		    set_para_buffer[2] = (byte) (int)parameter.gettexiao1Idxs();
		    set_para_buffer[3] = (byte) (int)parameter.gettexiao2Idxs();
		    set_para_buffer[4] = (byte) (int)parameter.gettexiao3Idxs();
		    set_para_buffer[5] = (byte) (int)parameter.gettexiao4Idxs();
		    set_para_buffer_len = 6;

		    mfiSequenceState = 0x0F;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", 668);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}

	// MK2
	public boolean setParameterMK2(SettingParameter parameter) {
		// Builds a kind-1 packet of 19 bytes: the kind byte, then record volume, effect and filter
		// settings, switches and tone values, with the seven EQ gains at bytes 12 to 18.
		int check_result = checkParameterMK2(parameter);
		if (check_result == 0) {
	    	set_para_buffer[0] = 1;
			set_para_buffer[1] = (byte) (int)parameter.getrecVolmk2();
			set_para_buffer[2] = (byte) (int)parameter.geteffectWetmk2();
			set_para_buffer[3] = (byte) (int)parameter.geteffectTypemk2();
			set_para_buffer[4] = (byte) (int)parameter.geteffectDelaymk2();
			set_para_buffer[5] = (byte) (int)parameter.gethpfCutoffmk2();
			set_para_buffer[6] = (byte) (int)parameter.getlpfCutoffmk2();
			set_para_buffer[7] = (byte) (int)parameter.geteffectSwitchmk2();
			set_para_buffer[8] = (byte) (int)parameter.getcrackmk2();
			set_para_buffer[9] = (byte) (int)parameter.geteffectTonemk2();
			set_para_buffer[10] = (byte) (int)parameter.gettoneCentmk2();
			set_para_buffer[11] = (byte) (int)parameter.geteqSwitchmk2();
			set_para_buffer[12] = (byte) (int)parameter.geteqGain1mk2();
			set_para_buffer[13] = (byte) (int)parameter.geteqGain2mk2();
			set_para_buffer[14] = (byte) (int)parameter.geteqGain3mk2();
			set_para_buffer[15] = (byte) (int)parameter.geteqGain4mk2();
			set_para_buffer[16] = (byte) (int)parameter.geteqGain5mk2();
			set_para_buffer[17] = (byte) (int)parameter.geteqGain6mk2();
			set_para_buffer[18] = (byte) (int)parameter.geteqGain7mk2();
		    
		    // The kind byte plus 18 fields gives 19; MK2 kind-1 has no version-dependent tail.
		    set_para_buffer_len = 19;

		    mfiSequenceState = 0x0F;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", 668);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	
	/**
	 * Validated with checkParameterMK2, the same check setParameterMK2 uses, before building a
	 * kind-4 packet of 21 bytes, or 24 with the denoise tail.
	 */
	public boolean setParameterMK2Mode02(SettingParameter parameter) {
		int check_result = checkParameterMK2(parameter);
		if (check_result == 0) {
		    set_para_buffer[0] = 4;
		    set_para_buffer[1] = (byte) (int)parameter.getmodemk2();
		    set_para_buffer[2] = (byte) (int)parameter.getmonitorVolmk2();
		    set_para_buffer[3] = (byte) (int)parameter.getmicVolmk2();
		    set_para_buffer[4] = (byte) (int)parameter.getmusicVolmk2();
		    set_para_buffer[5] = (byte) (int)parameter.getliveVolmk2();
		    set_para_buffer[6] = (byte) (int)parameter.getdodge_enmk2();
		    set_para_buffer[7] = (byte) (int)parameter.getdodgeThresholdmk2();
		    set_para_buffer[8] = (byte) (int)parameter.getdodgeSpeedmk2();
		    set_para_buffer[9] = (byte) (int)parameter.getdodgeLevelmk2();
		    set_para_buffer[10] = (byte) (int)parameter.getstandardSwitchmk2();
		    set_para_buffer[11] = (byte) (int)parameter.getauto_poweroffmk2();
		    set_para_buffer[12] = (byte) (int)parameter.getauto_poweroff_timemk2();
		    set_para_buffer[13] = (byte) (int)parameter.getpromptSwitchmk2();
		    set_para_buffer[14] = (byte) (int)parameter.getautoTouchAppmk2();
		    set_para_buffer[15] = (byte) (int)parameter.getmicSwitchmk2();
		    set_para_buffer[16] = (byte) (int)parameter.getsamplingRatemk2();
		    set_para_buffer[17] = (byte) (int)parameter.getchargeSwitchmk2();
		    set_para_buffer[18] = (byte) (int)parameter.getgestureSwitchmk2();
		    set_para_buffer[19] = (byte) (int)parameter.getmicBackSwitchmk2();
		    set_para_buffer[20] = (byte) (int)parameter.getdoubleLiveSwitchmk2();
		    // The base size is 21: the kind byte plus 20 fields, with doubleLiveSwitch at byte 20,
		    // unlike X2S where it sits in the version-dependent tail.
		    set_para_buffer_len = 21;
		    
		    // newer firmware takes the extra denoise fields
		    if(MK2CheckVersionAfter(101)){
		    	// When MK2CheckVersionAfter(101) is true, three bytes fill positions 21 to 23 and
		    	// the length grows from 21 to 24.
		    	set_para_buffer[21] = (byte) (int)parameter.getDenoiseSwitchmk2();
		    	set_para_buffer[22] = (byte) (int)parameter.getDenoiseThresholdmk2();
		    	set_para_buffer[23] = (byte) (int)parameter.getNoiseControlmk2();
		    	set_para_buffer_len = 24;
		    }


		    mfiSequenceState = 0x0F;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", 668);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	/**
	 * Builds a kind-5 packet carrying six effect indices after the volume, giving 8 bytes against
	 * the 6 of the X2S mode-3 packet.
	 */
	public boolean setParameterMK2Mode03(SettingParameter parameter) {
		int check_result = checkParameterMK2Mode03(parameter);
		if (check_result == 0) {
		    set_para_buffer[0] = 5;
		    set_para_buffer[1] = (byte) (int)parameter.gettexiaoVolmk2();
		    set_para_buffer[2] = (byte) (int)parameter.gettexiao1Idxmk2();
		    set_para_buffer[3] = (byte) (int)parameter.gettexiao2Idxmk2();
		    set_para_buffer[4] = (byte) (int)parameter.gettexiao3Idxmk2();
		    set_para_buffer[5] = (byte) (int)parameter.gettexiao4Idxmk2();
		    set_para_buffer[6] = (byte) (int)parameter.gettexiao5Idxmk2();
		    set_para_buffer[7] = (byte) (int)parameter.gettexiao6Idxmk2();
		    set_para_buffer_len = 8;

		    mfiSequenceState = 0x0F;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", 668);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}

	// T9S
	public boolean setParameterT9S(SettingParameter parameter) {
		// Builds a kind-1 packet of 15 bytes; unlike the MK2 kind-1 packet it has no effect
		// switch, crack, tone or cent bytes, so the seven EQ gains start at byte 8.
		int check_result = checkParameterT9S(parameter);
		if (check_result == 0) {
	    	set_para_buffer[0] = 1;
			set_para_buffer[1] = (byte) (int)parameter.getrecVolt9s();
			set_para_buffer[2] = (byte) (int)parameter.geteffectWett9s();
			set_para_buffer[3] = (byte) (int)parameter.geteffectTypet9s();
			set_para_buffer[4] = (byte) (int)parameter.geteffectDelayt9s();
			set_para_buffer[5] = (byte) (int)parameter.gethpfCutofft9s();
			set_para_buffer[6] = (byte) (int)parameter.getlpfCutofft9s();
			set_para_buffer[7] = (byte) (int)parameter.geteqSwitcht9s();
			set_para_buffer[8] = (byte) (int)parameter.geteqGain1t9s();
			set_para_buffer[9] = (byte) (int)parameter.geteqGain2t9s();
			set_para_buffer[10] = (byte) (int)parameter.geteqGain3t9s();
			set_para_buffer[11] = (byte) (int)parameter.geteqGain4t9s();
			set_para_buffer[12] = (byte) (int)parameter.geteqGain5t9s();
			set_para_buffer[13] = (byte) (int)parameter.geteqGain6t9s();
			set_para_buffer[14] = (byte) (int)parameter.geteqGain7t9s();
		    
		    // The kind byte plus 14 fields gives 15.
		    set_para_buffer_len = 15;

		    mfiSequenceState = 0x0F;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", 668);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	
	/**
	 * Also validated with checkParameterT9S, then builds a kind-4 packet whose size depends on
	 * channel-4 support.
	 */
	public boolean setParameterT9SMode02(SettingParameter parameter) {
		int check_result = checkParameterT9S(parameter);
		if (check_result == 0) {
	    	set_para_buffer[0] = 4;
	    	set_para_buffer[1] = (byte) (int)parameter.getmodet9s();
	    	set_para_buffer[2] = (byte) (int)parameter.getmonitorVolt9s();
	    	set_para_buffer[3] = (byte) (int)parameter.getmicVolt9s();
	    	set_para_buffer[4] = (byte) (int)parameter.getmusicVolt9s();
	    	set_para_buffer[5] = (byte) (int)parameter.getliveVolt9s();
	    	set_para_buffer[6] = (byte) (int)parameter.getPlayVolt9s();
	    	set_para_buffer[7] = (byte) (int)parameter.gettexiaoVolt9s();
	    	set_para_buffer[8] = (byte) (int)parameter.getEqTonet9s();
	    	set_para_buffer[9] = (byte) (int)parameter.geteffectSwitcht9s();
	    	set_para_buffer[10] = (byte) (int)parameter.getcrackt9s();
	    	set_para_buffer[11] = (byte) (int)parameter.geteffectTonet9s();
	    	set_para_buffer[12] = (byte) (int)parameter.gettoneCentt9s();
	    	set_para_buffer[13] = (byte) (int)parameter.getdodge_ent9s();
	    	set_para_buffer[14] = (byte) (int)parameter.getDenoiseSwitcht9s();
	    	set_para_buffer[15] = (byte) (int)parameter.getBtPowerSwitcht9s();
	    	set_para_buffer[16] = (byte) (int)parameter.getstandardSwitcht9s();
	    	set_para_buffer[17] = (byte) (int)parameter.getpromptSwitcht9s();
	    	set_para_buffer[18] = (byte) (int)parameter.getautoTouchAppt9s();
	    	set_para_buffer[19] = (byte) (int)parameter.getmicBackSwitcht9s();
	    	set_para_buffer[20] = (byte) (int)parameter.getdoubleLiveSwitcht9s();
	    	set_para_buffer[21] = (byte) (int)parameter.getStereoMixerSwitcht9s();
	    	set_para_buffer[22] = (byte) (int)parameter.getRecOrigSwitcht9s();
	    	set_para_buffer[23] = (byte) (int)parameter.getVocalCutSwitcht9s();
	    	// Bytes 21 to 25 are five switch or flag fields, followed by bass and treble volume at
	    	// 26 and 27.
	    	set_para_buffer[24] = (byte) (int)parameter.getTouPingSwitcht9s();
	    	set_para_buffer[25] = (byte) (int)parameter.getChargeFlagt9s();
	    	set_para_buffer[26] = (byte) (int)parameter.getBassVolt9s();

	    	set_para_buffer[27] = (byte) (int)parameter.getTrebleVolt9s();
			
	    	// The two 48V bytes sit at 28 and 29, ahead of the sampling rate at 30, so any new
	    	// field goes after byte 30 to keep these positions.
	    	set_para_buffer[28] = (byte) (int)parameter.getMic48VSwitcht9s();
	    	set_para_buffer[29] = (byte) (int)parameter.getMic48VDetectt9s();
	    	
	    	set_para_buffer[30] = (byte) (int)parameter.getsamplingRatet9s();

			// the channel 4 byte is only sent when the device supports it
			int i = 31;
			// i starts at 31, the byte count without channel 4, and is incremented only when the
			// channel-4 byte is written at position 31, giving 32.
			boolean channel_4 = mfiHaveChannel4Setting();
			if(channel_4){
				set_para_buffer[31] = (byte) (int)parameter.getChannel4t9s();
				i++;
			}
		    
		    // The length comes from i, so it is 31 or 32 depending on the capability check above.
		    set_para_buffer_len = i;

		    mfiSequenceState = 0x0F;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	// Same failure report as the other setters: code 668 plus the check result, broadcast
	    	// through mContext.
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", 668);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	
}
