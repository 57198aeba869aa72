package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;

import javafx.scene.control.Button;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{



// Builds one card for the device list: serial number, logger type, address and a gauge icon.
public B4XViewWrapper  _createdeviceitem(String _devicename,String _deviceaddress,boolean _selected,float _width) throws Exception{
_text_style_type _devicenamestyle = null;
_text_style_type _devicetypestyle = null;
_text_style_type _deviceaddressstyle = null;
float _circlex = 0f;
float _circley = 0f;
float _radius = 0f;
int _buttoncolor = 0;
B4XViewWrapper _item = null;
B4XCanvas _canvas = null;
B4XCanvas.B4XRect _r = null;
float _height = 0f;
float _padding = 0f;
float _stroke_width = 0f;
String _trimmednumber = "";
String _loggertype = "";
loggersettings._sn_components_type _components = null;
_height = Common.DipToCurrent(100);
_stroke_width = Common.DipToCurrent(2);
_padding = Common.DipToCurrent(10);
_components = _loggersettings._parseserialnumber(_devicename);
_item = _xui.CreatePanel(ba,"");
_canvas = new B4XCanvas();
_item.SetLayoutAnimated(0,Common.DipToCurrent(0),Common.DipToCurrent(0),_width,_height);
_item.SetColorAndBorder(_item.getColor(),Common.DipToCurrent(0),_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),Common.DipToCurrent(0));
// The canvas is set up only after the panel has its final size.
_canvas.Initialize(ba,_item);
drawRoundedPanel(_item,_canvas,_stroke_width,_padding,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),_selected);
_devicenamestyle = new _text_style_type();
_devicenamestyle.Initialize();
_devicenamestyle.FontSize = 20;
_devicenamestyle.FontVar = _generalhelper._createfont(_devicenamestyle.FontSize,true);
// Text starts at 80dip, right of the icon circle, which ends at 20dip + 2 × 25dip = 70dip.
_devicenamestyle.PaddingLeft = Common.DipToCurrent(80);
_devicenamestyle.PaddingTop = Common.DipToCurrent(16);
_trimmednumber = _components.TrimmedNumber;
// A device without a parsed serial number is shown as "...".
if (_trimmednumber == null) {
_trimmednumber = "...";
}
_r = _canvas.MeasureText(_trimmednumber,_devicenamestyle.FontVar);
// The y is pushed down by the measured text height plus the frame stroke so the text starts below
// PaddingTop and clear of the card border.
_canvas.DrawText(_trimmednumber,_devicenamestyle.PaddingLeft,_devicenamestyle.PaddingTop+_stroke_width+_r.getHeight(),_devicenamestyle.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_devicetypestyle = new _text_style_type();
_devicetypestyle.Initialize();
_devicetypestyle.FontSize = 14;
_devicetypestyle.FontVar = _generalhelper._createfont(_devicetypestyle.FontSize,false);
_devicetypestyle.PaddingLeft = _devicenamestyle.PaddingLeft;
// Rows stack from measured heights: type top = 16dip + name height + 12dip, and the address row
// adds the type height + 15dip in the same way.
_devicetypestyle.PaddingTop = (int) (_devicenamestyle.PaddingTop+_r.getHeight()+Common.DipToCurrent(12));
// Without a known logger type the device name is shown instead
_loggertype = _components.LoggerType;
if (_loggertype == null) {
_loggertype = _devicename;
}
_r = _canvas.MeasureText(_loggertype,_devicetypestyle.FontVar);
_canvas.DrawText(_loggertype,_devicetypestyle.PaddingLeft,_devicetypestyle.PaddingTop+_stroke_width+_r.getHeight(),_devicetypestyle.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_deviceaddressstyle = new _text_style_type();
_deviceaddressstyle.Initialize();
_deviceaddressstyle.FontSize = 12;
_deviceaddressstyle.FontVar = _generalhelper._createfont(_deviceaddressstyle.FontSize,true);
_deviceaddressstyle.PaddingLeft = _devicetypestyle.PaddingLeft;
_deviceaddressstyle.PaddingTop = (int) (_devicetypestyle.PaddingTop+_r.getHeight()+Common.DipToCurrent(15));
_r = _canvas.MeasureText(_deviceaddress,_deviceaddressstyle.FontVar);
_canvas.DrawText(_deviceaddress,_deviceaddressstyle.PaddingLeft,_deviceaddressstyle.PaddingTop+_stroke_width+_r.getHeight(),_deviceaddressstyle.FontVar,_apptheme._getnamedcolor(_themename,_apptheme._secondary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_radius = Common.DipToCurrent(25);
_circlex = Common.DipToCurrent(20);
_circley = _radius+_devicenamestyle.PaddingTop;
_buttoncolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_background);
_canvas.DrawCircle(_radius+_circlex,_circley,_radius,_buttoncolor,true,Common.DipToCurrent(1));
// The icon gets the text top (16dip) rather than _circley because _drawgaugeicon adds the radius
// itself; with 25dip radius and 20dip offset both circle and icon center at (45dip, 41dip).
_drawgaugeicon(_canvas,_radius,_circlex,_devicenamestyle.PaddingTop,_apptheme._getnamedcolor(_themename,_apptheme._accent_text));
_canvas.Invalidate();
// The canvas is released once drawing is done; the returned panel keeps what was drawn.
_canvas.Release();
return _item;
}
// Draws a small gauge: a center dot with two pairs of arcs on opposite sides.
public String  _drawgaugeicon(B4XCanvas _c,float _radius,float _circlex,float _circley,int _color) throws Exception{
int _majorticksangle = 0;
int _innerticksradius = 0;
int _outerticksradius = 0;
_c.DrawCircle(_radius+_circlex,_radius+_circley,Common.DipToCurrent(2),_color,false,2.0F);
_majorticksangle = 80;
_innerticksradius = Common.DipToCurrent(8);
_outerticksradius = Common.DipToCurrent(14);
// Each arc sweeps 80 degrees centered on 180 (from 140) or 0 (from -40), so the pairs face each
// other across the center dot.
_drawarc(_c,_radius+_circlex,_radius+_circley,_innerticksradius,Common.DipToCurrent(2),(float) (180-_majorticksangle/2.0),_majorticksangle,_color);
_drawarc(_c,_radius+_circlex,_radius+_circley,_innerticksradius,Common.DipToCurrent(2),(float) (0-_majorticksangle/2.0),_majorticksangle,_color);
// Outer arcs sit at 14dip with a 3dip stroke, the inner ones at 8dip with 2dip.
_drawarc(_c,_radius+_circlex,_radius+_circley,_outerticksradius,Common.DipToCurrent(3),(float) (0-_majorticksangle/2.0),_majorticksangle,_color);
_drawarc(_c,_radius+_circlex,_radius+_circley,_outerticksradius,Common.DipToCurrent(3),(float) (180-_majorticksangle/2.0),_majorticksangle,_color);
_c.Invalidate();
return "";
}
/**
 * The device list gets rebuilt twice here, once inside _updatescanbutton and once after it.
 */
public String  _refreshall() throws Exception{
_updatescanbutton();
_updatedevicelist();
return "";
}
public String  _updatedevicelist() throws Exception{
_scanned_device_type _device = null;
BA.IterableList group6;
int groupLen6;
// The list is emptied first, so each call redraws every card from _scanneddevices.
_scan_device_clv._clear();
if (_scanneddevices.getSize()==0) {
// Placeholder card when nothing has been found yet
_scan_device_clv._add(_createdeviceitem("Scan to Find Devices","00:00:00:00:00:00",false,(float) (_scan_device_clv._asview().getWidth())),"");
}else {
group6 = _scanneddevices;
groupLen6 = group6.getSize();
for (int index6 = 0; index6 < groupLen6; index6++) {
_device = (_scanned_device_type) group6.Get(index6);
_scan_device_clv._add(_createdeviceitem(_device.Name,_device.Id,_device.Selected,(float) (_scan_device_clv._asview().getWidth())),"");
}
}
return "";
}
// Sets the scan button's caption and state from the current connection state.
public String  _updatescanbutton() throws Exception{
String _t = "";
boolean _everychecked = false;
_scanned_device_type _dev = null;
BA.IterableList group3;
int groupLen3;
_applytheme();
// Before the connection object exists only the theme is applied; caption, enabled state and the
// list stay as they were.
if (Common.Not(_bletcp.IsInitialized())) {
return "";
}
if (_bletcp._getstate()==_bletcp._state_default) {
_everychecked = false;
group3 = _scanneddevices;
groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3; index3++) {
_dev = (_scanned_device_type) group3.Get(index3);
// One selected device is enough to offer "Connect".
if (_dev.Selected) {
_everychecked = true;
}
}
if (_everychecked) {
_t = "Connect";
_scan_multipurpose_button.setEnabled(true);
// Only the "Connect" caption gets the proceed colors; the other states keep the look set by
// _applytheme.
_stylebutton(_scan_multipurpose_button,_apptheme._getnamedcolor(_themename,_apptheme._accent_text),_apptheme._getnamedcolor(_themename,_apptheme._proceed_text));
}else {
_t = "Scan";
_scan_multipurpose_button.setEnabled(true);
}
}else if (_bletcp._getstate()==_bletcp._state_scanning) {
_t = "Stop scan";
_scan_multipurpose_button.setEnabled(true);
}else if (_bletcp._getstate()==_bletcp._state_connecting) {
_t = "Cancel";
_scan_multipurpose_button.setEnabled(true);
}else if (_bletcp._getstate()==_bletcp._state_connected) {
_t = "Disconnect";
_scan_multipurpose_button.setEnabled(true);
}else if (_bletcp._getstate()==_bletcp._state_disconnecting) {
_t = "...";
// The button stays disabled while a disconnect is under way.
_scan_multipurpose_button.setEnabled(false);
}
// A state matching none of the branches leaves the caption empty.
_scan_multipurpose_button.setText(_t);
// The device list is rebuilt on every call, so selection changes show up with the new caption.
_updatedevicelist();
return "";
}
public String  _collecttitlelabels() throws Exception{
B4XViewWrapper[] _labels = null;
int _i = 0;
_labels = new B4XViewWrapper[]{_scan_title_label,_fs_title_label,_loading_title_label,_loading_percentage_label,_overview_title_label,_rn_title_label,_as_title_label,_cu_title_label,_look_title_label,_update_title_label,_ps_eq_title_label,_ps_eq_h_title_label,_actions_title_label,_clear_title_label,_ac_title_label,_po_title_label,_calibrate_title_label,_ms_title_label,_tx_title_label,_ps_title_label,_thermocouple_title_label,_flashlight_title_label};
// Initialize empties the list, so repeated calls don't add the labels twice.
_boldlabels.Initialize();
{
final int step29 = 1;
final int limit29 = (int) (_labels.length-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
// The list holds the underlying nodes, not the wrappers, in the order of the array above.
_boldlabels.Add(_labels[_i].getObject());
 }
};
return "";
}
public String  _stylebutton(B4XViewWrapper _b,int _fillcolor,int _textcolor) throws Exception{
ButtonWrapper _btn = null;
// The font is replaced with a non-bold one of the same size.
_b.setFont(_generalhelper._createfont((float) (_b.getFont().getSize()),false));
// _b must wrap a javafx Button, or this cast fails.
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button) (_b.getObject()));
// setStyle replaces the whole inline style, so any earlier inline style on the button is lost.
_btn.setStyle("-fx-background-color: "+_apptheme._colortohex(_fillcolor)+";-fx-text-fill: "+_apptheme._colortohex(_textcolor)+";");
return "";
}
}
