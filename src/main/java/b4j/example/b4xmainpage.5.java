package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _custom_service = "";
public String _rx_characteristic = "";
public int _actions_page = 0;
public int _command_none = 0;
public int _command_settings = 0;
public int _command_graphdata = 0;
public int _command_numreadings = 0;
public int _command_logging = 0;
public int _command_battery = 0;
public int _command_firmware_ver = 0;
public int _command_memdump = 0;
public int _command_custombuf = 0;
public int _device_stat_logging_status = 0;
public int _targetpage = 0;
public anywheresoftware.b4a.objects.collections.List _notificationtrackers = null;
public anywheresoftware.b4a.objects.collections.List _pendingcommands = null;
public anywheresoftware.b4a.objects.collections.List _loggerprofiles = null;
public b4j.example.graph _graphview = null;
public anywheresoftware.b4a.objects.collections.List _deviceselected = null;
public b4j.example.customlistview _calibrate_device_clv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_channel_textfield = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_zero_textfield = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_point_textfield = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _calibrate_span_textfield = null;
public b4j.example.bletcp _bletcp = null;
public b4j.example.general _generalhelper = null;
/**
 * Indexes of _loggerprofiles line up with _deviceselected and with the rows of the calibrate list.
 */
public static class _logger_profile_type{
public boolean IsInitialized;
public String Id;
public anywheresoftware.b4a.objects.collections.List AllSettings;
public int NumReadings;
public boolean Logging;
public float Battery;
public String FirmwareVer;
public anywheresoftware.b4a.objects.collections.List GraphData;
public void Initialize() {
IsInitialized = true;
Id = "";
AllSettings = new anywheresoftware.b4a.objects.collections.List();
NumReadings = 0;
Logging = false;
Battery = 0f;
FirmwareVer = "";
GraphData = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
public static class _custom_command_type{
public boolean IsInitialized;
public int DeviceIndex;
public String Command;
public int ExpectedNotifications;
public void Initialize() {
IsInitialized = true;
DeviceIndex = 0;
Command = "";
ExpectedNotifications = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
/**
 * Holds the replies awaited from one device id. _requestloggerdata keeps at most one tracker per
 * id.
 */
public static class _notification_tracker_type{
public boolean IsInitialized;
public String Id;
public int Command;
public int MultipleNotifyCount;
public int ExpectedNotifications;
public void Initialize() {
IsInitialized = true;
Id = "";
Command = 0;
MultipleNotifyCount = 0;
ExpectedNotifications = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
public String  _requestloggerdata(int _command,String _id,int _expectednotifications) throws Exception{
b4j.example.b4xmainpage._notification_tracker_type _temp = null;
int _loggerindex = 0;
if (__c.Not(_notificationtrackers.IsInitialized())) {
_notificationtrackers.Initialize();
 };
_temp = new b4j.example.b4xmainpage._notification_tracker_type();
_temp.Initialize();
_temp.Id = _id;
_temp.MultipleNotifyCount = (int) (0);
_temp.Command = _command;
_temp.ExpectedNotifications = _expectednotifications;
// A request for an id that already has a tracker is dropped before anything is written to the
// device.
if (_findtrackerindex(_id)!=-1) { 
return "";};
// With zero expected notifications no tracker is kept, so no reply is awaited for this command.
if (_expectednotifications!=0) { 
_notificationtrackers.Add((Object)(_temp));
 };
// An id with no logger profile sends nothing.
_loggerindex = _findloggerindex(_id);
if (_loggerindex==-1) { 
return "";};
// switchObjectToInt returns the position of the first constant equal to _command. The case numbers
// therefore follow the argument order, and the constants must be distinct. An unmatched value
// falls to the default.
switch (BA.switchObjectToInt(_command,_command_none,_command_settings,_command_graphdata,_command_numreadings,_command_logging,_command_battery,_command_firmware_ver,_command_memdump,_command_custombuf)) {
// The no-command and custom-buffer cases write nothing to the device and only reset the command
// state.
case 0:
_generalhelper._resetstate();
 break;
case 1:
_bletcp._write(_id,_custom_service,_rx_characteristic,"S A");
 break;
case 2:
// Stored graph data is emptied before new points are requested. The graph view is cleared only
// when that data was non-empty, and an uninitialized list is just initialized.
if (((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.IsInitialized()) {
if (((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.getSize()>0) {
_graphview.clearGraph();
((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.Initialize();
 };
 }else {
((b4j.example.b4xmainpage._logger_profile_type)_loggerprofiles.Get(_loggerindex)).GraphData.Initialize();
 };
_bletcp._write(_id,_custom_service,_rx_characteristic,"G A "+BA.NumberToString(244));
 break;
case 3:
_bletcp._write(_id,_custom_service,_rx_characteristic,"N");
 break;
case 4:
_bletcp._write(_id,_custom_service,_rx_characteristic,"L");
 break;
case 5:
_bletcp._write(_id,_custom_service,_rx_characteristic,"B");
 break;
case 6:
_bletcp._write(_id,_custom_service,_rx_characteristic,"V");
 break;
case 7:
_bletcp._write(_id,_custom_service,_rx_characteristic,"A MD");
 break;
case 8:
_generalhelper._resetstate();
 break;
default:
_generalhelper._resetstate();
 break;
}
;
return "";
}
public float  _batterypercent(float _test) throws Exception{
float _oneplusperc = 0f;
float _oneminusperc = 0f;
float _oneplusvoltage = 0f;
float _oneminusvoltage = 0f;
float _result = 0f;
// The switch matches True against the conditions in order and takes the first that holds, so the
// thresholds must stay in descending voltage order. Each case sets the band's two voltage ends and
// the percentages at those ends.
switch (BA.switchObjectToInt(__c.True,_test>4.18,_test>4.15,_test>4.11,_test>4.08,_test>4.02,_test>3.98,_test>3.95,_test>3.91,_test>3.87,_test>3.85,_test>3.84,_test>3.82,_test>3.8,_test>3.79,_test>3.77,_test>3.75,_test>3.73,_test>3.71,_test>3.65,_test>3.61,_test<3.61)) {
// Above 4.18 V both ends are 100, so any higher voltage reads 100.
case 0:
_oneminusperc = (float) (100);
_oneplusperc = (float) (100);
_oneplusvoltage = (float) (4.18);
_oneminusvoltage = (float) (4.2);
 break;
case 1:
_oneminusperc = (float) (94.74);
_oneplusperc = (float) (100);
_oneplusvoltage = (float) (4.15);
_oneminusvoltage = (float) (4.18);
 break;
case 2:
_oneminusperc = (float) (89.47);
_oneplusperc = (float) (94.74);
_oneplusvoltage = (float) (4.11);
_oneminusvoltage = (float) (4.15);
 break;
case 3:
_oneminusperc = (float) (84.21);
_oneplusperc = (float) (89.47);
_oneplusvoltage = (float) (4.08);
_oneminusvoltage = (float) (4.11);
 break;
case 4:
_oneminusperc = (float) (78.95);
_oneplusperc = (float) (84.21);
_oneplusvoltage = (float) (4.02);
_oneminusvoltage = (float) (4.08);
 break;
case 5:
_oneminusperc = (float) (73.68);
_oneplusperc = (float) (78.95);
_oneplusvoltage = (float) (3.98);
_oneminusvoltage = (float) (4.02);
 break;
case 6:
_oneminusperc = (float) (68.42);
_oneplusperc = (float) (73.68);
_oneplusvoltage = (float) (3.95);
_oneminusvoltage = (float) (3.98);
 break;
case 7:
_oneminusperc = (float) (63.16);
_oneplusperc = (float) (68.42);
_oneplusvoltage = (float) (3.91);
_oneminusvoltage = (float) (3.95);
 break;
case 8:
_oneminusperc = (float) (57.89);
_oneplusperc = (float) (63.16);
_oneplusvoltage = (float) (3.87);
_oneminusvoltage = (float) (3.91);
 break;
case 9:
_oneminusperc = (float) (52.63);
_oneplusperc = (float) (57.89);
_oneplusvoltage = (float) (3.85);
_oneminusvoltage = (float) (3.87);
 break;
case 10:
_oneminusperc = (float) (47.37);
_oneplusperc = (float) (52.63);
_oneplusvoltage = (float) (3.84);
_oneminusvoltage = (float) (3.85);
 break;
case 11:
_oneminusperc = (float) (42.11);
_oneplusperc = (float) (47.37);
_oneplusvoltage = (float) (3.82);
_oneminusvoltage = (float) (3.84);
 break;
case 12:
_oneminusperc = (float) (36.84);
_oneplusperc = (float) (42.11);
_oneplusvoltage = (float) (3.8);
_oneminusvoltage = (float) (3.82);
 break;
case 13:
_oneminusperc = (float) (31.58);
_oneplusperc = (float) (36.84);
_oneplusvoltage = (float) (3.79);
_oneminusvoltage = (float) (3.8);
 break;
case 14:
_oneminusperc = (float) (26.31);
_oneplusperc = (float) (31.58);
_oneplusvoltage = (float) (3.77);
_oneminusvoltage = (float) (3.79);
 break;
case 15:
_oneminusperc = (float) (21.05);
_oneplusperc = (float) (26.31);
_oneplusvoltage = (float) (3.75);
_oneminusvoltage = (float) (3.77);
 break;
case 16:
_oneminusperc = (float) (15.79);
_oneplusperc = (float) (21.05);
_oneplusvoltage = (float) (3.73);
_oneminusvoltage = (float) (3.75);
 break;
case 17:
_oneminusperc = (float) (10.53);
_oneplusperc = (float) (15.79);
_oneplusvoltage = (float) (3.71);
_oneminusvoltage = (float) (3.73);
 break;
case 18:
_oneminusperc = (float) (5.26);
_oneplusperc = (float) (10.53);
_oneplusvoltage = (float) (3.65);
_oneminusvoltage = (float) (3.71);
 break;
case 19:
_oneminusperc = (float) (0);
_oneplusperc = (float) (5.26);
_oneplusvoltage = (float) (3.61);
_oneminusvoltage = (float) (3.65);
 break;
// Below 3.61 V both percentages are 0, so the result is 0 whatever the voltage.
case 20:
_oneminusperc = (float) (0);
_oneplusperc = (float) (0);
_oneplusvoltage = (float) (3.61);
_oneminusvoltage = (float) (3.65);
 break;
}
;
// Linear interpolation of the percentage inside the matching voltage band
_result = (float) (_oneminusperc+(double)((_oneplusperc-_oneminusperc)*(_test-_oneplusvoltage))/(_oneminusvoltage-_oneplusvoltage));
if (_result<0) { 
_result = (float) (0);};
return _result;
}
public String  _calibrate_back_button_click() throws Exception{
_clearcalibratelist();
_showpage(_actions_page);
return "";
}
public String  _calibrate_device_clv_itemclick(int _index,Object _value) throws Exception{
int _i = 0;
int _last = 0;
int _selectedindex = 0;
boolean _checked = false;
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
_selectedindex = (int) (-1);
// Finds the currently selected row. If several were set, the last one wins.
_last = (int) (_deviceselected.getSize()-1);
{
final int step9 = 1;
final int limit9 = _last;
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selectedindex = _i;};
 }
};
// A different device was clicked: clear the previous selection first
if (_selectedindex!=_index) { 
_last = (int) (_deviceselected.getSize()-1);
{
final int step13 = 1;
final int limit13 = _last;
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_deviceselected.Set(_i,(Object)(__c.False));
 }
};
 };
// Only the clicked row is toggled, so clicking the selected device again deselects it and at most
// one device stays selected.
_last = (int) (_deviceselected.getSize()-1);
{
final int step16 = 1;
final int limit16 = _last;
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_checked = BA.ObjectToBoolean(_deviceselected.Get(_i));
if (_index==_i) { 
_deviceselected.Set(_i,(Object)(__c.Not(_checked)));
 };
 }
};
// Every row is rebuilt so its check mark matches _deviceselected. This relies on _deviceselected
// having at least as many entries as _loggerprofiles.
_last = (int) (_loggerprofiles.getSize()-1);
{
final int step26 = 1;
final int limit26 = _last;
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_panel = _calibrate_device_clv._getpanel(_i);
_calibrate_device_clv._replaceat(_i,createProfilePanel((float) (_calibrate_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.True,_device_stat_logging_status),(int) (_panel.getHeight()),"");
 }
};
return "";
}
public String  _calibrate_proceed_button_click() throws Exception{
int _i = 0;
int _last = 0;
int _selectedindex = 0;
int _channel = 0;
anywheresoftware.b4a.objects.collections.List _customcommands = null;
b4j.example.b4xmainpage._custom_command_type[] _commands = null;
_selectedindex = (int) (-1);
_last = (int) (_deviceselected.getSize()-1);
{
final int step9 = 1;
final int limit9 = _last;
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selectedindex = _i;};
 }
};
if (_selectedindex==-1) { 
_showmessage("Select one of the devices to calibrate.");
return "";
 };
if (__c.IsNumber(_calibrate_channel_textfield.getText())) { 
 }else {
_showmessage("Channel number incorrect.");
return "";
 };
// The text is parsed as a double and truncated, so "3.7" becomes channel 3. Only 0 to 7 pass.
_channel = (int) (Double.parseDouble(_calibrate_channel_textfield.getText()));
if (((_channel<0) || (_channel>7))) { 
_showmessage("Channel number out of range.");
return "";
 };
if (__c.IsNumber(_calibrate_zero_textfield.getText())) { 
 }else {
_showmessage("Enter a zero value.");
return "";
 };
if (__c.IsNumber(_calibrate_point_textfield.getText())) { 
 }else {
_showmessage("Enter a calibration point value.");
return "";
 };
if (__c.IsNumber(_calibrate_span_textfield.getText())) { 
 }else {
_showmessage("Enter a span value.");
return "";
 };
// Builds three commands for the selected device, each expecting one notification, queued as zero,
// calibration point, then span.
_customcommands = new anywheresoftware.b4a.objects.collections.List();
_customcommands.Initialize();
_commands = new b4j.example.b4xmainpage._custom_command_type[(int) (3)];
{
int d0 = _commands.length;
for (int i0 = 0;i0 < d0;i0++) {
_commands[i0] = new b4j.example.b4xmainpage._custom_command_type();
}
}
;
{
final int step44 = 1;
final int limit44 = (int) (2);
_i = (int) (0) ;
for (;_i <= limit44 ;_i = _i + step44 ) {
_commands[_i].Initialize();
_commands[_i].DeviceIndex = _selectedindex;
_commands[_i].ExpectedNotifications = (int) (1);
 }
};
// The field text is placed into the command exactly as entered.
_commands[(int) (0)].Command = "S S ZE "+BA.NumberToString(_channel)+" "+_calibrate_zero_textfield.getText();
_commands[(int) (1)].Command = "S S CA "+BA.NumberToString(_channel)+" "+_calibrate_point_textfield.getText();
_commands[(int) (2)].Command = "S S SA "+BA.NumberToString(_channel)+" "+_calibrate_span_textfield.getText();
_last = (int) (_commands.length-1);
{
final int step53 = 1;
final int limit53 = _last;
_i = (int) (0) ;
for (;_i <= limit53 ;_i = _i + step53 ) {
_customcommands.Add((Object)(_commands[_i]));
 }
};
// The new queue replaces any pending commands rather than adding to them.
_pendingcommands = _customcommands;
_sendnextcommand();
// Clearing also empties _deviceselected, so the next refresh starts with nothing selected.
_clearcalibratelist();
_showpage(_actions_page);
_targetpage = _actions_page;
return "";
}
public String  _refreshcalibratelist() throws Exception{
int _i = 0;
int _last = 0;
boolean _reset = false;
_reset = __c.False;
// A non-empty selection list is kept as is, so the previous choice survives a refresh unless the
// list was cleared.
if (_deviceselected.IsInitialized()) { 
if (_deviceselected.getSize()==0) { 
_reset = __c.True;
 };
 }else { 
_deviceselected.Initialize();
_reset = __c.True;
 };
// Start with no device selected
if (_reset) { 
_last = (int) (_loggerprofiles.getSize()-1);
{
final int step9 = 1;
final int limit9 = _last;
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_deviceselected.Add((Object)(__c.False));
 }
};
 };
_calibrate_device_clv._clear();
_last = (int) (_loggerprofiles.getSize()-1);
{
final int step15 = 1;
final int limit15 = _last;
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_calibrate_device_clv._add(createProfilePanel((float) (_calibrate_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),__c.True,_device_stat_logging_status),"");
 }
};
return "";
}
public String  _clearcalibratelist() throws Exception{
_calibrate_device_clv._clear();
_deviceselected.Clear();
return "";
}
}
