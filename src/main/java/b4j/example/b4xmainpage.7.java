package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public int _actions_page = 0;
public int _device_stat_logging_status = 0;
public int _currentpage = 0;
public int _targetpage = 0;
public b4j.example.units _unitshelper = null;
public b4j.example.loggersettings _loggersettings = null;
public anywheresoftware.b4a.objects.collections.List _pendingcommands = null;
public anywheresoftware.b4a.objects.collections.List _loggerprofiles = null;
public b4j.example.customlistview _cu_channel_clv = null;
public b4j.example.customlistview _cu_unit_clv = null;
public anywheresoftware.b4a.objects.collections.List _channelselected = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _clear_interval_textfield = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _clear_swf_switch_panel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _clear_confirm_switch_panel = null;
public b4j.example.customlistview _clear_device_clv = null;
public boolean _clearswfenabled = false;
public boolean _clearconfirmed = false;
public b4j.example.theme _apptheme = null;
public b4j.example.general _generalhelper = null;
public String _themename = "";

/**
 * One queued device command: the logger index, the text to send and how many notifications it
 * expects back.
 */
public static class _custom_command_type{
public boolean IsInitialized;
public int DeviceIndex;
public String Command;
public int ExpectedNotifications;
public void Initialize() {
this.IsInitialized = true;
DeviceIndex = 0;
Command = "";
ExpectedNotifications = 0;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}
}
public String  _clear_back_button_click() throws Exception{
// Leaving the page resets both toggles, so a later clear needs a fresh confirmation.
_clearswfenabled = __c.False;
_clearconfirmed = __c.False;
_showpage(_actions_page);
return "";
}
public String  _clear_confirm_switch_panel_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
_clear_confirm_switch_panel_pressevent();
return "";
}
public String  _clear_confirm_switch_panel_pressevent() throws Exception{
// Flips the flag and redraws the page so the toggle shows the new state.
_clearconfirmed = __c.Not(_clearconfirmed);
preparePage(_currentpage);
return "";
}
public String  _clear_proceed_button_click() throws Exception{
int _i = 0;
String _swf = "";
anywheresoftware.b4a.objects.collections.List _commands = null;
b4j.example.b4xmainpage._custom_command_type _dmsg_swf = null;
b4j.example.b4xmainpage._custom_command_type _custom_msg = null;
long _sysnowms = 0L;
double _unixnow = 0;
b4j.example.b4xmainpage._custom_command_type _dmsg_time = null;
b4j.example.b4xmainpage._custom_command_type _dmsg_clear = null;
if (__c.Not(__c.IsNumber(_clear_interval_textfield.getText()))) { 
_showmessage("Enter a positive number in the interval field.");
return "";
 };
// The interval has to lie within the range the loggers accept
if (!((int) Double.parseDouble(_clear_interval_textfield.getText())>=_loggersettings._min_interval /*int*/ 
 && (int) Double.parseDouble(_clear_interval_textfield.getText())<=_loggersettings._max_interval /*int*/ )) { 
_showmessage("Enter an interval between "+BA.NumberToString(_loggersettings._min_interval /*int*/ )+" and "+BA.NumberToString(_loggersettings._max_interval /*int*/ )+".");
return "";
 };
if (__c.Not(_clearconfirmed)) { 
_showmessage("Please confirm that you wish to clear all connected loggers.");
return "";
 };
_commands = new anywheresoftware.b4a.objects.collections.List();
_commands.Initialize();
// Per logger: set stop-when-full, set interval, set clock, then clear
{
final int step29 = 1;
final int limit29 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
// With no logger profiles the limit is -1 and the body never runs, so an empty command list is
// queued.
for (;(step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ;_i = ((int)(0 + _i + step29))  ) {
_swf = "0";
if (_clearswfenabled) { 
_swf = "1";};
_dmsg_swf = new b4j.example.b4xmainpage._custom_command_type();
_dmsg_swf.DeviceIndex = _i;
// Each command in this batch waits for exactly one notification from its device.
_dmsg_swf.ExpectedNotifications = (int) (1);
_dmsg_swf.Command = "S S "+_loggersettings._getsettingcode /*String*/ (_loggersettings._stop_full /*int*/ )+" "+_swf;
_commands.Add((Object)(_dmsg_swf));
_custom_msg = new b4j.example.b4xmainpage._custom_command_type();
_custom_msg.DeviceIndex = _i;
_custom_msg.ExpectedNotifications = (int) (1);
_custom_msg.Command = "S S "+_loggersettings._getsettingcode /*String*/ (_loggersettings._interval /*int*/ )+" "+_clear_interval_textfield.getText();
_commands.Add((Object)(_custom_msg));
// The clock is read once per logger, so each device gets the time its own commands were built.
_sysnowms = DateTime.getNow();
// Milliseconds become seconds with a fraction, e.g. 1234567 ms gives 1234.567.
_unixnow = (double) (_sysnowms/(double)1000);
_dmsg_time = new b4j.example.b4xmainpage._custom_command_type();
_dmsg_time.DeviceIndex = _i;
_dmsg_time.ExpectedNotifications = (int) (1);
// NumberFormat with one fraction digit turns 1234.567 into "1,234.6"; stripping the grouping
// commas sends "1234.6".
_dmsg_time.Command = "S S "+_loggersettings._getsettingcode /*String*/ (_loggersettings._seconds_1970 /*int*/ )+" "+__c.NumberFormat(_unixnow,(int) (1),(int) (1)).replace(",","");
_commands.Add((Object)(_dmsg_time));
_dmsg_clear = new b4j.example.b4xmainpage._custom_command_type();
_dmsg_clear.DeviceIndex = _i;
_dmsg_clear.ExpectedNotifications = (int) (1);
// The clear command is queued last for each logger, after stop-when-full, interval and clock are
// set.
_dmsg_clear.Command = "C";
_commands.Add((Object)(_dmsg_clear));
 }
};
// This replaces any pending list rather than appending to it.
_pendingcommands = _commands;
_sendnextcommand();
_showpage(_actions_page);
// The current page is set here after the page is shown.
_targetpage = _actions_page;
return "";
}
public String  _clear_swf_switch_panel_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
_clear_swf_switch_panel_pressevent();
return "";
}
public String  _clear_swf_switch_panel_pressevent() throws Exception{
_clearswfenabled = __c.Not(_clearswfenabled);
preparePage(_currentpage);
return "";
}
public String  _refreshclearpage() throws Exception{
_drawtoggle(_clear_swf_switch_panel,_clearswfenabled,"SWF");
_drawtoggle(_clear_confirm_switch_panel,_clearconfirmed,"Confirm");
// The list is emptied before rebuilding so rows are not duplicated.
_clear_device_clv._clear();
{
final int step4 = 1;
final int limit4 = (int) (_loggerprofiles.getSize()-1);
int _i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_clear_device_clv._add(createProfilePanel((float) (_clear_device_clv._asview().getWidth()),_i,__c.False,__c.True,_device_stat_logging_status),"");
 }
};
return "";
}
public String  _cu_back_button_click() throws Exception{
_clearlists();
return "";
}
public String  _cu_channel_clv_itemclick(int _index,Object _value) throws Exception{
float _total_height = 0f;
float _old_height = 0f;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _units = null;
float _item_width = 0f;
_total_height = (float) (_cu_channel_clv._getpanel(_index).getHeight());
// The clicked channel toggles; its row is rebuilt at its existing height.
_channelselected.Set(_index,__c.Not(BA.ObjectToBoolean(_channelselected.Get(_index))));
_cu_channel_clv._replaceat(_index,_createchannelitem(_index,BA.ObjectToBoolean(_channelselected.Get(_index))),(int) (_total_height),"");
// Deselect every other channel
{
final int step5 = 1;
final int limit5 = (int) (_cu_channel_clv._getsize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if (_i!=_index) { 
_old_height = (float) (_cu_channel_clv._getpanel(_index).getHeight());
_channelselected.Set(_i,__c.False);
_cu_channel_clv._replaceat(_i,_createchannelitem(_i,BA.ObjectToBoolean(_channelselected.Get(_i))),(int) (_old_height),"");
 };
 }
};
// A deselected channel leaves the unit list empty; a selected one lists its units with the saved
// unit highlighted.
if (!BA.ObjectToBoolean(_channelselected.Get(_index))) { 
_cu_unit_clv._clear();
 }else {
_units = _unitshelper._getunitsforchannel(_index);
_cu_unit_clv._clear();
{
final int step17 = 1;
final int limit17 = (int) (_units.getSize()-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
_item_width = (float) (_cu_unit_clv._asview().getWidth());
_cu_unit_clv._add(_buildunitpanel((int) (BA.ObjectToNumber(_units.Get(_i))),((int)(BA.ObjectToNumber(_units.Get(_i))))==_getsavedunit(_index),_item_width),"");
 }
};
 };
return "";
}
public String  _cu_unit_clv_itemclick(int _index,Object _value) throws Exception{
int _i = 0;
int _index_channel = 0;
anywheresoftware.b4a.objects.collections.List _units = null;
// Stays -1 if no channel is selected.
_index_channel = (int) (-1);
// Find the selected channel and clear all selections
{
final int step4 = 1;
final int limit4 = (int) (_channelselected.getSize()-1);
_i = (int) (0) ;
// Every flag is cleared; the last selected index found is kept.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
if (BA.ObjectToBoolean(_channelselected.Get(_i))) { 
_index_channel = _i;};
_channelselected.Set(_i,__c.False);
 }
};
_cu_unit_clv._clear();
_units = _unitshelper._getunitsforchannel(_index_channel);
// The clicked index is a position in this channel's unit list, mapped here to the unit value that
// is saved.
_saveunit(_index_channel,(int) (BA.ObjectToNumber(_units.Get(_index))));
_refreshchannellist();
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createchannelitem(int _index,boolean _forbackground) throws Exception{
return _createchannelitem2(_index,(float) (_cu_channel_clv._asview().getWidth()),_forbackground);
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createchannelitem2(int _index,float _width,boolean _forbackground) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
float _h = 0f;
float _padding = 0f;
int _bkgcolor = 0;
float _stroke_width = 0f;
float _txt_x = 0f;
float _y = 0f;
String _line1 = "";
int _clr = 0;
float _fontsize = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _textmeasure = null;
String _line2 = "";
_p = _xui.CreatePanel(ba,"");
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
// Every channel item is a fixed 100 dip tall.
_h = (float) (__c.DipToCurrent((int) (100)));
_padding = (float) (__c.DipToCurrent((int) (10)));
_bkgcolor = _apptheme._getnamedcolor(_themename,_apptheme._primary_background_2);
_stroke_width = (float) (__c.DipToCurrent((int) (2)));
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_width,_h);
_cvs.Initialize(ba,_p);
drawRoundedPanel(_p,_cvs,_stroke_width,_padding,_bkgcolor,_forbackground);
_txt_x = (float) (__c.DipToCurrent((int) (20)));
_y = (float) (__c.DipToCurrent((int) (20)));
_line1 = _unitshelper._getunitname(_index,__c.False);
_clr = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_fontsize = (float) (20);
_f = _generalhelper._createfont(_fontsize,__c.True);
_textmeasure = _cvs.MeasureText(_line1,_f);
// Shrink the font until the text fits the item width
while (_textmeasure.getWidth()+_txt_x+_stroke_width>=_width) {
_fontsize = (float) (_fontsize-1);
_f = _generalhelper._createfont(_fontsize,__c.True);
_textmeasure = _cvs.MeasureText(_line1,_f);
 }
;
// The text is drawn one text height below the current top so it sits inside the item.
_cvs.DrawText(_line1,_txt_x,(float) (_y+_textmeasure.getHeight()),_f,_clr,BA.getEnumFromString(TextAlignment.class,"LEFT"));
// The second line starts 10 dip below the first.
_y = (float) (_y+_textmeasure.getHeight()+__c.DipToCurrent((int) (10)));
_line2 = "Currently "+_unitshelper._getunitdisplay(_getsavedunit(_index),__c.True);
_clr = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
_fontsize = (float) (16);
_f = _generalhelper._createfont(_fontsize,__c.False);
_textmeasure = _cvs.MeasureText(_line2,_f);
while (_textmeasure.getWidth()+_txt_x+_stroke_width>=_width) {
_fontsize = (float) (_fontsize-1);
_f = _generalhelper._createfont(_fontsize,__c.False);
_textmeasure = _cvs.MeasureText(_line2,_f);
 }
;
_cvs.DrawText(_line2,_txt_x,(float) (_y+_textmeasure.getHeight()),_f,_clr,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_cvs.Invalidate();
// The canvas is released once drawing is done; the returned panel carries the drawing.
_cvs.Release();
return _p;
}
}
