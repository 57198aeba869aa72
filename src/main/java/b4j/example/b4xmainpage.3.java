package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Font and padding for one text block drawn on a canvas. Padding values are in pixels already
     * converted from dip.
     */
    public static class _text_style_type{
        public boolean IsInitialized;
        public B4XViewWrapper.B4XFont FontVar;
        public int FontSize;
        public int PaddingLeft;
        public int PaddingTop;
        public void Initialize() {
            IsInitialized = true;
            FontVar = new B4XViewWrapper.B4XFont();
            FontSize = 0;
            PaddingLeft = 0;
            PaddingTop = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public int _none_page = 0;
public int _overview_page = 0;
public int _configure_units_page = 0;
public int _look_page = 0;
public int _update_page = 0;
public int _ps_equations_page = 0;
public int _clear_page = 0;
public int _active_channels_page = 0;
public int _power_off_page = 0;
public int _calibrate_page = 0;
public int _memory_size_page = 0;
public int _transimit_power_page = 0;
public int _process_signal_page = 0;
public int _thermocouple_page = 0;
public int _flashlight_page = 0;
public int _app_settings_look = 0;
public int _app_settings_units = 0;
public int _app_settings_update = 0;
public int _app_settings_ps_equations = 0;
public int _action_clear = 0;
public int _action_active_channels = 0;
public int _action_power_off = 0;
public int _action_calibrate = 0;
public int _action_memory_size = 0;
public int _action_transmit_power = 0;
public int _action_process_signal = 0;
public int _action_thermocouple = 0;
public int _action_flashlight = 0;
public int _num_actions = 0;
public int _device_stat_active_channels = 0;
public int _previouspage = 0;
public b4j.example.loggersettings _loggersettings = null;
public List _loggerprofiles = null;
public B4XViewWrapper _as_filler_panel = null;
public b4j.example.customlistview _actions_main_clv = null;
public b4j.example.b4xmainpage._action_type[] _actionitems = null;
public List _deviceselected = null;
public b4j.example.customlistview _ac_device_clv = null;
public b4j.example.customlistview _ac_channel_clv = null;
public B4XViewWrapper _ac_confirm_switch_panel = null;
public boolean _activechannelsconfirmed = false;
public List _channelselected2 = null;
public b4j.example.theme _apptheme = null;
public b4j.example.general _generalhelper = null;
public String _themename = "";

public String  _refreshdevicelist() throws Exception{
int _i = 0;
int _j = 0;
boolean _needtoinitdeviceselections = false;
_needtoinitdeviceselections = false;
boolean _needtoinitchannelselections = false;
_needtoinitchannelselections = false;
_drawtoggle(_ac_confirm_switch_panel,_activechannelsconfirmed,"Confirm");
// The list is reseeded only when it is uninitialized or empty, so selections made earlier survive
// a refresh.
if (_deviceselected.IsInitialized()) {
if (_deviceselected.getSize()==0) { 
_needtoinitdeviceselections = __c.True;};
 }else {
_deviceselected.Initialize();
_needtoinitdeviceselections = __c.True;
 };
if (_needtoinitdeviceselections) { 
{
final int step12 = 1;
final int limit12 = (int) (_loggerprofiles.getSize()-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
// one unselected entry per device
_deviceselected.Add((Object)(__c.False));
 }
};
 };
// Channel flags follow the same rule, with one entry for each of _max_num_channels channels, all
// unselected.
if (_channelselected2.IsInitialized()) {
if (_channelselected2.getSize()==0) { 
_needtoinitchannelselections = __c.True;};
 }else {
_channelselected2.Initialize();
_needtoinitchannelselections = __c.True;
 };
if (_needtoinitchannelselections) { 
{
final int step19 = 1;
final int limit19 = (int) (_loggersettings._max_num_channels-1);
for (_j = (int) (0); (step19 > 0 && _j <= limit19) || (step19 < 0 && _j >= limit19); _j = ((int)(0 + _j + step19)) ) {
// one unselected entry per channel
_channelselected2.Add((Object)(__c.False));
 }
};
 };
_ac_device_clv._clear();
{
final int step23 = 1;
final int limit23 = (int) (_loggerprofiles.getSize()-1);
for (_i = (int) (0); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
// Get(_i) reads one selection flag per profile, so the device selection list must hold at least as
// many entries as _loggerprofiles.
_ac_device_clv._add(createProfilePanel((float) (_ac_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.True,_device_stat_active_channels),"");
 }
};
// IndexOf gives the first device marked true, or -1 when none is selected, so a single selected
// device decides which channels are loaded.
loadChannels(_deviceselected.IndexOf((Object)(__c.True)));
return "";
}
/**
 * Returning to the overview also reloads it, so changes made from an action page show up.
 */
public String  _actions_back_button_click() throws Exception{
_showpage(_overview_page);
_overview_reload_button_click();
return "";
}
public String  _actions_main_clv_itemclick(int _index,Object _value) throws Exception{
// The clicked position maps directly to _actionitems because _loadactionslist adds the items in
// array order.
_showpage(_actionitems[_index].PageNumber);
return "";
}
// Builds one 100dip high action entry: title, description scaled to fit, and an icon in a circle.
public B4XViewWrapper  _createactionitem(double _width,int _i) throws Exception{
B4XViewWrapper _p = null;
B4XCanvas _c = null;
B4XCanvas.B4XRect _r = null;
b4j.example.b4xmainpage._text_style_type _title = null;
b4j.example.b4xmainpage._text_style_type _desc = null;
String _text = "";
double _height = 0;
double _borderwidth = 0;
float _x = 0f;
float _y = 0f;
float _radius = 0f;
// A new XUI is assigned to the shared field on every call.
_xui = new B4XViewWrapper.XUI();
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_c = new B4XCanvas();
_height = __c.DipToCurrent((int) (100));
_borderwidth = __c.DipToCurrent((int) (2));
_p.SetLayoutAnimated((int) (0),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_width,_height);
_p.SetColorAndBorder(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),_borderwidth,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),__c.DipToCurrent((int) (10)));
_c.Initialize(ba,_p);
_title = new b4j.example.b4xmainpage._text_style_type();
_title.Initialize();
_title.FontSize = (int) (20);
_title.FontVar = _generalhelper._createfont((float) (_title.FontSize),__c.True);
_title.PaddingLeft = __c.DipToCurrent((int) (80));
_title.PaddingTop = __c.DipToCurrent((int) (16));
_text = _actionitems[_i].Title;
_r = B4XCanvas.MeasureText(_text,_title.FontVar);
// The y value is the text baseline, so the measured height is added to keep the text below the
// padding and border.
_c.DrawText(_text,_title.PaddingLeft,_title.PaddingTop+_borderwidth+_r.getHeight(),_title.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_desc = new b4j.example.b4xmainpage._text_style_type();
_desc.Initialize();
_desc.FontSize = (int) (14);
_desc.FontVar = _generalhelper._createfont((float) (_desc.FontSize),__c.False);
_desc.PaddingLeft = _title.PaddingLeft;
// The description starts below the title's padding, the title's measured height and a 12 dip gap.
// With a title height h, that is 16 + h + 12 dip.
_desc.PaddingTop = (int) (_title.PaddingTop+_r.getHeight()+__c.DipToCurrent((int) (12)));
_text = _actionitems[_i].Description;
_r = B4XCanvas.MeasureText(_text,_desc.FontVar);
// shrink the description font until the text fits inside the panel
while (_r.getWidth()+_desc.PaddingLeft+(_borderwidth*2)>_p.getWidth()) {
_desc.FontSize = (int) (_desc.FontSize-1);
_desc.FontVar = _generalhelper._createfont((float) (_desc.FontSize),__c.False);
_r = B4XCanvas.MeasureText(_text,_desc.FontVar);
 }
;
_c.DrawText(_text,_desc.PaddingLeft,_desc.PaddingTop+_borderwidth+_r.getHeight(),_desc.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._secondary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_radius = (float) (__c.DipToCurrent((int) (25)));
_x = (float) (__c.DipToCurrent((int) (20)));
// The circle's top lines up with the title padding: at scale 1 the centre is at (45, 41) dip. It
// spans x 20 to 70, clear of the 80 dip text column.
_y = _radius+_title.PaddingTop;
_c.DrawCircle(_radius+_x,_y,_radius,_apptheme._getnamedcolor(_themename,_apptheme._secondary_background),__c.True,__c.DipToCurrent((int) (1)));
_drawactionicon(_c,_radius,_x,(float) (_title.PaddingTop),_apptheme._getnamedcolor(_themename,_apptheme._accent_text),_i);
return _p;
}
public String  _loadactionslist() throws Exception{
int _i = 0;
// The list view is set up on first use only, then cleared so a reload does not duplicate the
// items.
if (__c.Not(_actions_main_clv.IsInitialized())) { 
_actions_main_clv._initialize(ba,"","");};
_actions_main_clv._clear();
{
final int step3 = 1;
final int limit3 = (int) (_actionitems.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_actions_main_clv._add(_createactionitem(_actions_main_clv._asview().getWidth(),_i),"");
 }
};
return "";
}
/**
 * _actionitems must already hold _num_actions entries. Each _action_ constant must be a distinct
 * index below that count, or an entry is overwritten or left with no page.
 */
public String  _initactions() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_num_actions-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_actionitems[_i].Initialize();
 }
};
_actionitems[_action_clear].Title = "Clear, Interval, SWF";
_actionitems[_action_clear].Description = "Clear all readings and start logging again";
_actionitems[_action_clear].PageNumber = _clear_page;
_actionitems[_action_active_channels].Title = "Active Channels";
_actionitems[_action_active_channels].Description = "Set the channels to log";
_actionitems[_action_active_channels].PageNumber = _active_channels_page;
_actionitems[_action_power_off].Title = "Power Off";
_actionitems[_action_power_off].Description = "Save all readings and power off the device";
_actionitems[_action_power_off].PageNumber = _power_off_page;
_actionitems[_action_calibrate].Title = "Calibrate";
_actionitems[_action_calibrate].Description = "Zero or perform a two-point calibration";
_actionitems[_action_calibrate].PageNumber = _calibrate_page;
_actionitems[_action_memory_size].Title = "Memory Size";
_actionitems[_action_memory_size].Description = "Customize the available logging memory";
_actionitems[_action_memory_size].PageNumber = _memory_size_page;
_actionitems[_action_transmit_power].Title = "Transmit Power";
_actionitems[_action_transmit_power].Description = "Set the logger's BLE signal strength";
_actionitems[_action_transmit_power].PageNumber = _transimit_power_page;
_actionitems[_action_process_signal].Title = "Process Signal";
_actionitems[_action_process_signal].Description = "Setup power supply, read range, and timing";
_actionitems[_action_process_signal].PageNumber = _process_signal_page;
_actionitems[_action_thermocouple].Title = "Thermocouple";
_actionitems[_action_thermocouple].Description = "Change the thermocouple type";
_actionitems[_action_thermocouple].PageNumber = _thermocouple_page;
_actionitems[_action_flashlight].Title = "Flashlight";
_actionitems[_action_flashlight].Description = "Use the logger LED as a flashlight";
_actionitems[_action_flashlight].PageNumber = _flashlight_page;
return "";
}
/**
 * With both selection lists empty, the next _refreshdevicelist reseeds every device and channel as
 * unselected. Confirmation is reset too.
 */
public String  _clearselections() throws Exception{
_ac_device_clv._clear();
_deviceselected.Clear();
_ac_channel_clv._clear();
_channelselected2.Clear();
_activechannelsconfirmed = __c.False;
return "";
}
public Common.ResumableSubWrapper _animategraphzoom() throws Exception{
ResumableSub_AnimateGraphZoom _rsub = new ResumableSub_AnimateGraphZoom(this);
// The resumable sub starts running at once. The wrapper lets callers wait for it to finish.
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
/**
 * _previouspage is cleared after use, so a second back press goes to the none page.
 */
public String  _as_back_button_click() throws Exception{
_showpage(_previouspage);
_previouspage = _none_page;
return "";
}
public String  _as_pages_clv_itemclick(int _index,Object _value) throws Exception{
// switchObjectToInt matches _index against the settings constants in order. An index that matches
// none of them leaves the page unchanged.
switch (BA.switchObjectToInt(_index,_app_settings_look,_app_settings_units,_app_settings_update,_app_settings_ps_equations)) {
case 0: {
_showpage(_look_page);
 break; }
case 1: {
_showpage(_configure_units_page);
 break; }
case 2: {
_showpage(_update_page);
 break; }
case 3: {
_showpage(_ps_equations_page);
 break; }
}
;
return "";
}
public String  _initsettings() throws Exception{
_drawplaceholder(_as_filler_panel,"PREFS");
_buildactionsettingslist();
return "";
}
}
