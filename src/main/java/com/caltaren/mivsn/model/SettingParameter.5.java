/*
 * Validates arrays of integer setting codes, one method per layout, and publishes each accepted
 * set through the ParameterManager singleton. Each method checks entries in index order against
 * fixed inclusive ranges and returns a negative code at the first one out of range, so a failed
 * call builds nothing and calls no ParameterManager setter. On success it fills a fresh
 * SettingParameter through one of its set...Values methods, hands that instance to the matching
 * ParameterManager setter and returns 0. The instance the method is called on serves only as the
 * place to call it; none of these methods reads or changes its own state.
 */
package com.caltaren.mivsn.model;

import com.caltaren.mivsn.util.ParameterManager;

import java.io.Serializable;

public class SettingParameter implements Serializable {

    /**
     * Checks only entry 0, which must be 0..6, otherwise it returns -101; any further entries are
     * ignored, so {3, 99} returns 0, while an empty array throws ArrayIndexOutOfBoundsException.
     * The built instance goes to setSettingParameterG9, the same setter Parag9 uses for its full
     * layout.
     */
    public int Parag9M(int[] para_aiData) {
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG9mValues(para_aiData[0]);
        ParameterManager.getInstance().setSettingParameterG9(parsed);
        return 0;
    }

    /**
     * Same single-entry check as Parag9M, with -101 for anything outside 0..6, but the result goes
     * to setSettingParameterG9ProM. That is a different setter from the setSettingParameterG9Pro
     * used by Parag9pro.
     */
    public int Parag9proM(int[] para_aiData) {
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG9proMValues(para_aiData[0]);
        ParameterManager.getInstance().setSettingParameterG9ProM(parsed);
        return 0;
    }

    /**
     * Needs at least 27 entries, and entries 27 to 30 are optional. The error code is -101 plus
     * the index of the first failing entry, so a 7 at index 8 (allowed 0..3) returns -109 even
     * when later entries are also out of range. The highest code, -131, belongs to index 30.
     */
    public int Parag9(int[] para_aiData) {
        // Reading the last required entry first rejects short arrays before any range check.
        int lastRequired = para_aiData[26];
        // Each optional value defaults to 0 when the array is too short to hold it, so arrays of
        // 27 to 30 entries are all accepted without reading past their end.
        int optional1;
        int optional2;
        int optional3;
        int optional4;
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        if (para_aiData[1] > 15 || para_aiData[1] < 0) {
            return -102;
        }
        if (para_aiData[2] > 15 || para_aiData[2] < 0) {
            return -103;
        }
        if (para_aiData[3] > 15 || para_aiData[3] < 0) {
            return -104;
        }
        if (para_aiData[4] > 15 || para_aiData[4] < 0) {
            return -105;
        }
        if (para_aiData[5] > 15 || para_aiData[5] < 0) {
            return -106;
        }
        if (para_aiData[6] > 15 || para_aiData[6] < 0) {
            return -107;
        }
        if (para_aiData[7] > 15 || para_aiData[7] < 0) {
            return -108;
        }
        if (para_aiData[8] > 3 || para_aiData[8] < 0) {
            return -109;
        }
        if (para_aiData[9] > 11 || para_aiData[9] < 0) {
            return -110;
        }
        if (para_aiData[10] > 20 || para_aiData[10] < 0) {
            return -111;
        }
        if (para_aiData[11] > 4 || para_aiData[11] < 0) {
            return -112;
        }
        if (para_aiData[12] > 15 || para_aiData[12] < 0) {
            return -113;
        }
        if (para_aiData[13] > 1 || para_aiData[13] < 0) {
            return -114;
        }
        if (para_aiData[14] > 2 || para_aiData[14] < 0) {
            return -115;
        }
        if (para_aiData[15] > 1 || para_aiData[15] < 0) {
            return -116;
        }
        if (para_aiData[16] > 1 || para_aiData[16] < 0) {
            return -117;
        }
        if (para_aiData[17] > 1 || para_aiData[17] < 0) {
            return -118;
        }
        if (para_aiData[18] > 1 || para_aiData[18] < 0) {
            return -119;
        }
        if (para_aiData[19] > 2 || para_aiData[19] < 0) {
            return -120;
        }
        if (para_aiData[20] > 1 || para_aiData[20] < 0) {
            return -121;
        }
        if (para_aiData[21] > 1 || para_aiData[21] < 0) {
            return -122;
        }
        if (para_aiData[22] > 15 || para_aiData[22] < 0) {
            return -123;
        }
        if (para_aiData[23] > 15 || para_aiData[23] < 0) {
            return -124;
        }
        if (para_aiData[24] > 15 || para_aiData[24] < 0) {
            return -125;
        }
        if (para_aiData[25] > 2 || para_aiData[25] < 0) {
            return -126;
        }
        // Index 26 is the only entry in this layout whose lower bound is 1, so a 0 there returns
        // -127, as does anything above 7.
        if (lastRequired > 7 || lastRequired < 1) {
            return -127;
        }
        // Each optional index is read only when length exceeds it. A 28-entry array reads and
        // checks index 27 and leaves indexes 28 to 30 at 0, while a 31-entry array checks all four
        // and ignores anything past index 30.
        if (para_aiData.length > 27) {
            optional1 = para_aiData[27];
            if (optional1 > 2 || optional1 < 0) {
                return -128;
            }
        } else {
            optional1 = 0;
        }
        if (para_aiData.length > 28) {
            optional2 = para_aiData[28];
            if (optional2 > 2 || optional2 < 0) {
                return -129;
            }
        } else {
            optional2 = 0;
        }
        if (para_aiData.length > 29) {
            optional3 = para_aiData[29];
            if (optional3 > 1 || optional3 < 0) {
                return -130;
            }
        } else {
            optional3 = 0;
        }
        if (para_aiData.length > 30) {
            optional4 = para_aiData[30];
            if (optional4 > 1 || optional4 < 0) {
                return -131;
            }
        } else {
            optional4 = 0;
        }
        SettingParameter parsed = new SettingParameter();
        // Passes 31 values in array order: indexes 0 to 25 from the array, then lastRequired, then
        // the four optional values whether they were read or defaulted.
        parsed.setG9Values(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[6], para_aiData[7], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], para_aiData[17], para_aiData[18], para_aiData[19], para_aiData[20], para_aiData[21], para_aiData[22], para_aiData[23], para_aiData[24], para_aiData[25], lastRequired, optional1, optional2, optional3, optional4);
        ParameterManager.getInstance().setSettingParameterG9(parsed);
        return 0;
    }

    /**
     * Needs at least 35 entries and takes one optional entry at index 35, with codes -101 to -136
     * following the same -101 plus index rule. Its ranges differ from Parag9 at many positions,
     * for example index 8 allows 0..15 here but only 0..3 there, so the two layouts cannot be
     * swapped.
     */
    public int Parag9pro(int[] para_aiData) {
        // Reading the last required entry first rejects short arrays before any range check.
        int lastRequired = para_aiData[34];
        int optionalLast;
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        if (para_aiData[1] > 15 || para_aiData[1] < 0) {
            return -102;
        }
        if (para_aiData[2] > 15 || para_aiData[2] < 0) {
            return -103;
        }
        if (para_aiData[3] > 15 || para_aiData[3] < 0) {
            return -104;
        }
        if (para_aiData[4] > 15 || para_aiData[4] < 0) {
            return -105;
        }
        if (para_aiData[5] > 15 || para_aiData[5] < 0) {
            return -106;
        }
        if (para_aiData[6] > 15 || para_aiData[6] < 0) {
            return -107;
        }
        if (para_aiData[7] > 15 || para_aiData[7] < 0) {
            return -108;
        }
        if (para_aiData[8] > 15 || para_aiData[8] < 0) {
            return -109;
        }
        if (para_aiData[9] > 3 || para_aiData[9] < 0) {
            return -110;
        }
        if (para_aiData[10] > 11 || para_aiData[10] < 0) {
            return -111;
        }
        if (para_aiData[11] > 3 || para_aiData[11] < 0) {
            return -112;
        }
        if (para_aiData[12] > 15 || para_aiData[12] < 0) {
            return -113;
        }
        if (para_aiData[13] > 1 || para_aiData[13] < 0) {
            return -114;
        }
        if (para_aiData[14] > 1 || para_aiData[14] < 0) {
            return -115;
        }
        if (para_aiData[15] > 1 || para_aiData[15] < 0) {
            return -116;
        }
        if (para_aiData[16] > 1 || para_aiData[16] < 0) {
            return -117;
        }
        if (para_aiData[17] > 1 || para_aiData[17] < 0) {
            return -118;
        }
        if (para_aiData[18] > 1 || para_aiData[18] < 0) {
            return -119;
        }
        if (para_aiData[19] > 1 || para_aiData[19] < 0) {
            return -120;
        }
        if (para_aiData[20] > 3 || para_aiData[20] < 0) {
            return -121;
        }
        if (para_aiData[21] > 1 || para_aiData[21] < 0) {
            return -122;
        }
        if (para_aiData[22] > 1 || para_aiData[22] < 0) {
            return -123;
        }
        if (para_aiData[23] > 15 || para_aiData[23] < 0) {
            return -124;
        }
        if (para_aiData[24] > 15 || para_aiData[24] < 0) {
            return -125;
        }
        if (para_aiData[25] > 15 || para_aiData[25] < 0) {
            return -126;
        }
        if (para_aiData[26] > 2 || para_aiData[26] < 0) {
            return -127;
        }
        // Index 27 is the only entry here whose lower bound is 1, so a 0 returns -128.
        if (para_aiData[27] > 7 || para_aiData[27] < 1) {
            return -128;
        }
        if (para_aiData[28] > 1 || para_aiData[28] < 0) {
            return -129;
        }
        if (para_aiData[29] > 1 || para_aiData[29] < 0) {
            return -130;
        }
        if (para_aiData[30] > 1 || para_aiData[30] < 0) {
            return -131;
        }
        if (para_aiData[31] > 2 || para_aiData[31] < 0) {
            return -132;
        }
        if (para_aiData[32] > 15 || para_aiData[32] < 0) {
            return -133;
        }
        if (para_aiData[33] > 1 || para_aiData[33] < 0) {
            return -134;
        }
        // Index 34 allows only 0..1, unlike index 26 in Parag9, which is read first in the same
        // way but allows 1..7.
        if (lastRequired > 1 || lastRequired < 0) {
            return -135;
        }
        // A missing index 35 defaults to 12, not 0 as the optional entries in Parag9 and Parag8s
        // do. A 35-entry array therefore stores 12 there, while an explicit 0 in a 36-entry array
        // stores 0.
        if (para_aiData.length > 35) {
            optionalLast = para_aiData[35];
            if (optionalLast > 15 || optionalLast < 0) {
                return -136;
            }
        } else {
            optionalLast = 12;
        }
        SettingParameter parsed = new SettingParameter();
        // Passes 36 values in array order, with lastRequired at position 35 and the optional
        // value, read or defaulted, last.
        parsed.setG9proValues(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[6], para_aiData[7], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], para_aiData[17], para_aiData[18], para_aiData[19], para_aiData[20], para_aiData[21], para_aiData[22], para_aiData[23], para_aiData[24], para_aiData[25], para_aiData[26], para_aiData[27], para_aiData[28], para_aiData[29], para_aiData[30], para_aiData[31], para_aiData[32], para_aiData[33], lastRequired, optionalLast);
        ParameterManager.getInstance().setSettingParameterG9Pro(parsed);
        return 0;
    }

    /**
     * Same single-entry check as Parag9M, with -101 outside 0..6, but it stores through
     * setSettingParameterG8S. Parag8s calls that same setter, so both methods publish through one
     * ParameterManager entry point.
     */
    public int Parag8sM(int[] para_aiData) {
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG8smValues(para_aiData[0]);
        ParameterManager.getInstance().setSettingParameterG8S(parsed);
        return 0;
    }

    /**
     * Same length rules, defaults and error codes as Parag9, and its ranges match Parag9's at
     * every index except 19. That entry allows only 0..1 here against 0..2 in Parag9, so a 2 at
     * index 19 returns -120 here but passes there. The result goes through setG8sValues and
     * setSettingParameterG8S.
     */
    public int Parag8s(int[] para_aiData) {
        // Reading the last required entry first rejects short arrays before any range check.
        int lastRequired = para_aiData[26];
        int optional1;
        int optional2;
        int optional3;
        int optional4;
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        if (para_aiData[1] > 15 || para_aiData[1] < 0) {
            return -102;
        }
        if (para_aiData[2] > 15 || para_aiData[2] < 0) {
            return -103;
        }
        if (para_aiData[3] > 15 || para_aiData[3] < 0) {
            return -104;
        }
        if (para_aiData[4] > 15 || para_aiData[4] < 0) {
            return -105;
        }
        if (para_aiData[5] > 15 || para_aiData[5] < 0) {
            return -106;
        }
        if (para_aiData[6] > 15 || para_aiData[6] < 0) {
            return -107;
        }
        if (para_aiData[7] > 15 || para_aiData[7] < 0) {
            return -108;
        }
        if (para_aiData[8] > 3 || para_aiData[8] < 0) {
            return -109;
        }
        if (para_aiData[9] > 11 || para_aiData[9] < 0) {
            return -110;
        }
        if (para_aiData[10] > 20 || para_aiData[10] < 0) {
            return -111;
        }
        if (para_aiData[11] > 4 || para_aiData[11] < 0) {
            return -112;
        }
        if (para_aiData[12] > 15 || para_aiData[12] < 0) {
            return -113;
        }
        if (para_aiData[13] > 1 || para_aiData[13] < 0) {
            return -114;
        }
        if (para_aiData[14] > 2 || para_aiData[14] < 0) {
            return -115;
        }
        if (para_aiData[15] > 1 || para_aiData[15] < 0) {
            return -116;
        }
        if (para_aiData[16] > 1 || para_aiData[16] < 0) {
            return -117;
        }
        if (para_aiData[17] > 1 || para_aiData[17] < 0) {
            return -118;
        }
        if (para_aiData[18] > 1 || para_aiData[18] < 0) {
            return -119;
        }
        // This is the one check that differs from Parag9, which allows 2 at this index.
        if (para_aiData[19] > 1 || para_aiData[19] < 0) {
            return -120;
        }
        if (para_aiData[20] > 1 || para_aiData[20] < 0) {
            return -121;
        }
        if (para_aiData[21] > 1 || para_aiData[21] < 0) {
            return -122;
        }
        if (para_aiData[22] > 15 || para_aiData[22] < 0) {
            return -123;
        }
        if (para_aiData[23] > 15 || para_aiData[23] < 0) {
            return -124;
        }
        if (para_aiData[24] > 15 || para_aiData[24] < 0) {
            return -125;
        }
        if (para_aiData[25] > 2 || para_aiData[25] < 0) {
            return -126;
        }
        if (lastRequired > 7 || lastRequired < 1) {
            return -127;
        }
        // Optional entries 27 to 30 are handled exactly as in Parag9: each is read only when
        // length exceeds its index, checked against its range, and otherwise set to 0.
        if (para_aiData.length > 27) {
            optional1 = para_aiData[27];
            if (optional1 > 2 || optional1 < 0) {
                return -128;
            }
        } else {
            optional1 = 0;
        }
        if (para_aiData.length > 28) {
            optional2 = para_aiData[28];
            if (optional2 > 2 || optional2 < 0) {
                return -129;
            }
        } else {
            optional2 = 0;
        }
        if (para_aiData.length > 29) {
            optional3 = para_aiData[29];
            if (optional3 > 1 || optional3 < 0) {
                return -130;
            }
        } else {
            optional3 = 0;
        }
        if (para_aiData.length > 30) {
            optional4 = para_aiData[30];
            if (optional4 > 1 || optional4 < 0) {
                return -131;
            }
        } else {
            optional4 = 0;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG8sValues(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[6], para_aiData[7], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], para_aiData[17], para_aiData[18], para_aiData[19], para_aiData[20], para_aiData[21], para_aiData[22], para_aiData[23], para_aiData[24], para_aiData[25], lastRequired, optional1, optional2, optional3, optional4);
        ParameterManager.getInstance().setSettingParameterG8S(parsed);
        return 0;
    }

    /**
     * Validates two arrays. The first needs at least 18 entries and the second at least 5;
     * anything beyond those is ignored. Every entry of the first array is checked before any of
     * the second. Codes are -(index + 1) for the first array and continue from -19 minus index for
     * the second, so para_aiData2[2] = 0 returns -21 and the code alone shows which array and
     * entry failed.
     */
    public int Para_Mode01(int[] para_aiData, int[] para_aiData2) {
        // Reading the last entry of each array first rejects short arrays before any range check.
        int lastEntry = para_aiData[17];
        int lastEntry2 = para_aiData2[4];
        if (para_aiData[0] > 3 || para_aiData[0] < 0) {
            return -1;
        }
        if (para_aiData[1] > 8 || para_aiData[1] < 0) {
            return -2;
        }
        if (para_aiData[2] > 8 || para_aiData[2] < 0) {
            return -3;
        }
        if (para_aiData[3] > 8 || para_aiData[3] < 0) {
            return -4;
        }
        if (para_aiData[4] > 8 || para_aiData[4] < 0) {
            return -5;
        }
        if (para_aiData[5] > 9 || para_aiData[5] < 0) {
            return -6;
        }
        if (para_aiData[6] > 9 || para_aiData[6] < 0) {
            return -7;
        }
        if (para_aiData[7] > 9 || para_aiData[7] < 0) {
            return -8;
        }
        if (para_aiData[8] > 9 || para_aiData[8] < 0) {
            return -9;
        }
        // The test != 0 && != 1 accepts exactly 0 or 1, the same as a 0..1 range check. Indexes
        // 13, 14, 16 and 17 use the same form.
        if (para_aiData[9] != 0 && para_aiData[9] != 1) {
            return -10;
        }
        if (para_aiData[10] > 2 || para_aiData[10] < 0) {
            return -11;
        }
        if (para_aiData[11] > 11 || para_aiData[11] < 0) {
            return -12;
        }
        if (para_aiData[12] > 8 || para_aiData[12] < 0) {
            return -13;
        }
        if (para_aiData[13] != 0 && para_aiData[13] != 1) {
            return -14;
        }
        if (para_aiData[14] != 0 && para_aiData[14] != 1) {
            return -15;
        }
        if (para_aiData[15] > 2 || para_aiData[15] < 0) {
            return -16;
        }
        if (para_aiData[16] != 0 && para_aiData[16] != 1) {
            return -17;
        }
        if (lastEntry != 0 && lastEntry != 1) {
            return -18;
        }
        // Entry 0 of the second array allows 0..9, while entries 1 to 4 below must be 1..36, so a
        // 0 in any of those four is rejected.
        if (para_aiData2[0] > 9 || para_aiData2[0] < 0) {
            return -19;
        }
        if (para_aiData2[1] > 36 || para_aiData2[1] < 1) {
            return -20;
        }
        if (para_aiData2[2] > 36 || para_aiData2[2] < 1) {
            return -21;
        }
        if (para_aiData2[3] > 36 || para_aiData2[3] < 1) {
            return -22;
        }
        if (lastEntry2 > 36 || lastEntry2 < 1) {
            return -23;
        }
        SettingParameter parsed = new SettingParameter();
        // Entries 6 and 7 are passed in swapped positions, with 7 before 6. Reordering these
        // arguments changes which value reaches which parameter of setX2Values.
        parsed.setX2Values(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[7], para_aiData[6], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], lastEntry, para_aiData2[0], para_aiData2[1], para_aiData2[2], para_aiData2[3], lastEntry2);
        // Reached only after all 23 checks pass, so an array that fails any check never reaches
        // setSettingParameterX2.
        ParameterManager.getInstance().setSettingParameterX2(parsed);
        return 0;
    }
}
