package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	

/**
 * Resumable body of the overview back button: asks for confirmation, then leaves the overview.
 * Each return inside resume suspends it, and the value it waits for arrives in result.
 */
public static class ResumableSub_Overview_Back_Button_Click extends BA.ResumableSub {
public ResumableSub_Overview_Back_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
// Only the positive button leads on to state 3. Any other answer ends the sub with nothing
// changed.
parent.__c.WaitFor("complete", ba, this, parent._showmessageyesno("This action will disconnect all devices","OK",""));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The scan page is shown before the link is disconnected, the scan selection is cleared and the
// overview is reset.
parent._showpage(parent._scan_page);
parent._bletcp._disconnect();
parent._scan_deselect_button_click();
parent._resetoverview();
 if (true) break;

case 4:
//C
this.state = -1;
if (true) break;
}
}
}
}

/**
 * Resumable body of the overview reload button: clears each logger profile's cached data and
 * requests its settings again.
 */
public static class ResumableSub_Overview_Reload_Button_Click extends BA.ResumableSub {
public ResumableSub_Overview_Reload_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
_logger_profile_type _lp = null;
BA.IterableList group1;
int index1;
int groupLen1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
if (true) break;

case 1:
//for
this.state = 19;
group1 = parent._loggerprofiles;
index1 = 0;
// The size is read once, so profiles added to loggerProfiles while this loop is paused are not
// visited.
groupLen1 = group1.getSize();
this.state = 20;
if (true) break;

case 3:
//C
this.state = 4;
// A 100 ms pause comes before each profile. With three profiles, the last request goes out about
// 300 ms after the click.
Common.Sleep(ba,this,100);
this.state = 22;
return;
case 22:
//C
this.state = 4;
// Set again after every pause, so the overview stays current even if another page was recorded
// while waiting.
parent._targetpage = parent._overview_page;
if (true) break;

case 4:
//if
this.state = 11;
// Lists that were never initialized are skipped rather than cleared.
if (_lp.AllSettings.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (_lp.AllSettings.getSize()>0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
_lp.AllSettings.Clear();
 if (true) break;

case 10:
//C
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 18;
if (_lp.GraphData.IsInitialized()) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
Common.LogImpl("45505034",BA.ObjectToString(_lp),0);
if (true) break;

case 14:
//if
this.state = 17;
if (_lp.GraphData.getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
_lp.GraphData.Clear();
 if (true) break;

case 17:
//C
this.state = 18;
 if (true) break;

case 18:
//C
this.state = 21;
// The request is made once per profile after its caches are emptied, asking for
// loggerSettings._num_elements settings.
parent._requestloggerdata(parent._command_settings,_lp.Id,parent._loggersettings._num_elements);
 if (true) break;

case 19:
//C
this.state = -1;
if (true) break;

case 20:
//C
this.state = 19;
if (index1 < groupLen1) {
this.state = 3;
_lp = (_logger_profile_type)(group1.Get(index1));}
if (true) break;

case 21:
//C
this.state = 20;
index1++;
if (true) break;
}
}
}
}

/**
 * Resumable body of the back button: stops polling and returns to the overview once the user
 * confirms.
 */
public static class ResumableSub_RN_Back_Button_Click extends BA.ResumableSub {
public ResumableSub_RN_Back_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent._showmessageyesno("Ensure file is saved before returning","Return",""));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Polling is disabled before the page changes, so no timer tick lands after the user leaves.
parent._polltimer.setEnabled(parent.__c.False);
parent._showpage(parent._overview_page);
 if (true) break;

case 4:
//C
this.state = -1;
if (true) break;
}
}
}
}

/**
 * Saves the current preferences JSON into the storage directory under the preference file name,
 * overwriting it.
 */
public static class ResumableSub_SavePrefFile extends BA.ResumableSub {
public ResumableSub_SavePrefFile(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
String _j = "";
String _dd = "";
boolean _written = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = -1;
_j = parent._prefshelper.getSettingsJson();
_dd = parent._getstoragedir(parent.__c.True);
parent.__c.WaitFor("complete", ba, this, parent._multiusewritetofile(File.Combine(_dd,parent._pref_file_name),_j,parent.__c.False));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_written = (Boolean) result[0];
if (true) break;
}
}
}
}

public static class ResumableSub_Scan_Open_Button_Click extends BA.ResumableSub {
public ResumableSub_Scan_Open_Button_Click(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
String _dd = "";
String _fp = "";
String _j = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;
            case 0:
//C
this.state = 1;
_dd = parent._getstoragedir(parent.__c.True);
parent.__c.WaitFor("complete", ba, this, parent._multiusefilechooser(_dd,parent.__c.False));
this.state = 11;
return;
case 11:
//C
this.state = 1;
_fp = (String) result[0];
if (true) break;

case 1:
//if
this.state = 6;
// The chosen path is split into directory and name. If the file is not there, the sub ends without
// changing the page.
if (parent.__c.Not(File.Exists(parent._getfilenameorparent(_fp,parent.__c.True),parent._getfilenameorparent(_fp,parent.__c.False)))) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
// the chosen file does not exist: stop here
return;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// The comparison ignores case, so the preference file cannot be opened as graph data under any
// capitalisation.
if (parent._getfilenameorparent(_fp,parent.__c.False).equalsIgnoreCase(parent._pref_file_name)) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._showmessage("Reserved filename. File not opened.");
return;

case 10:
//C
this.state = -1;
_j = File.ReadString(parent._getfilenameorparent(_fp,parent.__c.True),parent._getfilenameorparent(_fp,parent.__c.False));
// The data is loaded and prepared before the graph page is shown. The view is then reset and drawn
// with that data.
parent._graphview.loadJson(_j);
parent._graphview._updategraph();
parent._lastpage = parent._currentpage;
parent._showpage(parent._graph_page);
parent._graphview._reset();
parent._graphview._redrawgraph();
if (true) break;
}
}
}
}

/**
 * Shows a single-button modal message and completes with null once it is closed.
 */
public static class ResumableSub_ShowB4XMessage extends BA.ResumableSub {
public ResumableSub_ShowB4XMessage(b4j.example.b4xmainpage parent,String _message) {
this.parent = parent;
this._message = _message;
}
b4j.example.b4xmainpage parent;
String _message;
b4j.example.b4xdialog _dialog = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				parent.__c.ReturnFromResumableSub(this,null);return;
            case 0:
//C
this.state = 1;
_dialog = new b4j.example.b4xdialog();
_dialog._initialize(ba,parent._rootpanel);
_dialog.modal = parent.__c.True;
// 0.75 × 255 = 191.25, which truncates to alpha 191 on the default background colour.
_dialog.dialogBackColor = parent._apptheme._withalpha(_dialog.defaultBackColor,(int) (0.75d*255));
_dialog.cornerRadius = parent.__c.DipToCurrent(10);
parent.__c.WaitFor("complete", ba, this, _dialog._show(_message,"OK","",""));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The overlay is dismissed only when the positive button closed the dialog.
parent._generalhelper._dismissoverlay();
 if (true) break;

case 4:
//C
this.state = -1;
parent.__c.ReturnFromResumableSub(this,parent.__c.Null);return;
}
}
}
}

/**
 * Shows a modal text prompt with OK and Cancel and completes with the template's text.
 */
public static class ResumableSub_ShowB4XMessageInput extends BA.ResumableSub {
public ResumableSub_ShowB4XMessageInput(b4j.example.b4xmainpage parent,String _message) {
this.parent = parent;
this._message = _message;
}
b4j.example.b4xmainpage parent;
String _message;
b4j.example.b4xdialog _dialog = null;
b4j.example.b4xinputtemplate _inputtemplate = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				parent.__c.ReturnFromResumableSub(this,null);return;
            case 0:
//C
this.state = 1;
_dialog = new b4j.example.b4xdialog();
_dialog._initialize(ba,parent._rootpanel);
_dialog.modal = parent.__c.True;
_dialog.dialogBackColor = parent._apptheme._withalpha(_dialog.defaultBackColor,(int) (0.75d*255));
_dialog.cornerRadius = parent.__c.DipToCurrent(10);
_inputtemplate = new b4j.example.b4xinputtemplate();
_inputtemplate._initialize(ba);
_inputtemplate._lbltitle.setText(_message);
_inputtemplate._textfield1.setEditTextHint("");
// Cleared so that no earlier text is shown or returned.
_inputtemplate.text = "";
parent.__c.WaitFor("complete", ba, this, _dialog.showWithTemplate(_inputtemplate,"OK","","Cancel"));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._generalhelper._dismissoverlay();
 if (true) break;

case 4:
//C
this.state = -1;
// The entered text is returned whichever button closed the dialog.
parent.__c.ReturnFromResumableSub(this,_inputtemplate.text);return;
}
}
}
}

/**
 * Shows a modal dialog with caller-given yes and no labels plus Cancel, and completes with the raw
 * dialog response so callers can tell all three apart.
 */
public static class ResumableSub_ShowB4XMessageYN extends BA.ResumableSub {
public ResumableSub_ShowB4XMessageYN(b4j.example.b4xmainpage parent,String _message,String _yes,String _no) {
this.parent = parent;
this._message = _message;
this._yes = _yes;
this._no = _no;
}
b4j.example.b4xmainpage parent;
String _message;
String _yes;
String _no;
b4j.example.b4xdialog _dialog = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				parent.__c.ReturnFromResumableSub(this,null);return;
            case 0:
//C
this.state = -1;
_dialog = new b4j.example.b4xdialog();
_dialog._initialize(ba,parent._rootpanel);
_dialog.modal = parent.__c.True;
_dialog.dialogBackColor = parent._apptheme._withalpha(_dialog.defaultBackColor,(int) (0.75d*255));
_dialog.cornerRadius = parent.__c.DipToCurrent(10);
parent.__c.WaitFor("complete", ba, this, _dialog._show(_message,_yes,_no,"Cancel"));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this,_result);return;
}
}
}
}
public String  _resetoverview() throws Exception{
// The next connection starts its summary at the first logger, and both lists are built afresh.
_overview_summary_index = (float) (0);
_overview_device_clv._clear();
_overview_pages_clv._clear();
return "";
}
}
