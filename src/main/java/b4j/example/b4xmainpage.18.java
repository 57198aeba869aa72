package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	
	public anywheresoftware.b4a.objects.B4XViewWrapper _createequationrow(float _width,boolean _select,int _mainindex,b4j.example.b4xmainpage._ps_equation_type _equation,boolean _visible) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
float _padding = 0f;
float _border = 0f;
int _right = 0;
float _textleft = 0f;
float _rightmargin = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _xfont = null;
int _color = 0;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
String _fstring = "";
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _xoffset = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _xmplier = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _xfilter = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_c = new anywheresoftware.b4a.objects.B4XCanvas();
// The row height is fixed at 80 dip whether or not it is visible, which keeps list positions
// stable when placeholders are swapped for drawn rows.
_p.SetLayoutAnimated((int) (0),(double) (__c.DipToCurrent((int) (0))),(int) (__c.DipToCurrent((int) (0))),_width,(float) (__c.DipToCurrent((int) (80))));
// Invisible rows only get an empty placeholder panel
if (__c.Not(_visible)) { 
return _p;};
_c.Initialize(ba,_p);
_padding = (float) (__c.DipToCurrent((int) (2)));
_border = (float) (__c.DipToCurrent((int) (10)));
drawRoundedPanel(_p,_c,_padding,_border,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),_select);
_xfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_xfont = _generalhelper._createfont((float) (60),__c.True);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_r = _c.MeasureText(BA.NumberToString(_mainindex),_xfont);
_c.DrawText(BA.NumberToString(_mainindex),(double) (__c.DipToCurrent((int) (10))),(float) (_r.getHeight()+__c.DipToCurrent((int) (20))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_right = __c.DipToCurrent((int) (40));
_textleft = (float) (__c.DipToCurrent((int) (100)));
_fstring = _equation.VarType;
_xfont = _generalhelper._createfont((int) (20),__c.True);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_r = _c.MeasureText(_fstring,_xfont);
// Shorten the text until it fits left of the right-hand column
while (_textleft+_r.getWidth()+_right+_padding*2.0>_width && _fstring.length()>3) {
// Each pass cuts four characters and appends "...", so the text shrinks by one character per pass,
// e.g. "Temperature" (11) becomes "Tempera..." (10). The loop stops at three characters even if
// the text still overflows.
_fstring = _fstring.substring((int) (0),(int) (__c.Max(_fstring.length()-4,0)))+"...";
_r = _c.MeasureText(_fstring,_xfont);
 }
;
_c.DrawText(_fstring,_textleft,(float) (_r.getHeight()+__c.DipToCurrent((int) (16))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_textleft = (float) (__c.DipToCurrent((int) (100)));
_fstring = _equation.Description;
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
_r = _c.MeasureText(_fstring,_xfont);
while (_textleft+_r.getWidth()+_right+_padding*2.0>_width && _fstring.length()>3) {
_fstring = _fstring.substring((int) (0),(int) (__c.Max(_fstring.length()-4,0)))+"...";
_r = _c.MeasureText(_fstring,_xfont);
 }
;
_c.DrawText(_fstring,_textleft,(float) (_r.getHeight()+__c.DipToCurrent((int) (50))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"LEFT"));
_rightmargin = (float) (__c.DipToCurrent((int) (5)));
_fstring = __c.NumberFormat2(_equation.Offset,(int) (1),(int) (1),(int) (1),__c.False);
// Only non-negative offsets get an explicit plus sign, because negative numbers already carry a
// minus. For example, 2.5 is drawn as "+2.5" and 0 as "+0.0".
if (_equation.Offset>=0) { 
_fstring = "+"+_fstring;};
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_xoffset = _c.MeasureText(_fstring,_xfont);
_c.DrawText(_fstring,(double) (_p.getWidth()-_rightmargin),(float) (_xoffset.getHeight()+__c.DipToCurrent((int) (20))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"RIGHT"));
_fstring = "x"+__c.NumberFormat2(_equation.Multiplier,(int) (1),(int) (1),(int) (1),__c.False);
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_xmplier = _c.MeasureText(_fstring,_xfont);
_c.DrawText(_fstring,(double) (_p.getWidth()-_rightmargin),(float) (_xmplier.getHeight()+__c.DipToCurrent((int) (36))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"RIGHT"));
// Filter must be a valid index into the filter string table, or this lookup throws.
_fstring = _generalhelper._ps_eq_filter_strings[_equation.Filter];
_xfont = _generalhelper._createfont((int) (14),__c.False);
_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_xfilter = _c.MeasureText(_fstring,_xfont);
_c.DrawText(_fstring,(double) (_p.getWidth()-_rightmargin),(float) (_xfilter.getHeight()+__c.DipToCurrent((int) (52))),_xfont,_color,BA.getEnumFromString(TextAlignment.class,"RIGHT"));
// The canvas is invalidated before it is released so the drawing reaches the panel.
_c.Invalidate();
_c.Release();
return _p;
}
public b4j.example.b4xmainpage._ps_equation_type  _createdefaultequation(int _index) throws Exception{
b4j.example.b4xmainpage._ps_equation_type _equation = null;
_equation = new b4j.example.b4xmainpage._ps_equation_type();
_equation.Initialize();
// The index is matched against the input range constants in that order. An index matching none of
// them keeps the Initialize defaults, including a multiplier of 0.
switch (BA.switchObjectToInt(_index,_ps_input_3_3_v,_ps_input_5_v,_ps_input_10_v,_ps_input_4_20_ma)) {
case 0:
_equation.Description = "Unmodified Voltage 0-3.3 V";
_equation.VarType = "Voltage";
_equation.Unit = "V";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
case 1:
_equation.Description = "Unmodified Voltage 0-5 V";
_equation.VarType = "Voltage";
_equation.Unit = "V";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
case 2:
_equation.Description = "Unmodified Voltage 0-10 V";
_equation.VarType = "Voltage";
_equation.Unit = "V";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
case 3:
_equation.Description = "Unmodified Current 4-20 mA";
_equation.VarType = "Current";
_equation.Unit = "mA";
_equation.Offset = 0.0;
_equation.Multiplier = 1.0;
_equation.Filter = _generalhelper._ps_eq_filter_no;
 break;
}
;
return _equation;
}
public String  _showequation(int _inpindex,int _eqindex) throws Exception{
b4j.example.b4xmainpage._ps_equation_type _equation = null;
// An index of -1 means no equation is selected: clear the editor
if (_eqindex==-1) { 
_ps_eq_description_textfield.setText("");
_ps_eq_type_textfield.setText("");
_ps_eq_unit_textfield.setText("");
_ps_eq_offset_textfield.setText("");
_ps_eq_multiplier_textfield.setText("");
_drawbackbutton(_ps_eq_filter_panel,_generalhelper._ps_eq_filter_strings[_generalhelper._ps_eq_filter_no]);
// _filterindex is kept in step with the filter shown in the editor, in both branches.
_equationgroup = _generalhelper._ps_eq_filter_no;
 }else {
// eqindex must be a valid slot within the bank of inpindex.
_equation = _equationbank[_inpindex][_eqindex];
_ps_eq_description_textfield.setText(_equation.Description);
_ps_eq_type_textfield.setText(_equation.VarType);
_ps_eq_unit_textfield.setText(_equation.Unit);
_ps_eq_offset_textfield.setText(BA.NumberToString(_equation.Offset));
_ps_eq_multiplier_textfield.setText(BA.NumberToString(_equation.Multiplier));
_drawbackbutton(_ps_eq_filter_panel,_generalhelper._ps_eq_filter_strings[_equation.Filter]);
_equationgroup = _equation.Filter;
 };
return "";
}
public String  _showhelpdescription() throws Exception{
_ps_eq_h_description_label.setText("A process signal equation is a custom transformation applied to raw voltage or current data. To set an equation, select the input range (each has its own equation bank) and an equation to change in the main list. Add a short description, the physical quantity (e.g. Pressure), and the unit abbreviation (e.g. PSI). The offset is the first transformation. It is a number added to or subtracted from the raw data. The multiplier is then used to amplify the offset data. Finally, the filter (if enabled) sets all transformed data outside of the specified range to zero. For example, filtering for >=0.0 will produce a graph that has entirely positive values.");
return "";
}
public String  _refreshequationlist() throws Exception{
int _j = 0;
boolean _visible = false;
boolean _selected = false;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
// Fill the list with placeholder rows the first time
if (_ps_eq_main_clv._getsize()==0) { 
{
final int step5 = 1;
// One row is added per equation slot, so row index j matches the equation index within the bank.
final int limit5 = (int) (_generalhelper._ps_eq_num_equations-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_ps_eq_main_clv._add(_createlistitem(_equationindex,_j,__c.False,__c.False),"");
 }
};
 };
{
final int step8 = 1;
final int limit8 = (int) (_generalhelper._ps_eq_num_equations-1);
for (_j = (int) (0) ; (step8 > 0 && _j <= limit8) || (step8 < 0 && _j >= limit8); _j = ((int)(0 + _j + step8)) ) {
// Only rows currently on screen get a full drawing. The rest stay as cheap placeholders that are
// redrawn when they scroll into view.
_visible = (boolean) ((_j>=_ps_eq_main_clv._getfirstvisibleindex() && _j<=_ps_eq_main_clv._getlastvisibleindex()));
_selected = (boolean) ((_selectedequation==_j));
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _createlistitem(_equationindex,_j,_selected,_visible);
// Old child views are cleared before the row is replaced, so redrawn content does not stack on the
// previous panel.
_ps_eq_main_clv._getpanel(_j).RemoveAllViews();
_ps_eq_main_clv._replaceat(_j,_p,(int) (_p.getHeight()),"");
 }
};
// The header shows the current input range, which selects the bank whose equations are listed.
_drawbackbutton(_ps_eq_config_panel,_ps_input_strings[_equationindex]);
_showequation(_equationindex,_selectedequation);
return "";
}
public String  _refreshequations() throws Exception{
int _i = 0;
int _j = 0;
// Reset every bank to the default equation of its input range
{
final int step3 = 1;
final int limit3 = (int) (_ps_num_input_strings-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_generalhelper._ps_eq_num_equations-1);
for (_j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4)) ) {
// The default comes from the bank index, so bank order must follow the input range constants. This
// overwrites every equation the user has edited.
_equationbank[_i][_j] = _createdefaultequation(_i);
 }
};
 }
};
// The selected equation view and the visible range are refreshed after the banks are reset, so
// they show the new defaults.
loadEquationBank();
// The list's visible rows are only redrawn while the equations page is showing.
if (_currentpage==_ps_equations_page) { 
_refreshvisiblerange();};
// The graph is initialized lazily here so it can receive the bank before it is first shown.
if (__c.Not(_graphview.IsInitialized())) { 
_graphview._initialize(ba);};
_graphview._setequationbank(_equationbank);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createlistitem(int _input,int _mainindex,boolean _select,boolean _visible) throws Exception{
// The row is drawn at the list's current width, so it should be called after the list has been
// laid out.
return _createequationrow((float) (_ps_eq_main_clv._asview().getWidth()),_select,_mainindex,_equationbank[_input][_mainindex],_visible);
}
public String  _refreshvisiblerange() throws Exception{
// Runs the visible range handler for the rows already on screen, as if the list had scrolled.
_ps_eq_main_clv_visiblerangechanged(_ps_eq_main_clv._getfirstvisibleindex(),_ps_eq_main_clv._getlastvisibleindex());
return "";
}
}
