package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class units extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.keywords.Common __c = null;
	public int _logger_thermocouple = 0;
	public int _logger_process_signal = 0;
	public int _num_channel_types = 0;
	public String[] _channelnames;
	public int[] _defaultunits;
	public int[] _sampleintervals;
	public int[] _unitchannel;
	public String[] _unitsymbols;
	public String[] _unitnames;
	public double[] _unitfactors;
	public double[] _unitoffsets;
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new FxBA("b4j.example", "b4j.example.units", this);
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        this.ba.htSubs = htSubs;
    }
    if (BA.isShellModeRuntimeCheck(this.ba))
        this.getClass().getMethod("_class_globals", units.class).invoke(this, new Object[] {null});
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String  _class_globals() throws Exception{
// Logger types (LT setting) in the order of loggersettings._parseserialnumber: 0 LPR, 1 CO2, 2 BPR,
// 3 RHT, 4 TCL, 5 SIG, 6 TMP.
_logger_thermocouple = (int) (4);
_logger_process_signal = (int) (5);
// Realtime poll period in seconds per logger type, indexed by the numbers above.
_sampleintervals = new int[]{1,5,1,2,1,1,1};
// Channel types (CT setting values): 0 Temperature, 1 Relative Humidity, 2 Barometric Pressure,
// 3 Differential Pressure, 4 Carbon Dioxide, 5 Process Signal. Any other value: no channel fitted.
_num_channel_types = (int) (6);
_channelnames = new String[]{"Temperature","Relative Humidity","Barometric Pressure","Differential Pressure","Carbon Dioxide","Process Signal"};
// Readings arrive in the default unit of their channel type.
_defaultunits = new int[]{0,3,4,9,13,15};
// Unit codes are global: code -> channel type, symbol, name, and value = reading * factor + offset
// in the channel type's base unit (degC, %RH, Pa, Pa, ppm, mA).
_unitchannel = new int[]{0,0,0,1,2,2,2,2,2,3,3,3,3,4,4,5,5};
_unitsymbols = new String[]{"°C","°F","K","%RH","hPa","kPa","mbar","inHg","psi","Pa","kPa","inH2O","mmH2O","ppm","%","mA","%"};
_unitnames = new String[]{"Degrees Celsius","Degrees Fahrenheit","Kelvin","Percent Relative Humidity","Hectopascals","Kilopascals","Millibars","Inches of Mercury","Pounds per Square Inch","Pascals","Kilopascals","Inches of Water","Millimetres of Water","Parts per Million","Percent by Volume","Milliamps","Percent of 4-20 mA Span"};
_unitfactors = new double[]{1,5/(double)9,1,1,100,1000,100,3386.389,6894.757,1,1000,249.0889,9.80665,1,10000,1,0.16};
_unitoffsets = new double[]{0,-32*5/(double)9,-273.15,0,0,0,0,0,0,0,0,0,0,0,0,0,4};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// False for channel type values that name no fitted channel (e.g. 255).
public boolean  isAvailable(int _channeltype) throws Exception{
return _channeltype>=0 && _channeltype<_num_channel_types;
}
public int  _getchannelcount() throws Exception{
return _num_channel_types;
}
// Name of the channel type, with its default unit symbol when withUnit is true: "Temperature (°C)".
public String  getUnitLabel(int _channeltype,boolean _withunit) throws Exception{
if (!isAvailable(_channeltype)) {
return "Unavailable";
 };
if (_withunit) {
return _channelnames[_channeltype]+" ("+_unitsymbols[_defaultunits[_channeltype]]+")";
 };
return _channelnames[_channeltype];
}
// isUnit true: code is a unit code, gives its symbol ("°F"). False: code is a channel type, gives its name.
public String  _getunitname(int _code,boolean _isunit) throws Exception{
if (_isunit) {
return (_code>=0 && _code<_unitsymbols.length) ? _unitsymbols[_code] : "";
 };
return isAvailable(_code) ? _channelnames[_code] : "Unavailable";
}
// Symbol (short true) or full name of the channel type's default unit.
public String  _getchannelunitname(int _channeltype,boolean _short) throws Exception{
if (!isAvailable(_channeltype)) {
return "";
 };
return _short ? _unitsymbols[_defaultunits[_channeltype]] : _unitnames[_defaultunits[_channeltype]];
}
// Full unit name, with its symbol when withSymbol is true: "Degrees Celsius (°C)".
public String  _getunitdisplay(int _unitcode,boolean _withsymbol) throws Exception{
if (_unitcode<0 || _unitcode>=_unitnames.length) {
return "";
 };
return _withsymbol ? _unitnames[_unitcode]+" ("+_unitsymbols[_unitcode]+")" : _unitnames[_unitcode];
}
// The unit codes a channel type may be shown in, default first.
public anywheresoftware.b4a.objects.collections.List  _getunitsforchannel(int _channeltype) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (int _u = 0;_u < _unitchannel.length;_u++) {
if (_unitchannel[_u]==_channeltype) {
_l.Add((Object)(_u));
 };
 }
return _l;
}
// Unit the logger reports the channel type in.
public int  _getdefaultunit(int _channeltype) throws Exception{
return isAvailable(_channeltype) ? _defaultunits[_channeltype] : -1;
}
// Unit a channel type starts in before the user picks one; it seeds the units preference map.
public int  _getunitvalue(int _channeltype) throws Exception{
return _getdefaultunit(_channeltype);
}
// Converts between two units of one quantity; anything else returns the value unchanged.
public double  _convert(float _value,int _fromunit,int _tounit) throws Exception{
if (_fromunit==_tounit || _fromunit<0 || _tounit<0 || _fromunit>=_unitchannel.length || _tounit>=_unitchannel.length || _unitchannel[_fromunit]!=_unitchannel[_tounit]) {
return _value;
 };
double _base = _value*_unitfactors[_fromunit]+_unitoffsets[_fromunit];
return (_base-_unitoffsets[_tounit])/_unitfactors[_tounit];
}
// Realtime poll period in seconds for a logger type; 1 for unknown types.
public int  _getsampleinterval(int _loggertype) throws Exception{
return (_loggertype>=0 && _loggertype<_sampleintervals.length) ? _sampleintervals[_loggertype] : 1;
}
}
