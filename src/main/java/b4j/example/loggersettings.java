/*
 * Describes a data logger's configuration as 17 settings, each identified by a two-letter code,
 * and converts each setting between device text and typed values. Three settings (ZE, CA, SA) hold
 * one value for each of 8 channels; the rest hold a single value, so all values fit a flat list of
 * 38 elements. getsettingandindex and getelementnumber map between a flat position and a
 * setting/channel pair. parsesettingvalue validates text with a per-setting regex and converts it,
 * and formatsettingvalue writes a value back as text. The index fields and _num_elements are set
 * in class_globals, which _initialize runs, so initialize must come before any other call.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Setting indices are instance fields, not constants, so every lookup depends on class_globals
 * having run. callSub dispatches no sub names itself.
 */
@SuppressWarnings("ALL")
public class loggersettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflective sub table shared by all instances. It is loaded from the class on the first
     * initialization and then handed to each new FxBA.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the runtime context only when this instance has none yet. It then runs
     * class_globals, either by reflection in shell mode or as the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.loggersettings", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4j.example.loggersettings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Codes are in setting-index order: position n holds the code for the setting whose index field
 * equals n, e.g. IN at 4 matches _interval.
 */
public String[] _settingcodes;
/**
 * Channel count for per-channel settings. The CT, EQ and SP patterns require exactly 8
 * dash-separated numbers and the AC pattern 8 bits, so those patterns must change with this value.
 */
public int _max_num_channels;
/**
 * Setting indices 0 to 16, used both as positions in _settingcodes and as switch keys in the parse
 * and format methods.
 */
public int _serial_num;
public int _logger_type;
public int _channel_type;
public int _active_chan;
public int _interval;
public int _wrap_status;
public int _stop_full;
public int _seconds_1970;
public int _equation;
public int _reading_ptr;
public int _tx_power;
public int _zerosetting;
public int _calibration;
public int _samplesaveraging;
public int _is_set;
public int _mem_size;
public int _span;
/**
 * One more than the highest setting index.
 */
public int _num_settings;
/**
 * 14 single-value settings plus 3 per-channel settings of 8 values gives 38.
 */
public int _num_elements;
/**
 * Interval bounds, 1 to 65535, which is the unsigned 16-bit range.
 */
public int _min_interval;
public int _max_interval;
public b4j.example.general _general;
public b4j.example.dateutils _dateutils;
public b4j.example.cssutils _cssutils;
public b4j.example.main _main;
public b4j.example.b4xpages _b4xpages;
public b4j.example.b4xcollections _b4xcollections;
public b4j.example.xuiviewsutils _xuiviewsutils;
/**
 * Returned by parseserialnumber. IsInitialized stays false when the serial is rejected, and the
 * strings then keep Java's default of null.
 */
public static class _sn_components_type{
public boolean IsInitialized;
public String LoggerType;
public String TrimmedNumber;
public void Initialize() {
IsInitialized = true;
LoggerType = "";
TrimmedNumber = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Pairs a setting index with a channel index; ArrIndex is 0 for single-value settings.
 */
public static class _setting_and_index_type{
public boolean IsInitialized;
public int Setting;
public int ArrIndex;
public void Initialize() {
IsInitialized = true;
Setting = 0;
ArrIndex = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Indices are assigned before countelements runs, because it reads _num_settings and, through
 * getsettingchannels, the ZE/CA/SA indices and channel count. Called any earlier, it would count
 * zero elements.
 */
public String  _class_globals() throws Exception{
_settingcodes = new String[]{"SN","LT","CT","AC","IN","WS","SW","SF","EQ","RP","TX","ZE","CA","SA","IS","MS","SP"};
_max_num_channels = (int) (8);
_serial_num = (int) (0);
_logger_type = (int) (1);
_channel_type = (int) (2);
_active_chan = (int) (3);
_interval = (int) (4);
_wrap_status = (int) (5);
_stop_full = (int) (6);
_seconds_1970 = (int) (7);
_equation = (int) (8);
_reading_ptr = (int) (9);
_tx_power = (int) (10);
_zerosetting = (int) (11);
_calibration = (int) (12);
_samplesaveraging = (int) (13);
_is_set = (int) (14);
_mem_size = (int) (15);
_span = (int) (16);
_num_settings = (int) (17);
_num_elements = _countelements();
_min_interval = (int) (1);
_max_interval = (int) (65535);
// _general is created here but initialized only later, in _initialize.
_general = new b4j.example.general();
return "";
}
/**
 * Converts a flat element index into its setting and channel by counting through every setting's
 * channels in order. Settings 0 to 10 take indices 0 to 10 and ZE takes 11 to 18, so 12 gives
 * Setting 11, ArrIndex 1. An index outside 0 to 37 matches nothing and returns Setting 0, ArrIndex
 * 0.
 */
public b4j.example.loggersettings._setting_and_index_type  _getsettingandindex(int _i) throws Exception{
b4j.example.loggersettings._setting_and_index_type _retval = null;
int _cntr = 0;
int _a = 0;
int _b = 0;
_cntr = (int) (0);
_retval = new b4j.example.loggersettings._setting_and_index_type();
_retval.Initialize();
// walk all settings and their channels until the flat element index is reached
{
final int step6 = 1;
final int limit6 = (int) (_num_settings-1);
for (_a = (int) (0) ; (step6 > 0 && _a <= limit6) || (step6 < 0 && _a >= limit6); _a = ((int)(0 + _a + step6)) ) {
{
final int step7 = 1;
final int limit7 = (int) (_getsettingchannels(_a)-1);
for (_b = (int) (0) ; (step7 > 0 && _b <= limit7) || (step7 < 0 && _b >= limit7); _b = ((int)(0 + _b + step7)) ) {
if (_cntr==_i) { 
_retval.Setting = _a;
_retval.ArrIndex = _b;
if (true) return _retval;
 };
_cntr = (int) (_cntr+1);
 }
};
 }
};
if (true) return _retval;
return null;
}
/**
 * innerInitialize must run first, since it creates _general through class_globals before _general
 * is initialized with the same context.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_general._initialize(ba);
return "";
}
/**
 * There is no bounds check, so an index outside 0 to 16 throws from the array access.
 */
public String  _getsettingcode(int _i) throws Exception{
if (true) return _settingcodes[_i];
return "";
}
/**
 * Sums getsettingchannels over all settings; with the current fields this is 14 + 3 × 8 = 38.
 */
public int  _countelements() throws Exception{
int _total = 0;
int _a = 0;
_total = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_num_settings-1);
for (_a = (int) (0) ; (step2 > 0 && _a <= limit2) || (step2 < 0 && _a >= limit2); _a = ((int)(0 + _a + step2)) ) {
_total = (int) (_total+_getsettingchannels(_a));
 }
};
if (true) return _total;
return 0;
}
/**
 * Reads one value from a list laid out in flat element order, translating the setting and channel
 * through getelementnumber.
 */
public Object  _getlistvalue(anywheresoftware.b4a.objects.collections.List _l,int _setting,int _arrindex) throws Exception{
b4j.example.loggersettings._setting_and_index_type _s = null;
_s = new b4j.example.loggersettings._setting_and_index_type();
_s.Setting = _setting;
_s.ArrIndex = _arrindex;
if (true) return _l.Get(_getelementnumber(_s));
return null;
}
/**
 * Requires exactly 16 characters; any other length returns an uninitialized result. Characters 4
 * to 6 give the type code and characters from 8 onward give the number, with character 7 skipped.
 */
public b4j.example.loggersettings._sn_components_type  _parseserialnumber(String _s) throws Exception{
b4j.example.loggersettings._sn_components_type _retval = null;
String _type = "";
String _num = "";
int _b = 0;
_retval = new b4j.example.loggersettings._sn_components_type();
_type = "";
_num = "";
_b = 0;
if (_s.length()!=16) { 
if (true) return _retval;};
_type = _s.substring((int) (4),(int) (7));
_num = _s.substring((int) (8));
_retval.Initialize();
// Type codes outside this list still produce an initialized result, with the type named Unknown.
switch (BA.switchObjectToInt(_type,"LPR","CO2","BPR","RHT","TCL","SIG","TMP")) {
case 0: {
_retval.LoggerType = "Low Pressure Differential";
 break; }
case 1: {
_retval.LoggerType = "Carbon Dioxide";
 break; }
case 2: {
_retval.LoggerType = "Barometric Pressure";
 break; }
case 3: {
_retval.LoggerType = "Relative Humidity";
 break; }
case 4: {
_retval.LoggerType = "Thermocouple";
 break; }
case 5: {
_retval.LoggerType = "Process Signal";
 break; }
case 6: {
_retval.LoggerType = "Temperature";
 break; }
default: {
_retval.LoggerType = "Unknown";
 break; }
}
;
// strip leading zeros from the number part
{
// The loop runs at most the original length, so a number of all zeros shrinks to an empty string
// without indexing past its end; 00001234 becomes 1234.
final int step18 = 1;
final int limit18 = (int) (_num.length()-1);
for (_b = (int) (0) ; (step18 > 0 && _b <= limit18) || (step18 < 0 && _b >= limit18); _b = ((int)(0 + _b + step18)) ) {
if (_num.charAt(0)==BA.ObjectToChar("0")) { 
_num = _num.substring((int) (1));
 }else {
if (true) break;
 };
 }
};
_retval.TrimmedNumber = _num;
if (true) return _retval;
return null;
}
/**
 * Inverse of getsettingandindex: counts positions across all settings and channels and keeps the
 * one matching both fields. Setting 12 (CA), ArrIndex 3 gives 11 single settings plus 8 ZE slots
 * plus 3, which is 22. An ArrIndex beyond the setting's channels, such as 1 for a single-value
 * setting, matches nothing, logs a message and returns -1.
 */
public int  _getelementnumber(b4j.example.loggersettings._setting_and_index_type _s) throws Exception{
int _i = 0;
int _a = 0;
int _b = 0;
int _element_number = 0;
_i = (int) (0);
_a = 0;
_b = 0;
_element_number = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_num_settings-1);
for (_a = (int) (0) ; (step5 > 0 && _a <= limit5) || (step5 < 0 && _a >= limit5); _a = ((int)(0 + _a + step5)) ) {
{
final int step6 = 1;
final int limit6 = (int) (_getsettingchannels(_a)-1);
for (_b = (int) (0) ; (step6 > 0 && _b <= limit6) || (step6 < 0 && _b >= limit6); _b = ((int)(0 + _b + step6)) ) {
if (_a==_s.Setting) { 
if (_b==_s.ArrIndex) { 
_element_number = _i;};
 };
_i = (int) (_i+1);
 }
};
 }
};
if (_element_number==-1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("421954574","Incorrect parameters passed to generate element number.",0);
 };
if (true) return _element_number;
return 0;
}
/**
 * Returns 8 for ZE, CA and SA and 1 for any other index, including indices outside 0 to 16.
 */
public int  _getsettingchannels(int _setting) throws Exception{
// per-channel settings hold one value for each channel
switch (BA.switchObjectToInt(_setting,_zerosetting,_calibration,_samplesaveraging)) {
case 0: {
if (true) return _max_num_channels;
 break; }
case 1: {
if (true) return _max_num_channels;
 break; }
case 2: {
if (true) return _max_num_channels;
 break; }
default: {
if (true) return (int) (1);
 break; }
}
;
return 0;
}
/**
 * Case-sensitive linear search of the codes; IN gives 4, and an unknown code gives -1.
 */
public int  _indexofsetting(String _s) throws Exception{
int _a = 0;
{
final int step2 = 1;
final int limit2 = (int) (_num_settings-1);
for (_a = (int) (0) ; (step2 > 0 && _a <= limit2) || (step2 < 0 && _a >= limit2); _a = ((int)(0 + _a + step2)) ) {
if (_settingcodes[_a].equals(_s)) { 
if (true) return _a;
 };
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Combines getlistvalue and formatsettingvalue to turn one list element into device text.
 */
public String  _getvaluetext(anywheresoftware.b4a.objects.collections.List _l,int _setting,int _arrindex) throws Exception{
if (true) return _formatsettingvalue(_setting,_getlistvalue(_l,_setting,_arrindex));
return "";
}
/**
 * Validates the text against the setting's anchored pattern, logging and returning Null on a
 * mismatch, then converts it. The result type depends on the setting: String for SN and IS,
 * Integer for LT, IN, RP, TX, ZE, CA, SA and MS, Boolean for WS and SF, Double for the seconds
 * setting, int[] for CT, EQ and SP, and boolean[] for AC.
 */
public Object  _parsesettingvalue(int _i,String _s) throws Exception{
String _regex = "";
Object _v = null;
String[] _q = null;
int[] _int_values = null;
boolean[] _bool_values = null;
_regex = "";
_v = new Object();
// validation pattern for each setting
switch (BA.switchObjectToInt(_i,_serial_num,_logger_type,_channel_type,_active_chan,_interval,_wrap_status,_stop_full,_seconds_1970,_equation,_reading_ptr,_tx_power,_zerosetting,_calibration,_samplesaveraging,_is_set,_mem_size,_span)) {
case 0: {
_regex = "^.{1,16}$";
 break; }
case 1: {
_regex = "^[0-9]+$";
 break; }
case 2: {
_regex = "^([0-9]+-){7}[0-9]+$";
 break; }
case 3: {
_regex = "^0b([0-1]{8})$";
 break; }
case 4: {
_regex = "^[0-9]+$";
 break; }
case 5: {
_regex = "^[0-1]$";
 break; }
case 6: {
_regex = "^[0-1]$";
 break; }
case 7: {
_regex = "^[+-]?([0-9]*[.])?[0-9]+$";
 break; }
case 8: {
_regex = "^([0-9]+-){7}[0-9]+$";
 break; }
case 9: {
_regex = "^0x[0-9a-fA-F]+$";
 break; }
case 10: {
_regex = "^-?[0-9]+$";
 break; }
case 11: {
_regex = "^[+-]?([0-9]*[.])?[0-9]+$";
 break; }
case 12: {
_regex = "^[+-]?([0-9]*[.])?[0-9]+$";
 break; }
case 13: {
_regex = "^[+-]?([0-9]*[.])?[0-9]+$";
 break; }
case 14: {
_regex = "^[YyNn]$";
 break; }
case 15: {
_regex = "^0x[0-9a-fA-F]+$";
 break; }
case 16: {
_regex = "^([0-9]+-){7}[0-9]+$";
 break; }
default: {
_regex = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
 break; }
}
;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_regex,_s))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("422151212","Regex fail: Setting "+BA.NumberToString(_i)+" - "+_s,0);
if (true) return anywheresoftware.b4a.keywords.Common.Null;
 };
// convert the validated text into the setting's value type
switch (BA.switchObjectToInt(_i,_serial_num,_logger_type,_channel_type,_active_chan,_interval,_wrap_status,_stop_full,_seconds_1970,_equation,_reading_ptr,_tx_power,_zerosetting,_calibration,_samplesaveraging,_is_set,_mem_size,_span)) {
case 0: {
_v = (Object)(_s);
 break; }
case 1: {
_v = (Object)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s,(int) (10)));
 break; }
case 2: {
// Splits the eight dash-separated numbers the pattern guarantees and converts each through
// Double.parseDouble and an int cast. For example, 1-2-0-0-0-0-0-3 gives {1,2,0,0,0,0,0,3}.
_int_values = new int[_max_num_channels];
_q = new String[_max_num_channels];
{
int d0 = _q.length;
for (int i0 = 0;i0 < d0;i0++) {
_q[i0] = "";
}
}
;
_q = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_s);
{
final int step53 = 1;
final int limit53 = (int) (_max_num_channels-1);
// The setting parameter _i is reused as the loop counter here. The switch has already chosen its
// case, so the branch taken does not change.
_i = (int) (0) ;
for (;(step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53) ;_i = ((int)(0 + _i + step53))  ) {
_int_values[_i] = (int)(Double.parseDouble(_q[_i]));
 }
};
_v = _int_values;
 break; }
case 3: {
_bool_values = new boolean[_max_num_channels];
_q = new String[_max_num_channels];
{
int d0 = _q.length;
for (int i0 = 0;i0 < d0;i0++) {
_q[i0] = "";
}
}
;
// Dropping the 0b prefix leaves exactly eight 0/1 characters, and character n sets channel n, so
// 0b10000001 marks channels 0 and 7 active.
_s = anywheresoftware.b4a.keywords.Common.Regex.Replace("0b",_s,"");
{
final int step60 = 1;
final int limit60 = (int) (_max_num_channels-1);
_i = (int) (0) ;
for (;(step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60) ;_i = ((int)(0 + _i + step60))  ) {
_q[_i] = BA.ObjectToString(_s.charAt(_i));
 }
};
{
final int step63 = 1;
final int limit63 = (int) (_max_num_channels-1);
_i = (int) (0) ;
for (;(step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63) ;_i = ((int)(0 + _i + step63))  ) {
if ((_q[_i]).equals("0")) { 
_bool_values[_i] = anywheresoftware.b4a.keywords.Common.False;}
else {
_bool_values[_i] = anywheresoftware.b4a.keywords.Common.True;};
 }
};
_v = _bool_values;
 break; }
case 4: {
_v = (Object)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s,(int) (10)));
 break; }
case 5: {
if (_s.equals("0")) { 
_v = (Object)(anywheresoftware.b4a.keywords.Common.False);}
else {
_v = (Object)(anywheresoftware.b4a.keywords.Common.True);};
 break; }
case 6: {
if (_s.equals("0")) { 
_v = (Object)(anywheresoftware.b4a.keywords.Common.False);}
else {
_v = (Object)(anywheresoftware.b4a.keywords.Common.True);};
 break; }
case 7: {
// The seconds setting keeps any fractional part as a Double, since its pattern accepts decimals.
_v = (Object)(Double.parseDouble(_s));
 break; }
case 8: {
_int_values = new int[_max_num_channels];
_q = new String[_max_num_channels];
{
int d0 = _q.length;
for (int i0 = 0;i0 < d0;i0++) {
_q[i0] = "";
}
}
;
_q = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_s);
{
final int step82 = 1;
final int limit82 = (int) (_max_num_channels-1);
_i = (int) (0) ;
for (;(step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82) ;_i = ((int)(0 + _i + step82))  ) {
_int_values[_i] = (int)(Double.parseDouble(_q[_i]));
 }
};
_v = _int_values;
 break; }
case 9: {
// Removes the 0x prefix and reads the rest as base 16, so 0x1F gives 31.
_v = (Object)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(anywheresoftware.b4a.keywords.Common.Regex.Replace("0x",_s,""),(int) (16)));
 break; }
case 10: {
// Signed whole number, parsed as a double and cast, so -12 gives -12.
_v = (Object)((int)(Double.parseDouble(_s)));
 break; }
case 11: {
// The int cast truncates decimals toward zero, so 12.7 gives 12 and -3.9 gives -3.
_v = (Object)((int)(Double.parseDouble(_s)));
 break; }
case 12: {
_v = (Object)((int)(Double.parseDouble(_s)));
 break; }
case 13: {
_v = (Object)((int)(Double.parseDouble(_s)));
 break; }
case 14: {
// Kept as the single Y/N character, in the case it was given.
_v = (Object)(_s);
 break; }
case 15: {
_v = (Object)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(anywheresoftware.b4a.keywords.Common.Regex.Replace("0x",_s,""),(int) (16)));
 break; }
case 16: {
_int_values = new int[_max_num_channels];
_q = new String[_max_num_channels];
{
int d0 = _q.length;
for (int i0 = 0;i0 < d0;i0++) {
_q[i0] = "";
}
}
;
_q = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_s);
{
final int step101 = 1;
final int limit101 = (int) (_max_num_channels-1);
_i = (int) (0) ;
for (;(step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101) ;_i = ((int)(0 + _i + step101))  ) {
_int_values[_i] = (int)(Double.parseDouble(_q[_i]));
 }
};
_v = _int_values;
 break; }
default: {
_v = anywheresoftware.b4a.keywords.Common.Null;
anywheresoftware.b4a.keywords.Common.LogImpl("422151312","Warning: null setting!",0);
 break; }
}
;
return _v;
}
/**
 * Builds device text from a value of the type parsesettingvalue returns for the same index; any
 * other type fails the int[] or boolean[] casts. Arrays and booleans are written in the forms
 * their patterns accept, RP and MS go through _general._hex_byte_formatter, and the rest go
 * through ObjectToString.
 */
public String  _formatsettingvalue(int _i,Object _v) throws Exception{
String _q1 = "";
int[] _v_integer_array = null;
String _temp_string = "";
int _a = 0;
_q1 = "";
_temp_string = "";
_a = 0;
switch (BA.switchObjectToInt(_i,_serial_num,_logger_type,_channel_type,_active_chan,_interval,_wrap_status,_stop_full,_seconds_1970,_equation,_reading_ptr,_tx_power,_zerosetting,_calibration,_samplesaveraging,_is_set,_mem_size,_span)) {
case 0: {
_q1 = BA.ObjectToString(_v);
 break; }
case 1: {
_q1 = BA.ObjectToString(_v);
 break; }
case 2: {
// Appends a dash after each of the eight values, then the -$ replace removes the last one, so
// {1,2,0,0,0,0,0,3} gives 1-2-0-0-0-0-0-3.
_v_integer_array = (int[])(_v);
_temp_string = "";
{
final int step8 = 1;
final int limit8 = (int) (_max_num_channels -1);
_a = (int) (0) ;
for (;(step8 > 0 && _a <= limit8) || (step8 < 0 && _a >= limit8) ;_a = ((int)(0 + _a + step8))  ) {
_temp_string = _temp_string+BA.NumberToString(_v_integer_array[_a])+"-";
 }
};
_q1 = anywheresoftware.b4a.keywords.Common.Regex.Replace("-$",_temp_string,"");
 break; }
case 3: {
// Active channels are parsed into a boolean[]; they are written back as "0b" and one bit per
// channel, the form the AC pattern accepts.
_temp_string = "0b";
{
final int step11 = 1;
final int limit11 = (int) (_max_num_channels -1);
_a = (int) (0) ;
for (;(step11 > 0 && _a <= limit11) || (step11 < 0 && _a >= limit11) ;_a = ((int)(0 + _a + step11))  ) {
_temp_string = _temp_string+(((boolean[])(_v))[_a] ? "1" : "0");
 }
};
_q1 = _temp_string;
 break; }
case 4: {
_q1 = BA.ObjectToString(_v);
 break; }
case 5: {
// Writes 1 or 0, the only digits the WS pattern accepts.
if (BA.ObjectToBoolean(_v)) { 
_q1 = "1";}
else {
_q1 = "0";};
 break; }
case 6: {
if (BA.ObjectToBoolean(_v)) { 
_q1 = "1";}
else {
_q1 = "0";};
 break; }
case 7: {
_q1 = BA.ObjectToString(_v);
 break; }
case 8: {
_v_integer_array = (int[])(_v);
_temp_string = "";
{
final int step26 = 1;
final int limit26 = (int) (_max_num_channels -1);
_a = (int) (0) ;
for (;(step26 > 0 && _a <= limit26) || (step26 < 0 && _a >= limit26) ;_a = ((int)(0 + _a + step26))  ) {
_temp_string = _temp_string+BA.NumberToString(_v_integer_array[_a])+"-";
 }
};
_q1 = anywheresoftware.b4a.keywords.Common.Regex.Replace("-$",_temp_string,"");
 break; }
case 9: {
_q1 = _general._hex_byte_formatter((int)(BA.ObjectToNumber(_v)));
 break; }
case 10: {
_q1 = BA.ObjectToString(_v);
 break; }
case 11: {
_q1 = BA.ObjectToString(_v);
 break; }
case 12: {
_q1 = BA.ObjectToString(_v);
 break; }
case 13: {
_q1 = BA.ObjectToString(_v);
 break; }
case 14: {
_q1 = BA.ObjectToString(_v);
 break; }
case 15: {
_q1 = _general._hex_byte_formatter((int)(BA.ObjectToNumber(_v)));
 break; }
case 16: {
_v_integer_array = (int[])(_v);
_temp_string = "";
{
final int step36 = 1;
final int limit36 = (int) (_max_num_channels -1);
_a = (int) (0) ;
for (;(step36 > 0 && _a <= limit36) || (step36 < 0 && _a >= limit36) ;_a = ((int)(0 + _a + step36))  ) {
_temp_string = _temp_string+BA.NumberToString(_v_integer_array[_a])+"-";
 }
};
_q1 = anywheresoftware.b4a.keywords.Common.Regex.Replace("-$",_temp_string,"");
 break; }
default: {
_q1 = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
 break; }
}
;
if (true) return _q1;
return "";
}
/**
 * Records the sender for the runtime and reports that no sub is handled here by name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
