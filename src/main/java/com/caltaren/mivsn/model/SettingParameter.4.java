/*
 * Checks raw integer setting arrays for three device variants and, if every value is in range,
 * stores them as a new SettingParameter. Each method first copies the array entries into locals,
 * filling optional trailing entries with 0 when the array is short. It then tests each value in a
 * fixed order and returns a negative code for the first field out of range. When all checks pass,
 * it builds a fresh SettingParameter, fills it with setMk2Values, setT9sValues or setT900Values,
 * passes it to the ParameterManager singleton, and returns 0. The instance the method is called on
 * is never filled; only the new instance carries the accepted values.
 */
package com.caltaren.mivsn.model;

import com.caltaren.mivsn.util.ParameterManager;

import java.io.Serializable;

public class SettingParameter implements Serializable{

	/**
	 * Needs head with at least 18 entries, body with at least 20 and tail with at least 7; shorter
	 * arrays throw ArrayIndexOutOfBoundsException before any range check runs. Checks run head,
	 * body 1 to 20, tail, then the optional body values, so only the first failure is reported:
	 * head[3]=0 together with body[0]=9 returns -4, not -19.
	 */
	public int Paramk2_Mode01(int head[],int body[],int tail[]){
		int head_param1 = head[0];
		int head_param2 = head[1];
		int head_param3 = head[2];
		int head_param4 = head[3];
		int head_param5 = head[4];
		int head_param6 = head[5];
		int head_param7 = head[6];
		int head_param8 = head[7];
		int head_param9 = head[8];
		int head_param10 = head[9];
		int head_param11 = head[10];
		int head_param12 = head[11];
		int head_param13 = head[12];
		int head_param14 = head[13];
		int head_param15 = head[14];
		int head_param16 = head[15];
		int head_param17 = head[16];
		int head_param18 = head[17];
		int body_param1 = body[0];
		int body_param2 = body[1];
		int body_param3 = body[2];
		int body_param4 = body[3];
		int body_param5 = body[4];
		int body_param6 = body[5];
		int body_param7 = body[6];
		int body_param8 = body[7];
		int body_param9 = body[8];
		int body_param10 = body[9];
		int body_param11 = body[10];
		int body_param12 = body[11];
		int body_param13 = body[12];
		int body_param14 = body[13];
		int body_param15 = body[14];
		int body_param16 = body[15];
		int body_param17 = body[16];
		int body_param18 = body[17];
		int body_param19 = body[18];
		int body_param20 = body[19];
		// The last three body values are optional and default to 0, which passes their checks (-46
		// to -48). Any body longer than 20 must have at least 23 entries, because index 22 is read
		// as soon as the length exceeds 20.
		int body_param21 = 0;
		int body_param22 = 0;
		int body_param23 = 0;
		if(body.length > 20){
			body_param21 = body[20];
			body_param22 = body[21];
			body_param23 = body[22];
		}
		int tail_param1 = tail[0];
		int tail_param2 = tail[1];
		int tail_param3 = tail[2];
		int tail_param4 = tail[3];
		int tail_param5 = tail[4];
		int tail_param6 = tail[5];
		int tail_param7 = tail[6];


		// Each head code is minus the field's 1-based position, so head[0]=17 returns -1 and
		// head[17]=49 returns -18.
		if(head_param1 > 16 || head_param1 < 0){
			return -1;
		}
		if(head_param2 > 16 || head_param2 < 0){
			return -2;
		}
		if(head_param3 > 6 || head_param3 < 0){
			return -3;
		}
		// These three fields start at 1, so 0 is rejected here, unlike most other head fields.
		if(head_param4 > 20 || head_param4 < 1){
			return -4;
		}
		if(head_param5 > 20 || head_param5 < 1){
			return -5;
		}
		if(head_param6 > 20 || head_param6 < 1){
			return -6;
		}
		if(head_param7 > 2 || head_param7 < 0){
			return -7;
		}

		if(head_param8 > 24 || head_param8 < 0){
			return -8;
		}
		if(head_param9 > 11 || head_param9 < 0){
			return -9;
		}
		if(head_param10 > 20 || head_param10 < 0){
			return -10;
		}
		// Only 0 or 1 is accepted for this field.
		if(head_param11 != 0 && head_param11 != 1){
			return -11;
		}
		if(head_param12 > 48 || head_param12 < 0){
			return -12;
		}
		if(head_param13 > 48 || head_param13 < 0){
			return -13;
		}
		if(head_param14 > 48 || head_param14 < 0){
			return -14;
		}
		if(head_param15 > 48 || head_param15 < 0){
			return -15;
		}
		if(head_param16 > 48 || head_param16 < 0){
			return -16;
		}
		if(head_param17 > 48 || head_param17 < 0){
			return -17;
		}

		if(head_param18 > 48 || head_param18 < 0){
			return -18;
		}
		// Body codes continue after the 18 head codes: body[i] fails with -(19+i), so body[4]=25
		// gives -23.
		if(body_param1 > 7 || body_param1 < 0){
			return -19;
		}
		if(body_param2 > 16 || body_param2 < 0){
			return -20;
		}
		if(body_param3 > 16 || body_param3 < 0){
			return -21;
		}
		if(body_param4 > 16 || body_param4 < 0){
			return -22;
		}
		if(body_param5 > 24 || body_param5 < 0){
			return -23;
		}

		if(body_param6 != 0 && body_param6 != 1){
			return -24;
		}
		// Fields 7 to 9 allow 1 to 8, so a zero from an unset array slot fails here.
		if(body_param7 > 8 || body_param7 < 1){
			return -25;
		}
		if(body_param8 > 8 || body_param8 < 1){
			return -26;
		}
		if(body_param9 > 8 || body_param9 < 1){
			return -27;
		}
		if(body_param10 != 0 && body_param10 != 1){
			return -28;
		}
		if(body_param11 != 0 && body_param11 != 1){
			return -29;
		}

		if(body_param12 > 20 || body_param12 < 1){
			return -30;
		}
		if(body_param13 > 2 || body_param13 < 0){
			return -31;
		}
		if(body_param14 != 0 && body_param14 != 1){
			return -32;
		}
		if(body_param15 > 2 || body_param15 < 0){
			return -33;
		}
		if(body_param16 != 0 && body_param16 != 1){
			return -34;
		}
		if(body_param17 > 3 || body_param17 < 0){
			return -35;
		}
		if(body_param18 != 0 && body_param18 != 1){
			return -36;
		}

		if(body_param19 != 0 && body_param19 != 1){
			return -37;
		}
		if(body_param20 != 0 && body_param20 != 1){
			return -38;
		}
		// Tail codes follow the body codes: tail[i] fails with -(39+i). The six tail fields after
		// the first must lie between 1 and 36.
		if(tail_param1 > 9 || tail_param1 < 0){
			return -39;
		}
		if(tail_param2 > 36 || tail_param2 < 1){
			return -40;
		}
		if(tail_param3 > 36 || tail_param3 < 1){
			return -41;
		}
		if(tail_param4 > 36 || tail_param4 < 1){
			return -42;
		}
		if(tail_param5 > 36 || tail_param5 < 1){
			return -43;
		}
		if(tail_param6 > 36 || tail_param6 < 1){
			return -44;
		}
		if(tail_param7 > 36 || tail_param7 < 1){
			return -45;
		}
		// The optional body fields are checked only after the tail, which is why their codes (-46
		// to -48) come after the tail codes.
		if(body_param21 != 0 && body_param21 != 1){
			return -46;
		}
		if(body_param22 > 16 || body_param22 < 0){
			return -47;
		}
		if(body_param23 > 16 || body_param23 < 0){
			return -48;
		}
		// Reached only when all 48 values are valid. Arguments go in order: 18 head values, body 1
		// to 20, 7 tail values, then body 21 to 23.
		SettingParameter temp = new SettingParameter();
		temp.setMk2Values(head_param1, head_param2, head_param3, head_param4, head_param5, head_param6, head_param7, head_param8, head_param9,
				head_param10, head_param11, head_param12, head_param13, head_param14, head_param15, head_param16, head_param17, head_param18,
				body_param1, body_param2, body_param3, body_param4, body_param5, body_param6, body_param7, body_param8, body_param9, body_param10,
				body_param11, body_param12, body_param13, body_param14, body_param15, body_param16, body_param17, body_param18, body_param19, body_param20,
				tail_param1, tail_param2, tail_param3, tail_param4, tail_param5, tail_param6, tail_param7, body_param21, body_param22, body_param23);
		// The new instance, not this one, is handed to the manager as the MK2 setting.
		ParameterManager.getInstance().setSettingParameterMK2(temp);
		return 0;
	}
	
	/**
	 * Needs head with at least 14 entries and body with at least 30; one optional 31st body value
	 * defaults to 0. Head codes are minus the 1-based position (-1 to -14). Body codes are offset
	 * by 100, so body[10]=12 returns -111. As in the other methods, the first failing field
	 * decides the result.
	 */
	public int Parat9s_Mode01(int head[],int body[]){
		int head_param1 = head[0];
		int head_param2 = head[1];
		int head_param3 = head[2];
		int head_param4 = head[3];
		int head_param5 = head[4];
		int head_param6 = head[5];
		int head_param7 = head[6];
		int head_param8 = head[7];
		int head_param9 = head[8];
		int head_param10 = head[9];
		int head_param11 = head[10];
		int head_param12 = head[11];
		int head_param13 = head[12];
		int head_param14 = head[13];
		
		
		
		int body_param1 = body[0];
		int body_param2 = body[1];
		int body_param3 = body[2];
		int body_param4 = body[3];
		int body_param5 = body[4];
		int body_param6 = body[5];
		int body_param7 = body[6];
		int body_param8 = body[7];
		int body_param9 = body[8];
		int body_param10 = body[9];
		int body_param11 = body[10];
		int body_param12 = body[11];
		int body_param13 = body[12];
		int body_param14 = body[13];
		int body_param15 = body[14];
		int body_param16 = body[15];
		int body_param17 = body[16];
		int body_param18 = body[17];
		int body_param19 = body[18];
		int body_param20 = body[19];
		int body_param21 = body[20];
		int body_param22 = body[21];
		int body_param23 = body[22];
		int body_param24 = body[23];
		int body_param25 = body[24];
		int body_param26 = body[25];
		int body_param27 = body[26];
		int body_param28 = body[27];
		int body_param29 = body[28];
		int body_param30 = body[29];
		// Only index 30 is read, so a body of 30 or more entries never reads past its end. Any
		// entries beyond the 31st are ignored.
		int body_param31 = 0;
		if(body.length > 30){
			body_param31 = body[30];
		}
		
		if(head_param1 > 16 || head_param1 < 0){
			return -1;
		}
		if(head_param2 > 16 || head_param2 < 0){
			return -2;
		}
		if(head_param3 > 6 || head_param3 < 0){
			return -3;
		}
		if(head_param4 > 20 || head_param4 < 1){
			return -4;
		}
		if(head_param5 > 20 || head_param5 < 1){
			return -5;
		}
		if(head_param6 > 20 || head_param6 < 1){
			return -6;
		}
		// This field allows 0 to 50.
		if(head_param7 > 50 || head_param7 < 0){
			return -7;
		}

		if(head_param8 > 48 || head_param8 < 0){
			return -8;
		}
		if(head_param9 > 48 || head_param9 < 0){
			return -9;
		}
		if(head_param10 > 48 || head_param10 < 0){
			return -10;
		}
		if(head_param11 > 48 || head_param11 < 0){
			return -11;
		}
		if(head_param12 > 48 || head_param12 < 0){
			return -12;
		}
		if(head_param13 > 48 || head_param13 < 0){
			return -13;
		}
		if(head_param14 > 48 || head_param14 < 0){
			return -14;
		}
		// Body codes from here on are -(100 + 1-based position), which leaves the head codes and
		// body codes apart.
		if(body_param1 > 4 || body_param1 < 0){
			return -101;
		}
		if(body_param2 > 9 || body_param2 < 0){
			return -102;
		}
		if(body_param3 > 9 || body_param3 < 0){
			return -103;
		}
		if(body_param4 > 9 || body_param4 < 0){
			return -104;
		}
		if(body_param5 > 9 || body_param5 < 0){
			return -105;
		}
		if(body_param6 > 9 || body_param6 < 0){
			return -106;
		}
		if(body_param7 > 9 || body_param7 < 0){
			return -107;
		}
		if(body_param8 > 8 || body_param8 < 0){
			return -108;
		}
		if(body_param9 > 2 || body_param9 < 0){
			return -109;
		}
		if(body_param10 > 3 || body_param10 < 0){
			return -110;
		}
		if(body_param11 > 11 || body_param11 < 0){
			return -111;
		}
		if(body_param12 > 20 || body_param12 < 0){
			return -112;
		}
		if(body_param13 > 4 || body_param13 < 0){
			return -113;
		}		
		if(body_param14 > 4 || body_param14 < 0){
			return -114;
		}
		if(body_param15 > 4 || body_param15 < 0){
			return -115;
		}
		if(body_param16 > 1 || body_param16 < 0){
			return -116;
		}
		if(body_param17 > 2 || body_param17 < 0){
			return -117;
		}
		if(body_param18 > 1 || body_param18 < 0){
			return -118;
		}
		if(body_param19 > 1 || body_param19 < 0){
			return -119;
		}
		if(body_param20 > 1 || body_param20 < 0){
			return -120;
		}
		if(body_param21 > 1 || body_param21 < 0){
			return -121;
		}
		if(body_param22 > 1 || body_param22 < 0){
			return -122;
		}
		if(body_param23 > 1 || body_param23 < 0){
			return -123;
		}
		if(body_param24 > 1 || body_param24 < 0){
			return -124;
		}
		if(body_param25 > 1 || body_param25 < 0){
			return -125;
		}
		if(body_param26 > 8 || body_param26 < 0){
			return -126;
		}
		if(body_param27 > 8 || body_param27 < 0){
			return -127;
		}		
		if(body_param28 > 1 || body_param28 < 0){
			return -128;
		}
		if(body_param29 > 1 || body_param29 < 0){
			return -129;
		}
		if(body_param30 > 2 || body_param30 < 0){
			return -130;
		}
		// A missing 31st value stays 0, which lies in 0 to 2, so short arrays pass this check.
		if(body_param31 > 2 || body_param31 < 0){
			return -131;
		}
		// The 14 head values and 31 body values go to setT9sValues in array order.
		SettingParameter temp = new SettingParameter();
		temp.setT9sValues(head_param1,head_param2,head_param3,head_param4,head_param5,head_param6,head_param7,head_param8,
				head_param9,head_param10,head_param11,head_param12,head_param13,head_param14,
				body_param1,body_param2,body_param3,body_param4,body_param5,body_param6,body_param7,body_param8,
				body_param9,body_param10,body_param11,body_param12,body_param13,body_param14,body_param15,body_param16,
				body_param17,body_param18,body_param19,body_param20,body_param21,body_param22,body_param23,body_param24,
				body_param25,body_param26,body_param27,body_param28,body_param29,body_param30,body_param31);
		// Stored through the manager as the T9S setting; the instance this method is called on
		// stays unchanged.
		ParameterManager.getInstance().setSettingParameterT9S(temp);
		return 0;
	}
	
	/**
	 * Needs head with at least 14 entries and body with at least 23. Up to eight more body entries
	 * are read in order, with one position skipped. The head and body range checks and codes match
	 * Parat9s_Mode01 up to field 27, but fields 28 to 30 have their own ranges. There is no 31st
	 * field.
	 */
	public int Parat900_Mode01(int head[],int body[]){
		int head_param1 = head[0];
		int head_param2 = head[1];
		int head_param3 = head[2];
		int head_param4 = head[3];
		int head_param5 = head[4];
		int head_param6 = head[5];
		int head_param7 = head[6];
		int head_param8 = head[7];
		int head_param9 = head[8];
		int head_param10 = head[9];
		int head_param11 = head[10];
		int head_param12 = head[11];
		int head_param13 = head[12];
		int head_param14 = head[13];
		
		
		
		int body_param1 = body[0];
		int body_param2 = body[1];
		int body_param3 = body[2];
		int body_param4 = body[3];
		int body_param5 = body[4];
		int body_param6 = body[5];
		int body_param7 = body[6];
		int body_param8 = body[7];
		int body_param9 = body[8];
		int body_param10 = body[9];
		int body_param11 = body[10];
		int body_param12 = body[11];
		int body_param13 = body[12];
		int body_param14 = body[13];
		int body_param15 = body[14];
		int body_param16 = body[15];
		int body_param17 = body[16];
		int body_param18 = body[17];
		int body_param19 = body[18];
		int body_param20 = body[19];
		int body_param21 = body[20];
		int body_param22 = body[21];
		int body_param23 = body[22];
		
		int body_param24 = 0;
		int body_param25 = 0;
		int body_param26 = 0;
		int body_param27 = 0;
		int body_param28 = 0;
		int body_param29 = 0;
		int body_param30 = 0;
		// count holds the next body index to read and moves forward only when a value is present.
		// For example, with length 26, fields 24 to 26 come from indices 23 to 25, count ends at
		// 26, and fields 27 to 30 stay 0.
		int count =23;
		// This test uses the literal 23 rather than count; both are 23 at this point.
		if(body.length > 23){
			body_param24 = body[count++];
		}
		if(body.length > count){
			body_param25 = body[count++];
		}
		if(body.length > count){
			body_param26 = body[count++];
		}
		if(body.length > count){
			body_param27 = body[count++];
		}
		if(body.length > count){
			body_param28 = body[count++];
		}
		// the next value, when present, is skipped and not used
		if(body.length > count){
			count++;
		}
		// Because of the skip, field 29 is read from index 29 and field 30 from index 30. Index 28
		// never reaches any field.
		if(body.length > count){
			body_param29 = body[count++];
		}
		if(body.length > count){
			// This is the last optional read, so count is not advanced. Entries past index 30 are
			// ignored.
			body_param30 = body[count];
		}
		
		// The head ranges and codes are the same as in Parat9s_Mode01: -1 to -14, with the fourth
		// to sixth fields requiring at least 1.
		if(head_param1 > 16 || head_param1 < 0){
			return -1;
		}
		if(head_param2 > 16 || head_param2 < 0){
			return -2;
		}
		if(head_param3 > 6 || head_param3 < 0){
			return -3;
		}
		if(head_param4 > 20 || head_param4 < 1){
			return -4;
		}
		if(head_param5 > 20 || head_param5 < 1){
			return -5;
		}
		if(head_param6 > 20 || head_param6 < 1){
			return -6;
		}
		if(head_param7 > 50 || head_param7 < 0){
			return -7;
		}

		if(head_param8 > 48 || head_param8 < 0){
			return -8;
		}
		if(head_param9 > 48 || head_param9 < 0){
			return -9;
		}
		if(head_param10 > 48 || head_param10 < 0){
			return -10;
		}
		if(head_param11 > 48 || head_param11 < 0){
			return -11;
		}
		if(head_param12 > 48 || head_param12 < 0){
			return -12;
		}
		if(head_param13 > 48 || head_param13 < 0){
			return -13;
		}
		if(head_param14 > 48 || head_param14 < 0){
			return -14;
		}
		if(body_param1 > 4 || body_param1 < 0){
			return -101;
		}
		if(body_param2 > 9 || body_param2 < 0){
			return -102;
		}
		if(body_param3 > 9 || body_param3 < 0){
			return -103;
		}
		if(body_param4 > 9 || body_param4 < 0){
			return -104;
		}
		if(body_param5 > 9 || body_param5 < 0){
			return -105;
		}
		if(body_param6 > 9 || body_param6 < 0){
			return -106;
		}
		if(body_param7 > 9 || body_param7 < 0){
			return -107;
		}
		if(body_param8 > 8 || body_param8 < 0){
			return -108;
		}
		if(body_param9 > 2 || body_param9 < 0){
			return -109;
		}
		if(body_param10 > 3 || body_param10 < 0){
			return -110;
		}
		if(body_param11 > 11 || body_param11 < 0){
			return -111;
		}
		if(body_param12 > 20 || body_param12 < 0){
			return -112;
		}
		if(body_param13 > 4 || body_param13 < 0){
			return -113;
		}		
		if(body_param14 > 4 || body_param14 < 0){
			return -114;
		}
		if(body_param15 > 4 || body_param15 < 0){
			return -115;
		}
		if(body_param16 > 1 || body_param16 < 0){
			return -116;
		}
		if(body_param17 > 2 || body_param17 < 0){
			return -117;
		}
		if(body_param18 > 1 || body_param18 < 0){
			return -118;
		}
		if(body_param19 > 1 || body_param19 < 0){
			return -119;
		}
		if(body_param20 > 1 || body_param20 < 0){
			return -120;
		}
		if(body_param21 > 1 || body_param21 < 0){
			return -121;
		}
		if(body_param22 > 1 || body_param22 < 0){
			return -122;
		}
		if(body_param23 > 1 || body_param23 < 0){
			return -123;
		}
		// Fields 24 onward may have defaulted to 0, and 0 is inside every one of their ranges. A
		// short body array therefore fails only if a value that is present is out of range.
		if(body_param24 > 1 || body_param24 < 0){
			return -124;
		}
		if(body_param25 > 1 || body_param25 < 0){
			return -125;
		}
		if(body_param26 > 8 || body_param26 < 0){
			return -126;
		}
		if(body_param27 > 8 || body_param27 < 0){
			return -127;
		}		
		// Here field 28 allows 0 to 8, field 29 allows 0 to 2 and field 30 allows 0 or 1. So the
		// codes -128 to -130 cover different ranges than the same codes in Parat9s_Mode01.
		if(body_param28 > 8 || body_param28 < 0){
			return -128;
		}
		if(body_param29 > 2 || body_param29 < 0){
			return -129;
		}
		if(body_param30 > 1 || body_param30 < 0){
			return -130;
		}
		// Reached only when every check passes. setT900Values takes 14 head values and 30 body
		// values in field order; the skipped body entry is not among them.
		SettingParameter temp = new SettingParameter();
		temp.setT900Values(head_param1,head_param2,head_param3,head_param4,head_param5,head_param6,head_param7,head_param8,
				head_param9,head_param10,head_param11,head_param12,head_param13,head_param14,
				body_param1,body_param2,body_param3,body_param4,body_param5,body_param6,body_param7,body_param8,
				body_param9,body_param10,body_param11,body_param12,body_param13,body_param14,body_param15,body_param16,
				body_param17,body_param18,body_param19,body_param20,body_param21,body_param22,body_param23,body_param24,
				body_param25,body_param26,body_param27,body_param28,body_param29,body_param30);
		// The new instance is handed to the manager as the T900 setting, and 0 reports success.
		ParameterManager.getInstance().setSettingParameterT900(temp);
		return 0;
	}
	
	
}
