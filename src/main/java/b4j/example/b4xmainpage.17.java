package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String _ps_eq_commit_button_click() throws Exception{
b4j.example.b4xmainpage._ps_equation_type _thiseq = null;
if (__c.Not(_validateequationfields())) { 
return "";
}
// Writes in place into the bank entry for the shown input and selected equation; validation has
// already rejected selectedEquation == -1.
_thiseq = _equationbank[_equationindex][_selectedequation];
_thiseq.Description = _ps_eq_description_textfield.getText();
_thiseq.VarType = _ps_eq_type_textfield.getText();
_thiseq.Unit = _ps_eq_unit_textfield.getText();
// Parsed as double then narrowed to float, so stored values carry float precision; 0.1 is kept as
// 0.100000001490116...
_thiseq.Offset = (float) (Double.parseDouble(_ps_eq_offset_textfield.getText()));
_thiseq.Multiplier = (float) (Double.parseDouble(_ps_eq_multiplier_textfield.getText()));
_thiseq.Filter = _equationgroup;
saveEquationBank();
_graphview._setequationbank(_equationbank);
_showmessage("Equation "+BA.NumberToString(_selectedequation)+" set for "+_ps_input_strings[_equationindex]+" bank.");
// Clears the selection so the next commit needs a fresh choice.
_selectedequation = (int) (-1);
_refreshselectiondisplay();
_refreshvisiblerange();
return "";
}
public String  _refreshselectiondisplay() throws Exception{
// Loads the selected equation of the shown bank into the editor; -1 clears it.
_showequation(_equationindex,_selectedequation);
return "";
}
public String _ps_eq_config_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
_ps_eq_config_panel_pressevent((float) (EventData.getX()),(float) (EventData.getY()));
return "";
}
public String _ps_eq_config_panel_pressevent(float x,float y) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
int _num_quantities = 0;
_panel = new B4XViewWrapper();
_num_quantities = 0;
_panel = _ps_eq_config_panel;
_num_quantities = _ps_input_strings.length;
// Right half steps forward, left half steps back, wrapping around
if (x>_panel.getWidth()/(double)2) { 
_equationindex = (int) ((_equationindex+1)%_num_quantities);
 }else {
// Java % keeps the sign of the dividend, so -1 % n is -1; adding n and taking % again maps it to
// n-1. Example: index 0 with 4 entries gives ((-1 % 4) + 4) % 4 = 3. An empty options array makes
// % throw ArithmeticException.
_equationindex = (int) (((_equationindex-1)%_num_quantities+_num_quantities)%_num_quantities);
 };
_drawbackbutton(_panel,_ps_input_strings[_equationindex]);
// The list shown depends on inputIndex, so it is rebuilt after the bank changes.
_refreshequationlist();
return "";
}
public String _ps_eq_description_textfield_textchanged(String OldText,String NewText) throws Exception{
// An emptied field shows no prompt.
if (NewText.equalsIgnoreCase("")) { 
if (true) return "";};
if (_selectedequation==-1) { 
_showmessage("Select an equation to change. ");
 };
return "";
}
public String _ps_eq_filter_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
_ps_eq_filter_panel_pressevent((float) (EventData.getX()),(float) (EventData.getY()));
return "";
}
public String _ps_eq_filter_panel_pressevent(float x,float y) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
int _num_quantities = 0;
_panel = new B4XViewWrapper();
_num_quantities = 0;
_panel = _ps_eq_filter_panel;
_num_quantities = _generalhelper._ps_eq_filter_strings.length;
// Right half steps forward, left half steps back, wrapping around
if (x>_panel.getWidth()/(double)2) { 
_equationgroup = (int) ((_equationgroup+1)%_num_quantities);
 }else {
_equationgroup = (int) (((_equationgroup-1)%_num_quantities+_num_quantities)%_num_quantities);
 };
_drawbackbutton(_panel,_generalhelper._ps_eq_filter_strings[_equationgroup]);
return "";
}
public String _ps_eq_h_back_button_click() throws Exception{
_showpage(_ps_equations_page);
return "";
}
public String _ps_eq_help_button_click() throws Exception{
_showpage(_ps_eq_help_page);
return "";
}
public String _ps_eq_main_clv_itemclick(int Index,Object Value) throws Exception{
// Clicks never select entry 0.
if (Index==0) { 
_showmessage("Equation zero cannot be changed.");
if (true) return "";
 };
// Clicking the selected equation again clears the selection
if (Index==_selectedequation) { 
// -1 means no equation is selected.
_selectedequation = (int) (-1);
 }else {
_selectedequation = Index;
 };
_refreshvisiblerange();
_showequation(_equationindex,_selectedequation);
return "";
}
public String _ps_eq_main_clv_visiblerangechanged(int FirstIndex,int LastIndex) throws Exception{
B4XViewWrapper _thisitem = null;
int _i = 0;
boolean _visible = false;
boolean _selected = false;
_thisitem = new B4XViewWrapper();
{
final int step5 = 1;
final int limit5 = (int) (_generalhelper._ps_eq_num_equations-1);
// Every item is rebuilt, not only the visible ones, so the selection and visibility flags stay
// current across the whole list.
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_visible = false;
if (_i>=FirstIndex && _i<=LastIndex) { 
_visible = true;
 };
_selected = false;
if (_selectedequation==_i) { 
_selected = true;
 };
_thisitem = _createlistitem(_equationindex,_i,_selected,_visible);
// Old views are removed before the panel is replaced.
_ps_eq_main_clv._getpanel(_i).RemoveAllViews();
_ps_eq_main_clv._replaceat(_i,_thisitem,(int) (_thisitem.getHeight()),"");
 }
};
return "";
}
public String _ps_input_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
int _num_quantities = 0;
_num_quantities = 0;
_num_quantities = _ps_input_options.length;
if (EventData.getX()>_ps_input_panel.getWidth()/(double)2) { 
_ps_input_index = (int) ((_ps_input_index+1)%_num_quantities);
 }else {
_ps_input_index = (int) ((((_ps_input_index-1)%_num_quantities+_num_quantities)%_num_quantities));
 };
_refreshoptionpanels();
return "";
}
public String _ps_preview_button_click() throws Exception{
b4j.example.b4xmainpage._ps_equation_type _thiseqtocopy = null;
if (_isvalidequationnumber()==__c.False) { 
_showmessage("Incorrect equation number.");
if (true) return "";
 };
// Reads from the bank chosen on the options page (_ps_input_index), not the one on the equations
// page (inputIndex).
_thiseqtocopy = _equationbank[_ps_input_index][(int) (Double.parseDouble(_ps_equation_textfield.getText()))];
_showmessage("Equation Preview"+__c.CRLF+_thiseqtocopy.Description);
return "";
}
public String _ps_proceed_button_click() throws Exception{
List _selecteddevices = null;
int _final_value = 0;
anywheresoftware.b4a.objects.collections.List _pendingcommandstemp = null;
b4j.example.b4xmainpage._custom_command_type _thiscommand = null;
int _deviceindex = 0;
b4j.example.b4xmainpage._logger_profile_type _thisprofile = null;
int _k = 0;
int[] _spvalues = null;
int[] _eqvalues = null;
_selecteddevices = new List();
_selecteddevices.Initialize();
{
// A true entry at position i means the profile at position i in _loggerprofiles is selected.
final int limit2 = (int) (_deviceselected.getSize()-1);
for (int _i = 0; _i <= limit2; _i++) {
if (BA.ObjectToBoolean(_deviceselected.Get(_i))) { 
_selecteddevices.Add((Object)(_i));
 }
}
};
if (_selecteddevices.getSize()==0) { 
_showmessage("Please select one or more devices. This page only applies to Process Signal loggers.");
if (true) return "";
 };
if (_isvalidequationnumber()==__c.False) { 
_showmessage("Incorrect equation number.");
if (true) return "";
 };
// Pack supply, input and timing options into one setting value
_final_value = __c.Bit.ShiftLeft(_ps_supply_options[_ps_supply_index],(int) (0));
// Fields sit at bit 0 (supply), bit 4 (input) and bit 6 (timing), so supply values must fit in 4
// bits and input values in 2 bits or they spill into the next field. Example: supply 2, input 1,
// timing 3 gives 2 | 16 | 192 = 210.
_final_value = __c.Bit.Or(__c.Bit.ShiftLeft(_ps_input_options[_ps_input_index],(int) (4)),_final_value);
_final_value = __c.Bit.Or(__c.Bit.ShiftLeft(_ps_timing_options[_ps_timing_index],(int) (6)),_final_value);
_pendingcommandstemp = new anywheresoftware.b4a.objects.collections.List();
_pendingcommandstemp.Initialize();
{
final int groupLen = _selecteddevices.getSize();
for (int _i = 0; _i < groupLen; _i++) {
_deviceindex = (int) (BA.ObjectToNumber(_selecteddevices.Get(_i)));
_thisprofile = (b4j.example.b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_deviceindex));
// Each device gets two commands, SP then EQ, each expecting one notification.
_thiscommand = new b4j.example.b4xmainpage._custom_command_type();
_thiscommand.Initialize();
_thiscommand.DeviceIndex = _deviceindex;
_thiscommand.ExpectedNotifications = (int) (1);
// Only element 0 is replaced; the remaining values come from the profile's current settings and
// are sent back unchanged.
_spvalues = (int[])(_loggersettings._getlistvalue(_thisprofile.AllSettings,_loggersettings._span,(int) (0)));
_spvalues[(int) (0)] = _final_value;
_thiscommand.Command = "S S SP "+_loggersettings._formatsettingvalue(_loggersettings._span,_spvalues);
_pendingcommandstemp.Add((Object)(_thiscommand));
_thiscommand = new b4j.example.b4xmainpage._custom_command_type();
_thiscommand.Initialize();
_thiscommand.DeviceIndex = _deviceindex;
_thiscommand.ExpectedNotifications = (int) (1);
_eqvalues = (int[])(_loggersettings._getlistvalue(_thisprofile.AllSettings,_loggersettings._equation,(int) (0)));
_eqvalues[(int) (0)] = (int) (Double.parseDouble(_ps_equation_textfield.getText()));
_thiscommand.Command = "S S EQ "+_loggersettings._formatsettingvalue(_loggersettings._equation,_eqvalues);
_pendingcommandstemp.Add((Object)(_thiscommand));
}
};
// The list is swapped in only once fully built, and before _sendnextcommand reads it.
_pendingcommands = _pendingcommandstemp;
// The first command goes out before the actions page is shown and the summary drawn.
_sendnextcommand();
_showpage(_actions_page);
_targetpage = _actions_page;
clearLoggerList();
return "";
}
public String _ps_supply_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
int _num_quantities = 0;
_num_quantities = 0;
_num_quantities = _ps_supply_options.length;
if (EventData.getX()>_ps_supply_panel.getWidth()/(double)2) { 
_ps_supply_index = (int) ((_ps_supply_index+1)%_num_quantities);
 }else {
_ps_supply_index = (int) ((((_ps_supply_index-1)%_num_quantities+_num_quantities)%_num_quantities));
 };
_refreshoptionpanels();
return "";
}
public String _ps_timing_panel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper EventData) throws Exception{
int _num_quantities = 0;
_num_quantities = 0;
_num_quantities = _ps_timing_options.length;
if (EventData.getX()>_ps_timing_panel.getWidth()/(double)2) { 
_ps_timing_index = (int) ((_ps_timing_index+1)%_num_quantities);
 }else {
_ps_timing_index = (int) ((((_ps_timing_index-1)%_num_quantities+_num_quantities)%_num_quantities));
 };
_refreshoptionpanels();
return "";
}
public boolean _isvalidequationnumber() throws Exception{
int _equationnumber = 0;
if (_ps_equation_textfield.getText().equalsIgnoreCase("")) { 
if (true) return __c.False;
 };
// Must be a whole number
if (__c.IsNumber(_ps_equation_textfield.getText())==__c.False || __c.Not(_ps_equation_textfield.getText().contains("."))==__c.False) { 
if (true) return __c.False;
 };
_equationnumber = (int) (Double.parseDouble(_ps_equation_textfield.getText()));
// Valid numbers run from 0 to _ps_eq_num_equations - 1.
if (_equationnumber<0 || _equationnumber>_generalhelper._ps_eq_num_equations-1) { 
if (true) return __c.False;
 };
if (true) return __c.True;
return false;
}
public String _refreshoptionpanels() throws Exception{
_drawbackbutton(_ps_supply_panel,_ps_supply_strings[_ps_supply_index]);
_drawbackbutton(_ps_input_panel,_ps_input_strings[_ps_input_index]);
_drawbackbutton(_ps_timing_panel,_ps_timing_strings[_ps_timing_index]);
return "";
}
public boolean _validateequationfields() throws Exception{
if (_selectedequation==-1) { 
_showmessage("Select an equation number to change (entries will be reset).");
if (true) return __c.False;
 };
// Accepts 1 to 40 characters inclusive; the type and unit checks below accept 1 to 20.
if (_ps_eq_description_textfield.getText().length()>40 || _ps_eq_description_textfield.getText().length()==0) { 
_showmessage("Description should be under 40 characters long.");
if (true) return __c.False;
 };
if (_ps_eq_type_textfield.getText().length()>20 || _ps_eq_type_textfield.getText().length()==0) { 
_showmessage("Variable type should be under 20 characters long.");
if (true) return __c.False;
 };
if (_ps_eq_unit_textfield.getText().length()>20 || _ps_eq_unit_textfield.getText().length()==0) { 
_showmessage("Unit name should be under 20 characters long.");
if (true) return __c.False;
 };
if (__c.IsNumber(_ps_eq_offset_textfield.getText())==__c.False) { 
_showmessage("Offset field should be a number.");
if (true) return __c.False;
 };
if (__c.IsNumber(_ps_eq_multiplier_textfield.getText())==__c.False) { 
_showmessage("Multiplier field should be a number.");
if (true) return __c.False;
 };
if (true) return __c.True;
return false;
}
}
