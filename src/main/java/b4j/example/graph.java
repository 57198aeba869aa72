package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;

import javafx.scene.text.TextAlignment;
import org.json.JSONArray;
import org.json.JSONObject;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _title = "";
	public String _themename = "";
	public B4XViewWrapper _titlepanel = null;
	public B4XViewWrapper _leftpanel = null;
	public B4XViewWrapper _mainpanel = null;
	public B4XViewWrapper _rightpanel = null;
	public B4XViewWrapper _bottompanel = null;
	public b4j.example.prefs _prefshelper = null;
	public b4j.example.units _unitshelper = null;
	public b4j.example.general _generalhelper = null;
	public b4j.example.theme _apptheme = null;
	public Object[][] _equationbank = null;
	public java.util.ArrayList<_series_type> _series = null;
	public double _xmin = 0;
	public double _xmax = 0;
	public double _ymin = 0;
	public double _ymax = 0;
	public boolean _boundsvalid = false;
	public double _viewx0 = 0;
	public double _viewx1 = 0;
	public boolean _viewset = false;
	public double _offsetx = 0;
	public double _offsety = 0;
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new FxBA("b4j.example", "b4j.example.graph", this);
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        this.ba.htSubs = htSubs;
    }
    if (BA.isShellModeRuntimeCheck(this.ba))
        this.getClass().getMethod("_class_globals", graph.class).invoke(this, new Object[] {null});
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String  _class_globals() throws Exception{
_series = new java.util.ArrayList<_series_type>();
_unitshelper = new b4j.example.units();
_generalhelper = new b4j.example.general();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_unitshelper._initialize(this.ba);
_generalhelper._initialize(this.ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// The unit preferences (prefs._pref_units) the values are shown in.
public String  setPrefs(b4j.example.prefs _p) throws Exception{
_prefshelper = _p;
return "";
}
// The process-signal equation bank [input range][equation] of b4xmainpage._ps_equation_type.
public String  _setequationbank(Object[][] _bank) throws Exception{
_equationbank = _bank;
return "";
}
// The five panels of the Graph layout: title, left (value axis), main (plot), right (zoom strip), bottom (time axis).
public String  initLayout(String _theme,B4XViewWrapper _title_panel,B4XViewWrapper _left,B4XViewWrapper _main,B4XViewWrapper _right,B4XViewWrapper _bottom) throws Exception{
boolean _first = _mainpanel==null || _mainpanel.getObject()!=_main.getObject();
_themename = _theme;
_titlepanel = _title_panel;
_leftpanel = _left;
_mainpanel = _main;
_rightpanel = _right;
_bottompanel = _bottom;
// A new layout is redrawn whenever the window gives the plot another size.
if (_first) {
((javafx.scene.layout.Region) _main.getObject()).layoutBoundsProperty().addListener((_o,_a,_b) -> javafx.application.Platform.runLater(() -> {
try {
_redrawgraph();
} catch (Exception _e) {
throw new RuntimeException(_e);
 }
}));
 };
return "";
}
public String  setTitle(String _t) throws Exception{
_title = _t==null ? "" : _t;
_redrawgraph();
return "";
}
// One logger's data set: FullGraph holds the bytes of little-endian float32 readings, one per active
// channel in slot order for each sample set k, taken at SecondsFrom1970 + k * Interval.
public String  _addtransfer(_graph_transfer_type _t) throws Exception{
int[] _slots = new int[8];
int _nact = 0;
for (int _i = 0;_i < 8;_i++) {
if (_t.ActiveChannels[_i]) {
_slots[_nact] = _i;
_nact = _nact+1;
 };
 }
_removeprofile(_t.ProfileIndex);
if (_nact==0) {
return "";
 };
byte[] _b = new byte[_t.FullGraph.getSize()];
for (int _i = 0;_i < _b.length;_i++) {
_b[_i] = (byte) (int) BA.ObjectToNumber(_t.FullGraph.Get(_i));
 }
java.nio.ByteBuffer _bb = java.nio.ByteBuffer.wrap(_b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
int _sets = _b.length/(4*_nact);
for (int _j = 0;_j < _nact;_j++) {
_series_type _s = new _series_type();
_s.Initialize();
_s.ProfileIndex = _t.ProfileIndex;
_s.Slot = _slots[_j];
_s.SerialNumber = _t.SerialNumber;
_s.ChannelType = _t.ChannelTypes[_slots[_j]];
// The page picks the equation from element 0 of the EQ and SP settings; -1 for other loggers.
_s.Equation = _t.Equation[0];
_s.Spare = _t.Spare[0];
for (int _k = 0;_k < _sets;_k++) {
_s.Times.add(_t.SecondsFrom1970+_k*(double)_t.Interval);
_s.Values.add((double) _bb.getFloat((_k*_nact+_j)*4));
 }
_series.add(_s);
 }
_boundsvalid = false;
_viewset = false;
return "";
}
// A live reading for channel slot 0..7 of a logger already added, stamped with the current time.
public String  _addsample(int _profileindex,int _slot,float _value) throws Exception{
for (_series_type _s : _series) {
if (_s.ProfileIndex==_profileindex && _s.Slot==_slot) {
_s.Times.add(System.currentTimeMillis()/(double)1000);
_s.Values.add((double) _value);
 };
 }
return "";
}
public String  clearGraph() throws Exception{
_series.clear();
_boundsvalid = false;
_viewset = false;
return "";
}
// Fits the view to all data again (skipped by the page while paused, so the zoom stays).
public String  _updategraph() throws Exception{
_boundsvalid = false;
_reset();
return "";
}
// Back to the whole time range, no zoom or offset; the data is kept.
public String  _reset() throws Exception{
_viewset = false;
_offsetx = 0;
_offsety = 0;
return "";
}
// Shifts the plot by x, y pixels.
public String  _setoffset(double _x,double _y) throws Exception{
_offsetx = _x;
_offsety = _y;
return "";
}
// Zooms the time axis about pixel x of the main panel; positive amounts zoom in.
public String  zoomAt(float _amount,double _x) throws Exception{
if (_mainpanel==null || _mainpanel.getWidth()<=0) {
return "";
 };
_fitview();
double _full = _xmax-_xmin;
double _span = _viewx1-_viewx0;
double _at = _viewx0+(_x-_offsetx)/_mainpanel.getWidth()*_span;
double _f = Math.exp(-_amount/(double)200);
_f = Math.max(_full/1000/_span,Math.min(_full/_span,_f));
_viewx0 = _at-(_at-_viewx0)*_f;
_viewx1 = _viewx0+_span*_f;
_redrawgraph();
return "";
}
// Everything needed to redraw: the title and each series with its raw readings (null for NaN).
public String  GetData() throws Exception{
JSONObject _o = new JSONObject();
JSONArray _all = new JSONArray();
_o.put("Title",_title);
for (_series_type _s : _series) {
JSONObject _j = new JSONObject();
_j.put("ProfileIndex",_s.ProfileIndex);
_j.put("Slot",_s.Slot);
_j.put("SerialNumber",_s.SerialNumber);
_j.put("ChannelType",_s.ChannelType);
_j.put("Equation",_s.Equation);
_j.put("Spare",_s.Spare);
JSONArray _v = new JSONArray();
for (double _d : _s.Values) {
_v.put(Double.isNaN(_d) ? JSONObject.NULL : (Object) _d);
 }
_j.put("Times",new JSONArray(_s.Times));
_j.put("Values",_v);
_all.put(_j);
 }
_o.put("Series",_all);
return _o.toString();
}
// Replaces the data and title with a GetData text.
public String  loadJson(String _text) throws Exception{
JSONObject _o = new JSONObject(_text);
clearGraph();
_title = _o.optString("Title","");
JSONArray _all = _o.getJSONArray("Series");
for (int _i = 0;_i < _all.length();_i++) {
JSONObject _j = _all.getJSONObject(_i);
_series_type _s = new _series_type();
_s.Initialize();
_s.ProfileIndex = _j.getInt("ProfileIndex");
_s.Slot = _j.getInt("Slot");
_s.SerialNumber = _j.getString("SerialNumber");
_s.ChannelType = _j.getInt("ChannelType");
_s.Equation = _j.getInt("Equation");
_s.Spare = _j.getInt("Spare");
JSONArray _t = _j.getJSONArray("Times");
JSONArray _v = _j.getJSONArray("Values");
for (int _k = 0;_k < _t.length();_k++) {
_s.Times.add(_t.getDouble(_k));
_s.Values.add(_v.isNull(_k) ? Double.NaN : _v.getDouble(_k));
 }
_series.add(_s);
 }
return "";
}
// Repaints all five panels; nothing happens before initLayout.
public String  _redrawgraph() throws Exception{
if (_mainpanel==null) {
return "";
 };
_fitview();
_drawtitle();
double _w = _mainpanel.getWidth();
double _h = _mainpanel.getHeight();
B4XCanvas _c = _begin(_mainpanel,_themecolor(0));
B4XCanvas _cl = _begin(_leftpanel,_themecolor(0));
B4XCanvas _cb = _begin(_bottompanel,_themecolor(0));
B4XViewWrapper.B4XFont _f = _generalhelper._createfont(11,false);
int _grid = _themecolor(1);
int _text = _themecolor(2);
double _yspan = _ymax-_ymin;
double _xspan = _viewx1-_viewx0;
// Grid and axis labels: five steps each way.
for (int _i = 0;_i <= 4;_i++) {
double _py = _h-_i*_h/4+_offsety;
double _yv = _ymin+_i*_yspan/4;
_c.DrawLine(0,(float) _py,(float) _w,(float) _py,_grid,1);
_cl.DrawText(_formatvalue(_yv,_yspan),_leftpanel.getWidth()-4,Math.max(12,Math.min(_h-2,_py+4)),_f,_text,BA.getEnumFromString(TextAlignment.class,"RIGHT"));
double _px = _i*_w/4;
double _xv = _viewx0+(_px-_offsetx)/_w*_xspan;
_c.DrawLine((float) _px,0,(float) _px,(float) _h,_grid,1);
if (_i%2==0) {
_cb.DrawText(_formattime(_xv,_xspan),_i==0 ? 2 : (_i==4 ? _w-2 : _px),16,_f,_text,BA.getEnumFromString(TextAlignment.class,_i==0 ? "LEFT" : (_i==4 ? "RIGHT" : "CENTER")));
 };
 }
// One line per series, broken at missing (NaN) readings; a legend line each in the same colour.
int[] _colors = new int[]{_themecolor(8),_themecolor(4),_themecolor(6),_themecolor(7),_themecolor(5)};
float _stroke = (float) __c.DipToCurrent(2);
for (int _n = 0;_n < _series.size();_n++) {
_series_type _s = _series.get(_n);
double[] _v = _displayvalues(_s);
int _clr = _colors[_n%_colors.length];
double _lastx = Double.NaN;
double _lasty = Double.NaN;
for (int _k = 0;_k < _v.length;_k++) {
double _px = (_s.Times.get(_k)-_viewx0)/_xspan*_w+_offsetx;
double _py = _h-(_v[_k]-_ymin)/_yspan*_h+_offsety;
if (!Double.isNaN(_v[_k]) && !Double.isNaN(_lasty)) {
_c.DrawLine((float) _lastx,(float) _lasty,(float) _px,(float) _py,_clr,_stroke);
 };
_lastx = _px;
_lasty = Double.isNaN(_v[_k]) ? Double.NaN : _py;
 }
 }
// The legend goes over every series on a box of the background colour, so no line crosses it.
double _lw = 0;
for (_series_type _s : _series) {
_lw = Math.max(_lw,B4XCanvas.MeasureText(_legend(_s),_f).getWidth());
 }
if (!_series.isEmpty()) {
B4XCanvas.B4XRect _box = new B4XCanvas.B4XRect();
_box.Initialize(2,2,(float) (_lw+10),(float) (_series.size()*16+6));
_c.DrawRect(_box,_themecolor(0),true,0);
 };
for (int _n = 0;_n < _series.size();_n++) {
_c.DrawText(_legend(_series.get(_n)),6,16+_n*16,_f,_colors[_n%_colors.length],BA.getEnumFromString(TextAlignment.class,"LEFT"));
 }
if (_series.isEmpty()) {
_c.DrawText("No data",_w/2,_h/2,_f,_text,BA.getEnumFromString(TextAlignment.class,"CENTER"));
 };
_end(_c);
_end(_cl);
_end(_cb);
// Zoom strip: the marker rises from the bottom (whole range) as the view is zoomed in.
B4XCanvas _cr = _begin(_rightpanel,_themecolor(1));
double _rh = _rightpanel.getHeight();
double _zoom = Math.log((_xmax-_xmin)/_xspan)/Math.log(1000);
double _my = _rh-8-Math.max(0,Math.min(1,_zoom))*(_rh-16);
double _rw = _rightpanel.getWidth();
_cr.DrawLine((float) (_rw/2),8,(float) (_rw/2),(float) (_rh-8),_themecolor(3),2);
_cr.DrawLine(6,(float) _my,(float) (_rw-6),(float) _my,_colors[0],(float) __c.DipToCurrent(4));
_end(_cr);
return "";
}
private void  _drawtitle() throws Exception{
B4XCanvas _c = _begin(_titlepanel,_themecolor(0));
String _t = _title.length()==0 ? "Untitled" : _title;
B4XViewWrapper.B4XFont _f = _generalhelper._createfont(18,true);
B4XCanvas.B4XRect _r = B4XCanvas.MeasureText(_t,_f);
_c.DrawText(_t,_titlepanel.getWidth()/2,(_titlepanel.getHeight()+_r.getHeight())/2,_f,_themecolor(2),BA.getEnumFromString(TextAlignment.class,"CENTER"));
_end(_c);
}
// The panel's canvas (kept by B4XCanvas between calls), filled with the background colour.
private B4XCanvas  _begin(B4XViewWrapper _p,int _bg) throws Exception{
B4XCanvas _c = new B4XCanvas();
_c.Initialize(ba,_p);
B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
_r.Initialize(0,0,(float) _p.getWidth(),(float) _p.getHeight());
_c.DrawRect(_r,_bg,true,0);
return _c;
}
private void  _end(B4XCanvas _c) throws Exception{
_c.Invalidate();
_c.Release();
}
// Colour index in theme.java's palettes (0 primary background, 1 background 2, 2 primary text, ...).
private int  _themecolor(int _colorindex) throws Exception{
if (_apptheme==null) {
_apptheme = new b4j.example.theme();
_apptheme._initialize(ba);
 };
return _apptheme._getnamedcolor(_themename,_colorindex);
}
// Data bounds of the shown values and, unless zoomed, the view over all of them.
private void  _fitview() throws Exception{
if (!_boundsvalid) {
_xmin = Double.MAX_VALUE;
_xmax = -Double.MAX_VALUE;
_ymin = Double.MAX_VALUE;
_ymax = -Double.MAX_VALUE;
for (_series_type _s : _series) {
double[] _v = _displayvalues(_s);
for (int _k = 0;_k < _v.length;_k++) {
_xmin = Math.min(_xmin,_s.Times.get(_k));
_xmax = Math.max(_xmax,_s.Times.get(_k));
if (!Double.isNaN(_v[_k])) {
_ymin = Math.min(_ymin,_v[_k]);
_ymax = Math.max(_ymax,_v[_k]);
 };
 }
 }
if (_xmin>_xmax) {
_xmin = System.currentTimeMillis()/(double)1000;
_xmax = _xmin;
 };
if (_ymin>_ymax) {
_ymin = 0;
_ymax = 0;
 };
if (_xmax-_xmin<1) {
_xmin = _xmin-0.5;
_xmax = _xmax+0.5;
 };
double _pad = Math.max((_ymax-_ymin)*0.05,0.5);
_ymin = _ymin-_pad;
_ymax = _ymax+_pad;
_boundsvalid = true;
 };
if (!_viewset) {
_viewx0 = _xmin;
_viewx1 = _xmax;
_viewset = true;
 };
}
// The readings of a series as shown: in the preferred unit, then through its process-signal equation.
private double[]  _displayvalues(_series_type _s) throws Exception{
double[] _out = new double[_s.Values.size()];
int _from = _unitshelper._getdefaultunit(_s.ChannelType);
int _to = _preferredunit(_s);
Object _eq = _equation(_s);
for (int _k = 0;_k < _out.length;_k++) {
double _v = _unitshelper._convert((float) (double) _s.Values.get(_k),_from,_to);
if (_eq!=null) {
_v = (_v+BA.ObjectToNumber(_eqfield(_eq,"Offset")))*BA.ObjectToNumber(_eqfield(_eq,"Multiplier"));
int _filter = (int) BA.ObjectToNumber(_eqfield(_eq,"Filter"));
if (_filter==_generalhelper._ps_eq_filter_plus) {
_v = Math.max(0,_v);
 }else if (_filter==_generalhelper._ps_eq_filter_minus) {
_v = Math.min(0,_v);
 };
 };
_out[_k] = _v;
 }
return _out;
}
private int  _preferredunit(_series_type _s) throws Exception{
java.util.Map _m = _prefshelper==null ? null : _prefshelper._getprefmap(_prefshelper._pref_units);
Object _u = _m==null ? null : _m.get(BA.NumberToString(_s.ChannelType));
return _u==null ? _unitshelper._getdefaultunit(_s.ChannelType) : (int) BA.ObjectToNumber(_u);
}
// The bank entry [(SP & 0x30) >> 4][EQ] for process-signal series, else null.
private Object  _equation(_series_type _s) throws Exception{
if (_equationbank==null || _s.Equation<0 || _s.Spare<0) {
return null;
 };
Object[] _group = _equationbank[(_s.Spare&0x30)>>4];
return _s.Equation<_group.length ? _group[_s.Equation] : null;
}
// A field of b4xmainpage._ps_equation_type (Offset, Multiplier, Filter, Unit, Description).
private Object  _eqfield(Object _eq,String _name) throws Exception{
return _eq.getClass().getField(_name).get(_eq);
}
private String  _legend(_series_type _s) throws Exception{
Object _eq = _equation(_s);
String _name = _eq==null ? _unitshelper._getunitname(_s.ChannelType,false) : BA.ObjectToString(_eqfield(_eq,"Description"));
String _unit = _eq==null ? _unitshelper._getunitname(_preferredunit(_s),true) : BA.ObjectToString(_eqfield(_eq,"Unit"));
return _s.SerialNumber+" Ch"+BA.NumberToString(_s.Slot+1)+" "+_name+" ("+_unit+")";
}
private String  _formatvalue(double _v,double _span) throws Exception{
int _decimals = (int) Math.max(0,Math.min(6,2-Math.floor(Math.log10(Math.max(_span,1e-9)))));
return String.format(java.util.Locale.ROOT,"%."+_decimals+"f",_v);
}
private String  _formattime(double _seconds,double _span) throws Exception{
java.time.LocalDateTime _t = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli((long) (_seconds*1000)),java.time.ZoneId.systemDefault());
return _t.format(java.time.format.DateTimeFormatter.ofPattern(_span>43200 ? "MM-dd HH:mm" : "HH:mm:ss"));
}
private void  _removeprofile(int _profileindex) {
_series.removeIf(_s -> _s.ProfileIndex==_profileindex);
}
public static class _box_dimension_type{
public boolean IsInitialized;
public int Left;
public int Top;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Left = 0;
Top = 0;
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _graph_transfer_type{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List FullGraph;
public int Interval;
public double SecondsFrom1970;
public int[] ChannelTypes;
public boolean[] ActiveChannels;
public int[] Equation;
public int[] Spare;
public int ProfileIndex;
public String SerialNumber;
/**
 * FullGraph is created but not initialized; callers initialize it before adding bytes.
 */
public void Initialize() {
IsInitialized = true;
FullGraph = new anywheresoftware.b4a.objects.collections.List();
Interval = 0;
SecondsFrom1970 = 0;
ChannelTypes = new int[8];
ActiveChannels = new boolean[8];
Equation = new int[8];
Spare = new int[8];
ProfileIndex = 0;
SerialNumber = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
// One channel of one logger: readings in the channel type's default unit at epoch-second times.
public static class _series_type{
public boolean IsInitialized;
public int ProfileIndex;
public int Slot;
public String SerialNumber;
public int ChannelType;
public int Equation;
public int Spare;
public java.util.ArrayList<Double> Times;
public java.util.ArrayList<Double> Values;
public void Initialize() {
IsInitialized = true;
ProfileIndex = 0;
Slot = 0;
SerialNumber = "";
ChannelType = 0;
Equation = -1;
Spare = -1;
Times = new java.util.ArrayList<Double>();
Values = new java.util.ArrayList<Double>();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
