/*
 * These tests check loggersettings on its own, with a fresh instance for each test. The 17
 * settings of a logger expand to 38 numbered elements. Those elements map both ways to a setting
 * and an array index. Each element's text parses to a typed value and formats back to the same
 * text. Badly formed texts parse to null. Serial numbers split into a logger type and a trimmed
 * number.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.collections.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoggerSettingsTest {
    loggersettings ls;

    /** One text per setting as a logger reports it; ZE, CA and SA repeat theirs for all 8 channels. */
    static final String[] TEXTS = {"LGR-TMP-00001234", "6", "0-1-255-255-255-255-255-255", "0b11000000", "60", "1",
            "0", "1700000000", "0-3-0-0-0-0-0-0", "0x1F40", "-4", "-2", "105", "8", "Y", "0x1F800", "1-0-2-0-0-0-0-0"};

    @BeforeEach
    void setUp() throws Exception {
        // A new instance for each test, so no parsed state carries over between tests.
        ls = new loggersettings();
        ls._initialize(null);
    }

    private Object parse(int setting, String s) throws Exception {
        return ls._parsesettingvalue(setting, s);
    }

    @Test
    void elementsMapBothWays() throws Exception {
        // 14 single settings plus 3 settings × 8 channels gives 14 + 24 = 38 elements.
        assertEquals(38, ls._num_elements);
        for (int i = 0; i < 38; i++) {
            loggersettings._setting_and_index_type s = ls._getsettingandindex(i);
            // Element number and (setting, index) must invert each other, and a setting's code
            // must look up the same setting.
            assertEquals(i, ls._getelementnumber(s));
            assertEquals(s.Setting, ls._indexofsetting(ls._getsettingcode(s.Setting)));
        }
        // Element 22 being calibration index 3 places calibration's eight elements at 19 to 26.
        loggersettings._setting_and_index_type ca3 = ls._getsettingandindex(22);
        assertEquals(ls._calibration, ca3.Setting);
        assertEquals(3, ca3.ArrIndex);
        // A code not in the table, here "sn", gives -1.
        assertEquals(-1, ls._indexofsetting("sn"));
    }

    @Test
    void allThirtyEightElementsRoundTrip() throws Exception {
        List values = new List();
        values.Initialize();
        for (int i = 0; i < 38; i++) {
            int setting = ls._getsettingandindex(i).Setting;
            // A repeated setting's text is parsed once per element, so list position i holds
            // element i's value.
            values.Add(parse(setting, TEXTS[setting]));
        }
        for (int i = 0; i < 38; i++) {
            loggersettings._setting_and_index_type s = ls._getsettingandindex(i);
            // The setting code is the failure message, naming which setting broke the round trip.
            assertEquals(TEXTS[s.Setting], ls._getvaluetext(values, s.Setting, s.ArrIndex), ls._getsettingcode(s.Setting));
        }
    }

    @Test
    void valueTypesPerSettingKind() throws Exception {
        assertEquals("LGR-TMP-00001234", parse(ls._serial_num, "LGR-TMP-00001234"));
        assertEquals("N", parse(ls._is_set, "N"));
        assertEquals(60, parse(ls._interval, "60"));
        assertEquals(-2, parse(ls._tx_power, "-2"));
        // "-2.7" becomes -2: the fraction is dropped toward zero, not floored to -3.
        assertEquals(-2, parse(ls._zerosetting, "-2.7"));
        assertEquals(true, parse(ls._wrap_status, "1"));
        assertEquals(false, parse(ls._stop_full, "0"));
        assertEquals(-12.5, parse(ls._seconds_1970, "-12.5"));
        assertEquals("0.5", ls._formatsettingvalue(ls._seconds_1970, parse(ls._seconds_1970, ".5")));
        // Hex input: 0x1f = 1 × 16 + 15 = 31.
        assertEquals(31, parse(ls._reading_ptr, "0x1f"));
        assertEquals("0x2000", ls._formatsettingvalue(ls._mem_size, 8192));
        assertArrayEquals(new int[]{0, 1, 255, 255, 255, 255, 255, 255}, (int[]) parse(ls._channel_type, TEXTS[2]));
        // The first digit after 0b is channel 0, so 1,0,1,0,0,0,0,1 marks channels 0, 2 and 7.
        assertArrayEquals(new boolean[]{true, false, true, false, false, false, false, true}, (boolean[]) parse(ls._active_chan, "0b10100001"));
        assertEquals("1-2-3-4-5-6-7-8", ls._formatsettingvalue(ls._equation, new int[]{1, 2, 3, 4, 5, 6, 7, 8}));
    }

    @Test
    void refusedValuesParseToNull() throws Exception {
        assertNull(parse(ls._logger_type, "abc"));
        // One digit longer than the 16-character reference serial is refused.
        assertNull(parse(ls._serial_num, "LGR-TMP-000012345"));
        // Seven dash fields where eight channels are needed; similarly "0b1010" below has only
        // four bits.
        assertNull(parse(ls._channel_type, "0-1-2-3-4-5-6"));
        assertNull(parse(ls._active_chan, "0b1010"));
        assertNull(parse(ls._wrap_status, "2"));
        assertNull(parse(ls._reading_ptr, "1F40"));
        assertNull(parse(ls._is_set, "X"));
        // Exponent notation is refused even though it is a valid double.
        assertNull(parse(ls._seconds_1970, "1e9"));
    }

    @Test
    void serialNumbers() throws Exception {
        loggersettings._sn_components_type sn = ls._parseserialnumber("LGR-TMP-00001234");
        assertTrue(sn.IsInitialized);
        assertEquals("Temperature", sn.LoggerType);
        // Leading zeros are dropped from the number part.
        assertEquals("1234", sn.TrimmedNumber);
        String[] types = {"LPR", "CO2", "BPR", "RHT", "TCL", "SIG", "XYZ"};
        String[] names = {"Low Pressure Differential", "Carbon Dioxide", "Barometric Pressure", "Relative Humidity",
                "Thermocouple", "Process Signal", "Unknown"};
        for (int i = 0; i < types.length; i++)
            assertEquals(names[i], ls._parseserialnumber("LGR-" + types[i] + "-00000042").LoggerType);
        // A number of all zeros trims to an empty string.
        assertEquals("", ls._parseserialnumber("LGR-SIG-00000000").TrimmedNumber);
        // Fewer than eight digits leaves the result uninitialized.
        assertFalse(ls._parseserialnumber("LGR-TMP-1234").IsInitialized);
    }
}
