package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String  _thermocouple_proceed_button_click() throws Exception{
int _i = 0;
b4j.example.b4xmainpage._logger_profile_type _current_profile = null;
List _selected_devices = null;
List _new_commands = null;
b4j.example.b4xmainpage._custom_command_type _new_command = null;
int[] _all_settings = null;
String _thermocouple_type_string = "";
_selected_devices = new List();
_selected_devices.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_deviceselected.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selected_devices.Add((Object)(_i));
 };
 }
};
// Returning here leaves any queue already in _commands untouched.
if (_selected_devices.getSize()==0) { 
_showmessage("Please select one or more devices. This page only applies to Thermocouple loggers.");
if (true) return "";
 };
_new_commands = new List();
_new_commands.Initialize();
{
final BA.IterableList group25 = _selected_devices;
final int groupLen25 = group25.getSize()
;int index25 = 0;
;
for (; index25 < groupLen25;index25++){
_i = (int)(BA.ObjectToNumber(group25.Get(index25)));
// Indices collected from _device_selected are used directly as profile indices, so both lists must
// stay aligned entry for entry.
_current_profile = (b4j.example.b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_i));
_all_settings = (int[])(_loggersettings._getlistvalue(_current_profile.AllSettings,_loggersettings._span,0));
// Only element 0 is replaced with the chosen type. The other elements keep the device's stored
// values, so the formatted setting carries them unchanged.
_all_settings[0] = _thermocouple_type_options[_thermocouple_type_index];
_thermocouple_type_string = _loggersettings._formatsettingvalue(_loggersettings._span,_all_settings);
_new_command = new b4j.example.b4xmainpage._custom_command_type();
_new_command.Initialize();
_new_command.DeviceIndex = _i;
_new_command.ExpectedNotifications = (int) (1);
_new_command.Command = "S S SP "+_thermocouple_type_string;
_new_commands.Add((Object)(_new_command));
 }
};
// The whole queue is replaced, not appended to. It must be assigned before _sendnextcommand, which
// starts sending from it.
_pendingcommands = _new_commands;
_sendnextcommand();
// Clearing is safe at this point because each command has already copied its device index.
_clearthermocoupleselection();
_showpage(_actions_page);
_targetpage = _actions_page;
return "";
}
public String  _thermocouple_type_panel_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
int _thermocouple_type_count = 0;
_thermocouple_type_count = _thermocouple_type_options.length;
// right half steps forward, left half steps back, wrapping around
if (_eventdata.getX()>_thermocouple_type_panel.getWidth()/(double)2) { 
_thermocouple_type_index = (_thermocouple_type_index+1)%_thermocouple_type_count;
 }else {
// Java's % keeps the sign of the left operand, so the count is added back before a second modulo
// to keep the index in range. For example, index 0 with 5 options gives (-1 % 5 + 5) % 5 = 4. An
// empty options array makes both branches throw on modulo by zero.
_thermocouple_type_index = (int)(((_thermocouple_type_index-1)%_thermocouple_type_count+_thermocouple_type_count)%_thermocouple_type_count);
 };
_refreshthermocoupletypelabel();
return "";
}
public String  _refreshthermocoupletypelabel() throws Exception{
// The strings array must be at least as long as the options array, because both are indexed by
// _thermocouple_type_index.
_drawbackbutton(_thermocouple_type_panel,_thermocouple_type_strings[_thermocouple_type_index]);
return "";
}
public String  _refreshthermocoupledevicelist() throws Exception{
int _i = 0;
// The selection list is rebuilt only when it is missing or empty, with one false entry per
// profile. The type index is reset only in that case too.
if (Common.Not(_deviceselected.IsInitialized()) || _deviceselected.getSize()==0) { 
if (Common.Not(_deviceselected.IsInitialized())) { 
_deviceselected.Initialize();
 };
_thermocouple_type_index = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_deviceselected.Add((Object)(Common.False));
 }
};
 };
_refreshthermocoupletypelabel();
_thermocouple_device_clv._clear();
{
final int step11 = 1;
final int limit11 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// only thermocouple loggers are shown as selectable
if ((int)(BA.ObjectToNumber(_loggersettings._getlistvalue(((_logger_profile_type)_loggerprofiles.Get(_i)).AllSettings,_loggersettings._logger_type,0)))==_unitshelper._logger_thermocouple) { 
_thermocouple_device_clv._add(createProfilePanel((float) (_thermocouple_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),Common.True,_device_stat_logging_status),(Object)(""));
 }else {
_thermocouple_device_clv._add(createProfilePanel((float) (_thermocouple_device_clv._asview().getWidth()),_i,BA.ObjectToBoolean(_deviceselected.Get(_i)),Common.False,_device_stat_logging_status),(Object)(""));
 };
 }
};
return "";
}
public String  _clearthermocoupleselection() throws Exception{
// Returns the type picker to the first option.
_thermocouple_type_index = (int) (0);
_thermocouple_device_clv._clear();
// Emptying the list makes the next refresh rebuild it, sized to the current profile count.
_deviceselected.Clear();
return "";
}
public String  _tx_back_button_click() throws Exception{
_cleartxselection();
_showpage(_actions_page);
return "";
}
public String  _tx_device_clv_itemclick(int _index,Object _value) throws Exception{
B4XViewWrapper _update_item_panel = null;
// Toggles the entry, then rebuilds only that row. The old panel's height is reused so the list
// layout does not shift.
_deviceselected.Set(_index,Common.Not(BA.ObjectToBoolean(_deviceselected.Get(_index))));
_update_item_panel = new B4XViewWrapper();
_update_item_panel = _tx_device_clv._getpanel(_index);
_tx_device_clv._replaceat(_index,createProfilePanel((float) (_tx_device_clv._asview().getWidth()),_index,BA.ObjectToBoolean(_deviceselected.Get(_index)),Common.True,_device_stat_tx_power),(int) (_update_item_panel.getHeight()),(Object)(""));
return "";
}
public String  _tx_proceed_button_click() throws Exception{
List _selected_devices = null;
List _new_commands = null;
b4j.example.b4xmainpage._custom_command_type _new_command = null;
int _tx_power_value = 0;
int _min = 0;
int _max = 0;
int _i = 0;
_selected_devices = new List();
_selected_devices.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
// The loop runs over the profile count but reads _device_selected, so the selection list must hold
// at least one entry per profile.
for (;_i <= limit3 ;_i = _i + step3 ) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selected_devices.Add((Object)(_i));
 };
 }
};
if (_selected_devices.getSize()==0) { 
_showmessage("Please select one or more devices.");
if (true) return "";
 };
if (Common.Not(Common.IsNumber(_tx_power_textfield.getText()))) { 
_showmessage("Please specify the TX power.");
if (true) return "";
 };
// The cast truncates toward zero, so "5.9" is range-checked as 5. IsNumber above guarantees that
// parseDouble does not throw here.
_tx_power_value = (int)(Double.parseDouble(_tx_power_textfield.getText()));
_min = (int) (-17);
_max = (int) (6);
// The bounds are inclusive, so -17 and 6 dBm are both accepted.
if (_tx_power_value<_min || _tx_power_value>_max) { 
_showmessage("The TX power should be between "+BA.NumberToString(_min)+" and "+BA.NumberToString(_max)+" dBm.");
if (true) return "";
 };
_new_commands = new List();
_new_commands.Initialize();
{
final BA.IterableList group25 = _selected_devices;
final int groupLen25 = group25.getSize()
;int index25 = 0;
;
for (; index25 < groupLen25;index25++){
_i = (int)(BA.ObjectToNumber(group25.Get(index25)));
_new_command = new b4j.example.b4xmainpage._custom_command_type();
_new_command.Initialize();
_new_command.DeviceIndex = _i;
_new_command.ExpectedNotifications = (int) (1);
// The command carries the field text exactly as typed, not the truncated integer that was
// range-checked.
_new_command.Command = "S S TX "+_tx_power_textfield.getText();
_new_commands.Add((Object)(_new_command));
 }
};
_pendingcommands = _new_commands;
_sendnextcommand();
_cleartxselection();
_showpage(_actions_page);
_targetpage = _actions_page;
return "";
}
public String  _refreshtxdevicelist() throws Exception{
int _i = 0;
if (Common.Not(_deviceselected.IsInitialized()) || _deviceselected.getSize()==0) { 
if (Common.Not(_deviceselected.IsInitialized())) { 
_deviceselected.Initialize();
 };
{
final int step4 = 1;
final int limit4 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_deviceselected.Add((Object)(Common.False));
 }
};
 };
_tx_device_clv._clear();
{
final int step9 = 1;
final int limit9 = (int) (_loggerprofiles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// Rows are always drawn unselected, which matches the all-false list a cleared selection is
// rebuilt into.
_tx_device_clv._add(createProfilePanel((float) (_tx_device_clv._asview().getWidth()),_i,Common.False,Common.True,_device_stat_tx_power),(Object)(""));
 }
};
return "";
}
public String  _cleartxselection() throws Exception{
_tx_device_clv._clear();
_deviceselected.Clear();
return "";
}
public String  _update_back_button_click() throws Exception{
_showpage(_app_settings_page);
return "";
}
public String  _update_open_browser_button_click() throws Exception{
JFX _j = null;
_j = new JFX();
// Opens the upgrade URL with the system's default handler.
_j.ShowExternalDocument(_app_upgrade_url);
return "";
}
public String  _refreshupdatepage() throws Exception{
_update_current_version_label.setText("Current Version: "+_app_version);
_update_url_label.setText(_app_upgrade_url);
_drawupdatephoto();
return "";
}
public String  _drawupdatephoto() throws Exception{
B4XViewWrapper _update_photo_b4xview = null;
B4XCanvas _update_photo_canvas = null;
B4XViewWrapper.B4XBitmapWrapper _background_bitmap_scaled = null;
B4XCanvas.B4XRect _draw_image_rect = null;
float _bitmap_aspect_ratio = 0f;
float _panel_aspect_ratio = 0f;
boolean _panel_landscape = false;
float _view_width = 0f;
float _view_height = 0f;
float _padding = 0f;
float _border_thickness = 0f;
_update_photo_b4xview = new B4XViewWrapper();
_update_photo_b4xview = _update_photo_panel;
_update_photo_canvas = new B4XCanvas();
// Removes views left by earlier draws so repeated refreshes do not stack canvases.
_update_photo_b4xview.RemoveAllViews();
_update_photo_canvas.Initialize(ba,_update_photo_b4xview);
_background_bitmap_scaled = new B4XViewWrapper.B4XBitmapWrapper();
_background_bitmap_scaled = _backgroundbitmap;
_draw_image_rect = new B4XCanvas.B4XRect();
// A panel or bitmap with zero height gives an infinite or NaN ratio from float division.
_bitmap_aspect_ratio = (float) (_background_bitmap_scaled.getWidth()/(double)_background_bitmap_scaled.getHeight());
_panel_aspect_ratio = (float) (_update_photo_b4xview.getWidth()/(double)_update_photo_b4xview.getHeight());
_panel_landscape = Common.False;
if (_panel_aspect_ratio<_bitmap_aspect_ratio) { 
_panel_landscape = Common.True;};
_view_width = 0f;
_view_height = 0f;
// fit the bitmap into the panel keeping its aspect ratio
if (_panel_landscape) { 
// For example, a bitmap with ratio 2 in a 100x100 panel gives a 200x100 draw area. The panel's
// full height is used and the width is scaled by the ratio.
_view_width = (float) (_update_photo_b4xview.getWidth()*(_bitmap_aspect_ratio/(double)_panel_aspect_ratio));
_view_height = (float) (_update_photo_b4xview.getHeight());
 }else {
_view_width = (float) (_update_photo_b4xview.getWidth());
_view_height = (float) (_update_photo_b4xview.getHeight()/(_bitmap_aspect_ratio/(double)_panel_aspect_ratio));
 };
_padding = Common.DipToCurrent(10);
// The arguments are left, top, right and bottom, so the bitmap is inset by the padding on every
// side.
_draw_image_rect.Initialize(_padding,_padding,_view_width-_padding,_view_height-_padding);
_update_photo_canvas.DrawBitmap(_background_bitmap_scaled.getObject(),_draw_image_rect);
_border_thickness = Common.DipToCurrent(2);
_draw_image_rect.Initialize((float) Common.DipToCurrent(0),(float) Common.DipToCurrent(0),(float) (_update_photo_b4xview.getWidth()),(float) (_update_photo_b4xview.getHeight()));
// A stroke twice the padding wide, laid along the panel edge, covers the margin around the bitmap.
// The thinner border is drawn after it so it stays on top.
_update_photo_canvas.DrawRect(_draw_image_rect,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),Common.False,_padding*2);
_update_photo_canvas.DrawRect(_draw_image_rect,_apptheme._getnamedcolor(_themename,_apptheme._secondary_background),Common.False,_border_thickness*2);
_update_photo_canvas.Invalidate();
_update_photo_canvas.Release();
return "";
}
public String  _welcome_background_panel_click() throws Exception{
return "";
}
public String  _welcome_background_panel_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_welcome_pressevent((float) (_eventdata.getX()),(float) (_eventdata.getY()));
return "";
}
public String  _welcome_background_panel_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _welcome_pressevent(float _x,float _y) throws Exception{
// a press inside the clip rect opens the scan page
if (_x>=_cliprect.getLeft() && _x<=_cliprect.getRight() && _y>=_cliprect.getTop() && _y<=_cliprect.getBottom()) { 
_showpage(_scan_page);
 }else {
_destroypagecanvas();
 };
return "";
}
public String  _destroypagecanvas() throws Exception{
// Lets go of the welcome drawing surface; _drawbackgroundimage sets it up again on the next draw.
_welcomecanvas.Release();
return "";
}
public String  _drawwelcomefooter() throws Exception{
float _footer_x = 0f;
float _footer_y = 0f;
float _line_spacing = 0f;
B4XViewWrapper.B4XFont _footer_text_font = null;
int _footer_text_color = 0;
String _app_version_text = "";
B4XCanvas.B4XRect _rect1 = null;
B4XCanvas.B4XRect _rect2 = null;
_footer_x = Common.DipToCurrent(10);
_footer_y = Common.DipToCurrent(10);
_line_spacing = Common.DipToCurrent(5);
_footer_text_font = new B4XViewWrapper.B4XFont();
_footer_text_font = _generalhelper._createfont((float) (12),Common.False);
// An alpha of 127 gives roughly half-transparent white.
_footer_text_color = B4XViewWrapper.XUI.Color_ARGB((int) (127),(int) (255),(int) (255),(int) (255));
_app_version_text = "Version "+_app_version;
_rect1 = B4XCanvas.MeasureText(_app_version_text,_footer_text_font);
// The y value is a baseline, so adding the text height puts the first line's top at the margin.
_welcomecanvas.DrawText(_app_version_text,_footer_x,_rect1.getHeight()+_footer_y,_footer_text_font,_footer_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_rect2 = B4XCanvas.MeasureText(_app_copyright,_footer_text_font);
// The second baseline is margin + first height + 5 dip spacing + second height.
_welcomecanvas.DrawText(_app_copyright,_footer_x,_footer_y+_rect1.getHeight()+_line_spacing+_rect2.getHeight(),_footer_text_font,_footer_text_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_welcomecanvas.Invalidate();
_welcomecanvas.Release();
return "";
}
}
