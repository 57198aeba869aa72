package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public int _app_settings_page = 0;
	public units _unitshelper = null;
	public prefs _prefshelper = null;
	public customlistview _cu_channel_clv = null;
	public customlistview _cu_unit_clv = null;
	public List _channelselected = null;
	public theme _apptheme = null;
	public general _generalhelper = null;
	public String _themename = "";
	
	public B4XViewWrapper  _buildunitpanel(int _index,boolean _checked,float _w) throws Exception{
B4XViewWrapper _pnl = null;
B4XCanvas _cvs = null;
float _padding = 0f;
float _border = 0f;
float _spacing = 0f;
float _txtoff = 0f;
float _txty = 0f;
int _cardclr = 0;
String _ssstxt = "";
String _defaulttxt = "";
int _txtclrnm = 0;
int _txtclrss = 0;
float _fontsize = 0f;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _textsize = null;
_pnl = _xui.CreatePanel(ba,"");
_cvs = new B4XCanvas();
_padding = (float) (__c.DipToCurrent((int) (10)));
_cardclr = _apptheme._getnamedcolor(_themename,_apptheme._primary_background_2);
_border = (float) (__c.DipToCurrent((int) (2)));
_pnl.SetLayoutAnimated((int) (0),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_w,__c.DipToCurrent((int) (100)));
// The canvas is attached after the panel is sized, so it covers the full card width and 100dip
// height.
_cvs.Initialize(ba,_pnl);
drawRoundedPanel(_pnl,_cvs,_border,_padding,_cardclr,__c.False);
_spacing = (float) (__c.DipToCurrent((int) (10)));
_txtoff = (float) (__c.DipToCurrent((int) (20)));
_txty = (float) (__c.DipToCurrent((int) (20)));
_ssstxt = _unitshelper._getunitname(_index,__c.True);
_txtclrnm = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_fontsize = 20f;
_f = _generalhelper._createfont(_fontsize,__c.True);
_textsize = _cvs.MeasureText(_ssstxt,_f);
// Shrink the font until the unit name fits inside the card
while (_textsize.getWidth()+_txtoff+_border>=_w) {
_fontsize = _fontsize-1f;
_f = _generalhelper._createfont(_fontsize,__c.True);
_textsize = _cvs.MeasureText(_ssstxt,_f);
 }
;
_cvs.DrawText(_ssstxt,_txtoff,(float) (_txty+_textsize.getHeight()),_f,_txtclrnm,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_txty = (float) (_txty+_textsize.getHeight()+_spacing);
if (_checked) { 
_defaulttxt = "(Default)";
 };
_txtclrss = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
_f = _generalhelper._createfont((float) (14),__c.False);
// When the unit is not the default, the text is empty but is still measured and drawn.
_textsize = _cvs.MeasureText(_defaulttxt,_f);
_cvs.DrawText(_defaulttxt,_txtoff,(float) (_txty+_textsize.getHeight()),_f,_txtclrss,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_txty = (float) (_txty+_textsize.getHeight()+_spacing);
_cvs.Invalidate();
_cvs.Release();
if (true) return _pnl;
return null;
}
public int  _getsavedunit(int _unitnum) throws Exception{
int _val = 0;
Map _tmp = null;
if (_prefshelper._haspref(_prefshelper._pref_units)) { 
_tmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _prefshelper._getprefmap(_prefshelper._pref_units));
_val = (int) (BA.ObjectToNumber(_tmp.Get(BA.NumberToString(_unitnum))));
 }else {
_val = _unitshelper._getunitvalue(_unitnum);
 };
if (true) return _val;
return 0;
}
public String  _refreshchannellist() throws Exception{
int _numchannels = 0;
int _z = 0;
B4XViewWrapper _cli = null;
B4XViewWrapper _panel = null;
boolean _clistview = false;
_numchannels = _unitshelper._getchannelcount();
// True while the list is still empty and has to be filled for the first time
_clistview = _cu_channel_clv._getsize()==0;
if (__c.Not(_channelselected.IsInitialized())) { 
_channelselected.Initialize();
 };
{
final int step8 = 1;
final int limit8 = (int) (_numchannels-1);
_z = (int) (0) ;
for (;_z <= limit8 ;_z = _z + step8 ) {
// On the first fill every channel starts unselected; on later passes the flag is read by index, so
// _channelselected must already hold one entry per channel.
_cli = _createchannelitem(_z,_clistview ? __c.False : BA.ObjectToBoolean(_channelselected.Get(_z)));
if (_clistview) { 
_channelselected.Add((Object)(__c.False));
_cu_channel_clv._add(_cli,"");
 }else {
_panel = _cu_channel_clv._getpanel(_z);
// Swapping in a rebuilt item keeps the old panel's height, so the list layout does not shift.
_cu_channel_clv._replaceat(_z,_cli,(int) (_panel.getHeight()),"");
 };
 }
};
return "";
}
public String  _saveunitstoprefs() throws Exception{
Map _tmp = null;
int _uc = 0;
int _z = 0;
_tmp = new Map();
_tmp.Initialize();
_uc = _unitshelper._getchannelcount();
{
final int step6 = 1;
final int limit6 = (int) (_uc-1);
_z = (int) (0) ;
for (;_z <= limit6 ;_z = _z + step6 ) {
// Keys are channel indexes as strings, "0" to count minus one.
_tmp.Put(BA.NumberToString(_z),(Object)(_unitshelper._getunitvalue(_z)));
 }
};
_prefshelper._setpref(_prefshelper._pref_units,(Object)(_tmp.getObject()));
return "";
}
public String  _clearlists() throws Exception{
// Clears the selection flags together with the channel list, so the next refresh sees size 0 and
// rebuilds both in step.
_channelselected.Clear();
_cu_channel_clv._clear();
_cu_unit_clv._clear();
_showpage(_app_settings_page);
return "";
}
public String  _saveunit(int _unitnum,int _unitvalue) throws Exception{
Map _tmp = null;
// Seeds the stored map with every channel's current value first, so the saved map always covers
// all channels before this one is overridden.
if (__c.Not(_prefshelper._haspref(_prefshelper._pref_units))) { 
_saveunitstoprefs();
 };
_tmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _prefshelper._getprefmap(_prefshelper._pref_units));
_tmp.Put(BA.NumberToString(_unitnum),(Object)(_unitvalue));
_prefshelper._setpref(_prefshelper._pref_units,(Object)(_tmp.getObject()));
_onunitsaved();
return "";
}
}
