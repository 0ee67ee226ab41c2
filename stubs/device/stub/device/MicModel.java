/*
 * Stand-in for the USB microphone (test code, not part of the app): the models the app knows,
 * each with the info strings it reports and the parameter block it holds. Read from the app's own
 * code: FragmentHome.checkMode (series and firmware), UsbHIDHandler's mfiHave* / getSubPara
 * (what each model is asked for) and SettingParameter.getParamter and its Para* checks (the block
 * layout and ranges). The values are plain in-range settings, not taken from any real device.
 */
package stub.device;

import java.util.Arrays;

final class MicModel {

    /** How the parameter reply lays out its blocks after the reply code (getParamter). */
    enum Layout {
        /** MK1: the values straight after the code, no length bytes. */
        FLAT,
        /** G9, G9Pro, G9M, G9ProM, G8S, G8SM: one length byte, then the block. */
        ONE,
        /** X2 1.0.0, T9S, T900: two length bytes, then both blocks. */
        TWO,
        /** X2 (newer firmware, the app's "X2s"), MK2: three length bytes, then the blocks. */
        THREE
    }

    final String name;        // the name tests pass to UsbMic.attach
    final String series;      // info record 1, what checkMode compares
    final String firmware;    // info record 4, "a.b.c"
    final String hardware;    // info record 5, "a.b.c"
    final int productId;      // one of UsbCommConstant.ProductID
    final Layout layout;
    /** For each block, the set-parameter command whose payload overwrites it (from its start). */
    final int[] blockCommands;
    /** The blocks as the device holds them after power-up. */
    final int[][] blocks;
    /** Preset name slots the 0xA2 reply carries (0: the model is never asked). */
    final int presetSlots;
    /** Effect (texiao) slots the 0xA3 reply carries (0: never asked); UsbHIDHandler.mfiGetTexiaoCnt. */
    final int effectSlots;
    /** DSP version for the 0xA4 reply. */
    final int[] dspVersion;

    private MicModel(String name, String series, String firmware, String hardware, int productId,
                     Layout layout, int[] blockCommands, int[][] blocks, int presetSlots, int effectSlots,
                     int[] dspVersion) {
        this.name = name;
        this.series = series;
        this.firmware = firmware;
        this.hardware = hardware;
        this.productId = productId;
        this.layout = layout;
        this.blockCommands = blockCommands;
        this.blocks = blocks;
        this.presetSlots = presetSlots;
        this.effectSlots = effectSlots;
        this.dspVersion = dspVersion;
    }

    /** A fresh copy of the power-up blocks, so each attached device starts from the same state. */
    int[][] copyBlocks() {
        int[][] copy = new int[blocks.length][];
        for (int i = 0; i < blocks.length; i++) {
            copy[i] = Arrays.copyOf(blocks[i], blocks[i].length);
        }
        return copy;
    }

    static final String[] NAMES = {
            "MK1", "MK2", "X2", "X2s", "T9S", "T900", "G9", "G9M", "G9Pro", "G9ProM", "G8S", "G8SM"
    };

    private static final int[] DSP = {1, 0, 2};

    /** Returns the model by name (case-insensitive), or throws with the list of names. */
    static MicModel byName(String name) {
        String n = name == null ? "" : name.trim();
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(n)) {
                return create(known);
            }
        }
        throw new IllegalArgumentException("unknown microphone model '" + name + "', known: "
                + Arrays.toString(NAMES));
    }

    private static MicModel create(String name) {
        switch (name) {
            case "MK1":
                // Firmware 1.0.7: preset names (not 1.0.0), parameter bytes 1..37 (CheckVersion > 101,
                // CheckVersionAfter 106). Order as getParamter reads msg[1..37]; setParameter's 0x01
                // write carries values 1..30 (1..25 without preset names) in the same order.
                return new MicModel(name, "MK1", "1.0.7", "1.0.0", 0x1290, Layout.FLAT,
                        new int[]{0x01},
                        new int[][]{{
                                8, 5, 1, 10,        // recVol 0..16, effectDelay 0..16, hpf 0..16, lpf 0..24
                                0, 0, 0,            // mode 0..2, chatMode 0..1, dondge_en 0..1
                                1, 1, 0,            // singMode 0..16, hanmaiMode 0..16, customMode 0..6
                                10, 1, 5, 10,       // monitorVol 1..20, musicVol 0..2, effectVol 0..11, recordVol 0..20
                                1, 0, 10, 0,        // effectSwitch 0..24, doubleLive 0..1, effectTone 1..20, eqTone 0..1
                                1, 2, 3, 4, 8,      // texiao1..4 Id 0..48, texiaoVol 0..48
                                0, 0,               // samplingRate 0..48, autoTouchApp 0..48
                                1, 2, 3, 10, 10,    // sceneA..C 1..8, toneA/B 1..20
                                0, 1, 0,            // denoiseSwitch, promptSwitch, standardSwitch 0..1
                                5, 0, 8, 8          // denoiseThreshold, noiseControl 0..1, micBackVol 0..16, texiaoVol2 0..16
                        }},
                        3, 0, DSP);
            case "MK2":
                // Firmware 1.0.2 (> 101: the longer mode-02 block). Paramk2_Mode01: head 18, body 23, tail 7.
                return new MicModel(name, "MK2", "1.0.2", "1.0.0", 0x1291, Layout.THREE,
                        new int[]{0x01, 0x04, 0x05},
                        new int[][]{
                                {8, 8, 1, 5, 5, 10, 1, 12, 0, 10, 1, 24, 24, 24, 24, 24, 24, 24},
                                {1, 8, 8, 8, 12, 0, 1, 2, 3, 0, 0, 10, 1, 1, 1, 0, 0, 0, 0, 0, 0, 8, 8},
                                {5, 1, 2, 3, 4, 5, 6}
                        },
                        6, 0, DSP);
            case "X2":
                // Firmware 1.0.0: checkMode 1. Para_Mode01: blocks 18 and 5.
                return new MicModel(name, "X2", "1.0.0", "1.0.0", 0x1292, Layout.TWO,
                        new int[]{0x04, 0x05},
                        new int[][]{
                                {0, 1, 2, 3, 4, 5, 5, 5, 5, 0, 1, 0, 0, 0, 0, 1, 0, 0},
                                {5, 1, 2, 3, 4}
                        },
                        0, 0, DSP);
            case "X2s":
                // Series "X2" with firmware other than 1.0.0: checkMode 3. Firmware 1.0.4 (> 103: the
                // 22-value mode-02 block). Para_Mode01s: blocks 4, 22 and 5.
                return new MicModel(name, "X2", "1.0.4", "1.0.0", 0x129B, Layout.THREE,
                        new int[]{0x01, 0x04, 0x05},
                        new int[][]{
                                {8, 10, 10, 10},
                                {0, 1, 2, 3, 4, 5, 5, 5, 5, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 8, 8},
                                {0, 10, 10, 10, 10}
                        },
                        0, 0, DSP);
            case "T9S":
                // Firmware 1.1.5: 4-channel setting (> 109), user parameters (> 114). Parat9s_Mode01:
                // head 14, body 31.
                return new MicModel(name, "T9S", "1.1.5", "1.0.0", 0x129E, Layout.TWO,
                        new int[]{0x01, 0x04},
                        new int[][]{
                                {8, 8, 1, 5, 5, 10, 25, 24, 24, 24, 24, 24, 24, 24},
                                {0, 5, 5, 5, 5, 5, 5, 1, 0, 0, 0, 10, 0, 0, 0, 0, 0,
                                        0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0}
                        },
                        1, 9, DSP);
            case "T900":
                // Hardware 4.0.0 and firmware 1.0.9: CheckT900MainVersion 4, the 31-value mode-02 block.
                // Parat900_Mode01: head 14, body 31 (value 29 is the reserved byte the app skips).
                return new MicModel(name, "T900", "1.0.9", "4.0.0", 0x12A1, Layout.TWO,
                        new int[]{0x01, 0x04},
                        new int[][]{
                                {8, 8, 1, 5, 5, 10, 25, 24, 24, 24, 24, 24, 24, 24},
                                {0, 5, 5, 5, 5, 5, 5, 1, 0, 0, 0, 10, 0, 0, 0, 0, 0,
                                        0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0}
                        },
                        1, 6, DSP);
            case "G9":
                // Firmware 1.1.4 (> 111 DSP version and user parameters, > 112 USB volume, > 113 TX
                // volume), hardware 2.0.0 (charge). Parag9: 27 values + 4 optional.
                return new MicModel(name, "G9", "1.1.4", "2.0.0", 0x12A8, Layout.ONE,
                        new int[]{0x04},
                        new int[][]{g9Block()},
                        0, 6, DSP);
            case "G9M":
                // Firmware 1.0.8 (> 107: DSP version). Parag9M: one value 0..6.
                return new MicModel(name, "G9M", "1.0.8", "1.0.0", 0x12A9, Layout.ONE,
                        new int[]{0x04}, new int[][]{{1}}, 0, 0, DSP);
            case "G9Pro":
                // Firmware 1.1.5 (> 113 high denoise, > 114 lianchang). Parag9pro: 35 values + 1 optional.
                return new MicModel(name, "G9Pro", "1.1.5", "1.0.0", 0x12AE, Layout.ONE,
                        new int[]{0x04},
                        new int[][]{{
                                0, 8, 8, 8, 8, 8, 8, 8, 8,   // 0 mode 0..6, 1..8 volumes 0..15
                                0, 0, 0, 8,                  // 9 0..3, 10 0..11, 11 0..3, 12 0..15
                                0, 0, 0, 0, 0, 0, 0,         // 13..19 switches 0..1
                                0, 0, 0,                     // 20 0..3, 21..22 0..1
                                8, 8, 8, 0, 1,               // 23..25 0..15, 26 0..2, 27 1..7
                                0, 0, 0, 0, 8, 0, 0,         // 28..30 0..1, 31 0..2, 32 0..15, 33 0..1, 34 0..1
                                8                            // 35 optional 0..15
                        }},
                        0, 6, DSP);
            case "G9ProM":
                return new MicModel(name, "G9ProM", "1.0.0", "1.0.0", 0x12AC, Layout.ONE,
                        new int[]{0x04}, new int[][]{{1}}, 0, 0, DSP);
            case "G8S":
                // Parag8s: the G9 layout (27 values + 4 optional).
                return new MicModel(name, "G8S", "1.0.3", "1.0.0", 0x12AD, Layout.ONE,
                        new int[]{0x04},
                        new int[][]{g9Block()},
                        0, 4, DSP);
            case "G8SM":
                return new MicModel(name, "G8SM", "1.0.0", "1.0.0", 0x12AF, Layout.ONE,
                        new int[]{0x04}, new int[][]{{1}}, 0, 0, DSP);
            default:
                throw new IllegalArgumentException(name);
        }
    }

    /** Parag9 / Parag8s: values 0..26 required, 27..30 optional. */
    private static int[] g9Block() {
        return new int[]{
                0, 8, 8, 8, 8, 8, 8, 8,      // 0 mode 0..6, 1..7 volumes 0..15
                0, 0, 10, 0, 8,              // 8 0..3, 9 0..11, 10 0..20, 11 0..4, 12 0..15
                0, 0, 0, 0, 0, 0, 0,         // 13 0..1, 14 0..2, 15..18 0..1, 19 0..2
                0, 0,                        // 20..21 0..1
                8, 8, 8, 0, 1,               // 22..24 0..15, 25 0..2, 26 1..7
                0, 0, 0, 0                   // 27..28 0..2, 29..30 0..1
        };
    }
}
