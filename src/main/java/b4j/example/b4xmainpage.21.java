package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public String  _processrealtimebatch() throws Exception{
int _p = 0;
_logger_profile_type _lp = null;
int _i = 0;
int _k = 0;
int _chans = 0;
b4j.example.graph._graph_transfer_type _item = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
byte[] _b = null;
int _n = 0;
boolean[] _settingsarray = null;
int _ch = 0;
float[] _fb = null;
// Wait until a reading has arrived for every active channel
if (_channellist.getSize()!=countActiveChannels()) { 
if (true) return "";
 };
if (__c.Not(_graphview.IsInitialized())) { 
_graphview._initialize(ba);
 };
// Read positions in the flat reading list, shared by all profiles
_i = (int) (0);
_k = (int) (0);
{
final int step30 = 1;
final int limit30 = (int) (_loggerprofiles.getSize()-1);
_p = (int) (0) ;
for (;(step30 > 0 && _p <= limit30) || (step30 < 0 && _p >= limit30) ;_p = ((int)(0 + _p + step30))  ) {
_lp = (_logger_profile_type)(_loggerprofiles.Get(_p));
_item = new b4j.example.graph._graph_transfer_type();
_item.Initialize();
// The poll interval is truncated to whole seconds. For example, 2500 ms becomes 2.
_item.Interval = (int) (_polltimer.getInterval()/(double)1000);
_item.ActiveChannels = (boolean[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._active_chan,0));
_item.ChannelTypes = (int[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._channel_type,0));
_item.Equation = (int[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._equation,0));
_item.Spare = (int[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._span,0));
_item.ProfileIndex = _p;
_item.SecondsFrom1970 = DateTime.getNow()/(double)1000;
_item.FullGraph.Initialize();
_item.SerialNumber = BA.ObjectToString(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._serial_num,0));
_chans = (int) (0);
_settingsarray = (boolean[])(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._active_chan,0));
{
final int step41 = 1;
// The active-channel setting must hold at least eight entries, one per slot.
final int limit41 = (int) (7);
_n = (int) (0) ;
for (;(step41 > 0 && _n <= limit41) || (step41 < 0 && _n >= limit41) ;_n = ((int)(0 + _n + step41))  ) {
if (_settingsarray[_n]) { 
_chans = (int) (_chans+1);};
 }
};
_fb = new float[(int) (_chans)];
_ch = (int) (0);
{
final int step46 = 1;
final int limit46 = (int) (7);
_n = (int) (0) ;
for (;(step46 > 0 && _n <= limit46) || (step46 < 0 && _n >= limit46) ;_n = ((int)(0 + _n + step46))  ) {
if (_settingsarray[_n]) { 
_fb[_ch] = (float) (BA.ObjectToNumber(_channellist.Get(_i)));
_ch = (int) (_ch+1);
_i = (int) (_i+1);
 }};
};
// The graph takes the readings as little-endian float bytes
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_bc.setLittleEndian(__c.True);
// Each float becomes four bytes. Three active channels give 12 bytes, and each byte is added as
// its own list item.
_b = _bc.FloatsToBytes(_fb);
{
final int step55 = 1;
final int limit55 = (int) (_b.length-1);
_n = (int) (0) ;
for (;(step55 > 0 && _n <= limit55) || (step55 < 0 && _n >= limit55) ;_n = ((int)(0 + _n + step55))  ) {
_item.FullGraph.Add((Object)(_b[_n]));
 }
};
// First pass is discarded, second pass starts the graph, later passes append samples
switch (BA.switchObjectToInt(_realtimepass,_realtime_pass_0,_realtime_pass_init,_realtime_pass_append)) {
// In the first batch this runs for every profile, so the state is reset once per profile.
case 0: {
__c.LogImpl("47143477","Error: ignoring first realtime readings (NaN / Invalid)",0);
_generalhelper._resetstate();
 break; }
case 1: {
if (_item.FullGraph.getSize()==0) { 
__c.LogImpl("47143482","Error: graph length is zero!",0);
 // This break leaves only the switch. The profile gets no transfer, and the loop goes on to the
 // next profile.
 break;
 };
// Only process-signal loggers keep their equation and spare settings. Other loggers get -1 for all
// eight channels.
if ((int)(BA.ObjectToNumber(_loggersettings._getlistvalue(_lp.AllSettings,_loggersettings._logger_type,0)))!=_unitshelper._logger_process_signal) { 
_item.Equation = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
_item.Spare = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
 };
_graphview._addtransfer(_item);
 break; }
case 2: {
{
final int step73 = 1;
final int limit73 = (int) (7);
_n = (int) (0) ;
for (;(step73 > 0 && _n <= limit73) || (step73 < 0 && _n >= limit73) ;_n = ((int)(0 + _n + step73))  ) {
if (_settingsarray[_n]) { 
// The channel argument is the slot number 0 to 7, not the position among active channels.
_graphview._addsample(_p,_n,(float) (BA.ObjectToNumber(_channellist.Get(_k))));
_k = (int) (_k+1);
 };
 }
};
 break; }
default: {
__c.LogImpl("47143502","Error: incorrect realtime pass state",0);
_generalhelper._resetstate();
 break; }
}
;
 }
};
// The pass advances once per batch, not once per profile, and is clamped so that it stays at the
// append pass from then on.
_realtimepass = (int) (_realtimepass+1);
_realtimepass = (int) (__c.Min(_realtimepass,_realtime_pass_append));
// While the graph is paused, data is still added but nothing is redrawn.
if (__c.Not(_graphpaused)) { 
_graphview._updategraph();
_graphview._redrawgraph();
 };
return "";
}
public String  _addrealtimereading(int _profilenum,int _rawindex,String _rawvalue) throws Exception{
float _value = 0f;
int _channumin = 0;
int _pnl_y = 0;
// Any other text that is not a number makes parseDouble throw NumberFormatException.
if ((_rawvalue).equals("nan") || (_rawvalue).equals("-nan")) { 
_value = Float.NaN;
 }else {
_value = (float) (Double.parseDouble(_rawvalue));
 };
// Readings of the first pass are not valid
if (_realtimepass==_realtime_pass_0) { 
_value = Float.NaN;
 };
_channumin = _getchannelindex(_profilenum,_rawindex);
// Until the list is full, readings are appended in arrival order and the computed index is not
// used. After that, each value replaces its own slot.
if (_channellist.getSize()!=countActiveChannels()) { 
_channellist.Add((Object)(_value));
 }else {
_channellist.Set(_channumin,(Object)(_value));
 };
if (_currentpage==_realtime_numbers_page) { 
// Panels follow the same rule. They are appended until there is one per channel, then replaced at
// the same index with the height kept.
if (_rn_main_clv._getsize()!=countActiveChannels()) { 
_rn_main_clv._add(_createreadingpanel((float) (_rn_main_clv._asview().getWidth()),_profilenum,_rawindex,_value),"");
 }else {
_pnl_y = (int) (_rn_main_clv._getpanel(_channumin).getHeight());
_rn_main_clv._replaceat(_channumin,_createreadingpanel((float) (_rn_main_clv._asview().getWidth()),_profilenum,_rawindex,_value),_pnl_y,"");
 };
 };
return "";
}
public void _savepreffile() throws Exception{
new ResumableSub_SavePrefFile(this).resume(ba, null);
}
public String  _scan_back_button_click() throws Exception{
_showpage(_welcome_page);
return "";
}
public String  _scan_deselect_button_click() throws Exception{
b4j.example.b4xmainpage._scanned_device_type _p1 = null;
{
final anywheresoftware.b4a.BA.IterableList group3 = _scanneddevices;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_p1 = (b4j.example.b4xmainpage._scanned_device_type)(group3.Get(index3));
// All devices are cleared before the buttons update, so that they reflect an empty selection.
_p1.Selected = __c.False;
 }
};
_updatescanbutton();
_refreshall();
return "";
}
public String  _scan_device_clv_itemclick(int _index,Object _value) throws Exception{
b4j.example.b4xmainpage._scanned_device_type _s = null;
int _pnl_y = 0;
// A click with no devices listed only shows the empty message.
if (_scanneddevices.getSize()==0) { 
_shownodevicesmessage();
if (true) return "";
 };
_s = new b4j.example.b4xmainpage._scanned_device_type();
_s = (b4j.example.b4xmainpage._scanned_device_type)(_scanneddevices.Get(_index));
// Clicking a device flips its selection. Only that row's panel is rebuilt, at its current height.
if (_s.Selected==__c.True) { 
_s.Selected = __c.False;
 }else {
_s.Selected = __c.True;
 };
_scanneddevices.Set(_index,(Object)(_s));
_pnl_y = (int) (_scan_device_clv._getpanel(_index).getHeight());
_scan_device_clv._replaceat(_index,_createdeviceitem(_s.Name,_s.Id,_s.Selected,(float) (_scan_device_clv._asview().getWidth())),_pnl_y,"");
_refreshall();
return "";
}
public String  _scan_multipurpose_button_click() throws Exception{
boolean _sel = false;
anywheresoftware.b4a.objects.collections.List _lst = null;
b4j.example.b4xmainpage._scanned_device_type _p1 = null;
b4j.example.b4xmainpage._scanned_device_type _sd = null;
String[] _uuids = null;
int _j = 0;
// What the button does depends on the connection state. In the default state it either scans or
// connects, in other states it cancels, resets or disconnects, and while disconnecting it does
// nothing.
if (_bletcp._getstate()==_bletcp._state_default) { 
_sel = __c.False;
{
final anywheresoftware.b4a.BA.IterableList group3 = _scanneddevices;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_p1 = (b4j.example.b4xmainpage._scanned_device_type)(group3.Get(index3));
if (_p1.Selected) { 
_sel = __c.True;};
 }
};
if (_sel==__c.False) { 
// Nothing selected: start a new scan
_scanneddevices.Clear();
_updatescanbutton();
_bletcp._startscan();
 }else {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group11 = _scanneddevices;
final int groupLen11 = group11.getSize()
;int index11 = 0;
;
for (; index11 < groupLen11;index11++){
_sd = (b4j.example.b4xmainpage._scanned_device_type)(group11.Get(index11));
if (_sd.Selected) { 
_lst.Add((Object)(_sd.Id));
 };
 }
};
// If too many devices are selected, no connection is made. The selections stay as they are.
if (_lst.getSize()>_max_devices) { 
_showmessage("Maximum "+BA.NumberToString(_max_devices)+" devices.");
_lst.Clear();
 }else {
_uuids = new String[(int) (_lst.getSize())];
// Every slot is overwritten below. The fill only guarantees that no entry is left null.
java.util.Arrays.fill(_uuids,"");
{
final int step29 = 1;
final int limit29 = (int) (_lst.getSize()-1);
_j = (int) (0) ;
for (;(step29 > 0 && _j <= limit29) || (step29 < 0 && _j >= limit29) ;_j = ((int)(0 + _j + step29))  ) {
_uuids[_j] = BA.ObjectToString(_lst.Get(_j));
 }
};
_bletcp._connect(_uuids);
 };
 };
 }else if(_bletcp._getstate()==_bletcp._state_scanning) {
_bletcp._cancelscan();
 }else if(_bletcp._getstate()==_bletcp._state_connecting) {
_generalhelper._resetstate();
 }else if(_bletcp._getstate()==_bletcp._state_connected) {
_bletcp._disconnect();
 }else if(_bletcp._getstate()==_bletcp._state_disconnecting) {
 };
_refreshall();
return "";
}
public String  _shownodevicesmessage() throws Exception{
_showmessage("No devices found. Press Scan to search for loggers.");
return "";
}
public void _scan_open_button_click() throws Exception{
new ResumableSub_Scan_Open_Button_Click(this).resume(ba, null);
}
public String  _scan_settings_button_click() throws Exception{
// The current page is stored before switching so the settings page can return to it.
_previouspage = _currentpage;
_showpage(_app_settings_page);
return "";
}
}
